// Replacement of the missing com.syrerio.uif framework (stubs/): a log window; the text
// written to getPrintStream() appears, line by line, in the newest trace window.
package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFFrame;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class UFTraceWindow extends UFFrame {

   private static UFTraceWindow ivWindow = null;
   private static PrintStream ivStream = new PrintStream(new OutputStream() {
      private ByteArrayOutputStream ivLine = new ByteArrayOutputStream();

      public synchronized void write(int b) {
         ivLine.write(b);
         if (b == '\n') {
            final String line = ivLine.toString();
            final UFTraceWindow window = ivWindow;
            ivLine.reset();
            if (window != null)
               SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                     window.ivText.append(line);
                  }
               });
         }
      }
   }, true);

   private JTextArea ivText = new JTextArea(12, 60);

   public UFTraceWindow(String title) {
      super();
      setTitle(title);
      setName("UFTraceWindow");
      ivText.setName("traceText");
      ivText.setEditable(false);
      getContentPane().add(new JScrollPane(ivText));
      pack();
      ivWindow = this;
   }

   public static PrintStream getPrintStream() {
      return ivStream;
   }
}
