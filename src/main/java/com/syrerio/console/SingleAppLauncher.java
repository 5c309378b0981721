package com.syrerio.console;

import java.util.Vector;

/**
 * SingleAppLauncher is the class for launching single application consoles.
 *
 * <p>
 * The SingleAppLauncher allows modules to be built and run as a self-contained
 * console launcher framework. When a SingleAppLauncher is used, only the single
 * application (that is, the calling code) is loaded. A calling application must provide
 * the console title by calling this SingleAppLauncher constructor.
 */
public abstract class SingleAppLauncher extends ConsoleLauncher {

    /**
     * The console title is only ever set in the constructor and is passed unchanged to
     * showConsole.
     */
    private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

    private String consoleTitle;

    /**
     * Constructs a SingleAppLauncher with the supplied console title. The
     * calling application must provide the console title.
     *
     * @param title Console title
     */
    public SingleAppLauncher(String title) {
        super();
        consoleTitle = title;
    }

    /**
     * Returns the list of services which should be loaded into the console.
     *
     * @return Vector
     */
    protected Vector getConsoleServices() {
        // Returns a fresh empty Vector on each call, so no services are loaded unless a subclass
        // overrides this.
        Vector v = new Vector();
        return v;
    }

    /**
     * Loads the Tivoli Console with Tivoli Services (Services) and Applications.
     *
     * @see ConsoleLauncher
     */
    public void loadConsole() {
        try {
            TivoliConsole console = getConsole();
            // signal single-app mode
            console.setSingleAppMode(true);
            // Services and beans are loaded only after a successful login; otherwise the launcher
            // shuts down instead.
            if (doLogin()) {
                // The splash covers service loading and is hidden once the console window is
                // shown.
                showSplashScreen(true);

                // Load Tivoli Services
                Vector beansToLoad;
                int numBeans;
                Vector consoleServices = getConsoleServices();
                console.loadServices(consoleServices);

                // Show the console
                console.setIsApplet(runningAsApplet());
                console.showConsole(consoleTitle);
                showSplashScreen(false);

                // Load Applications
                beansToLoad = getAppBeans();
                Vector subclassLoadList = new Vector();
                // A null bean list counts as empty; the load list is still set and loadBeans still
                // runs.
                if (beansToLoad == null)
                    numBeans = 0;
                else
                    numBeans = beansToLoad.size();
                String beanClassName;
                for (int i = 0; i < numBeans; i++) {
                    beanClassName = (String) beansToLoad.elementAt(i);
                    // Each class name is used as both arguments of ApplicationBeanInfo.
                    subclassLoadList.addElement(new ApplicationBeanInfo(beanClassName, beanClassName));
                }

                Vector consoleLoadList = console.getLoadList();
                // merge with consoleLoadList
                if (consoleLoadList != null && subclassLoadList != null) {
                    // Subclass beans are appended after the console's own entries, keeping the
                    // console's entries in front.
                    for (int i=0;i<numBeans;i++)
                        consoleLoadList.addElement(subclassLoadList.elementAt(i));
                }

                // With no console load list, the subclass list becomes the whole load list.
                if (consoleLoadList != null)
                    console.setLoadList(consoleLoadList);
                else
                    console.setLoadList(subclassLoadList);
                console.loadBeans();
                console.activateConsole();
                console.clearStatus();
            }
            else {
                shutdown(); // login failed
            }
        } catch (Exception e) {
            // Hides the splash on any failure, even one before it was shown, then rethrows with
            // the cause kept.
            showSplashScreen(false);
            throw new IllegalStateException("SingleAppLauncher::loadConsole( ) caught: " + e, e);
        }
    }
}
