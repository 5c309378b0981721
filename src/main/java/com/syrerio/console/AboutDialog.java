/*
 * Shows a resizable window listing installed products, which other beans add or remove at runtime
 * through register and deregister, each identified by the name of a resource bundle. The
 * constructor only sets up tracing, the window icon and the resource bundles. The view is built
 * when the bean context reports this bean as "Added", which also restores the saved size and
 * location from a global preferences bean and, once the GUI may be used, adds an About item to the
 * main frame's Help menu. Choosing that item shows the window; the Support and Credits buttons and
 * a double-click open dialogs for a product. Closing saves the size and location, then disposes
 * the window.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFListViewEvent;
import com.syrerio.uif.controls.UFListViewListener;
import com.syrerio.uif.controls.UFMenu;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * AboutDialog provides access to information
 */
public class AboutDialog extends UFFrame
                         implements ActionListener, BeanContextChild, PropertyChangeListener, UFListViewListener
{
  // Constants
  private static final String   COPYRIGHT = "Licensed Materials-Property of " +
                                            "IBM, 5697-B83\n\n" +
                                            "(C)Copyright IBM Corp 1997,1998,1999\n" +
                                            "(C)Copyright Tivoli Systems, an IBM Co" + " 1997,1998,1999\n\n" +
                                            "All rights reserved\n\n" + 
                                            "US Government Users Restricted Rights:\n\t" +
                                            "Use, duplication, or disclosure restricted\n\t" +
                                            "by GSA ADP Schedule Contract with IBM Corp";       
  /**
   * Group name under which onClose saves the window geometry and childStateChanged reads it back.
   */
  private static final String PREF_GROUP_NAME = "AboutDialog";
  /**
   * Key of the size entry in that group; onClose stores a Dimension from getSize, and
   * childStateChanged casts the value back to Dimension.
   */
  private static final String ABOUT_DIALOG_SIZE     = "AboutDialogSize";
  /**
   * Key of the location entry; onClose stores a Point from getLocation, and childStateChanged
   * casts it back to Point.
   */
  private static final String ABOUT_DIALOG_LOCATION = "AboutDialogLocation";
  
  /**
   * Set only after the About menu item has been added, so initializeGui adds it at most once, even
   * though childStateChanged and the "OkToUseGui" property change can both call it.
   */
  private boolean         isGuiInitialized = false;  // GUI initialized flag
  /**
   * Kept apart from the button so enableSupport can be called before buildView creates the button;
   * buildView applies it, and focus goes to Credits when it is false.
   */
  private boolean         supportEnabled = true;     // support enabled state flag
  /**
   * Component id passed with every trace record written by this class.
   */
  private int             myComponent = 0;           // Component ID for tracing and logging
  private UFTraceBean     uftb = null;               // Trace object

  /**
   * Null until the "Added" child event arrives; every cast to the console type and every dialog
   * opened from here depend on it.
   */
  private transient BeanContext  ivContext = null; // The context for this bean,
  
  private UFPanel         view = null;               // AboutDialog's view panel
  private UFListView      installedProductsListBox = null;
                                                     // The List Box
  private JButton         closeButton   = null,      // Close Button
                          supportButton = null,      // Support Button
                          creditsButton = null;      // Credits Button
  /**
   * Loaded in the constructor and loaded again when the "Locale" property changes, so texts come
   * from the current locale.
   */
  private ResourceBundle  generalResources = null,   // General Resources
                          consoleResources = null;   // TivoliConsole Resources
                            
  /**
   * Builds no controls; they are created in buildView when the bean is added to its context.
   */
  public AboutDialog() 
  {
    try
    {    
      myComponent = ConsoleTraceLoader.COMP_CONSOLE;
      // Get a handle to the singleton trace bean
      uftb = ConsoleTraceLoader.loadTraceBean();

      // traceRecord returns a time stamp; the exit record's stamp minus this one gives the elapsed
      // milliseconds logged at the end.
      long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                         ConsoleTraceLoader.TYPE_CONSTRUCTOR,
                                         "AboutDialog" );

      setResizable(true);
      
      // The window icon is set only when the image loads; a null result leaves the default icon.
      Image bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true);
      if (bitmap != null)
      {
        setIconImage(bitmap);
      }
      // Both bundles are kept in fields because buildView and propertyChange read their texts
      // later.
      consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
      setName("AboutDialog");

      long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                       ConsoleTraceLoader.TYPE_CONSTRUCTOR,
                                       "AboutDialog" );
      uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                        ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                        "for AboutDialog was: " +
                        (endTime - startTime) + " milliseconds" );
    }
    catch(Exception ex)
    {
      // Any failure is passed to the general handler, so the object still exists, possibly with
      // null bundles.
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog( ) caught: " + ex);
    }
  }

  /**
   * Handles button presses and the About menu item
   */
  public void actionPerformed(ActionEvent evt) 
  {
    // The trace calls stay outside the try block, so the exit and elapsed-time records are written
    // even when handling fails.
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "AboutDialog::actionPerformed( )" );
    try
    {
      UFViewObject item = null;
      Object src = evt.getSource();
      
      // All three buttons share this listener, so the source is compared by identity against the
      // fields to find which one was pressed.
      if (src instanceof JButton)
      {
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                          ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                          ((JButton)src).getText());
        if (src == supportButton)
        {
          // Opens the support dialog only when a product is selected; with no selection the press
          // does nothing.
          item = (UFViewObject)installedProductsListBox.getListView().getSelectedValue();
          if (item != null)
          {
            // show dialog box
            new AboutSupportDialog(item, ivContext);
          }
        }
        else if (src == creditsButton)
        {
          // Same selection rule as Support: with nothing selected, no credits dialog opens.
          item = (UFViewObject)installedProductsListBox.getListView().getSelectedValue();
          if (item != null)
          {
            // show dialog box
            new AboutCreditsDialog(item, ivContext);
          }
        }
        else if (src == closeButton)
        {
          // Runs the same close path as windowClosing, including saving the geometry.
          onClose();
        }
      }
      else if (src instanceof JMenuItem)
      {
        // Any menu item source is handled as the About item, because initializeGui registers this
        // listener only on that item.
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                          ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                          ((JMenuItem)src).getText());
        // Pairs with makeUnmanaged in onClose, which runs each time the window is hidden.
        makeManaged();
        // Refreshes the UI delegates of the whole component tree before the window is shown.
        SwingUtilities.updateComponentTreeUI(this);
        show();
        // Focus goes to the first visible button: Support when it is enabled, Credits when
        // enableSupport(false) has hidden Support.
        if (supportEnabled)
        {
          supportButton.requestFocus();
        }
        else
        {
          creditsButton.requestFocus();
        }
        // Selects the first row, so Support and Credits act on the first product without a click.
        installedProductsListBox.getListView().setSelectedIndex(0);      
      }
    }
    catch(Exception ex)
    {
      // Caught here so that the exit trace records below always follow.
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::actionPerformed( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "AboutDialog::actionPerformed( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for AboutDialog::actionPerformed( ) was: " +
                      (endTime - startTime) + " milliseconds" );
  }

  //----------------------------------------------------------------------------
  // buildView()
  //
  //  Purpose: Creates and configures the view
  //----------------------------------------------------------------------------
  private UFPanel buildView()
  {
    // Called only from childStateChanged, once per "Added" event.
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "AboutDialog::buildView( )" );
    // Stays null if the panel constructor fails; a later failure returns a partly filled panel.
    UFPanel returnPanel = null;                                       
    try
    {
      // Create return panel
      returnPanel = new UFPanel();
      returnPanel.setName("returnPanel");
      returnPanel.setLayout(new BorderLayout());
      // Leaves a 10-pixel margin on all four sides of the content.
      returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
  
      Image questionBitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/question.gif");
  
      // create the products list box
      installedProductsListBox = new UFListView(true);
      // The vertical scroll bar always shows, so the layout does not shift as products are
      // registered.
      installedProductsListBox.setScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      installedProductsListBox.getListViewLabel().setIcon(new ImageIcon(questionBitmap));
      // Set here because the title comes from the same bundle; propertyChange sets it again after
      // a locale change.
      setTitle(UFResourceLoader.getString(this, consoleResources, "AboutDialogTitle"));
      installedProductsListBox.getListViewLabel().setText(
        UFResourceLoader.getString(this, consoleResources, "InstalledProducts"));
      installedProductsListBox.getListViewLabel().setIconTextGap(12);
      // Asks for five rows of height; pack in childStateChanged sizes the window from this.
      installedProductsListBox.getListView().setVisibleRowCount(5);
      // List selection and double-click events arrive in ufListViewEvent.
      installedProductsListBox.addUFListViewListener(this);
      // The list takes the CENTER area, so it absorbs any extra space when the window is resized.
      returnPanel.add(installedProductsListBox, BorderLayout.CENTER);
  
      // create the button group
      UFButtonGroup buttonGroup = new UFButtonGroup(SwingConstants.HORIZONTAL);
      // The buttons are laid out in a horizontal row in the order they are added: Support,
      // Credits, Close.
      buttonGroup.setName("buttonGroup");
  
      // create the support button     
      supportButton = new JButton(
        UFResourceLoader.getString(this, consoleResources, "SupportButton"));
      supportButton.setName("supportButton");
      // Every button reports to actionPerformed, which tells them apart by identity.
      supportButton.addActionListener(this);
      buttonGroup.add(supportButton);
      // Applies any earlier enableSupport(false) call now that the button exists, hiding it.
      enableSupport(supportEnabled);
  
      // create the credits button     
      creditsButton = new JButton(
        UFResourceLoader.getString(this, consoleResources, "CreditsButton"));
      creditsButton.setName("creditsButton");
      creditsButton.addActionListener(this);
      buttonGroup.add(creditsButton);

      // create the close button     
      closeButton = new JButton(
        UFResourceLoader.getString(this, generalResources, "CloseButton"));
      closeButton.setName("closeButton");
      closeButton.addActionListener(this);
      buttonGroup.add(closeButton);

      // A 10-pixel top gap separates the button row from the list.
      buttonGroup.setBorder(new EmptyBorder(10, 0, 0, 0));
      returnPanel.add(buttonGroup, BorderLayout.SOUTH);
      
      // Same focus rule as in actionPerformed, so the first visible button gets focus.
      if (supportEnabled)
      {
        supportButton.requestFocus();
      }
      else
      {
        creditsButton.requestFocus();
      }
    }
    catch(Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::buildView( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "AboutDialog::buildView( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for AboutDialog::buildView( ) was: " +
                      (endTime - startTime) + " milliseconds" );
    // The caller adds this panel to the content pane without a null check.
    return (returnPanel);
  }  // End buildView( )

  /**
   * Called when AboutDialog gets added or removed from the BeanContext after the bean
   * has been created or deleted.  In this method the bean builds itself
   * and also gets added as a PropertyChangeListener.
   * @param    cse     The child state change event
   */
  public void childStateChanged(ChildStateEvent cse) 
        throws ChildVetoException
  {
    // Bean-context callback; the declared ChildVetoException is never thrown here because every
    // failure is caught below.
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "AboutDialog::childStateChanged( )" );
    try
    {
      // The context may send events about other children; only events whose source is this bean
      // are handled.
      if (cse.getSource() == this)
      {
        // Change state
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                          ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                          cse.getTypeName() );
        // Type names are compared as strings; names other than "Added" and "Removed" are ignored.
        if (cse.getTypeName().equals("Added"))
        {
          // Firstly, get the context for this bean.
          ivContext = cse.getBeanContext();

          // Register as property change listener to set AboutDialog text 
          // when the locale changes.
          ((TivoliConsole)ivContext).addPropertyChangeListener(this);

          // create view panel
          view = buildView();

          // add view panel to frame
          getContentPane().add(view);

          // get last location & size from global preferences instance, if possible
          Point lastLoc = null;
          // lastSize and lastLoc stay null when no preference is found, and that null is what
          // chooses pack or center further down.
          Dimension lastSize = null;
          UFPreference pref = null;
          UFPrefGroup grp = null;
          // If Class.forName throws, the outer handler catches it after the view has already been
          // added, so pack, center and GUI setup are skipped.
          GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean)((TivoliConsole)ivContext).getInstanceOf(
              Class.forName("com.syrerio.console.GlobalPreferencesBean"));
          if(globalPrefs != null)
          {
            // A missing group or a missing entry only skips restoring; the null checks below fall
            // through to the defaults.
            grp = globalPrefs.loadPrefGroup(PREF_GROUP_NAME);
            if (grp != null)
            {
              pref = grp.getPreference(ABOUT_DIALOG_SIZE);
              if(pref != null)
              {
                // The value is cast to Dimension, the type onClose stores under this key.
                lastSize = (Dimension)pref.getPref("");
                if(lastSize != null)
                {
                  // A saved size replaces packing, so a user-resized window reopens at the same
                  // size.
                  this.setSize(lastSize);
                }
              }	  
              pref = grp.getPreference(ABOUT_DIALOG_LOCATION);
              if(pref != null)
              {
                // The value is cast to Point, matching the getLocation value saved by onClose.
                lastLoc = (Point)pref.getPref("");
                if(lastLoc != null)
                {
                  this.setLocation(lastLoc);
                }
              }	  
            }
          }

          // pack, if no last size stored
          if(lastSize == null)
          {
            // Runs only without a saved size, because pack would overwrite a restored one.
            pack();
          }

          // center, if no last location stored
          if(lastLoc == null)
          {
            // Runs after the size has been settled, whether it was restored or packed.
            center();
          }

          // set up gui, if allowed
          if (((TivoliConsole)ivContext).isOkToUseGui())
          {
            // If the GUI is not yet allowed, the "OkToUseGui" property change calls initializeGui
            // later; isGuiInitialized keeps it from running twice.
            initializeGui();        
          }
        }
        else if (cse.getTypeName().equals("Removed"))
        {
          ((TivoliConsole)ivContext).removePropertyChangeListener(this);
        }      
      }
    }
    catch(Exception ex)
    {
      // Any failure during setup, such as a cast of the context to the console type, is only
      // reported.
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::childStateChanged( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "AboutDialog::childStateChanged( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for AboutDialog::childStateChanged( ) was: " +
                      (endTime - startTime) + " milliseconds" );
  }

   /**
    * Deregisters a bean at runtime by its resource file name
    *
    * @param resourceName   The bean's resource file name
    */
   public void deregister(String resourceName)
   {
    ResourceBundle beanResources = null;
    // The bundle is loaded only to read the caption used to match the list node.
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "AboutDialog::deregister( )" );
     try
     {
       // Must run after the "Added" event has built the list; before that installedProductsListBox
       // is null and the exception goes to the handler below.
       beanResources = UFResourceLoader.getBundle(resourceName);
       // Uses the same key as register, so a node matches only if its caption equals the name the
       // same bundle gave when registering.
       String beanName = new String(UFResourceLoader.getString(this, beanResources, "AboutDialogBeanName"));
 
       // search the list for the node to delete
       boolean notFound = true;
       Enumeration e = installedProductsListBox.getNodes();
       // Stops at the first match, so if a bundle was registered twice, one deregister call
       // removes only one of the two nodes.
       while (notFound && e.hasMoreElements())
       {
         UFViewObject item = (UFViewObject)e.nextElement();
         // The match is on exact, case-sensitive caption text; if no node matches, the list is
         // left unchanged.
         if (item.getCaption().equals(beanName))
         {
           installedProductsListBox.removeNode(item);
           notFound = false;
         }
       }
       
       // show the updated about dialog
       installedProductsListBox.repaint();
       
     }
     catch(Exception ex)
     {
       // A missing bundle or key lands here and leaves the list unchanged.
       UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::deregister( ) caught: " + ex);
     }
     long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                      ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                      "AboutDialog::deregister( )" );
     uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for AboutDialog::deregister( ) was: " +
                       (endTime - startTime) + " milliseconds" );
   }
   

  /**
   * Shows or hides the Support button
   * @param     enable     true=enabled; false=disabled
   */
  public void enableSupport(boolean enable)
  {
    // Stored even when the button does not exist yet, so buildView can apply it later.
    supportEnabled = enable;
    // The button is hidden rather than disabled, so the focus rules move focus to Credits.
    if (supportButton != null)
      supportButton.setVisible(enable);
  }

  /**
   * Called by a bean when it needs its context.
   * 
   * @return BeanContext      The context for this bean. 
   */
  public BeanContext getBeanContext()
  {
    return(ivContext);
  }

  // Initializes the GUI
  private void initializeGui()
  {
    // The flag makes repeated calls harmless once the item has been added.
    if (!isGuiInitialized)
    {
      // If the console has no frame yet, the flag stays false, so a later call can still add the
      // item.
      UFFrame f = ((TivoliConsole)ivContext).getFrame();
      if (f != null)
      {
        UFMenuBar bar = (UFMenuBar)f.getJMenuBar();
        // Finds the Help menu by its localized text, so the lookup works only if the menu bar uses
        // the same bundle text for the current locale.
        UFMenu m = bar.getMenu(UFResourceLoader.getString(this, generalResources, "HelpMenu"));
        JMenuItem item = new JMenuItem(UFResourceLoader.getString(this, generalResources, "AboutMenuItem"));
        item.setName("AboutMenuItem");
        // The mnemonic is the first character of the localized label, e.g. 'A' for a label such as
        // "About"; an empty label would make charAt throw.
        item.setMnemonic(UFResourceLoader.getString(this, generalResources, "AboutMenuItem").charAt(0));
        item.addActionListener(this);
        m.add(item);
        // Set only after the item has been added, so a failure above allows a retry on a later
        // call.
        isGuiInitialized = true;        
      }
    }
  }

  //----------------------------------------------------------------------------
  // onClose()
  //
  //  Purpose: Handles dialog close
  //----------------------------------------------------------------------------
  private void onClose()
  {
    // hide AboutDialog and unmanage it
    setVisible(false);
    // Pairs with makeManaged in actionPerformed, which runs again each time the About item is
    // chosen.
    makeUnmanaged();
    
    // store last location & size in global preferences instance, if possible
    try
    {
      // A new group holding the current size and location is marked dirty so the preferences bean
      // saves it, replacing the previous values.
      UFPrefGroup grp = new UFPrefGroup(PREF_GROUP_NAME);
      grp.addPreference(new UFPreference(ABOUT_DIALOG_SIZE, getSize()));
      grp.addPreference(new UFPreference(ABOUT_DIALOG_LOCATION, getLocation()));
      grp.setDirty(true);
  	  // The preferences bean is looked up through the context each time; if none exists, the
  	  // geometry is simply not saved.
  	  GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean)((TivoliConsole)ivContext).getInstanceOf(
  		Class.forName("com.syrerio.console.GlobalPreferencesBean"));
	    if(globalPrefs != null)
	    {
	 	  globalPrefs.savePrefGroup(grp);
	    }
    }
    catch(ClassNotFoundException e)
    {
      // Only a missing class is caught here; dispose still runs after the handler returns.
      UFExceptionHandler.GeneralExceptionHandler( e, true, "AboutDialog::onCancel( ) caught: " + e);
    }
    
    // release resources
    dispose();
  }

  /**
   * Handles resource changes
   */
  public void propertyChange(PropertyChangeEvent evt) 
  {
    // Receives property changes from the console context, which this bean listens to after the
    // "Added" event.
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "AboutDialog::propertyChange( )" );
    try
    {
      // Three property names are handled; any other name is ignored.
      if ( evt.getPropertyName().equals("OkToUseGui") )
      {
        // Covers the case where the GUI was not yet allowed when the bean was added.
        initializeGui();      
      }
      else if ( evt.getPropertyName().equals("NewLookAndFeel") )
      {
        // Applies a new look and feel to this window even while it is hidden, then lays out and
        // repaints it.
        SwingUtilities.updateComponentTreeUI(this);
        validate();
        repaint();
      }
      else if ( evt.getPropertyName().equals("Locale") && evt.getNewValue() != null)
      {
        // Reached only when the new Locale value is not null; the bundles are reloaded so that
        // every text set in buildView can be read again in the new language.
        consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
        generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
        setTitle(UFResourceLoader.getString(this, consoleResources, "AboutDialogTitle"));
        // Assumes buildView has run; before the "Added" event these controls are null and the
        // exception goes to the handler.
        installedProductsListBox.getListViewLabel().setText(UFResourceLoader.getString(this, consoleResources, "InstalledProducts"));
        supportButton.setText(UFResourceLoader.getString(this, consoleResources, "SupportButton"));
        creditsButton.setText(UFResourceLoader.getString(this, consoleResources, "CreditsButton"));      
        closeButton.setText(UFResourceLoader.getString(this, generalResources, "CloseButton"));
        // Packing fits the window to the new text lengths, which also replaces any size restored
        // from preferences.
        pack();
      }
    }
    catch(Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::propertyChange( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "AboutDialog::propertyChange( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for AboutDialog::propertyChange( ) was: " +
                      (endTime - startTime) + " milliseconds" );
  }

   /**
    * Registers a bean at runtime by its resource file name
    *
    * @param resourceName   The bean's resource file name
    */
   public void register(String resourceName)
   {
     // The bundle named by resourceName supplies the icon, the caption and the data stored in the
     // new node.
     ResourceBundle beanResources = null;
     long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "AboutDialog::register( )" );
     try
     {
       // Same precondition as deregister: the list must already exist from the "Added" event.
       beanResources = UFResourceLoader.getBundle(resourceName);
 
       String iconName;
       try
       {
         // The icon key is optional; a MissingResourceException falls back to the default folder
         // bitmap.
         iconName = new String(beanResources.getString("AboutDialogIconName"));
       }
       catch(MissingResourceException e)
       {
        iconName = new String("/dat/com/syrerio/uif/Bitmaps/folder.gif");
       }
       Image beanImage = UFImageLoader.getImage(iconName, true);
       // Caption shown in the list; deregister later matches nodes against this same key.
       String beanName = new String(UFResourceLoader.getString(this, beanResources, "AboutDialogBeanName"));
 
       installedProductsListBox.addNode(new UFViewObject(beanName,
                                                         beanImage,
                                                         false,
                                                         beanResources));
 
       // show the updated about dialog
       installedProductsListBox.repaint();
     }
     catch(Exception ex)
     {
       // A missing bundle or missing caption key is reported here and no node is added.
       UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::register( ) caught: " + ex);
     }
     long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                      ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                      "AboutDialog::register( )" );
     uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for AboutDialog::register( ) was: " +
                       (endTime - startTime) + " milliseconds" );
   }

  /**
   * Handles events from the list box
   */
  public void ufListViewEvent(UFListViewEvent event)
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "AboutDialog::ufListViewEvent( )" );

    try
    {
      UFViewObject target = (UFViewObject)event.getTopic();

      // The event type is cast to int so it can be matched against the switch cases.
      switch((int)event.getType())
      {
        // A selection is only traced; the buttons read the current selection when they are
        // pressed.
        case UFListViewEvent.EVT_LIST_SELECT:
          uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                            ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                            "UFListViewEvent.EVT_LIST_SELECT" );
          break;

        case UFListViewEvent.EVT_LIST_DOUBLE_CLICK:
          uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                            ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                            "UFListViewEvent.EVT_LIST_DOUBLE_CLICK" );
          new AboutCopyrightDialog(target, ivContext);
          break;


        // Other list event types are ignored.
        default:
          break;
      }
    }
    catch(Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "AboutDialog::ufListViewEvent( ) caught: " + ex);
    }
    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "AboutDialog::ufListViewEvent( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
                      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for AboutDialog::ufListViewEvent( ) was: " +
                      (endTime - startTime) + " milliseconds" );
  }

  /**
   * Handles closing of the AboutDialog
   */
  public void windowClosing(WindowEvent evt)
  {
    // Routes a window-close through onClose, so the geometry is saved just as it is with the Close
    // button.
    onClose();
  }

}  // End AboutDialog class
