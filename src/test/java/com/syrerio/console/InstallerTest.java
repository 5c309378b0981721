/*
 * Drives the application bean installer window through its add wizard, checking each refused
 * entry's error message, then removes a multiple selection and then everything. The save test
 * seeds the console load list in a fresh user.home and runs main in two child JVMs that share that
 * home. One child leaves with the Close button and the other with the window's close box. The
 * installer is then reopened to find both entries saved, while the console load list still holds
 * its own entry. installer is a static field set by each test and by main, and add works on
 * whichever installer it holds.
 */
package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.*;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.core.UFBeanLoader;
import com.syrerio.uif.core.UFManager;
import java.awt.Window;
import java.io.File;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import org.junit.Test;

/** The application bean installer: adds, refuses, removes, and saves on Close. */
public class InstallerTest {

   static ApplicationBeanInstaller installer;

   /** Adds name/className with the wizard; returns the message box text, or null when it was added. */
   static String add(String name, String className) {
      // The first Next leaves the wizard's opening page; the name goes in the first text field,
      // and the class name, on the next page, goes in the second.
      click(find(installer, UFButton.class, "Add..."));
      Window wizard = window("Define a New Application Bean for the Console");
      click(find(wizard, JButton.class, "NextButton"));
      edt(() -> all(wizard, JTextField.class).get(0).setText(name));
      click(find(wizard, JButton.class, "NextButton"));
      edt(() -> all(wizard, JTextField.class).get(1).setText(className));
      click(find(wizard, JButton.class, "FinishButton"));
      // Either the wizard closes because the bean was accepted, or an Error box appears and the
      // wizard stays open.
      waitFor(() -> !wizard.isShowing() || showingWindow("Error") != null);
      if (!wizard.isShowing())
         return null;
      String message = dismiss("Error");
      // Cancelling after a refusal closes the wizard, so the next add starts a new one.
      click(find(wizard, JButton.class, "CancelButton"));
      return message;
   }

   @Test
   public void addsRefusesAndRemoves() throws Exception {
      home();
      edt(() -> installer = new ApplicationBeanInstaller());
      window("Application Beans");
      assertTrue(add("Bogus", "no.such.Bean").startsWith("Unable to find the specified bean class."));
      assertTrue(add("String", "java.lang.String").contains("does not implement the\n\"BeanContextChild\""));
      assertNull(add("Calendar", "com.syrerio.console.ConsoleCalendarBean"));
      assertTrue(add("Calendar", "com.syrerio.console.ConsoleCalendarBean").startsWith("Entered bean name is already"));
      assertNull(add("Child", "com.syrerio.console.child"));
      assertNull(add("About", "com.syrerio.console.AboutDialog"));
      assertNull(add("Own Calendar", OwnCalendar.class.getName()));   // a BeanContextChild by its superclass

      JList list = all(installer.getContentPane(), JList.class).get(0);
      // Four adds succeeded: Calendar, Child, About and Own Calendar.
      assertEquals(4, list.getModel().getSize());
      // In add order, indices 0, 2 and 3 are Calendar, About and Own Calendar, which leaves only
      // Child.
      edt(() -> list.setSelectedIndices(new int[] { 0, 2, 3 }));
      click(find(installer, UFButton.class, "Remove"));
      assertEquals(1, list.getModel().getSize());
      assertEquals("Child", list.getModel().getElementAt(0).toString());
      click(find(installer, UFButton.class, "Remove All"));
      assertEquals(0, list.getModel().getSize());
   }

   @Test
   public void closeSavesTheListBesideTheConsoleLoadList() throws Exception {
      File home = home();
      UFManager manager = new UFManager();
      GlobalPreferencesBean prefs = (GlobalPreferencesBean)new UFBeanLoader(manager).loadBean("com.syrerio.console.GlobalPreferencesBean");
      UFPrefGroup grp = new UFPrefGroup("TivoliConsole");
      Vector load = new Vector();
      load.addElement(new ApplicationBeanInfo("Child", "com.syrerio.console.child"));
      grp.addPreference(new UFListPreference("LoadList", load));
      prefs.saveConsolePrefGroup(grp);
      // Removing the preferences bean from its manager writes the seeded load list to disk.
      manager.removeChildren(manager.getChildren());

      for (String closeWith : new String[] { "Close", "box" }) {
         // Each child runs main with this test's class path and home, in English so the wizard's
         // messages match, and must exit with 0.
         Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
               "-Duser.home=" + home, "-Duser.language=en", InstallerTest.class.getName(), closeWith).inheritIO().start();
         assertEquals(0, p.waitFor());
      }

      edt(() -> installer = new ApplicationBeanInstaller());
      window("Application Beans");
      JList list = all(installer.getContentPane(), JList.class).get(0);
      assertEquals("Calendar", list.getModel().getElementAt(0).toString());
      assertEquals("Child", list.getModel().getElementAt(1).toString());   // saved when the window's close box closed it
      assertTrue(find(installer, UFButton.class, "Remove All").isEnabled());
      prefs = (GlobalPreferencesBean)new UFBeanLoader(new UFManager()).loadBean("com.syrerio.console.GlobalPreferencesBean");
      grp = prefs.loadConsolePrefGroup("TivoliConsole");
      // The console load list keeps the entry seeded above.
      assertEquals("Child", ((ApplicationBeanInfo)((UFListPreference)grp.getPreference("LoadList")).getPref().elementAt(0)).getName());
   }

   /** A bean that is a BeanContextChild through its superclass. */
   public static class OwnCalendar extends ConsoleCalendarBean {
   }

   /** Runs the installer: "Close" adds the Calendar and presses Close, "box" adds the Child and closes the window. */
   public static void main(String[] args) {
      edt(() -> installer = new ApplicationBeanInstaller());
      if (args[0].equals("Close")) {
         add("Calendar", "com.syrerio.console.ConsoleCalendarBean");
         click(find(installer, UFButton.class, "Close"));
      } else {
         add("Child", "com.syrerio.console.child");
         // Sending WINDOW_CLOSING acts like the window's close box.
         edt(() -> installer.dispatchEvent(new java.awt.event.WindowEvent(installer, java.awt.event.WindowEvent.WINDOW_CLOSING)));
      }
   }
}
