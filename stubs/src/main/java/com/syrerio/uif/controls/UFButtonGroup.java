// Replacement of the missing com.syrerio.uif framework (stubs/): buttons in a row (or a column).
package com.syrerio.uif.controls;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import javax.swing.SwingConstants;

public class UFButtonGroup extends UFPanel {

   public UFButtonGroup(int orientation) {
      if (orientation == SwingConstants.HORIZONTAL)
         setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
      else
         setLayout(new GridLayout(0, 1, 0, 5));
   }
}
