/*
 * Keeps two lists of named UFPrefGroup objects in static fields that every instance shares: one
 * for the console as a whole and one for the current user. Each list is saved with Java
 * serialization under the .tmeconsole directory in the user's home directory. Bean-context events
 * drive the file work: being added reads the console file, being removed writes both files, and
 * setUser reads the user's file. The load and save group methods act only on the in-memory lists,
 * so changes reach disk only when this bean is removed from its context.
 */
package com.syrerio.console;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFTraceBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class holds Global Preferences data for the beans in its beancontext.
 * All data is written out to serialized files so it persists beyond the current session.
 * The Global Preference data includes preference data that is global for the console
 * as well as preference data that is global in scope to a specific user.
 * Console data is read when the bean is added to a beancontext; user data is read
 * when the user is set.  Both are written when the bean is removed.
 */
public class GlobalPreferencesBean implements BeanContextChild,
                                              Serializable {
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n"  +
        "\n" +
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Sample Systems, an Acme Co 1997,1998,1999\n" +
        "\n" +
        "All rights reserved\n" +
        "\n" +
        "US Government Users Restricted Rights:\n" +
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

    /**
     * Preference files live under <user.home>/.tmeconsole/<subdirectory>/GlobalPreferences.ser,
     * where the subdirectory is the user name for user data and a fixed console name for console
     * data.
     */
    private static final String CONSOLE_DATA_DIR = ".tmeconsole";
    private static final String PREFERENCES_FILE_NAME = "GlobalPreferences.ser";

    /**
     * Static, so a user set through one instance applies to all instances; it stays null until
     * setUser gets a non-blank name, and while it is null no user file is read or written.
     */
    private static String currentUser = null;
    private int myComponent = 0;
    private UFTraceBean uftb = null;
    private BeanContext ivContext = null;
    /**
     * Both lists are static and shared by every instance; each holds UFPrefGroup entries with
     * distinct names and stays null until it is loaded from a file or first saved into.
     */
    private static Vector userGlobalPreferences = null;
    private static Vector consoleGlobalPreferences = null;


    /**
     * Constructor
     */
    public GlobalPreferencesBean() {
        super();
        pInit();
    }

    public void childStateChanged(ChildStateEvent cse) throws ChildVetoException {
        long startTime, endTime;
        startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "GlobalPreferencesBean::childStateChanged( )");
        try {
            // Events about other children are ignored, so only this bean's own add and remove lead
            // to loading or saving.
            if (cse.getSource() == this) {
                uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cse.getTypeName());
                if (cse.getTypeName().equals("Added") ) {
                    // The context is recorded before loading, so getBeanContext() returns the new
                    // context even if the file read fails.
                    ivContext = cse.getBeanContext();
                    loadConsolePreferences();
                } else if (cse.getTypeName().equals("Removed") ) {
                    // Writes the user file, if a user is set, and then the console file.
                    savePreferences();
                }
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "GlobalPreferencesBean::childStateChanged( ) caught: " + ex);
        }
        endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "GlobalPreferencesBean::childStateChanged( )");
        // The elapsed time is the difference between the values returned by the entry and exit
        // trace records.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for GlobalPreferencesBean::childStateChanged( ) was: " + (endTime - startTime) + " milliseconds");
    } //childStateChanged


    public BeanContext getBeanContext() {
        return ivContext;
    }


    public String getUser() {
        return currentUser;
    }


    /**
     * Get the UFPrefGroup with name prefName.
     */
    public UFPrefGroup loadConsolePrefGroup(String prefName) {
        // A linear scan by name returns the first match, or null when nothing matches or the
        // console list was never loaded; prefName must be non-null once the list has entries,
        // because equals is called on it.
        UFPrefGroup ret = null;
        if (consoleGlobalPreferences != null) {
            for (int i = 0; i < consoleGlobalPreferences.size(); i++) {
                if (prefName.equals( ((UFPrefGroup)consoleGlobalPreferences.elementAt(i)).getName() )) {
                    ret = (UFPrefGroup)consoleGlobalPreferences.elementAt(i);
                    break;
                }
            }
        }
        return ret;
    }


    private void loadConsolePreferences() {
        try {
            String fileSeparator = System.getProperty("file.separator", "/");
            // With user.home /home/op and '/' as separator, this gives
            // /home/op/.tmeconsole/<console subdirectory>/GlobalPreferences.ser.
            String fullPath = System.getProperty("user.home", ".") + fileSeparator + CONSOLE_DATA_DIR + fileSeparator + "TivoliConsole" + fileSeparator + PREFERENCES_FILE_NAME;
            File serFile = new File(fullPath);
            // A missing file leaves the console list as it was, so on a first run it stays null.
            if ( serFile.exists() ) {
                try (FileInputStream istream = new FileInputStream(serFile)) {
                    // Try-with-resources closes the FileInputStream; the whole list is then
                    // replaced by what was read, dropping groups saved in memory before the load.
                    ObjectInputStream objStream = new ObjectInputStream(istream);
                    consoleGlobalPreferences = (Vector)objStream.readObject();
                }
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "GloabalPreferencesBean::loadConsolePreferences( ) caught: " + ex);
        }
    }


    /**
     * Get the UFPrefGroup with name prefName.
     */
    public UFPrefGroup loadPrefGroup(String prefName) {
        // Same lookup as loadConsolePrefGroup, run over the current user's list.
        UFPrefGroup ret = null;
        if (userGlobalPreferences != null) {
            for (int i = 0; i < userGlobalPreferences.size(); i++) {
                if (prefName.equals( ((UFPrefGroup)userGlobalPreferences.elementAt(i)).getName() )) {
                    ret = (UFPrefGroup)userGlobalPreferences.elementAt(i);
                    break;
                }
            }
        }
        return ret;
    }


    private void loadPreferences() {
        try {
            // Without a user there is no path to read, so the list stays unchanged.
            if (currentUser != null) {
                String fileSeparator = System.getProperty("file.separator", "/");
                // For user op with user.home /home/op, the path is
                // /home/op/.tmeconsole/op/GlobalPreferences.ser.
                String fullPath = System.getProperty("user.home", ".") + fileSeparator + CONSOLE_DATA_DIR + fileSeparator + currentUser + fileSeparator + PREFERENCES_FILE_NAME;
                File serFile = new File(fullPath);
                // If the user has no file yet, the list stays as setUser left it: null for a newly
                // switched user, or unchanged when the same user is set again.
                if ( serFile.exists() ) {
                    try (FileInputStream istream = new FileInputStream(serFile)) {
                        ObjectInputStream objStream = new ObjectInputStream(istream);
                        // The read replaces the in-memory list entirely, so unsaved groups for
                        // this user are lost.
                        userGlobalPreferences = (Vector)objStream.readObject();
                    }
                }
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "GloabalPreferencesBean::loadPreferences( ) caught: " + ex);
        }
    }



    /**
     * Reads the user list from a file the caller chooses, whatever the current user is; a null
     * file is ignored. On removal the list is written to the current user's file, not back to
     * serFile.
     */
    public void loadPreferences(File serFile) {
        try {
            if (serFile != null) {
                try (FileInputStream istream = new FileInputStream(serFile)) {
                    ObjectInputStream objStream = new ObjectInputStream(istream);
                    userGlobalPreferences = (Vector)objStream.readObject();
                }
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "GloabalPreferencesBean::loadPreferences( serFile ) caught: " + ex);
        }
    }


    private void pInit() {
        long startTime, endTime;
        try {
            // The trace bean is set up here because childStateChanged calls it without checking
            // it.
            myComponent = ConsoleTraceLoader.COMP_CONSOLE;
            uftb = ConsoleTraceLoader.loadTraceBean();
            startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "GlobalPreferencesBean::pInit( )");

            endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "GlobalPreferencesBean::pInit( )");
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for GlobalPreferencesBean::pInit( ) was: " + (endTime - startTime) + " milliseconds");
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "GlobalPreferencesBean( ) caught: " + ex);
        }
    } //pInit


    public void saveConsolePrefGroup(UFPrefGroup grp) {
        // grp must not be null. A group whose name matches an entry replaces it in the same
        // position, which keeps the order; otherwise it is appended. For example, with [A, B],
        // saving a new B gives [A, B'], and then saving C gives [A, B', C].
        String prefName = grp.getName();
        if (consoleGlobalPreferences != null) {
            boolean found = false;
            for (int i = 0; i < consoleGlobalPreferences.size(); i++) {
                if (prefName.equals( ((UFPrefGroup)consoleGlobalPreferences.elementAt(i)).getName() )) {
                    found = true;
                    consoleGlobalPreferences.setElementAt(grp, i);
                    break;
                }
            }
            if (!found) {
                consoleGlobalPreferences.addElement(grp);
            }
        } else {
            // need to initialize and fill consoleGlobalPreferences.
            consoleGlobalPreferences = new Vector();
            consoleGlobalPreferences.addElement(grp);
        }
    }


    public void savePrefGroup(UFPrefGroup grp) {
        // Same replace-or-append rule as saveConsolePrefGroup, applied to the current user's list.
        String prefName = grp.getName();
        if (userGlobalPreferences != null) {
            boolean found = false;
            for (int i = 0; i < userGlobalPreferences.size(); i++) {
                if (prefName.equals( ((UFPrefGroup)userGlobalPreferences.elementAt(i)).getName() )) {
                    found = true;
                    userGlobalPreferences.setElementAt(grp, i);
                    break;
                }
            }
            if (!found) {
                userGlobalPreferences.addElement(grp);
            }
        } else {
            // need to initialize and fill userGlobalPreferences.
            userGlobalPreferences = new Vector();
            userGlobalPreferences.addElement(grp);
        }
    }


    private void savePreferences() throws IOException {
        try {
            String fileSeparator = System.getProperty("file.separator", "/");
            try { // the console's preferences are saved even when the user's cannot be
                // The user file is written only when a user was set; a null list is written as
                // null and reads back as null.
                if (currentUser != null) {
                    String fullPath = System.getProperty("user.home", ".") + fileSeparator + CONSOLE_DATA_DIR + fileSeparator + currentUser + fileSeparator + PREFERENCES_FILE_NAME;
                    File serFile = new File(fullPath);
                    File parentDirs = new File(serFile.getParent());
                    // Missing directories, .tmeconsole included, are created first; if that fails,
                    // the write is abandoned and the exception goes to the handler below.
                    if ((!parentDirs.exists()) && (!parentDirs.mkdirs())) {
                        throw new FileNotFoundException("Could not create directory " + parentDirs.getName());
                    }
                    try (FileOutputStream ostream = new FileOutputStream(serFile)) {
                        ObjectOutputStream p = new ObjectOutputStream(ostream);
                        // The whole vector is written as one object, matching the single
                        // readObject in the load methods.
                        p.writeObject(userGlobalPreferences);
                        p.flush();
                    }
                }
            } catch (Exception ex) {
                UFExceptionHandler.GeneralExceptionHandler(ex, true, "GlobalPreferencesBean::savePreferences( ) caught: " + ex);
            }
            // This runs after the inner try, so a failure writing the user file does not stop the
            // console file from being written.
            String fullPath = System.getProperty("user.home", ".") + fileSeparator + CONSOLE_DATA_DIR + fileSeparator + "TivoliConsole" + fileSeparator + PREFERENCES_FILE_NAME;
            File serFile = new File(fullPath);
            File parentDirs = new File(serFile.getParent());
            if ((!parentDirs.exists()) && (!parentDirs.mkdirs())) {
                throw new FileNotFoundException("Could not create directory " + parentDirs.getName());
            }
            try (FileOutputStream ostream = new FileOutputStream(serFile)) {
                ObjectOutputStream p = new ObjectOutputStream(ostream);
                p.writeObject(consoleGlobalPreferences);
                p.flush();
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "GlobalPreferencesBean::savePreferences( ) caught: " + ex);
        }
    } // savePreferences


    public void setUser(String user) {
        // Null, empty or all-blank names are ignored and the current user is kept; the untrimmed
        // name is stored, so " op" and "op" map to different directories.
        if ( (user != null) && (!(user.trim().equals(""))) ) {
            // Switching users drops the in-memory list before loading, so a new user without a
            // file ends up with null rather than the old user's groups; the old user's unsaved
            // changes are discarded, not written.
            if (currentUser != null && !currentUser.equals(user))
                userGlobalPreferences = null; // the previous user's preferences are not this user's
            currentUser = user;
            // load the user preference data....
            loadPreferences();
        }
    }
}
