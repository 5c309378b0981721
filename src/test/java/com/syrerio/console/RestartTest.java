/*
 * Checks that preferences survive a restart by starting the console twice in separate JVMs that
 * share one temporary home directory. The first run logs in as the new user erin, changes several
 * settings and leaves through File > Close. The second run logs in as the same user, prints the
 * settings it finds and closes through the window's close event. Each child reports on a line
 * starting with "RESULT ", and the parent takes the last such line as that run's outcome.
 */
package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.*;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFButton;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JTextField;
import org.junit.Test;

/** File > Close (or the close box) saves the preferences; the next start knows the user and gets the settings back. */
public class RestartTest {

   @Test
   public void closeSavesAndTheNextStartReadsBack() throws Exception {
      // Both runs get this same directory, so the files the first run saves are what the second
      // run reads.
      File home = home();
      assertEquals("closed", run(home, "first"));
      // Checked only after the first child has exited; both the TivoliConsole file and the one
      // under the user's own folder must exist.
      assertTrue(new File(home, ".tmeconsole/TivoliConsole/GlobalPreferences.ser").exists());
      assertTrue(new File(home, ".tmeconsole/erin/GlobalPreferences.ser").exists());
      // Each value mirrors a setter from the first run; the browser Vector prints through its
      // toString as [/bin/sh].
      assertEquals("icons=36 status=false sender=erin server=mail.example:2525 browsers=[/bin/sh] calendar=true",
                   run(home, "second"));
   }

   private String run(File home, String mode) throws Exception {
      // The child runs this class's main on the test's classpath; user.home points it at the
      // shared directory, and English makes the menu texts match "File", "Close", "Help" and
      // "About...". Its stderr is inherited so that failures in the child show up here.
      Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-cp", System.getProperty("java.class.path"), "-Duser.home=" + home, "-Duser.language=en",
            RestartTest.class.getName(), mode).redirectError(ProcessBuilder.Redirect.INHERIT).start();
      // Stdout is read to the end before waitFor, so the child cannot stall on a full pipe.
      String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
      // A non-zero exit fails the test before the output is examined.
      assertEquals(0, p.waitFor());
      String last = "";
      // A later RESULT line replaces an earlier one; substring(7) drops the "RESULT " prefix, and
      // with no such line the empty string fails the caller's assertEquals.
      for (String line : out.split("\n"))
         if (line.startsWith("RESULT "))
            last = line.substring(7).trim();
      return last;
   }

   /** One start of the console as user erin: "first" (a new user) changes the settings, "second" reports them. */
   public static void main(String[] args) {
      DefaultConsoleLauncher launcher = new DefaultConsoleLauncher();
      // loadConsole runs on its own thread, so this thread stays free to drive the login and later
      // dialogs.
      new Thread(launcher::loadConsole).start();
      window("Tivoli Management Console Login");
      JTextField user = find(JTextField.class, "userField");
      edt(() -> user.setText(args[0].equals("first") ? "erin" : " erin "));   // a known ID with blanks around it is that user
      click(find(UFButton.class, "okButton"));
      // Only the new-user run expects the Information message and the Open Location dialog, which
      // it cancels.
      if (args[0].equals("first")) {
         dismiss("Information");
         window("Open Location");
         click(find(UFButton.class, "cancelButton"));
      }
      JFrame frame = (JFrame)window("Tivoli Management Console");
      TivoliConsole tc = launcher.getConsole();
      if (args[0].equals("first")) {
         // All settings are changed on the event thread in one batch, before the close that should
         // save them.
         edt(() -> {
            tc.setIconSize(36);
            tc.showStatusPanel(false);
            tc.setMailSender("erin");
            tc.setMailSMTPServer("mail.example:2525");
            Vector browsers = new Vector();
            browsers.addElement("/bin/sh");
            tc.setHelpBrowsers(browsers);
            Vector load = new Vector();
            load.addElement(new ApplicationBeanInfo("Calendar", "com.syrerio.console.ConsoleCalendarBean"));
            tc.setLoadList(load);
         });
         // Printed before the close; the saved files are checked only after the process ends.
         System.out.println("RESULT closed");
      }
      else {
         menuItem(frame, "Help", "About...");
         // calendar is true only if the load list saved by the first run made the console create a
         // ConsoleCalendarBean.
         System.out.println("RESULT icons=" + tc.getIconSize() + " status=" + tc.getShowStatusPanel()
            + " sender=" + tc.getMailSender() + " server=" + tc.getMailSMTPServer()
            + " browsers=" + tc.getHelpBrowsers() + " calendar=" + (tc.getInstanceOf(ConsoleCalendarBean.class) != null));
      }
      // Each run leaves by a different route, so both the menu item and the close box have to
      // save.
      if (args[0].equals("first"))
         click(menuItem(frame, "File", "Close"));
      else
         edt(() -> frame.dispatchEvent(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING)));
   }
}
