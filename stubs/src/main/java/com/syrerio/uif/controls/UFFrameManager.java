// Replacement of the missing com.syrerio.uif framework (stubs/): the list of managed frames
// (those whose look and feel follows the console's).
package com.syrerio.uif.controls;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

public class UFFrameManager {

   private static Vector ivWindows = new Vector();
   private static AWTEventListener ivWatcher = null;

   /** Starts watching the windows: a managed frame that is disposed leaves the list. */
   public static synchronized void startFrameManager() {
      if (ivWatcher == null) {
         ivWatcher = new AWTEventListener() {
            public void eventDispatched(AWTEvent e) {
               if (e.getID() == WindowEvent.WINDOW_CLOSED)
                  ivWindows.removeElement(e.getSource());
            }
         };
         Toolkit.getDefaultToolkit().addAWTEventListener(ivWatcher, AWTEvent.WINDOW_EVENT_MASK);
      }
   }

   public static Vector getWindowList() {
      return ivWindows;
   }
}
