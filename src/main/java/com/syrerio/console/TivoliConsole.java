/*
 * Runs the console's main window and acts as the bean context that holds its services and
 * application beans. A launcher first calls loadServices, which reads the user's settings and the
 * stored load list and then loads the console's own services plus the given ones. It then calls
 * showConsole, which builds the frame and registers the preference pages, then loadBeans and
 * activateConsole. Children reach shared services through getInstanceOf, which searches this
 * console's children before its parent context. Closing broadcasts a closing event and leaves the
 * parent context; the "Removed" notice for this console then removes the children and disposes the
 * windows.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFFrameManager;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.core.UFBeanLoader;
import com.syrerio.uif.core.UFController;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.core.UFManager;
import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextListener;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildStateListener;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.core.beancontext.NestedStateListener;
import com.syrerio.uif.dialogs.UFTraceWindow;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

/**
 * Class:
 *
 *  TivoliConsole
 *
 * Description:
 *
 *  The TivoliConsole is the main window of the console and the bean context that
 *  every console bean lives in.  It loads its own services, the launcher's services
 *  and the application beans of its load list as children, registers the console's
 *  preference pages, keeps the console settings in the user's preferences and tells
 *  its beans, through property changes and TivoliConsoleEvents, what happens to it.
 *
 *  @see		ConsoleLauncher
 *  @see		TivoliConsoleView
 */
public class TivoliConsole extends UFController
                           implements BeanContext, Aggregate, ActionListener, TivoliConsoleEventSource {

//----------------
// constants
private static final String CONSOLE_RESOURCES   = "com.syrerio.console.Resources.TivoliConsoleResources";
/**
 * One name serves two stores: the console preference group that holds the load list, and the user
 * preference group that holds the settings.
 */
private static final String PREF_GROUP_NAME     = "TivoliConsole";
private static final String LOAD_LIST           = "LoadList";
private static final String ICON_SIZE           = "IconSize";
private static final String SHOW_STATUS_PANEL   = "ShowStatusPanel";
private static final String SHOW_DEBUG_WINDOW   = "ShowDebugWindow";
private static final String MAIL_SENDER         = "MailSender";
private static final String MAIL_SMTP_SERVER    = "MailSMTPServer";
private static final String LOG_SMTP_TEXT       = "LogSMTPText";
private static final String HELP_BROWSER        = "HelpBrowser";
private static final String HELP_BROWSERS       = "HelpBrowsers";
private static final String HELP_DEFAULT        = "HelpDefault";
/**
 * Also the class name of the Appearance group node, and the parent key under which its pages are
 * registered.
 */
private static final String APPEARANCE          = "com.syrerio.console.AppearanceCustomizer";
private static final String CONFIGURATION       = "com.syrerio.console.ConfigurationCustomizer";

//----------------
// instance variables
private int                 myComponent = 0;
/**
 * Takes every entry, exit and elapsed-time record; the log window redirects its output while
 * shown.
 */
private UFTraceBean         uftb = null;
/**
 * The parent context; set when this console is added and cleared when it is removed, and the
 * fallback for service lookups.
 */
private transient BeanContext ivContext = null;
/**
 * Holds the child beans and answers the BeanContext calls made on this console.
 */
private UFManager           ivChildren = new UFManager(this);
/**
 * Delivers console events to the listeners registered for them.
 */
private UFEventTracker      ivTracker = new UFEventTracker(this);
private PropertyChangeSupport ivChanges = new PropertyChangeSupport(this);
private UFFrame             ivFrame = null;
private TivoliConsoleView   ivView = null;
private UFTraceWindow       ivDebugWindow = null;
/**
 * The owner whose management view is shown, not the view component; owners are compared by
 * identity.
 */
private Object              ivCurrentView = null;
/**
 * Set only after the main frame is shown and cleared when the console is removed; the debug window
 * setting is applied only while it is true.
 */
private boolean             ivOkToUseGui = false;
private boolean             ivIsApplet = false;
private boolean             ivSingleAppMode = false;
/**
 * Entries are ApplicationBeanInfo objects or objects whose toString() is a bean class name;
 * setLoadList keeps one per class name.
 */
private Vector              ivLoadList = new Vector();
private int                 ivIconSize = 16;
private boolean             ivShowStatusPanel = true;
private boolean             ivShowDebugWindow = false;
private String              ivMailSender = "";
private String              ivMailSMTPServer = "";
private boolean             ivLogSMTPText = false;
private String              ivHelpBrowser = "";
/**
 * Null means no browser list is stored, so savePrefs writes none.
 */
private Vector              ivHelpBrowsers = null;
private boolean             ivHelpDefault = false;
private ResourceBundle      consoleResources = null;
//-----------------

//-----------------------------------------
// Constructor:	TivoliConsole()
//------------------------------------------
public TivoliConsole()
{
	pInit();
}

//------------------------------------------
// pInit()
//------------------------------------------
private void pInit()
{
	try {
		// The component ID tags each trace record this console writes.
		myComponent = ConsoleTraceLoader.COMP_CONSOLE;
		uftb = ConsoleTraceLoader.loadTraceBean();
		consoleResources = UFResourceLoader.getBundle(CONSOLE_RESOURCES);
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "TivoliConsole::pInit( ) caught: " + ex);
	}
}

//------------------------------------------
// actionPerformed() - the Close, Cascade, HTile and VTile menu commands
//------------------------------------------
public void actionPerformed(ActionEvent evt)
{
	// The entry time is kept so the exit record can log the elapsed milliseconds.
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "TivoliConsole::actionPerformed( )");
	try {
		String cmd = evt.getActionCommand();
		uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cmd);
		// Commands other than these four are traced and otherwise ignored.
		if ("Close".equals(cmd))
			closeConsole();
		else if ("Cascade".equals(cmd) || "HTile".equals(cmd) || "VTile".equals(cmd))
			arrangeWindows(cmd);
	}
	catch (Exception ex) {
		// A ChildVetoException from closeConsole lands here too, so a refused close is reported
		// rather than thrown to the menu.
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "TivoliConsole::actionPerformed( ) caught: " + ex);
	}
	long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "TivoliConsole::actionPerformed( )");
	uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for TivoliConsole::actionPerformed( ) was: " + (endTime - startTime) + " milliseconds");
}

//------------------------------------------
// arrangeWindows() - cascades or tiles the visible managed frames
//------------------------------------------
private void arrangeWindows(String how)
{
	Vector frames = new Vector();
	Vector winList = UFFrameManager.getWindowList();
	// Only visible frames are arranged; hidden managed frames keep their bounds.
	for (int i = 0; i < winList.size(); i++) {
		if (((UFFrame)winList.elementAt(i)).isVisible())
			frames.addElement(winList.elementAt(i));
	}
	// Usable screen area, which excludes regions such as a taskbar.
	Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
	int n = frames.size();
	// With no visible frame n is 0 and the loop never runs, so the divisions below are never
	// reached with a zero divisor.
	for (int i = 0; i < n; i++) {
		UFFrame f = (UFFrame)frames.elementAt(i);
		// Cascade moves each frame 30 pixels right and down from the last and keeps its size. The
		// tiles use integer division: with a height of 1000 and n = 3 each frame is 333 high at y
		// offsets 0, 333 and 666.
		if (how.equals("Cascade"))
			f.setLocation(screen.x + 30 * i, screen.y + 30 * i);
		else if (how.equals("HTile"))
			f.setBounds(screen.x, screen.y + i * screen.height / n, screen.width, screen.height / n);
		else
			f.setBounds(screen.x + i * screen.width / n, screen.y, screen.width / n, screen.height);
		f.validate();
		f.toFront();
	}
}

//------------------------------------------
// closeConsole() - tells the listeners, then leaves the context, so the launcher shuts down
//------------------------------------------
private void closeConsole() throws ChildVetoException
{
	// Listeners hear of the close before the console leaves its context, while the beans and
	// windows still exist.
	TivoliConsoleEvent tce = new TivoliConsoleEvent(this);
	tce.setConsoleClosingEvent(this);
	ivTracker.broadcast(tce);
	// closeConsole itself disposes nothing; the teardown is in the "Removed" branch of
	// childStateChanged. Without a parent context only the broadcast happens.
	if (ivContext != null)
		ivContext.removeChildren(new Object[] { this });
}

//------------------------------------------
// childStateChanged()
//------------------------------------------
public void childStateChanged(ChildStateEvent cse) throws ChildVetoException
{
	// Only notices about this console itself are handled; those about other beans are ignored.
	if (cse.getSource() == this) {
		uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cse.getTypeName());
		if (cse.getTypeName().equals("Added")) {
			ivContext = cse.getBeanContext();
		}
		else if (cse.getTypeName().equals("Removed")) {
			// the beans leave first, while the global services are still found
			ivChildren.removeChildren(ivChildren.getChildren());
			// The debug window is kept hidden rather than disposed when turned off, so this is
			// where it finally goes.
			if (ivDebugWindow != null)
				ivDebugWindow.dispose();
			// The frame is taken out of management before disposal.
			if (ivFrame != null) {
				ivFrame.makeUnmanaged();
				ivFrame.dispose();
			}
			// After this, setShowDebugWindow only saves the setting and no longer opens or hides
			// windows.
			ivOkToUseGui = false;
			// Cleared last so that beans being removed above can still reach the parent context's
			// services through getInstanceOf.
			ivContext = null;
		}
	}
}

//------------------------------------------
// loadServices() - the console's own services, then the given ones
//------------------------------------------
public void loadServices(Vector classNames)
{
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "TivoliConsole::loadServices( )");
	// Must come first: the load list and settings are read before any service or bean is created.
	// Services are looked up in this console's children and then in the parent context, which is
	// where the global preferences come from at this point.
	loadPrefs();
	Vector services = new Vector();
	services.addElement("com.syrerio.console.UFPreferencesRegistry");
	services.addElement("com.syrerio.console.Preferences");
	services.addElement("com.syrerio.console.ConsoleHelpBean");
	services.addElement("com.syrerio.console.TraceOptionsDialog");
	// The caller's classes follow the built-in four, so they load after them; duplicates are not
	// removed here.
	if (classNames != null)
		services.addAll(classNames);
	// Each class is loaded on its own; one that fails is reported and the rest still load.
	for (int i = 0; i < services.size(); i++)
		loadBean((String)services.elementAt(i));
	// Searches only this console's children, so the about box registers the console's resources
	// only if one was loaded above.
	AboutDialog about = (AboutDialog)ivChildren.getInstanceOf(AboutDialog.class);
	if (about != null)
		about.register(CONSOLE_RESOURCES);
	long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "TivoliConsole::loadServices( )");
	uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for TivoliConsole::loadServices( ) was: " + (endTime - startTime) + " milliseconds");
}

//------------------------------------------
// loadBean() - a bean that cannot be loaded is reported and skipped
//------------------------------------------
private void loadBean(String className)
{
	try {
		// A fresh loader for each class, with this console as the context that receives the bean.
		new UFBeanLoader(this).loadBean(className);
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true,
			UFResourceLoader.getString(consoleResources, "UnableToLoadError") + className + ": " + ex);
	}
}

//------------------------------------------
// registerCustomizers() - the console's preference pages
//------------------------------------------
private void registerCustomizers()
{
	// Each row holds the parent class name (null for a top-level group), the page class, the
	// resource key of its tab label and the resource key of its status text. Each group row comes
	// before the pages that name it as parent.
	String[][] pages = {
		{ null, APPEARANCE, "AppearanceCustomizerTabLabel", "RegisteringAppearanceText" },
		{ APPEARANCE, "com.syrerio.console.ConsoleLookCustomizer", "L&FTabLabel", "RegisteringLookText" },
		{ APPEARANCE, "com.syrerio.console.ConsoleLanguageCustomizer", "LanguageTabLabel", "RegisteringLanguageText" },
		{ APPEARANCE, "com.syrerio.console.ConsoleTooltipCustomizer", "TooltipTabLabel", "RegisteringTooltipText" },
		{ APPEARANCE, "com.syrerio.console.ConsoleIconCustomizer", "IconTabLabel", "RegisteringIconText" },
		{ APPEARANCE, "com.syrerio.console.ConsoleStatusPanelCustomizer", "StatusPanelTabLabel", "RegisteringStatusPanelText" },
		{ null, CONFIGURATION, "ConfigurationCustomizerTabLabel", "RegisteringConfigurationCustomizerText" },
		{ CONFIGURATION, "com.syrerio.console.ApplicationBeansCustomizer", "ApplicationBeansCustomizerTabLabel", "RegisteringApplicationBeansText" },
		{ CONFIGURATION, "com.syrerio.console.ConsoleMailCustomizer", "MailTabLabel", "RegisteringMailText" },
		{ CONFIGURATION, "com.syrerio.console.ConsoleHelpCustomizer", "HelpTabLabel", "RegisteringHelpText" },
		{ CONFIGURATION, "com.syrerio.console.ConsoleDebugWindowCustomizer", "DebugWindowTabLabel", "RegisteringDebugWindowText" } };
	// Without a registry nothing is registered and no message is shown.
	UFPreferencesRegistry registry = (UFPreferencesRegistry)ivChildren.getInstanceOf(UFPreferencesRegistry.class);
	if (registry != null) {
		for (int i = 0; i < pages.length; i++) {
			// The status line shows which page is being registered; showConsole calls this after
			// the view exists, so the text is displayed.
			addStatus(UFResourceLoader.getString(consoleResources, pages[i][3]));
			registry.addCustomizer(pages[i][0], pages[i][1], this, null,
				UFResourceLoader.getString(consoleResources, pages[i][2]), UFResourceLoader.getLanguage());
		}
	}
}

//------------------------------------------
// addAppearanceCustomizer()
//------------------------------------------
public int addAppearanceCustomizer(UFFrame frame, String name, String className, String bundle)
{
	return addCustomizer(APPEARANCE, frame, name, className, bundle);
}

//------------------------------------------
// addConfigurationCustomizer()
//------------------------------------------
public int addConfigurationCustomizer(UFFrame frame, String name, String className, String bundle)
{
	return addCustomizer(CONFIGURATION, frame, name, className, bundle);
}

//------------------------------------------
// addCustomizer() - adds a page under parentClassName; 0 when it was added
//------------------------------------------
private int addCustomizer(String parentClassName, UFFrame frame, String name, String className, String bundle)
{
	UFPreferencesRegistry registry = (UFPreferencesRegistry)ivChildren.getInstanceOf(UFPreferencesRegistry.class);
	// -1 means nothing was added: no registry, a missing name or class, a failed check or a
	// duplicate. 0 means the page was added.
	if (registry == null || name == null || className == null)
		return -1;
	String error = null;
	try {
		// The page class must load and extend UFPropertySheet; a class that cannot be found counts
		// as the same error.
		if (!UFPropertySheet.class.isAssignableFrom(Class.forName(className)))
			error = "NotPropertySheetError";
	}
	catch (ClassNotFoundException ex) {
		error = "NotPropertySheetError";
	}
	try {
		// The bundle is optional and is checked only when the page class passed; if given it must
		// be a ResourceBundle class.
		if (error == null && bundle != null && !ResourceBundle.class.isAssignableFrom(Class.forName(bundle)))
			error = "NotResourceBundleError";
	}
	catch (ClassNotFoundException ex) {
		error = "NotResourceBundleError";
	}
	// The error dialog is owned by the caller's frame, which may be null.
	if (error != null) {
		JOptionPaneHelper.showMessageDialog(frame,
			UFResourceLoader.getString(consoleResources, error),
			UFResourceLoader.getString(consoleResources, "ErrorText"),
			JOptionPane.ERROR_MESSAGE,
			new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));
		return -1;
	}
	// there can only be one instance of each class per node
	for (Enumeration e = registry.getCustomizers().elements(); e.hasMoreElements(); ) {
		// Only the group whose class name matches the parent is scanned. For example, adding the
		// same page class under Appearance twice returns -1 the second time, while the same class
		// under Configuration is accepted.
		CustomizerGroup group = (CustomizerGroup)e.nextElement();
		if (group.getClassName().equals(parentClassName)) {
			for (int i = 0; i < group.getCustomizers().size(); i++) {
				if (((CustomizerGroup)group.getCustomizers().elementAt(i)).getClassName().equals(className))
					return -1;
			}
		}
	}
	// The console is passed as the owner of the page, with the caller's bundle and label in the
	// current language.
	registry.addCustomizer(parentClassName, className, this, bundle, name, UFResourceLoader.getLanguage());
	Preferences prefs = (Preferences)ivChildren.getInstanceOf(Preferences.class);
	// Lets the preferences dialog know that the page set changed.
	if (prefs != null)
		prefs.customizerAdded();
	return 0;
}

//------------------------------------------
// showConsole()
//------------------------------------------
public void showConsole()
{
	// The title comes from the console resource bundle.
	showConsole(UFResourceLoader.getString(consoleResources, "ConsoleTitleText"));
}

//------------------------------------------
// showConsole() - builds and shows the main window
//------------------------------------------
public void showConsole(String title)
{
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "TivoliConsole::showConsole( )");
	try {
		ivFrame = new UFFrame();
		ivFrame.setName("TivoliConsole");
		ivFrame.setTitle(title);
		ivFrame.setIconImage(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true));
		// The close box itself does nothing; closing goes through the listeners below.
		ivFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		ivFrame.addWindowListener(new TivoliConsoleClosure(this));
		// Routes the close box into the same "Close" command as the menu, so both paths run
		// closeConsole.
		ivFrame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				actionPerformed(new ActionEvent(ivFrame, ActionEvent.ACTION_PERFORMED, "Close"));
			}
		});
		ivView = new TivoliConsoleView(this);
		// the menu bar first: buildMenus passes it through the content pane
		ivView.buildMenus(ivFrame);
		// The view is added only after buildMenus has run on the frame, as the comment above
		// requires.
		ivFrame.getContentPane().add(ivView);
		ivFrame.setSize(800, 600);
		ivFrame.center();
		// Made managed before showing, so the frame counts as a managed frame from the start.
		ivFrame.makeManaged();
		// Runs after the view exists so the registration messages reach its status panel.
		registerCustomizers();
		ivFrame.show();
		// Set only after the frame is shown; if an exception is thrown earlier it stays false.
		ivOkToUseGui = true;
		// Applies the setting read by loadPrefs now that the GUI can be used.
		showDebugWindow();
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "TivoliConsole::showConsole( ) caught: " + ex);
	}
	long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "TivoliConsole::showConsole( )");
	uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for TivoliConsole::showConsole( ) was: " + (endTime - startTime) + " milliseconds");
}

//------------------------------------------
// loadBeans() - the application beans of the load list
//------------------------------------------
public void loadBeans()
{
	// Uses the list read by loadPrefs or set through setLoadList; a bean that fails to load is
	// reported and skipped.
	for (int i = 0; i < ivLoadList.size(); i++) {
		loadBean(beanClassName(ivLoadList.elementAt(i)));
	}
}

//------------------------------------------
// beanClassName() - the class of a load list entry: an ApplicationBeanInfo, or a launcher's class name
//------------------------------------------
private String beanClassName(Object info)
{
	// Any other entry's toString() is taken as the class name, so a plain String entry is used as
	// it stands.
	return (info instanceof ApplicationBeanInfo) ? ((ApplicationBeanInfo)info).getClassName() : info.toString();
}

//------------------------------------------
// activateConsole() - tells the beans that they may use the GUI
//------------------------------------------
public void activateConsole()
{
	addStatus(UFResourceLoader.getString(consoleResources, "NotifyingOKToUseGUIText"));
	// The old value is null, so PropertyChangeSupport always fires this event, even if it was
	// fired before. The flag returned by isOkToUseGui is set in showConsole, not here.
	ivChanges.firePropertyChange(new PropertyChangeEvent(this, "OkToUseGui", null, Boolean.TRUE));
}

//------------------------------------------
// status panel
//------------------------------------------
public void addStatus(String msg)
{
	// Status text sent before the view exists is dropped.
	if (ivView != null)
		ivView.addStatus(msg);
}

public void clearStatus()
{
	if (ivView != null)
		ivView.clearStatus();
}

//------------------------------------------
// property changes
//------------------------------------------
public void addPropertyChangeListener(PropertyChangeListener l)
{
	ivChanges.addPropertyChangeListener(l);
}

public void removePropertyChangeListener(PropertyChangeListener l)
{
	ivChanges.removePropertyChangeListener(l);
}

//------------------------------------------
// fireConsolePropertyChange() - a new "Language" is also a new "Locale" for every bean
//------------------------------------------
public void fireConsolePropertyChange(String name, Object oldValue, Object newValue)
{
	// PropertyChangeSupport fires nothing when both values are equal and non-null, and the same
	// holds for the "Locale" repeat.
	ivChanges.firePropertyChange(name, oldValue, newValue);
	if (name.equals("Language"))
		ivChanges.firePropertyChange("Locale", oldValue, newValue);
}

//------------------------------------------
// TivoliConsoleEventSource
//------------------------------------------
public void addTivoliConsoleListener(TivoliConsoleListener l)
{
	// Listeners are registered under the console event class name, which is how broadcast reaches
	// them.
	ivTracker.register(l, "com.syrerio.console.TivoliConsoleEvent");
}

public void removeTivoliConsoleListener(TivoliConsoleListener l)
{
	ivTracker.unregister(l, "com.syrerio.console.TivoliConsoleEvent");
}

//------------------------------------------
// management views
//------------------------------------------
public Object getCurrentManagementView()
{
	return ivCurrentView;
}

//------------------------------------------
// setCurrentManagementView() - shows owner's view; the old owner is deactivated, the new one activated
//------------------------------------------
public void setCurrentManagementView(Object owner, Component view)
{
	// The same owner only swaps the displayed component; no deactivate or activate event is sent.
	if (owner == ivCurrentView) {
		updateCurrentManagementView(owner, view);
		return;
	}
	Object old = ivCurrentView;
	ivCurrentView = owner;
	// The view is swapped before the events go out, so listeners already see the new component.
	ivView.setManagementView(view);
	// No deactivate event is sent for the first view, when there was no previous owner.
	if (old != null) {
		TivoliConsoleEvent deactivate = new TivoliConsoleEvent(this);
		deactivate.setDeactivateViewEvent(old);
		ivTracker.broadcast(deactivate);
	}
	TivoliConsoleEvent activate = new TivoliConsoleEvent(this);
	activate.setActivateViewEvent(owner);
	ivTracker.broadcast(activate);
}

public void updateCurrentManagementView(Object owner, Component view)
{
	// Calls from an owner whose view is not current are ignored.
	if (owner == ivCurrentView)
		ivView.setManagementView(view);
}

//------------------------------------------
// toolbars
//------------------------------------------
public void addToViewBar(UFButton button)
{
	ivView.addToViewBar(button);
}

public void removeFromViewBar(UFButton button)
{
	ivView.removeFromViewBar(button);
}

public void addCustomToolbar(JToolBar toolbar)
{
	ivView.addToolbar(toolbar);
}

public void removeCustomToolbar(JToolBar toolbar)
{
	ivView.removeToolbar(toolbar);
}

//------------------------------------------
// state
//------------------------------------------
public UFFrame getFrame()
{
	return ivFrame;
}

public boolean isOkToUseGui()
{
	return ivOkToUseGui;
}

public void setIsApplet(boolean isApplet)
{
	ivIsApplet = isApplet;
}

public boolean singleAppMode()
{
	return ivSingleAppMode;
}

public void setSingleAppMode(boolean singleAppMode)
{
	boolean old = ivSingleAppMode;
	ivSingleAppMode = singleAppMode;
	// The booleans are boxed; setting the same value again fires no event.
	ivChanges.firePropertyChange("SingleAppMode", old, singleAppMode);
}

//------------------------------------------
// the load list: console preference "TivoliConsole"/"LoadList"; a single-application
// console loads only its own application and keeps no list
//------------------------------------------
public Vector getLoadList()
{
	return ivLoadList;
}

public void setLoadList(Vector loadList)
{
	Vector v = new Vector();
	Vector classNames = new Vector();
	// A null list gives an empty load list.
	for (int i = 0; loadList != null && i < loadList.size(); i++) {
		String className = beanClassName(loadList.elementAt(i));
		// Keeps the first entry for each class name. For example, [A, info for B, "A"] becomes [A,
		// info for B].
		if (!classNames.contains(className)) {
			classNames.addElement(className);
			v.addElement(loadList.elementAt(i));
		}
	}
	ivLoadList = v;
	GlobalPreferencesBean globalPrefs = getGlobalPrefs();
	// The list is written to the console group only outside single-application mode and only when
	// a global preferences service is found.
	if (globalPrefs != null && !ivSingleAppMode) {
		// An existing group is reused so its other preferences are kept; a new one is made only if
		// none is stored.
		UFPrefGroup grp = globalPrefs.loadConsolePrefGroup(PREF_GROUP_NAME);
		if (grp == null)
			grp = new UFPrefGroup(PREF_GROUP_NAME);
		grp.addPreference(new UFListPreference(LOAD_LIST, ivLoadList));
		globalPrefs.saveConsolePrefGroup(grp);
	}
}

//------------------------------------------
// settings
//------------------------------------------
public int getIconSize()
{
	return ivIconSize;
}

public void setIconSize(int size)
{
	// The setting is saved before listeners hear of the change; an unchanged size fires no event.
	int old = ivIconSize;
	ivIconSize = size;
	savePrefs();
	ivChanges.firePropertyChange("IconSize", old, size);
}

public boolean getShowStatusPanel()
{
	return ivShowStatusPanel;
}

public void showStatusPanel(boolean show)
{
	ivShowStatusPanel = show;
	if (ivView != null) {
		ivView.showStatusPanel(show);
		// Lays the view out again after the status panel is shown or hidden.
		ivView.validate();
	}
	// Saved even before the view exists, so the setting takes effect when the console is next
	// shown.
	savePrefs();
}

public boolean getDebugWindowVisible()
{
	return ivShowDebugWindow;
}

//------------------------------------------
// setShowDebugWindow() - the log window receives the console's trace records while shown
//------------------------------------------
public void setShowDebugWindow(boolean show)
{
	ivShowDebugWindow = show;
	savePrefs();
	// Before showConsole only the setting changes; showConsole applies it later.
	if (ivOkToUseGui)
		showDebugWindow();
}

//------------------------------------------
// showDebugWindow() - shows or hides the log window as the setting says
//------------------------------------------
private void showDebugWindow()
{
	if (ivShowDebugWindow) {
		// Created lazily on first show and reused afterwards.
		if (ivDebugWindow == null) {
			ivDebugWindow = new UFTraceWindow(UFResourceLoader.getString(consoleResources, "LogWindowTitle"));
			ivDebugWindow.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// The close box turns the setting off, which saves it and hides the window.
					setShowDebugWindow(false);
				}
			});
		}
		// While the window is shown, trace records go to its stream instead of the standard
		// output.
		uftb.setTraceOutputStream(UFTraceWindow.getPrintStream());
		ivDebugWindow.makeManaged();
		ivDebugWindow.show();
	}
	else if (ivDebugWindow != null) {
		// Hiding restores trace output to System.out; the window is kept and unmanaged, not
		// disposed.
		uftb.setTraceOutputStream(System.out);
		ivDebugWindow.setVisible(false);
		ivDebugWindow.makeUnmanaged();
	}
}

public String getMailSender()
{
	return ivMailSender;
}

public void setMailSender(String sender)
{
	ivMailSender = sender;
	// Each setter saves the whole settings group, not just the changed value.
	savePrefs();
}

public String getMailSMTPServer()
{
	return ivMailSMTPServer;
}

public void setMailSMTPServer(String server)
{
	ivMailSMTPServer = server;
	savePrefs();
}

public boolean isLogSMTPText()
{
	return ivLogSMTPText;
}

public void setLogSMTPText(boolean log)
{
	ivLogSMTPText = log;
	savePrefs();
}

public String getHelpBrowser()
{
	return ivHelpBrowser;
}

public void setHelpBrowser(String browser)
{
	ivHelpBrowser = browser;
	savePrefs();
}

public Vector getHelpBrowsers()
{
	return ivHelpBrowsers;
}

public void setHelpBrowsers(Vector browsers)
{
	ivHelpBrowsers = browsers;
	savePrefs();
}

public boolean getHelpDefault()
{
	return ivHelpDefault;
}

public void setHelpDefault(boolean useDefault)
{
	ivHelpDefault = useDefault;
	savePrefs();
}

//------------------------------------------
// getGlobalPrefs()
//------------------------------------------
private GlobalPreferencesBean getGlobalPrefs()
{
	// Resolved through getInstanceOf, so a service in the parent context is found as well as a
	// child.
	return (GlobalPreferencesBean)getInstanceOf(GlobalPreferencesBean.class);
}

//------------------------------------------
// loadPrefs() - the settings of the user, the load list of the console
//------------------------------------------
private void loadPrefs()
{
	try {
		GlobalPreferencesBean globalPrefs = getGlobalPrefs();
		// With no preference service the fields keep their defaults: icon size 16, status panel
		// shown, debug window hidden.
		if (globalPrefs == null)
			return;
		UFPrefGroup grp = globalPrefs.loadConsolePrefGroup(PREF_GROUP_NAME);
		// In single-application mode the stored list is ignored and the current list is kept.
		if (grp != null && grp.getPreference(LOAD_LIST) != null && !ivSingleAppMode)
			ivLoadList = ((UFListPreference)grp.getPreference(LOAD_LIST)).getPref();
		// The settings come from the user group, a separate store from the console group that
		// holds the load list.
		grp = globalPrefs.loadPrefGroup(PREF_GROUP_NAME);
		if (grp != null) {
			// Each of these preferences is cast and read directly; if one is missing the exception
			// is reported below, and the fields after it keep their earlier values.
			ivIconSize = ((UFIntPreference)grp.getPreference(ICON_SIZE)).getPref().intValue();
			ivShowStatusPanel = ((UFBooleanPreference)grp.getPreference(SHOW_STATUS_PANEL)).getPref().booleanValue();
			ivShowDebugWindow = ((UFBooleanPreference)grp.getPreference(SHOW_DEBUG_WINDOW)).getPref().booleanValue();
			ivMailSender = ((UFStringPreference)grp.getPreference(MAIL_SENDER)).getPref();
			ivMailSMTPServer = ((UFStringPreference)grp.getPreference(MAIL_SMTP_SERVER)).getPref();
			ivLogSMTPText = ((UFBooleanPreference)grp.getPreference(LOG_SMTP_TEXT)).getPref().booleanValue();
			ivHelpBrowser = ((UFStringPreference)grp.getPreference(HELP_BROWSER)).getPref();
			ivHelpDefault = ((UFBooleanPreference)grp.getPreference(HELP_DEFAULT)).getPref().booleanValue();
			// The browser list is optional; without it the previous value stays.
			if (grp.getPreference(HELP_BROWSERS) != null)
				ivHelpBrowsers = ((UFListPreference)grp.getPreference(HELP_BROWSERS)).getPref();
		}
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "TivoliConsole::loadPrefs( ) caught: " + ex);
	}
}

//------------------------------------------
// savePrefs() - the settings, in the user's group "TivoliConsole"
//------------------------------------------
private void savePrefs()
{
	GlobalPreferencesBean globalPrefs = getGlobalPrefs();
	if (globalPrefs == null)
		return;
	// A new group is built each time, so it holds exactly the current settings; the load list is
	// not part of it.
	UFPrefGroup grp = new UFPrefGroup(PREF_GROUP_NAME);
	grp.addPreference(new UFIntPreference(ICON_SIZE, ivIconSize));
	grp.addPreference(new UFBooleanPreference(SHOW_STATUS_PANEL, ivShowStatusPanel));
	grp.addPreference(new UFBooleanPreference(SHOW_DEBUG_WINDOW, ivShowDebugWindow));
	grp.addPreference(new UFStringPreference(MAIL_SENDER, ivMailSender));
	grp.addPreference(new UFStringPreference(MAIL_SMTP_SERVER, ivMailSMTPServer));
	grp.addPreference(new UFBooleanPreference(LOG_SMTP_TEXT, ivLogSMTPText));
	grp.addPreference(new UFStringPreference(HELP_BROWSER, ivHelpBrowser));
	grp.addPreference(new UFBooleanPreference(HELP_DEFAULT, ivHelpDefault));
	if (ivHelpBrowsers != null)
		grp.addPreference(new UFListPreference(HELP_BROWSERS, ivHelpBrowsers));
	// Marked dirty so the group is written when saved.
	grp.setDirty(true);
	globalPrefs.savePrefGroup(grp);
}

//------------------------------------------
// BeanContext: the children are kept by a UFManager that names this console as their context
//------------------------------------------
public Aggregate contextServices()
{
	return this;
}

public BeanContext getBeanContext()
{
	return ivContext;
}

public Object[] getChildren()
{
	return ivChildren.getChildren();
}

public void addChildren(Object[] children) throws ChildVetoException
{
	ivChildren.addChildren(children);
}

public void removeChildren(Object[] children) throws ChildVetoException
{
	ivChildren.removeChildren(children);
}

public boolean isChild(Object child)
{
	return ivChildren.isChild(child);
}

public Object instantiateChild(String beanName) throws IOException, ClassNotFoundException
{
	return ivChildren.instantiateChild(beanName);
}

public void addBeanContextListener(BeanContextListener l)
{
	ivChildren.addBeanContextListener(l);
}

public void removeBeanContextListener(BeanContextListener l)
{
	ivChildren.removeBeanContextListener(l);
}

public void addChildStateListener(ChildStateListener l)
{
	ivChildren.addChildStateListener(l);
}

public void removeChildStateListener(ChildStateListener l)
{
	ivChildren.removeChildStateListener(l);
}

public void addNestedStateListener(NestedStateListener l)
{
	ivChildren.addNestedStateListener(l);
}

public void removeNestedStateListener(NestedStateListener l)
{
	ivChildren.removeNestedStateListener(l);
}

//------------------------------------------
// Aggregate: the console's own services first, then those of its context
//------------------------------------------
public Object getInstanceOf(Class service)
{
	// This console's children are searched first; only when none matches is the parent context
	// asked, and so on up the chain.
	Object obj = ivChildren.getInstanceOf(service);
	if (obj == null && ivContext != null)
		obj = ivContext.contextServices().getInstanceOf(service);
	return obj;
}

public boolean isInstanceOf(Class service)
{
	return getInstanceOf(service) != null;
}

public Enumeration getAllInstancesOf(Class service)
{
	// Unlike getInstanceOf, only this console's own children are searched, never the parent
	// context.
	return ivChildren.getAllInstancesOf(service);
}
}
