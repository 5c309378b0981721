// Replacement of the missing com.syrerio.uif framework (stubs/): a menu bar whose menus are
// found by their text.
package com.syrerio.uif.controls;

import javax.swing.JMenuBar;

public class UFMenuBar extends JMenuBar {

   /** @return the first menu whose text is text, or null */
   public UFMenu getMenu(String text) {
      for (int i = 0; i < getMenuCount(); i++) {
         if (getMenu(i) instanceof UFMenu && getMenu(i).getText().equals(text))
            return (UFMenu)getMenu(i);
      }
      return null;
   }
}
