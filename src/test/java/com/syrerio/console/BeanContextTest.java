/*
 * Checks console beans outside a running console. A Preferences bean must be refused by a plain
 * UFManager context. A GlobalPreferencesBean removed from its manager writes the per-user and
 * console preference files under user.home, and a newly loaded one reads them back. The
 * installation helper's return codes are checked for bad, duplicate and valid beans, and PresInfo
 * builds a popup menu whose items report to a handler.
 */
package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.home;
import static org.junit.Assert.*;

import com.syrerio.uif.core.UFBeanLoader;
import com.syrerio.uif.core.UFManager;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import org.junit.Test;

/** Beans in contexts, the preferences bean's files, the installer rules and popup menus. */
public class BeanContextTest {

   @Test
   public void preferencesRefusesAContextThatIsNotTheConsole() throws Exception {
      UFManager manager = new UFManager();
      try {
         // Loading into a plain UFManager makes the bean veto joining that context.
         new UFBeanLoader(manager).loadBean("com.syrerio.console.Preferences");
         fail("Preferences accepts only a TivoliConsole");
      } catch (ChildVetoException expected) {
         assertEquals("Context must be TivoliConsole", expected.getMessage());
      }
      // The vetoed bean is not left among the manager's children.
      assertNull(manager.getInstanceOf(Preferences.class));
   }

   @Test
   public void removedPreferencesBeanWritesItsFilesAndANewOneReadsThemBack() throws Exception {
      File home = home();
      UFManager manager = new UFManager();
      GlobalPreferencesBean prefs = (GlobalPreferencesBean)new UFBeanLoader(manager).loadBean("com.syrerio.console.GlobalPreferencesBean");
      // The user name selects the per-user subdirectory under .tmeconsole.
      prefs.setUser("fay");
      UFPrefGroup grp = new UFPrefGroup("Group");
      grp.addPreference(new UFStringPreference("Pref", "saved"));
      prefs.savePrefGroup(grp);
      prefs.saveConsolePrefGroup(grp);
      // Removing the bean from its manager is what writes both files.
      manager.removeChildren(manager.getChildren());
      assertTrue(new File(home, ".tmeconsole/fay/GlobalPreferences.ser").exists());
      assertTrue(new File(home, ".tmeconsole/TivoliConsole/GlobalPreferences.ser").exists());

      grp = new UFPrefGroup("Group");
      grp.addPreference(new UFStringPreference("Pref", "not saved"));
      // These groups are saved after removal, so the reads below must still return the value
      // written on removal.
      prefs.savePrefGroup(grp);
      prefs.saveConsolePrefGroup(grp);
      GlobalPreferencesBean again = (GlobalPreferencesBean)new UFBeanLoader(new UFManager()).loadBean("com.syrerio.console.GlobalPreferencesBean");
      again.setUser("fay");
      assertEquals("saved", ((UFStringPreference)again.loadPrefGroup("Group").getPreference("Pref")).getPref());
      assertEquals("saved", ((UFStringPreference)again.loadConsolePrefGroup("Group").getPreference("Pref")).getPref());
      // A list preference built with only a name holds an empty list, not null.
      assertEquals(0, new UFListPreference("Empty").getPref().size());
   }

   @Test
   public void installationHelperFollowsItsRules() throws Exception {
      home();
      String calendar = "com.syrerio.console.ConsoleCalendarBean";
      // Return codes are -1 for removing a bean that is not installed, for a class that cannot be
      // found, for java.lang.String and for a second add of the same bean; they are 0 for a
      // successful add or remove.
      assertEquals(-1, ApplicationBeanInstallationHelper.removeApplicationBean("Calendar", calendar));
      assertEquals(-1, ApplicationBeanInstallationHelper.addApplicationBean("bogus", "no.such.Bean"));
      assertEquals(-1, ApplicationBeanInstallationHelper.addApplicationBean("String", "java.lang.String"));
      assertEquals(0, ApplicationBeanInstallationHelper.addApplicationBean("Calendar", calendar));
      assertEquals(-1, ApplicationBeanInstallationHelper.addApplicationBean("Calendar", calendar));
      assertEquals(1, ApplicationBeanInstallationHelper.getListOfApplications().size());
      assertEquals(0, ApplicationBeanInstallationHelper.removeApplicationBean("Calendar", calendar));
      assertEquals(0, ApplicationBeanInstallationHelper.getListOfApplications().size());
   }

   /** A popup menu handler. */
   public static class Handler implements ActionListener, UFPopupHelper {
      /**
       * Shared by every instance and never cleared, it records each call in order.
       */
      static Vector<String> calls = new Vector<String>();

      public void actionPerformed(ActionEvent evt) {
         calls.addElement(evt.getActionCommand());
      }

      public void setPopupSource(Object obj) {
         calls.addElement("source " + obj);
      }
   }

   @Test
   public void presInfoBuildsAPopupMenuWhoseItemsCallTheirHandler() {
      String handler = Handler.class.getName();
      // A spec of the form "Parent/Child:handler" puts Child in the Parent submenu with that
      // handler; without ":handler" the item's handler is null, as checked next.
      PresInfo info = new PresInfo("host", "up", handler, "com.syrerio.console.Resources.TivoliConsoleResources",
            new javax.swing.ImageIcon(), MenuItemInfo.getMenuItemInfo(new String[] {
               "NewConsoleMenuItem/TaskMenuItem:" + handler, "NewConsoleMenuItem/ApplicationMenuItem", "AdministratorMenuItem" }));
      assertEquals(handler, info.getMenuItems()[0].getMenuItems()[0].getHandler());
      assertNull(info.getMenuItems()[0].getMenuItems()[1].getHandler());
      JPopupMenu menu = info.getPopupMenu("target", null);
      // There are two top-level entries: the New Console submenu holding both of its items, and
      // the administrator item.
      assertEquals(2, menu.getComponentCount());
      JMenu sub = (JMenu)menu.getComponent(0);
      assertEquals("New Console", sub.getText());
      JMenuItem task = sub.getItem(0);
      assertEquals("Task", task.getText());
      task.doClick(0);
      // The handler's setPopupSource receives the popup target three times before the clicked
      // item's action command arrives.
      assertEquals("[source target, source target, source target, TaskMenuItem]", Handler.calls.toString());
   }
}
