package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.*;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFViewObject;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;

/** Help > About: installed products, Credits, Copyright, Support mail. */
public class AboutTest {

   static TivoliConsole tc;
   static JFrame about;
   static JList list;

   @BeforeClass
   public static void openAbout() throws Exception {
      // home() gives the console a fresh, empty user.home, so the stored window location checked
      // below comes only from this run.
      home();
      tc = startConsole();
      click(menuItem(tc.getFrame(), "Help", "About..."));
      about = (JFrame)window("Installed Products");
      // The first JList in component-tree order is the products list.
      list = all(about.getContentPane(), JList.class).get(0);
   }

   private static void selectProduct() {
      edt(() -> list.setSelectedIndex(0));
   }

   @Test
   public void listHoldsTheConsoleAndClosingKeepsItsPlace() {
      UFViewObject product = (UFViewObject)list.getModel().getElementAt(0);
      assertEquals("Tivoli Management Console", product.getCaption());
      // Sending WINDOW_CLOSING takes the same path as the close box, which is where the window's
      // location gets stored.
      edt(() -> about.dispatchEvent(new WindowEvent(about, WindowEvent.WINDOW_CLOSING)));
      waitFor(() -> !about.isShowing());
      GlobalPreferencesBean prefs = (GlobalPreferencesBean)tc.getInstanceOf(GlobalPreferencesBean.class);
      // The position is kept in the "AboutDialog" preference group of the running console's
      // preferences bean.
      assertEquals(about.getLocation(), prefs.loadPrefGroup("AboutDialog").getPreference("AboutDialogLocation").getPref(""));
      // Reopening leaves About showing for the tests that run after this one.
      click(menuItem(tc.getFrame(), "Help", "About..."));
      window("Installed Products");
   }

   @Test
   public void creditsAndCopyrightShowTheBundleTexts() {
      // With nothing selected, Credits and Support open nothing; the later check for a Contact
      // Support window confirms the Support click had no effect.
      edt(() -> list.clearSelection());
      click(find(about, JButton.class, "creditsButton"));
      click(find(about, JButton.class, "supportButton"));
      selectProduct();
      click(find(about, JButton.class, "creditsButton"));
      Window credits = window("Credits");
      assertNull(showingWindow("Contact Support"));
      assertNotNull(find(credits, javax.swing.JLabel.class, "Tivoli Management Console Team"));
      assertTrue(all(credits, JTextArea.class).get(0).getText().startsWith("Alex Rowan"));
      click(find(credits, JButton.class, "Dismiss"));
      waitFor(() -> !credits.isShowing());

      Rectangle cell = list.getCellBounds(0, 0);
      edt(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                                                  cell.x + 2, cell.y + 2, 2, false)));
      Window copyright = window("Copyright");
      assertNotNull(find(copyright, javax.swing.JLabel.class, "Copyright for:  Tivoli Management Console"));
      assertTrue(all(copyright, JTextArea.class).get(0).getText().startsWith("Tivoli Management Console 1.0 - Copyright"));
   }

   @Test
   public void supportSendsTheProblemReportThroughTheMailServer() throws Exception {
      // Port 0 lets the system pick a free port, read back later with getLocalPort; binding to
      // loopback keeps the responder local.
      ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
      StringBuilder received = new StringBuilder();
      Thread smtp = new Thread(() -> {
         try (Socket s = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "ISO-8859-1"));
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            // An SMTP client waits for the 220 greeting before sending any command.
            out.print("220 test\r\n");
            out.flush();
            for (String line; (line = in.readLine()) != null; ) {
               received.append(line).append('\n');
               // Before any DATA line each command gets 250; DATA gets 354; message lines after it
               // get no reply until the lone "." gets 250; QUIT gets 221. Traced: MAIL FROM gives
               // 250, DATA gives 354, "Subject: ..." gives nothing, "." gives 250, QUIT gives 221
               // bye.
               String reply = line.startsWith("DATA") ? "354 go" : line.equals(".") || !received.toString().contains("DATA") ? "250 ok" : null;
               if (line.startsWith("QUIT"))
                  reply = "221 bye";
               if (reply != null) {
                  out.print(reply + "\r\n");
                  out.flush();
               }
            }
         } catch (Exception ex) {
            // A failure is appended to the transcript so it shows up in the assertion messages
            // below.
            received.append(ex);
         }
      });
      smtp.start();
      edt(() -> {
         tc.setMailSender("tester@example.org");
         tc.setMailSMTPServer("127.0.0.1:" + server.getLocalPort());
      });
      selectProduct();
      click(find(about, JButton.class, "supportButton"));
      Window support = window("Contact Support");
      List<JTextField> fields = all(support, JTextField.class);
      assertEquals("support@vendor.example", fields.get(fields.size() - 1).getText());
      edt(() -> fields.get(0).setText("Gus Pike"));
      click(find(support, JButton.class, "sendButton"));
      // The responder ends when the client closes the connection and readLine returns null; the
      // join waits at most ten seconds.
      smtp.join(10000);
      server.close();
      String mail = received.toString();
      assertTrue(mail, mail.contains("MAIL FROM:<tester@example.org>"));
      assertTrue(mail, mail.contains("RCPT TO:<support@vendor.example>"));
      assertTrue(mail, mail.contains("Subject: Problem Report"));
      assertTrue(mail, mail.contains("Name: Gus Pike"));

      JTextArea description = all(support, JTextArea.class).get(0);
      edt(() -> description.setText("broken"));
      click(find(support, JButton.class, "resetButton"));
      assertEquals("", description.getText());

      // no server answers: the error is reported, an unknown host as such, and Send & Close keeps the report open
      edt(() -> {
         // The reserved .invalid domain never resolves, so sending fails before any connection is
         // made.
         tc.setMailSMTPServer("nosuch.invalid");
         fields.get(fields.size() - 1).setText("help@nosuch.invalid");
      });
      // The console reports the failure on System.err; the original stream is restored in finally
      // even if the click throws.
      PrintStream err = System.err;
      ByteArrayOutputStream captured = new ByteArrayOutputStream();
      System.setErr(new PrintStream(captured, true));
      try {
         click(find(support, JButton.class, "sendAndCloseButton"));
      } finally {
         System.setErr(err);
      }
      assertTrue(captured.toString(), captured.toString().contains("UnknownHostException"));
      assertTrue(captured.toString().contains("Cannot determine local hostname."));
      // After a failed Send & Close the form stays open with its entries intact.
      assertTrue(support.isShowing());
      assertEquals("Gus Pike", fields.get(0).getText());
      click(find(support, JButton.class, "cancelButton"));
      waitFor(() -> !support.isShowing());
   }
}
