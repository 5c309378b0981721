/*
 * Starts one console, shared by all tests, whose load list holds the calendar bean and the child
 * view bean. It exercises each of them in the running window: the calendar's toolbar button, the
 * child view's menu item and button, the F1 key binding, and trace options writing into the log
 * window.
 */
package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.*;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFButton;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import org.junit.BeforeClass;
import org.junit.Test;

/** The application beans of the load list, F1 help and trace options in a running console. */
public class AppBeansTest {

   static TivoliConsole tc;

   @BeforeClass
   public static void startConsole() throws Exception {
      home();
      // Each class name serves as both the bean's name and its class in the load list.
      tc = ConsoleFixture.startConsole("com.syrerio.console.ConsoleCalendarBean", "com.syrerio.console.child");
   }

   @Test
   public void calendarButtonOpensThisMonthWhereItWasLeft() {
      UFButton button = find(tc.getFrame(), UFButton.class, "button");
      assertEquals("Calendar", button.getToolTipText());
      click(button);
      Window calendar = window("Calendar");
      // "LLLL yyyy" gives the standalone month name and year in the default locale, the heading
      // the calendar shows for today.
      assertEquals(new SimpleDateFormat("LLLL yyyy").format(new Date()), find(calendar, JLabel.class, "monthLabel").getText());
      assertNotNull(find(calendar, JLabel.class, "today"));
      // Moving and then closing the window stores its position, which reopening restores.
      edt(() -> calendar.setLocation(40, 50));
      edt(() -> calendar.dispatchEvent(new WindowEvent(calendar, WindowEvent.WINDOW_CLOSING)));
      waitFor(() -> !calendar.isShowing());
      click(button);
      assertEquals(new Point(40, 50), window("Calendar").getLocation());
   }

   @Test
   public void childViewShowsItsViewAndChangesItOnEachClick() {
      click(menuItem(tc.getFrame(), "View", "Child View"));
      assertNotNull(find(tc.getFrame(), JLabel.class, "First time view added..."));
      UFButton button = find(tc.getFrame(), UFButton.class, "ivButton");
      click(button);
      assertNotNull(find(tc.getFrame(), JLabel.class, "View #1..."));
      click(button);
      // The second click shows the label text reversed, with the number 2.
      assertNotNull(find(tc.getFrame(), JLabel.class, "...2# weiV"));
      // Showing the child view makes its bean the console's current management view.
      assertSame(tc.getInstanceOf(child.class), tc.getCurrentManagementView());
   }

   @Test
   public void f1OpensTheHelpSetAtTop() {
      JComponent root = tc.getFrame().getRootPane();
      // Runs the action bound to F1 on the root pane directly rather than posting a key event.
      edt(() -> root.getActionForKeyStroke(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0))
                     .actionPerformed(new ActionEvent(root, ActionEvent.ACTION_PERFORMED, "")));
      window("Tivoli Management Console Help");
   }

   @Test
   public void traceSwitchedOnInTraceOptionsWritesToTheLogWindow() {
      edt(() -> tc.setShowDebugWindow(true));
      javax.swing.JTextArea log = find(window("Log Window"), javax.swing.JTextArea.class, "traceText");
      click(menuItem(tc.getFrame(), "Options", "Trace Options..."));
      Window options = window("Trace Options");
      click(find(options, JCheckBox.class, "Console"));
      click(find(options, JCheckBox.class, "MethodEntry"));
      click(menuItem(tc.getFrame(), "Help", "About..."));
      // Only the Console category and the MethodEntry level are ticked, so opening About logs its
      // entry trace but no exit trace.
      waitFor(() -> log.getText().contains("Console MethodEntry Entry: AboutDialog::actionPerformed( )"));
      assertFalse(log.getText().contains("MethodExit"));
   }
}
