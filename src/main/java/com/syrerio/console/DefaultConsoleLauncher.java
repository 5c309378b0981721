package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.util.ResourceBundle;
import java.util.Vector;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * DefaultConsoleLauncher - class providing necessary overrides to run Launcher
 * code that is common... no standard multiuser information is referenced here.
 */
public class DefaultConsoleLauncher extends IntegrationLauncher {

   private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83" + "\n\n" +
                                           "(C)Copyright IBM Corp 1997,1998,1999" + "\n" +
                                           "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999" + "\n\n" +
                                           "All rights reserved" + "\n\n" +
                                           "US Government Users Restricted Rights:" + "\n" +
                                           "\tUse, duplication, or disclosure restricted" + "\n" +
                                           "\tby GSA ADP Schedule Contract with IBM Corp";
   /**
    * PREF_GROUP_NAME names the preference group, and USERS is the key of its list of known console
    * users.
    */
   private static final String PREF_GROUP_NAME = "ConsoleLauncher";
   private static final String USERS = "Users";
   private static final String CONSOLE_GROUP_NAME = "TivoliConsole";
   private static final String LOAD_LIST = "LoadList";

	//------------------------------------------------------------------------
	// Overrides
	//------------------------------------------------------------------------
	/**
	 * doLogin login method -- this is an overriden implementation.
	 * @return true if the user logged in, false otherwise
	 */
	protected boolean doLogin() {
		// Stays false when the login is cancelled, when the user name is blank, or when any
		// exception occurs.
		boolean loggedIn = false;
		ResourceBundle consoleResources = getConsoleResources();

		try {
			UFPrefGroup grp;
			Vector consoleUsers = new Vector();

			// If no global preferences bean is available, the known-user list stays empty and
			// every user counts as new.
			GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean) getGlobalContext().getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean"));
			
			if (globalPrefs != null) {
				grp = globalPrefs.loadConsolePrefGroup(PREF_GROUP_NAME);
				if (grp != null) {
					UFPreference pref = grp.getPreference(USERS);
					if (pref != null) {
						// The Users preference is expected to be a UFListPreference whose elements
						// are Strings.
						consoleUsers = ((UFListPreference)pref).getPref();
					}
				}
			}

			// The login outcome is read back through getLastAction and getUser.
			ConsoleLogin consoleLogin = new ConsoleLogin();
			// do not allow a single blank user to be used to login
			if (!(consoleLogin.getLastAction() == ConsoleLogin.LOGIN)
				|| (consoleLogin.getUser() == null)
				|| (consoleLogin.getUser().trim().equals(""))){
				// User didn't want to login so just return false
				return loggedIn;
			}
			else{
				// At this point the user's login was OK which means he successfully
				// logged in.
				loggedIn = true;
			}
			
			// save the user off to the user list here
			String user = consoleLogin.getUser();
			boolean found = false;

			// Both sides are trimmed before comparing, so " admin" matches "admin". The comparison
			// is case-sensitive.
			for (int i = 0; i < consoleUsers.size(); i++) {
				if (((String)consoleUsers.elementAt(i)).trim().equals(user.trim())) {
					found = true;
					break;
				}
			}
			// An unknown user still logs in. They are told they were not found, then appended to
			// the list, and the list is saved.
			if (!found) {
				JOptionPaneHelper.showMessageDialog(null, 
					UFResourceLoader.getString(consoleResources, "UserNotFoundText"),
					UFResourceLoader.getString(consoleResources, "InformationText"), 
					JOptionPane.INFORMATION_MESSAGE, 
					new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/info.gif", true)));

				// Need to load the current preferences and re-save the value
				new GetPreferences(globalPrefs);

				// The name is stored as typed, without trimming.
				consoleUsers.addElement(user);

				// save the new users list off to prefs
				grp = new UFPrefGroup(PREF_GROUP_NAME);
				// The saved group holds only the Users preference. setDirty marks it as needing to
				// be written.
				grp.addPreference(new UFListPreference(USERS, consoleUsers));
   			grp.setDirty(true);
   			if (globalPrefs != null){
      				globalPrefs.saveConsolePrefGroup(grp);
   			}
			}
			// The user is recorded on every successful login, whether the user is new or already
			// known.
			globalPrefs.setUser(user);
		}
		catch (Exception e) {
			// Any exception in this method turns the result into false, even after the login
			// itself was accepted.
			UFExceptionHandler.GeneralExceptionHandler(e, true, "DefaultConsoleLauncher::doLogin( ) caught: " + e);
			loggedIn = false;
		}
		return loggedIn;
	}

	/**
	 * getAppBeans provides no bean list here and always returns null.
	 */
	protected Vector getAppBeans() {
		// No application beans are supplied by this launcher.
		return null;
	}

	//------------------------------------------------------------------------
	// Main Method
	//------------------------------------------------------------------------
	public static void main(String args[]) {
		DefaultConsoleLauncher dl = new DefaultConsoleLauncher();
		// main builds a launcher and hands control to loadConsole.
		dl.loadConsole();
	}

	protected void showSplashScreen(boolean show) {
		ResourceBundle consoleResources = getConsoleResources();

		try {
			if (show) {
				// With show true, a new frame is built on every call. With show false, any shown
				// frame is hidden, disposed and cleared, and nothing happens if none is shown.
				splash = null;
				splash = new UFFrame();
				splash.setName("frame");
				splash.setTitle(UFResourceLoader.getString(splash, consoleResources, "SplashPageTitle"));
				splash.getContentPane().setLayout(new BorderLayout());
				splash.setResizable(true);

				// get Icon image
				Image image = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true);
				if (image != null) {
					splash.setIconImage(image);
				}

				splash.makeManaged();
				UFPanel panel1 = new UFPanel();
				panel1.setName("panel1");
				panel1.setLayout(new BorderLayout());
				panel1.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));

				// add the splash image
				image = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/splash.gif", true);
				if (image != null) {
					ImageIcon icon = new ImageIcon(image);
					JLabel label = new JLabel();
					label.setIcon(icon);
					panel1.add(label, BorderLayout.CENTER);
				}
				else {
					// This placeholder text is shown when the splash image cannot be loaded.
					panel1.add(new JLabel("This page intentionally left blank..."), BorderLayout.CENTER);
				}
				splash.getContentPane().add(panel1, BorderLayout.CENTER);
				splash.center();
				splash.show();
			}
			else {
				if (splash != null) {
					splash.setVisible(false);
					splash.dispose();
					splash = null;
				}
			}
		}
		catch (Exception ex) {
			// Failures while building or closing the splash frame are reported and not rethrown,
			// so startup continues.
			UFExceptionHandler.GeneralExceptionHandler(ex, true,
				"IntegrationLauncher::showSplashPage(true) caught: " + ex);
		}
	}

	//----------------------------------------
	// Members / Variables
	//----------------------------------------

	private UFFrame         splash;


}
