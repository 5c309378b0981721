/*
 * Runs the console start-up for launcher subclasses. After a successful login it shows a splash
 * screen, loads services, shows the console, merges the bean load lists, then loads and activates
 * the beans. Subclasses supply services through getConsoleServices() and extra beans through
 * getAppBeans().
 */
package com.syrerio.console;

import java.util.Vector;

// Abstract class whose subclasses will install and initialize TivoliConsole instances.
public abstract class IntegrationLauncher extends ConsoleLauncher {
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

    //Return a Vector of services to be loaded into the TivoliConsole.  Return an empty vector if no
    //services are to be loaded.
    protected Vector getConsoleServices() {
        // By default one service is listed, the about dialog, by class name.
        Vector v = new Vector();
        v.addElement(new String("com.syrerio.console.AboutDialog"));
        return v;
    }

    public void loadConsole() {
        try {
            TivoliConsole console = getConsole();
            // A failed login skips all loading and shuts down instead.
            if (doLogin()) {
                showSplashScreen(true);
                Vector consoleServices = getConsoleServices();
                console.loadServices(consoleServices);
                console.setIsApplet(runningAsApplet());
                console.showConsole();
                // The splash screen is hidden once the console is visible, before any beans load.
                showSplashScreen(false);
                //vectors loaded from services get first priority
                Vector consoleLoadList = console.getLoadList();
                Vector subclassLoadList = getAppBeans();
                // Subclass beans are appended to the very vector returned by getLoadList(), so
                // they load after the console's own entries.
                if (consoleLoadList != null && subclassLoadList != null) { //append subclassloadlist to consoleLoadList
                    int size = subclassLoadList.size();
                    for (int i = 0; i < size; i++) {
                        consoleLoadList.addElement(subclassLoadList.elementAt(i));
                    }
                }
                if (consoleLoadList != null) {
                    console.setLoadList(consoleLoadList);
                }
                else {
                    // When the console has no list, the subclass list is used as it is, and it may
                    // itself be null.
                    console.setLoadList(subclassLoadList);
                }
                console.loadBeans();
                console.activateConsole();
                console.clearStatus();
            }
            else {
                shutdown();
            }
        }
        catch (Exception e) {
            // On any failure the splash screen is hidden and the error is rethrown as an
            // IllegalStateException, with the original kept as its cause.
            showSplashScreen(false);
            throw new IllegalStateException("IntegrationLauncher::loadConsole( ) caught: " + e, e);
        }
    }
}
