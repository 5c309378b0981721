// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's button.
package com.syrerio.uif.controls;

import javax.swing.Icon;
import javax.swing.JButton;

public class UFButton extends JButton {

   public UFButton(String text) {
      super(text);
   }

   public UFButton(Icon icon) {
      super(icon);
   }
}
