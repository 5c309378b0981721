/*
 * An abstract applet base that sets up a bean environment in its constructor: it starts the frame
 * manager, creates a parent UFManager, and loads a start list made of the global services plus the
 * console bean. Construction fails if the console bean cannot be found. Subclasses supply
 * loadConsole, which runs once when the applet's launch button is pressed. The launcher also
 * listens for nested state changes on the parent bean. Removal of the console bean triggers
 * shutdown, which removes every child and exits the JVM.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFFrameManager;
import com.syrerio.uif.core.UFBeanLoader;
import com.syrerio.uif.core.UFManager;
import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.core.beancontext.NestedStateEvent;
import com.syrerio.uif.core.beancontext.NestedStateListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JApplet;
import javax.swing.JButton;

/**
  * Class:
  *
  *  ConsoleLauncher
  *
  * Description:
  *
  *  The abstract  ConsoleLauncher defines the <code>getAppBeans()</code>,
  *  <code>getConsoleServices()</code> and <code>loadConsole()</code> abstract methods
  *  that must be implemented to construct a launcher of particular use.  It provides a
  *  standard way to obtain, initialize, and start the console in an identical fashion
  *  between implementing sub-classes.
  *
  *  @see		TivoliConsole
  *
  */
public abstract class ConsoleLauncher extends JApplet
                                      implements ActionListener, NestedStateListener {

//----------------
// instance variables
private ResourceBundle		generalResources = null;
private ResourceBundle		consoleResources = null;
/**
 * The parent bean that owns all loaded beans; created in the constructor and used again by
 * getGlobalContext and shutdown.
 */
private UFManager			parentBean = null;
/**
 * Non-null once construction succeeds, because the constructor throws otherwise.
 */
private TivoliConsole		console = null;
/**
 * Guards loadConsole so that repeated button presses cannot run it twice.
 */
private boolean			consoleLoaded = false;
/**
 * Set only by init, which an applet host calls; a launcher created directly keeps false.
 */
private boolean			appletMode = false;
//-----------------

private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n"
+"\n(C)Copyright Example Corp 1997,1998,1999"
+"\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999"
+"\n\nAll rights reserved"
+"\n\nUS Government Users Restricted Rights:"
+"\n\tUse, duplication, or disclosure restricted"
+"\n\tby GSA ADP Schedule Contract with Example Corp";

//-----------------------------------------
// Constructor:	ConsoleLauncher()
//------------------------------------------
public ConsoleLauncher()
{

	// Any failure in the setup below is wrapped in IllegalStateException, so no launcher exists
	// without its console.
	try {

		// start the UFFrameManager
		UFFrameManager.startFrameManager();

		// create the bean loader
		UFBeanLoader	beanLoader = new UFBeanLoader();

		//---------------
		// Load shared resources
		//---------------
		consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
		generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

		//---------------
		// create the parent UFManager bean for this task console.
		//---------------
		parentBean = (UFManager)beanLoader.loadBean("com.syrerio.uif.core.UFManager");

		// now register myself with the parent bean such that I can monitor nested events
		parentBean.addNestedStateListener(this);

		//---------------
		// create subsequent beans and join to context
		//---------------
		beanLoader.setContext(parentBean);

		//---------------
		// now set the services list for loading at startup
		//---------------
		Vector	globalList = getGlobalServices();
		// Copy of the global list with the console name appended last. getGlobalServices above
		// runs during construction, so a subclass override executes before that subclass's own
		// field initializers.
		Vector	mainList = new Vector();

		for ( int i=0; i<globalList.size(); i++) {
			mainList.addElement(globalList.elementAt(i));
		}

		// add the TivoliConsole to the list
		mainList.addElement( new String("com.syrerio.console.TivoliConsole") );

		// The start list is handed over before loadBeans, which creates the beans it names.
		parentBean.setStartList(mainList);

		parentBean.loadBeans();

		// get the reference to the TivoliConsole; without it there is nothing to launch
		console = (TivoliConsole)parentBean.contextServices().getInstanceOf(Class.forName("com.syrerio.console.TivoliConsole"));
		if (console == null)
			throw new InstantiationException("com.syrerio.console.TivoliConsole was not loaded");

	}
	catch (Exception e) { throw new IllegalStateException("ConsoleLauncher( ) caught: " + e, e); }

}

//------------------------------------------
// actionPerformed()
//------------------------------------------
public void actionPerformed(ActionEvent evt) {

	try {
		Object	src = evt.getSource();

		// Only button events act, and init adds the single launch button.
		if ( src instanceof javax.swing.JButton) {

			if (consoleLoaded == false) {

				((javax.swing.JButton)src).setEnabled(false);

				// The button was disabled first; if loadConsole throws, consoleLoaded stays false
				// but the button stays disabled, so no second attempt is offered.
				loadConsole();

				consoleLoaded = true;

			}
		}
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLauncher::actionPerformed( ) caught: " + ex);
	}
}

//------------------------------------------
// destroy()
//------------------------------------------
public void destroy() {
	// no-op
}

//------------------------------------------
// doLogin()
//------------------------------------------
protected boolean doLogin() {
	// Default accepts every login; subclasses may override it.
	return true;
}

//------------------------------------------
// getAppBeans()
//------------------------------------------
protected abstract Vector getAppBeans();

//------------------------------------------
// getConsole()
//------------------------------------------
protected TivoliConsole getConsole() {
	return console;
}

//------------------------------------------
// getConsoleContext()
//------------------------------------------
protected Aggregate getConsoleContext() {
	// Relies on console being set, which the constructor guarantees.
	return console.contextServices();
}

//------------------------------------------
// getConsoleResources()
//------------------------------------------
protected ResourceBundle getConsoleResources() {
	return consoleResources;
}

//------------------------------------------
// getConsoleServices()
//------------------------------------------
protected abstract Vector getConsoleServices();

//------------------------------------------
// getGeneralResources()
//------------------------------------------
protected ResourceBundle getGeneralResources() {
	return generalResources;
}

//------------------------------------------
// getGlobalContext()
//------------------------------------------
protected Aggregate getGlobalContext() {
	return parentBean.contextServices();
}

//------------------------------------------
// getGlobalServices()
//------------------------------------------
protected Vector getGlobalServices()
{
	// The default list holds only the global preferences bean; subclasses override it to add more,
	// and the constructor appends the console after these.
	Vector v = new Vector();
	// register the GlobalPreferences bean
	v.addElement( new String("com.syrerio.console.GlobalPreferencesBean") );

	return v;
}

//------------------------------------------
// init()
//------------------------------------------
public void init() {

	// Marks applet mode, since init is called by an applet host.
	appletMode = true;

	// Two rows of one column; the button fills the top cell and the lower cell stays empty.
	getContentPane().setLayout(new GridLayout(2,1));

	// create the pushbutton
	JButton	ivButton = new JButton("Launch Console");
	ivButton.setName("ivButton");
	ivButton.addActionListener(this);

	getContentPane().add(ivButton);
}

//--------------------------------------------
// loadConsole
//------------------------------------------
public abstract void loadConsole();

//----------------------------------------------
// nestedStateChanged
//----------------------------------------------
public void nestedStateChanged(NestedStateEvent nse) {

	try {
		// Only removal events matter; if any removed child is the console, shutdown runs once for
		// the event, even when several children match.
		if (nse.getTypeName().equals("Removed")) {
			Object[]	objs = nse.getChildren();

			boolean	found = false;

			for (int i=0; i<objs.length; i++) {
				if (objs[i] instanceof TivoliConsole)
					found = true;
			}

			if (found)
				shutdown();
		}

	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLauncher::nestedStateChanged( ) caught: " + ex);
	}

}

//------------------------------------------
// runningAsApplet()
//------------------------------------------
public boolean runningAsApplet() {
	return appletMode;
}

//------------------------------------------
// showSplashScreen()
//------------------------------------------
protected void showSplashScreen( boolean showSplash ) {

}

//------------------------------------------
// shutdown()
//------------------------------------------
protected void shutdown() {

	// The listener is dropped before children are removed, so removal events caused below do not
	// come back into nestedStateChanged.
	parentBean.removeNestedStateListener(this);

	//quit sequencing
	try {
		// A veto is swallowed and the process exits anyway.
		parentBean.removeChildren( parentBean.getChildren() );
	}
	catch (ChildVetoException cve) {}

	// Ends the whole JVM, including any other frames or applets running in it.
	System.exit(0);
}

//------------------------------------------
// start()
//------------------------------------------
public void start() {
	// no-op
}

//------------------------------------------
// stop()
//------------------------------------------
public void stop() {
	// no-op
}
}
