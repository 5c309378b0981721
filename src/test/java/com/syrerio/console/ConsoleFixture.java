package com.syrerio.console;

import static org.junit.Assert.fail;

import com.syrerio.uif.controls.UFMenuBar;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;
import java.util.function.BooleanSupplier;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Starts consoles and drives their windows from a test. */
class ConsoleFixture {

   /** A new, empty user.home for the preference files. */
   static File home() throws Exception {
      // A new directory under target on every call, so no preference file survives from an earlier
      // test.
      File home = Files.createTempDirectory(new File("target").toPath(), "home").toFile().getAbsoluteFile();
      // Must be set before a console or preferences bean is created for the files to land here.
      System.setProperty("user.home", home.getPath());
      return home;
   }

   /** A full console (About included) started without a login, with the given application beans. */
   static TivoliConsole startConsole(final String... appBeans) {
      IntegrationLauncher launcher = new IntegrationLauncher() {
         protected Vector getAppBeans() {
            Vector v = new Vector();
            for (String cls : appBeans)
               v.addElement(new ApplicationBeanInfo(cls, cls));
            return v;
         }
      };
      launcher.loadConsole();
      return launcher.getConsole();
   }

   static void edt(Runnable r) {
      try {
         // Called from the test thread only; invokeAndWait throws an Error on the event thread.
         SwingUtilities.invokeAndWait(r);
      } catch (Exception ex) {
         throw new RuntimeException(ex);
      }
   }

   /** Clicks on the event thread without waiting: the click may open a modal dialog. */
   static void click(final AbstractButton b) {
      SwingUtilities.invokeLater(() -> b.doClick(0));
      // Waits for the queued click to run; a modal dialog pumps events itself, so this still
      // returns while it is open.
      edt(() -> { });
   }

   static void waitFor(BooleanSupplier condition) {
      // Gives up after 15 s, polling every 50 ms.
      long end = System.currentTimeMillis() + 15000;
      while (!condition.getAsBoolean()) {
         if (System.currentTimeMillis() > end)
            fail("timed out");
         try {
            Thread.sleep(50);
         } catch (InterruptedException ex) {
            // An interrupt ends the wait without the condition holding.
            return;
         }
      }
   }

   /** The showing window with the given title. */
   static Window window(String title) {
      Window[] found = new Window[1];
      waitFor(() -> (found[0] = showingWindow(title)) != null);
      return found[0];
   }

   static Window showingWindow(String title) {
      for (Window w : Window.getWindows()) {
         // Only JFrame and JDialog titles count; other windows never match.
         String t = (w instanceof JFrame) ? ((JFrame)w).getTitle() : (w instanceof JDialog) ? ((JDialog)w).getTitle() : null;
         if (w.isShowing() && title.equals(t))
            return w;
      }
      return null;
   }

   /** The showing component named (or labelled) name, in any window. */
   static <T extends Component> T find(Class<T> type, String name) {
      Object[] found = new Object[1];
      waitFor(() -> {
         for (Window w : Window.getWindows())
            if (w.isShowing() && (found[0] = search(w, type, name)) != null)
               return true;
         return false;
      });
      return type.cast(found[0]);
   }

   static <T extends Component> T find(Container root, Class<T> type, String name) {
      return type.cast(search(root, type, name));
   }

   /** The components of the type under root, in tree order. */
   static <T extends Component> java.util.List<T> all(Container root, Class<T> type) {
      java.util.List<T> list = new java.util.ArrayList<T>();
      for (Component c : root.getComponents()) {
         if (type.isInstance(c))
            list.add(type.cast(c));
         if (c instanceof Container)
            list.addAll(all((Container)c, type));
      }
      return list;
   }

   private static Component search(Component c, Class<?> type, String name) {
      String text = (c instanceof AbstractButton) ? ((AbstractButton)c).getText()
                  : (c instanceof JLabel) ? ((JLabel)c).getText() : null;
      // Depth-first; the first showing component of the type whose name, or button or label text,
      // equals name wins.
      if (type.isInstance(c) && c.isShowing() && (name.equals(c.getName()) || name.equals(text)))
         return c;
      if (c instanceof Container)
         for (Component child : ((Container)c).getComponents()) {
            Component hit = search(child, type, name);
            if (hit != null)
               return hit;
         }
      return null;
   }

   /** Waits for the message box with the given title, closes it, and returns its message. */
   static String dismiss(String title) {
      JDialog box = (JDialog)window(title);
      // The option pane is expected as the first child of the box's content pane.
      String message = String.valueOf(((JOptionPane)box.getContentPane().getComponent(0)).getMessage());
      SwingUtilities.invokeLater(box::dispose);
      waitFor(() -> !box.isShowing());
      return message;
   }

   /** The item of the console's menu with the given texts, once it is there. */
   static JMenuItem menuItem(JFrame frame, String menu, String item) {
      JMenuItem[] found = new JMenuItem[1];
      waitFor(() -> {
         // The menu may be missing until the console has built it; getItem gives null for
         // separators.
         JMenu m = ((UFMenuBar)frame.getJMenuBar()).getMenu(menu);
         for (int i = 0; m != null && i < m.getItemCount(); i++)
            if (m.getItem(i) != null && item.equals(m.getItem(i).getText()))
               found[0] = m.getItem(i);
         return found[0] != null;
      });
      return found[0];
   }
}
