// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's menu.
package com.syrerio.uif.controls;

import javax.swing.JMenu;

public class UFMenu extends JMenu {

   public UFMenu(String text) {
      super(text);
   }
}
