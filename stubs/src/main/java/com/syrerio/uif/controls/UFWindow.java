// Replacement of the missing com.syrerio.uif framework (stubs/): window helpers.
package com.syrerio.uif.controls;

import java.awt.Dimension;
import java.awt.Window;

public class UFWindow {

   /** Centres the window on the screen at its current size. */
   public static void center(Window w) {
      Dimension screen = w.getToolkit().getScreenSize();
      Dimension size = w.getSize();
      w.setLocation(Math.max(0, (screen.width - size.width) / 2), Math.max(0, (screen.height - size.height) / 2));
   }
}
