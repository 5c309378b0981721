/*
 * Drives the Edit > Preferences dialog of one console shared by all tests. Its load list holds the
 * calendar bean, and its installed list holds the child and calendar beans. page() opens the
 * dialog if it is not showing and selects a page by its heading in the dialog's tree. press()
 * clicks a dialog button and waits for the dialog to close, so a later page() opens it again. The
 * tests check that each page's change reaches the console on OK, that Cancel restores the look and
 * feel and the language, and that the two customizer wizards refuse bad entries and add a page.
 */
package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.*;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.dialogs.UFTraceWindow;
import java.awt.Window;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.Locale;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.BeforeClass;
import org.junit.Test;

/** Edit > Preferences: every page changes the console on OK; the wizards add pages. */
public class PreferencesTest {

   /**
    * Shared by all tests; dialog holds the last opened Preferences window.
    */
   static TivoliConsole tc;
   static Window dialog;

   @BeforeClass
   public static void startConsole() throws Exception {
      home();
      // These are installed before the console starts, so the Application Beans page lists both as
      // available.
      ApplicationBeanInstallationHelper.addApplicationBean("Child", "com.syrerio.console.child");
      ApplicationBeanInstallationHelper.addApplicationBean("Calendar", "com.syrerio.console.ConsoleCalendarBean");
      tc = ConsoleFixture.startConsole("com.syrerio.console.ConsoleCalendarBean");
   }

   /** Opens the dialog (again) and shows the page with the given heading. */
   private static UFPropertySheet page(String heading) {
      // dialog is null before the first call and stays set after the window closes, so being shown
      // is checked too.
      if (dialog == null || !dialog.isShowing()) {
         click(menuItem(tc.getFrame(), "Edit", "Preferences..."));
         dialog = window("Preferences");
      }
      JTree tree = find(dialog, JTree.class, "tree");
      UFPropertySheet[] sheet = new UFPropertySheet[1];
      edt(() -> {
         // Only rows currently visible in the tree are searched, so a heading under a collapsed
         // node is not found and null is returned; when two headings match, the last one is
         // selected.
         for (int i = 0; i < tree.getRowCount(); i++) {
            TreePath path = tree.getPathForRow(i);
            UFPropertySheet s = (UFPropertySheet)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
            if (s.getHeading().equals(heading)) {
               tree.setSelectionPath(path);
               sheet[0] = s;
            }
         }
      });
      return sheet[0];
   }

   private static void press(String button) {
      click(find(dialog, JButton.class, button));
      // Each dialog button used here closes the dialog, and the wait keeps the next step from
      // racing it.
      waitFor(() -> !dialog.isShowing());
   }

   @Test
   public void lookAndFeelChangesEveryWindowOkKeepsItCancelGoesBack() {
      Vector<PropertyChangeEvent> fired = new Vector<PropertyChangeEvent>();
      // Counts the NewLookAndFeel property changes fired by the console.
      tc.addPropertyChangeListener(e -> { if (e.getPropertyName().equals("NewLookAndFeel")) fired.add(e); });
      UFPropertySheet sheet = page("Look & Feel Customizer");
      // Ticking a look and feel applies it to the open windows at once, before OK.
      click(find(sheet, JCheckBox.class, "Nimbus"));
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      // Nimbus installs Synth-based UI delegates, so the menu bar's UI class shows that the change
      // reached the console frame.
      assertTrue(tc.getFrame().getJMenuBar().getUI().getClass().getName().contains("Synth"));
      press("cancelButton");
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(tc.getFrame().getJMenuBar().getUI().getClass().getName().contains("Metal"));
      assertTrue(find(page("Look & Feel Customizer"), JCheckBox.class, "Metal").isSelected());   // reopened: the console's value
      press("okButton");
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      click(find(page("Look & Feel Customizer"), JCheckBox.class, "Nimbus"));
      press("okButton");
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      // Across the Cancel, the unchanged OK and the Nimbus OK, only one NewLookAndFeel event has
      // fired.
      assertEquals(1, fired.size());
      // Restores Metal so later tests see the default look and feel.
      click(find(page("Look & Feel Customizer"), JCheckBox.class, "Metal"));
      press("okButton");
   }

   @Test
   public void customizerGroupLabelComesFromBundleElseName() {
      String cr = "com.syrerio.console.Resources.TivoliConsoleResources";
      // The bundle holds a label for "Sample", so that label is used; "Other" has none, and a null
      // bundle name gives none, so in those cases the name itself is the label.
      assertEquals("My Sample Title", new CustomizerGroup("a.B", null, cr, "Sample", null).getLabel());
      assertEquals("Other", new CustomizerGroup("a.B", null, cr, "Other", null).getLabel());
      assertEquals("Plain", new CustomizerGroup("a.B", null, null, "Plain", null).getLabel());
   }

   @Test
   public void languageRelabelsTheConsoleMenus() {
      JComboBox languages = find(page("Language/Locale Customizer"), JComboBox.class, "cbLanguage");
      try {
         // The language is picked by the Locale stored as each entry's user data, not by position,
         // and it applies at once.
         edt(() -> {
            for (int i = 0; i < languages.getItemCount(); i++)
               if (Locale.FRENCH.equals(((UFViewObject)languages.getItemAt(i)).getUserData()))
                  languages.setSelectedIndex(i);
         });
         assertEquals("Fichier", tc.getFrame().getJMenuBar().getMenu(0).getText());
         assertNotNull(menuItem(tc.getFrame(), "Edition", "Pr\u00e9f\u00e9rences..."));
      } finally {
         // Going back to the first entry and cancelling in finally leaves English menus for the
         // other tests even if an assertion above fails.
         edt(() -> languages.setSelectedIndex(0));
         press("cancelButton");
      }
      assertEquals("File", tc.getFrame().getJMenuBar().getMenu(0).getText());
   }

   @Test
   public void tooltipIconStatusDebugAndMailPagesApplyOnOk() {
      GlobalPreferencesBean prefs = (GlobalPreferencesBean)tc.getInstanceOf(GlobalPreferencesBean.class);
      JCheckBox tooltips = find(page("Tooltip Customizer"), JCheckBox.class, "ShowToolTipsCheckBox");
      // Changes on several pages are all applied by a single OK.
      edt(() -> tooltips.setSelected(false));
      click(find(page("Icon Size Customizer"), JCheckBox.class, "largeIconCheckBox"));
      JCheckBox status = find(page("Console Status Panel Customizer"), JCheckBox.class, "statusPanelCheckBox");
      edt(() -> status.setSelected(false));
      JCheckBox debug = find(page("Debug Window Customizer"), JCheckBox.class, "debugWindowCheckBox");
      edt(() -> debug.setSelected(true));
      UFPropertySheet mail = page("Mail Customizer");
      edt(() -> {
         find(mail, JTextField.class, "sender").setText("hal");
         find(mail, JTextField.class, "preferedMailServer").setText("mail.example");
      });
      press("okButton");

      assertFalse(ToolTipManager.sharedInstance().isEnabled());
      // The tooltip choice is also stored in the "ConsoleTooltipCustomizer" preference group.
      assertEquals(Boolean.FALSE, prefs.loadPrefGroup("ConsoleTooltipCustomizer").getPreference("ShowToolTips").getPref(""));
      assertEquals(36, tc.getIconSize());
      JButton calendar = find(tc.getFrame(), JButton.class, "button");
      // The calendar's toolbar icon is rescaled to the large 36-pixel size.
      assertEquals(36, ((ImageIcon)calendar.getIcon()).getImage().getWidth(null));
      // find returns null once the status panel is no longer shown in the frame.
      assertNull(find(tc.getFrame(), com.syrerio.uif.controls.UFStatusPanel.class, "statusPanel"));
      assertFalse(tc.getShowStatusPanel());
      assertTrue(window("Log Window") instanceof UFTraceWindow);
      assertEquals("hal", tc.getMailSender());
      assertEquals("mail.example", tc.getMailSMTPServer());
   }

   @Test
   public void helpBrowsersAreAddedSetRemovedAndKept() throws Exception {
      // An existing file in user.home serves as a browser path; a missing path is tried first and
      // refused.
      String browser = File.createTempFile("browser", ".sh", new File(System.getProperty("user.home"))).getPath();
      UFPropertySheet sheet = page("HTML HELP Customizer");
      click(find(sheet, JButton.class, "addButton"));
      // The path field and its add button sit in a separate window, so this search covers every
      // showing window.
      JTextField path = find(JTextField.class, "currentBrowserTextField");
      JButton add = find(JButton.class, "addButton2");
      edt(() -> { path.setText("/no/such/browser"); add.setEnabled(true); });
      click(add);
      assertTrue(dismiss("Error").startsWith("File not found"));

      click(find(sheet, JButton.class, "addButton"));
      edt(() -> { path.setText(browser); add.setEnabled(true); });
      edt(() -> path.postActionEvent());                          // Enter in the path field adds
      // The added browser is the only one listed and becomes the current browser.
      assertEquals("[" + browser + "]", String.valueOf(tc.getHelpBrowsers()));
      assertEquals(browser, tc.getHelpBrowser());
      assertEquals(browser, find(sheet, JLabel.class, "currentLabel").getText());

      JList list = all(find(sheet, com.syrerio.uif.controls.UFListView.class, "ivBrowserList"), JList.class).get(0);
      edt(() -> list.setSelectedIndex(0));
      click(find(sheet, JButton.class, "setButton"));
      click(find(sheet, JButton.class, "removeButton"));
      // Removing the browser just set as current empties the list and clears the current label.
      assertEquals(0, tc.getHelpBrowsers().size());
      assertEquals("", find(sheet, JLabel.class, "currentLabel").getText());

      click(find(sheet, JCheckBox.class, "useDefaultCheckBox"));
      // Choosing the default browser clears the chosen one; these console values were already
      // changed before Cancel.
      assertTrue(tc.getHelpDefault());
      assertEquals("", tc.getHelpBrowser());
      press("cancelButton");
   }

   @Test
   public void applicationBeanMovedToTheCurrentListIsLoadedNextTime() {
      UFPropertySheet sheet = page("Application Beans");
      JList available = all(sheet, JList.class).get(0);
      // Waits for both installed beans to be listed as available.
      waitFor(() -> available.getModel().getSize() == 2);
      edt(() -> available.setSelectedIndex(0));
      click(find(sheet, JButton.class, "addButton"));
      assertEquals("Calendar", all(sheet, JList.class).get(1).getModel().getElementAt(0));
      press("okButton");
      // After OK the console's load list starts with the moved Calendar entry.
      assertEquals("Calendar", ((ApplicationBeanInfo)tc.getLoadList().elementAt(0)).getName());
   }

   private static Window wizard(String button, String title) {
      // Buttons whose text contains "Appearance" are on the Appearance Customizers page; the
      // others are on Console Configuration.
      click(find(page(button.contains("Appearance") ? "Appearance Customizers" : "Console Configuration"), JButton.class, button));
      return window(title);
   }

   private static void next(Window wizard) {
      click(find(wizard, JButton.class, "NextButton"));
   }

   @Test
   public void wizardsRefuseBadEntriesAndAddAValidPage() {
      Window wizard = wizard("Add New Appearance Customizer...", "Define a New Appearance Customizer for the Console");
      // Two Nexts with an empty class name raise the first error; entering a class and pressing
      // Next twice with an empty name raises the second.
      next(wizard);
      next(wizard);
      assertTrue(dismiss("Error").startsWith("You need to enter a fully-qualified\nclass name"));
      JTextField className = all(wizard, JTextField.class).get(0);
      edt(() -> className.setText("java.lang.String"));
      next(wizard);
      next(wizard);
      assertTrue(dismiss("Error").startsWith("You need to enter a name"));
      edt(() -> all(wizard, JTextField.class).get(1).setText("Extra Help"));
      next(wizard);
      click(find(wizard, JButton.class, "FinishButton"));
      // A class that is not a property sheet raises two Error boxes in turn, and the wizard stays
      // open for a new class name.
      assertTrue(dismiss("Error").contains("does not extend the\ncom.tivoli.uif.controls.UFPropertySheet"));
      assertTrue(dismiss("Error").startsWith("Your customizer was not added."));
      assertTrue(wizard.isShowing());
      edt(() -> className.setText("com.syrerio.console.ConsoleHelpCustomizer"));
      click(find(wizard, JButton.class, "FinishButton"));
      waitFor(() -> !wizard.isShowing());
      // The new page appears in the tree under the name entered.
      assertNotNull(page("Extra Help"));

      Window config = wizard("Add New Configuration Customizer...", "Define a New Configuration Customizer for the Console");
      next(config);
      edt(() -> all(config, JTextField.class).get(0).setText("com.syrerio.console.ConsoleLanguageCustomizer"));
      next(config);
      edt(() -> all(config, JTextField.class).get(1).setText("More Languages"));
      next(config);
      click(find(config, JButton.class, "FinishButton"));
      waitFor(() -> !config.isShowing());
      assertNotNull(page("More Languages"));
      press("cancelButton");
   }
}
