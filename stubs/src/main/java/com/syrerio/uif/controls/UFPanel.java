// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's panel.
package com.syrerio.uif.controls;

import javax.swing.JPanel;

public class UFPanel extends JPanel {

   public UFPanel() {
   }
}
