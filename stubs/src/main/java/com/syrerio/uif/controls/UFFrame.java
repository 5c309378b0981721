// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's frame. It is
// its own WindowListener, so a subclass's windowClosing runs when the window is closed.
package com.syrerio.uif.controls;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class UFFrame extends JFrame implements WindowListener {

   public UFFrame() {
      addWindowListener(this);
   }

   /** Centres the frame on the screen at its current size. */
   public void center() {
      UFWindow.center(this);
   }

   public void center(int width, int height) {
      setSize(width, height);
      center();
   }

   /** Puts the frame in UFFrameManager's window list. */
   public void makeManaged() {
      if (!UFFrameManager.getWindowList().contains(this))
         UFFrameManager.getWindowList().addElement(this);
   }

   public void makeUnmanaged() {
      UFFrameManager.getWindowList().removeElement(this);
   }

   /** @return the window c lies in (c itself when it is one), or null */
   public static Component getParentWindow(Component c) {
      if (c == null || c instanceof Window)
         return c;
      return SwingUtilities.getWindowAncestor(c);
   }

   public void windowActivated(WindowEvent e) {
   }

   public void windowClosed(WindowEvent e) {
   }

   public void windowClosing(WindowEvent e) {
   }

   public void windowDeactivated(WindowEvent e) {
   }

   public void windowDeiconified(WindowEvent e) {
   }

   public void windowIconified(WindowEvent e) {
   }

   public void windowOpened(WindowEvent e) {
   }
}
