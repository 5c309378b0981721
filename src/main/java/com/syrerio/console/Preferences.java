package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFMenu;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.core.UFController;
import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.dialogs.UFPrefsDialog;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

/**
 * This controller class displays the preferences dialog for the console
 * @see UFController
 * @see BeanContextChild
 * @see PropertyChangeListener
 * @see UFPrefsDialog
 * @see ChildStateEvent
 * @see ChildVetoException
 * @see UFPropertySheet
 */
public class Preferences extends UFController
	implements BeanContextChild, PropertyChangeListener, ActionListener
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

  // local fields
  private boolean customizersAdded = false;
  private boolean isGuiInitialized = false;
  /**
   * Set by a "RegistryModified" event and read by refresh.
   */
  private boolean updateDialog = false;
  private UFPreferencesRegistry registry = null;
  private int myComponent = 0;
  private UFTraceBean uftb = null;
  private JMenuItem preferencesMenuItem = null;
  private UFPrefsDialog dialog = null;
  private Vector ivPropertySheets = new Vector();   // the shown customizers that listen to the console
  /**
   * Not serialized. It is set again on the next "Added" event.
   */
  private transient BeanContext ivContext = null;

  // resource bundles
  private ResourceBundle consoleResources = null;
  private ResourceBundle generalResources = null;


  /**
   * this will construct a new Preferences instance
   */
  public Preferences() {
    pInit();
  }


  /**
   * This method handles ActionEvents from the User Interface
   * @param evt java.awt.event.ActionEvent
   */
  public void actionPerformed(ActionEvent evt) {

    long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "Preferences::actionPerformed( )");

    try {
      Object src = evt.getSource();
      if (src instanceof JMenuItem) {
	uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, ((JMenuItem)src).getText());

	if ( src == preferencesMenuItem )
	  launchDialog();
      }
    } catch (Exception ex) {
      // Exceptions are reported rather than propagated, so the exit and elapsed-time trace records
      // are always written.
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::actionPerformed( ) caught: " + ex);
    }
    // The difference between the entry and exit timestamps returned by traceRecord is logged as
    // the elapsed milliseconds.
    long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "Preferences::actionPerformed( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for Preferences::actionPerformed( ) was: " + (endTime - startTime) + " milliseconds");
  }


  /**
   * This method adds the Preferences menu item to the Edit menu
   */
  private void addMenuItem() {

    long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "Preferences::addMenuItem( )");

    try {
      UFFrame f = getConsole().getFrame();
      if(f != null) {
	UFMenuBar bar = (UFMenuBar)f.getJMenuBar();
	// The Edit menu is found by its localized label, so the lookup depends on generalResources
	// matching the current locale.
	UFMenu m = bar.getMenu(UFResourceLoader.getString(generalResources,"EditMenu"));
	preferencesMenuItem = new JMenuItem(UFResourceLoader.getString(generalResources,"PreferencesMenuItem"));
	preferencesMenuItem.setName("PreferencesMenuItem");
	// The mnemonic is the first character of the resource string. An empty string throws here, and
	// the handler reports it, leaving the item created but not added to the menu.
	preferencesMenuItem.setMnemonic(UFResourceLoader.getString(generalResources,"PreferencesMenuItemMnemonic").charAt(0));
	preferencesMenuItem.addActionListener(this);
	m.add(preferencesMenuItem);
      }
    } catch (Exception ex) {
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::addMenuItem( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "Preferences::addMenuItem( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for Preferences::addMenuItem( ) was: " + (endTime - startTime) + " milliseconds");
  }


  /**
   * This method captures the childStateChanged event and determines if the
   *	bean has been added or removed from the context
   * @param cse com.syrerio.uif.core.beancontext.ChildStateEvent
   */
  public void childStateChanged(ChildStateEvent cse) throws ChildVetoException {

    long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "Preferences::childStateChanged( )");

    try {
      // Only events about this bean are handled; events for other children of the same context
      // pass through untouched.
      if(cse.getSource() == this) {
	uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cse.getTypeName());

	if(cse.getTypeName().equals("Added")) {
	  // A context of any other type is vetoed before ivContext is assigned, so getConsole and
	  // every other cast to TivoliConsole in this class can rely on the context being a
	  // TivoliConsole.
	  if(!(cse.getBeanContext() instanceof TivoliConsole))
	    throw new ChildVetoException("Context must be TivoliConsole");
	  ivContext = cse.getBeanContext();

	  // listen for property changes from the console
	  ((TivoliConsole)ivContext).addPropertyChangeListener(this);

	  // check for the services we need
	  Aggregate serviceGuy = ivContext.contextServices();
	  registry = (UFPreferencesRegistry)serviceGuy.getInstanceOf(Class.forName("com.syrerio.console.UFPreferencesRegistry"));
	  if(registry != null)
	    registry.addPropertyChangeListener(this);

	  // If the GUI may not be used yet, initialization waits for the "OkToUseGui" property change.
	  if(((TivoliConsole)ivContext).isOkToUseGui())
	    initializeGui();
	} else if(cse.getTypeName().equals("Removed")) {
	  releaseCustomizers();
	  getConsole().removePropertyChangeListener(this);
	  // The menu item and the dialog listener exist only after initDialog, so they are torn down
	  // only when a dialog was created.
	  if(dialog != null) {
	    getConsole().removePropertyChangeListener(dialog);
	    removeMenuItem();
	    dialog.makeUnmanaged();
	    dialog.dispose();
	  }
	  if(registry != null)
	    registry.removePropertyChangeListener(this);
	}
      }
    } catch (ChildVetoException ex) {
      // The veto is rethrown so that it reaches the bean context; the general handler below would
      // otherwise swallow it.
      throw ex;
    } catch (Exception ex) {
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::childStateChanged( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "Preferences::childStateChanged( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for Preferences::childStateChanged( ) was: " + (endTime - startTime) + " milliseconds");
  }


  /**
   * This method refreshes and redisplays the dialog after a customizer is added
   */
  public void customizerAdded() {

    // update the tree view
    refresh(true);

    // repaint the dialog
    dialog.invalidate();
    dialog.validate();
    dialog.repaint();
    dialog.requestFocus();

    // show the dialog
    dialog.show();
  }


  /**
   * This method returns the bean context
   * @return com.syrerio.uif.core.beancontext.BeanContext
   */
  public BeanContext getBeanContext() {
    return ivContext;
  }


  /**
   * This method returns the console
   * @return com.syrerio.console.TivoliConsole
   */
  private TivoliConsole getConsole() {
    return (TivoliConsole)ivContext;
  }


  /**
   * This method initializes the preferences dialog
   */
  private void initDialog() {

    try {

      // A new dialog is built when none exists or when UFPrefsDialog reports it closed. Otherwise
      // the existing dialog and its contents are kept.
      if( UFPrefsDialog.getClosed() || dialog == null) {

	// set busy cursor in console
	((TivoliConsole)ivContext).getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

	// create preferences dialog
	dialog = new UFPrefsDialog(getConsole().getFrame());
	((TivoliConsole)ivContext).addPropertyChangeListener(dialog);
	dialog.setTitle(UFResourceLoader.getString(consoleResources,"PrefsDialogTitle"));

	// populate the treeview(s)
	refresh(true);

	// if any properties sheets were added, center the dialog
	if(customizersAdded)
	  dialog.center();

	// remove status text
	((TivoliConsole)ivContext).clearStatus();

	// reset cursor in the console
	((TivoliConsole)ivContext).getFrame().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
    } catch(Exception ex) {
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::initDialog( ) caught: " + ex);
    }
  }

  /**
   * This method initializes the GUI components
   */
  private void initializeGui() {

    // initializeGui is reached both from "Added" and from "OkToUseGui", so this flag keeps the
    // dialog and the menu item from being created twice. Failures inside are handled there, so the
    // flag is always set.
    if(!isGuiInitialized) {
      initDialog();
      addMenuItem();

      isGuiInitialized = true;
    }
  }


  /**
   * This method loads the dialog for display
   */
  private void launchDialog() {

    long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "Preferences::launchDialog( )");

    // display the dialog, if there are customizers now
    refresh(false);
    if (customizersAdded) {
      if (dialog != null) {
	// makeManaged pairs with makeUnmanaged, which is called before dispose on removal.
	dialog.makeManaged();
	dialog.show();
      }
    } else {
      JOptionPaneHelper.showMessageDialog(getConsole().getFrame(),
				      UFResourceLoader.getString(consoleResources,"NoPreferencesTextMsg"),
				      UFResourceLoader.getString(consoleResources,"NoticeText"),
				      JOptionPane.INFORMATION_MESSAGE,
				      new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/info.gif", true)));
    }
    long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "Preferences::launchDialog( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for Preferences::launchDialog( ) was: " + (endTime - startTime) + " milliseconds");
  }


  /**
   * This method is the initialization method for the private variables
   */
  private void pInit() {

    try {
      // Tracing is set up first because every later step records through uftb.
      myComponent = ConsoleTraceLoader.COMP_CONSOLE;
      uftb = ConsoleTraceLoader.loadTraceBean();

      long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "Preferences::pInit( )");

      // initialize private variables
      ivContext = null;

      // initialize resource bundle(s)
      consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

      long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "Preferences::pInit( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for Preferences::pInit( ) was: " + (endTime - startTime) + " milliseconds");
    } catch (Exception ex) {
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::pInit( ) caught: " + ex);
    }
  }


  /**
   * This method populates the dialog
   * @param parentPropertySheet com.syrerio.uif.controls.UFPropertySheet
   * @param customizers java.util.Vector
   * @return boolean
   */
  private boolean populateDialog(UFPropertySheet parentPropertySheet, Vector customizers) {

    // customizersAdded is reset on every call, including the recursive calls for child groups, and
    // becomes true once any sheet is added at that level.
    customizersAdded = false;
    if (customizers != null) {

      for (int i=0; i<customizers.size(); i++) {
        UFPropertySheet propertySheet = null;
        String className = ((CustomizerGroup)customizers.elementAt(i)).getClassName();
        try {

          // create the customizer
          propertySheet = (UFPropertySheet)Class.forName(className).newInstance();

          // set the heading
          propertySheet.setHeading(((CustomizerGroup)customizers.elementAt(i)).getLabel());

          // set status text on console status bar
          ((TivoliConsole)ivContext).addStatus(
                UFResourceLoader.getString(consoleResources,"LoadingText") +
                  ((CustomizerGroup)customizers.elementAt(i)).getLabel());

        } catch (Exception e) {
          System.err.println(UFResourceLoader.
					getString(consoleResources, "LoadCustomizerError") +
				 className);
	  continue;
        }
        if (propertySheet instanceof Customizer)
	  ((Customizer)propertySheet).setObject(((CustomizerGroup)customizers.elementAt(i)).getContext());
        // Listening sheets are recorded so that releaseCustomizers can detach them from the
        // console before the next rebuild or on removal.
        if (propertySheet instanceof PropertyChangeListener)
          ivPropertySheets.addElement(propertySheet);

        // A group with children is added under its parent and then becomes the parent of its own
        // children. For example, group A with children B and C puts A at the root (parent null)
        // and puts B and C under A.
        if ( ((CustomizerGroup)customizers.elementAt(i)).getCustomizers().size() > 0 ) {
            // add props to dialog
          dialog.addPreferenceCustomizer(parentPropertySheet, propertySheet, null);
          customizersAdded = true;
          populateDialog( propertySheet, 
            ((CustomizerGroup)customizers.elementAt(i)).getCustomizers() );
        }
        else {
            // add props to dialog
          dialog.addPreferenceCustomizer(parentPropertySheet, propertySheet, null);
          customizersAdded = true;
        }
      }
    }
    return customizersAdded;
  }


  /**
   * This method will handle property change events and call the apporpriate methods
   * @param evt java.beans.PropertyChangeEvent
   */
  public synchronized void propertyChange(java.beans.PropertyChangeEvent evt) {

    try{
      uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getPropertyName());

      // A registry change only marks the dialog dirty. The rebuild is deferred until the next
      // launch calls refresh(false).
      if(evt.getPropertyName().equals("RegistryModified")) {
	updateDialog = true;
      } else if(evt.getPropertyName().equals("OkToUseGui")) {
	initializeGui();
      } else if(evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
	// resource bundle(s)
	consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
        generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

	// menu item(s)
	preferencesMenuItem.setText(UFResourceLoader.getString(generalResources,"PreferencesMenuItem"));
	if(dialog != null) {
	  // caption(s)
	  dialog.setTitle(UFResourceLoader.getString(consoleResources,"PrefsDialogTitle"));

	  // check for services
	  if(registry == null) {
	    Aggregate serviceGuy = ivContext.contextServices();
	    registry = (UFPreferencesRegistry)serviceGuy.getInstanceOf(Class.forName("com.syrerio.console.UFPreferencesRegistry"));
	  }
	  if(registry != null) {
	    // update the registry data
	    registry.updateLocale((Locale)evt.getNewValue());
	  }
	}
      } 
    } catch (Exception ex) {
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::propertyChange( ) caught: " + ex);
    }
  }


  /**
   * This method asks the registry for an up-to-date set of Property Sheets
   *	and their associated controller names if either the property sheets
   *	or controller names change
   * @param force boolean
   */
  synchronized void refresh(boolean force) {

    // With force false the rebuild happens only after a "RegistryModified" event has set
    // updateDialog. While registry is null nothing is rebuilt and the dialog keeps its contents.
    // The dialog must already have been created by initDialog.
    if( (force || updateDialog) && registry != null ) {

      // remove all customizers
      releaseCustomizers();
      dialog.removeCustomizers();

      // populate the dialog
      populateDialog(null, registry.getCustomizers());

      updateDialog = true;
    }
  }


  /**
   * This method stops the customizers shown so far from listening to the console
   */
  private void releaseCustomizers() {
    // The Vector is emptied afterwards, so a second call detaches nothing.
    for (int i=0; i<ivPropertySheets.size(); i++)
      getConsole().removePropertyChangeListener((PropertyChangeListener)ivPropertySheets.elementAt(i));
    ivPropertySheets.removeAllElements();
  }


  /**
   * This method removes the Preferences menu item from the Edit menu
   */
  private void removeMenuItem() {

    long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "Preferences::removeMenuItem( )");

    try {
      UFFrame f = getConsole().getFrame();
      if(f != null) {
	UFMenuBar bar = (UFMenuBar)f.getJMenuBar();
	UFMenu m = bar.getMenu(UFResourceLoader.getString(generalResources,"EditMenu"));
	// The listener is detached before the item leaves the menu, so nothing points back at this
	// bean.
	preferencesMenuItem.removeActionListener(this);
	m.remove(preferencesMenuItem);
      }
    } catch (Exception ex) {
      UFExceptionHandler.
	GeneralExceptionHandler(ex, true, "Preferences::removeMenuItem( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "Preferences::removeMenuItem( )");
    uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for Preferences::removeMenuItem( ) was: " + (endTime - startTime) + " milliseconds");
  }
}
