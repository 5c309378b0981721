// Replacement of the missing com.syrerio.uif framework (stubs/): the console's status line.
// It shows the newest message and, beside it, the history of the earlier ones (most recent
// at the bottom).
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFResourceLoader;
import java.awt.BorderLayout;
import java.util.ResourceBundle;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSplitPane;
import javax.swing.border.EtchedBorder;

public class UFStatusPanel extends UFPanel {

   private JLabel ivStatus = new JLabel(" ");
   private JComboBox ivHistory = null;
   private JSplitPane ivSplit = null;

   /**
    * @param withStatus  shows the status line
    * @param withHistory keeps the history of the messages beside it
    * @param withFrame   draws an etched frame around the panel
    * @param console     the console the panel reports for
    */
   public UFStatusPanel(boolean withStatus, boolean withHistory, boolean withFrame, Object console) {
      setLayout(new BorderLayout());
      ResourceBundle consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      ivStatus.setName("statusText");
      ivStatus.setVisible(withStatus);
      if (withHistory) {
         ivHistory = new JComboBox();
         ivHistory.setName("history");
         ivHistory.setToolTipText(UFResourceLoader.getString(consoleResources, "HistoryToolTip"));
         ((javax.swing.JComponent)ivHistory.getRenderer()).setToolTipText(
               UFResourceLoader.getString(consoleResources, "HistoryPopupToolTip"));
         ivSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, ivStatus, ivHistory);
         add(ivSplit, BorderLayout.CENTER);
      }
      else
         add(ivStatus, BorderLayout.CENTER);
      if (withFrame)
         setBorder(new EtchedBorder());
   }

   /** Shows msg; the message it replaces goes to the history. */
   public void addStatus(String msg) {
      if (ivHistory != null && ivStatus.getText().trim().length() > 0) {
         ivHistory.addItem(ivStatus.getText());
         ivHistory.setSelectedIndex(ivHistory.getItemCount() - 1);
      }
      ivStatus.setText(msg);
   }

   public void clearStatus() {
      addStatus(" ");
   }

   /** Places the divider once the frame is visible: three quarters for the status line. */
   public void initSplitPosition() {
      if (ivSplit != null)
         ivSplit.setDividerLocation(0.75);
   }
}
