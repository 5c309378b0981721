// Replacement of the missing com.syrerio.uif framework (stubs/): buttons in a row (or a column),
// with narrow margins so that a row of them fits a small dialog.
package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import javax.swing.AbstractButton;
import javax.swing.SwingConstants;

public class UFButtonGroup extends UFPanel {

   public UFButtonGroup(int orientation) {
      if (orientation == SwingConstants.HORIZONTAL)
         setLayout(new FlowLayout(FlowLayout.CENTER, 5, 0));
      else
         setLayout(new GridLayout(0, 1, 0, 5));
   }

   protected void addImpl(Component comp, Object constraints, int index) {
      if (comp instanceof AbstractButton)
         ((AbstractButton)comp).setMargin(new Insets(2, 8, 2, 8));
      super.addImpl(comp, constraints, index);
   }
}
