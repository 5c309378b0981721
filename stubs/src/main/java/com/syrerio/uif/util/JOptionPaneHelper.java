// Replacement of the missing com.syrerio.uif framework (stubs/): modal message boxes.
package com.syrerio.uif.util;

import java.awt.Component;
import javax.swing.Icon;
import javax.swing.JOptionPane;

public class JOptionPaneHelper {

   public static void showMessageDialog(Component parent, Object message, String title,
                                        int messageType, Icon icon) {
      JOptionPane.showMessageDialog(parent, message, title, messageType, icon);
   }
}
