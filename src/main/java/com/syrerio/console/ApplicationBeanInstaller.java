/*
 * Shows a frame listing application beans, lets the user add them through a wizard, remove
 * selected or all entries, and on close writes the list back to preferences and ends the program.
 * Construction does everything in pInit. It loads the resource bundles and loads the
 * GlobalPreferencesBean through a UFBeanLoader with this frame as context. It then reads the
 * stored "ApplicationBeans" list into applications, builds the view from that list, and sizes and
 * shows the frame. beanAdded checks a class name for duplicates and for the BeanContextChild
 * pattern before listing it. The frame also acts as a small bean context: childBeans holds the
 * children, and ivTracker sends ChildStateEvent and NestedStateEvent to registered
 * ChildStateListeners.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFListViewEvent;
import com.syrerio.uif.controls.UFListViewListener;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.UFBeanLoader;
import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventSource;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.core.UFLoaderException;
import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextListener;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildStateListener;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.core.beancontext.NestedStateEvent;
import com.syrerio.uif.core.beancontext.NestedStateListener;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * The <code>ApplicationBeanInstaller</code> class contains a 
 * <code>UFListView</code> that shows all of the custom JavaBeans and an 
 * "Add" button that displays the <code>ApplicationBeanWizard</code>.  
 * <code>ApplicationBeans</code> must implement the 
 * <code>BeanContextChild</code> bean pattern; beans that don't are rejected.
 * The list of installed beans is saved to the 
 * <code>GlobalPreferencesBean</code> when the frame is closed.
 */
public class ApplicationBeanInstaller extends UFFrame 
	implements ActionListener, Aggregate, BeanContext, UFEventSource, 
	UFListViewListener 
{
  private static final String COPYRIGHT =  
	"Licensed Materials-Property of Example Corp, 5697-B83\n"               + 
	"\n"                                                                    + 
	"(C)Copyright Example Corp 1997,1998,1999\n"                            + 
	"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n"           + 
	"\n"                                                                    + 
	"All rights reserved\n"                                                 + 
	"\n"                                                                    + 
	"US Government Users Restricted Rights:\n"                              +
	"\tUse, duplication, or disclosure restricted\n"                        +
	"\tby GSA ADP Schedule Contract with Example Corp";
	
  /**
   * Stays null when loading fails; loadPrefProperties and savePrefProperties both test for null,
   * so the frame still works without stored preferences.
   */
  private GlobalPreferencesBean globalPrefs = null;
  /**
   * Holds ApplicationBeanInfo entries read from preferences; it is used only to seed the list view
   * and to choose the initial frame size.
   */
  private Vector applications = null;
  /**
   * The list view's nodes are the working list of beans that is saved on close; each node's
   * caption is the bean name and its user data is the class name.
   */
  private UFListView listView = null;
  private UFButton addButton = null;
  private UFButton removeButton = null;
  private UFButton removeAllButton = null;
  private UFButton closeButton = null;
  
  private ResourceBundle generalResources = null;
  private ResourceBundle consoleResources = null;
  
  /**
   * Children of this bean context; every access locks on the vector itself.
   */
  private Vector childBeans = null;
  /**
   * Created in the field initializer, so it exists before pInit passes this frame to the
   * UFBeanLoader.
   */
  private UFEventTracker ivTracker = new UFEventTracker(this); 


  /** 
   * Constructor.
   */
  public ApplicationBeanInstaller() {
    // The constructor builds, fills and shows the frame, so creating an instance is enough to
    // display it.
    super();
	  pInit();
  }

  //----
  // ActionListener method(s)
  //----

  /**
   * Handles the "Add", "Remove", "Remove All" and "Close" buttons.
   */
  public void actionPerformed(ActionEvent evt) {
  	try {
  	  Object source = evt.getSource();


  	  if(source == addButton) {
  	  	// Bring up the wizard
  	  	new ApplicationBeanWizard(this);
  	  } else if(source == removeButton) {
  	  	// Make sure our cursor is a wait cursor
        setCursor(new Cursor(Cursor.WAIT_CURSOR));

        // Remove the bean from the list
        UFViewObject[] selections = listView.getLastListHits();

  	  	// With multiple selection allowed, getLastListHits gives every selected node; when it
  	  	// returns null, the single last hit is removed instead.
  	  	if(selections != null) {
  	  	  // If we have selections, then remove all of them
  	  	  for(int j = 0; j < selections.length; j++) {
  	  	  	// Null slots in the selection array are skipped rather than passed to removeNode.
  	  	  	if(selections[j] != null)
  	  	  	  listView.removeNode(selections[j]);
  	  	  }
  	  	} else {
  	  	  UFViewObject selection = listView.getLastListHit();

  	  	  if(selection != null)
  	  	  	listView.removeNode(selection);
  	  	}

  	  	// The removed nodes were the selection, so the selection is cleared and Remove stays
  	  	// disabled until a list event reports a new hit.
  	  	listView.clearSelection();
  	  	removeButton.setEnabled(false);

        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  	  } else if(source == removeAllButton) {
  	  	// The shared tail below then finds zero nodes and disables both Remove and Remove All.
  	  	listView.removeAllNodes();
  	  	
        // Fix the cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  	  } else if(source == closeButton) {
  	  	// Dismiss the dialog
  	  	setVisible(false);
        // Preferences are saved before dispose, while listView still holds the nodes.
        // removeChildren gets a snapshot array, so it can walk it while childBeans shrinks.
        savePrefProperties();
        removeChildren(getChildren( ));
        dispose();

        // Fix the cursor
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        // Finally, exit
        System.exit(0);
  	  }
  	  
  	  // Re-lays out the frame after nodes were added or removed.
  	  validate();

  	  
	  // Keeps the buttons in step with the node count after any action. For example, removing the
	  // last of two nodes leaves 0 and disables both. Remove is never re-enabled here, only by
	  // list events.
	  if(listView.getNumNodes() > 0)
		  removeAllButton.setEnabled(true);
	  else {
		  removeButton.setEnabled(false);
		  removeAllButton.setEnabled(false);
  	  }

    } catch(Exception ex) {
      // Exceptions from any button are reported through the handler and not rethrown to the event
      // thread.
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller::actionPerformed( ) caught: "+ex);
    }
  }
  
  //----
  // Aggregate method(s)
  //----

  public void addBeanContextListener(BeanContextListener l) {}
  
  public void addChildStateListener(ChildStateListener l) {
	// The tracker is keyed by event class name, so l receives only ChildStateEvents.
	ivTracker.register(l, "com.syrerio.uif.core.beancontext.ChildStateEvent");
  }

  /**
   * Locks both this object and childBeans, so adds, removes and snapshots never interleave.
   */
  public synchronized void addChildren(Object[] targetChildren) 
	throws ChildVetoException 
  {
	try {
	  if(targetChildren != null) {  
		synchronized(childBeans) {
		  ChildVetoException veto = null;
		
		  for(int i = 0; i < targetChildren.length; i++) {
			Object child = targetChildren[i];

			// Objects that are already children are skipped: no listener is registered, no
			// childAdded event is sent, and no second entry is stored.
			if(!childBeans.contains(child)) {
			  // The child is registered before the childAdded event is broadcast, so it receives
			  // its own added event.
			  if(child instanceof ChildStateListener) {
				addChildStateListener((ChildStateListener)child);
                ChildStateEvent added = ChildStateEvent.childAdded(this, child);
				broadcastEvent(added);
			  }
				
			  childBeans.addElement(child);
			}
		  }

		  // The nested event carries the whole targetChildren array, including entries skipped as
		  // duplicates.
		  NestedStateEvent nse = NestedStateEvent.childrenAdded(this, targetChildren);
		  broadcastEvent(nse);
		  
		  if(veto != null)
			throw veto;
		}
	  }
	} catch(Exception e) {
	  // Any exception inside, including a ChildVetoException, is reported here and not passed to
	  // the caller.
	  UFExceptionHandler.GeneralExceptionHandler(e, true, "ApplicationBeanInstaller::addChildren( ) caught: "+e);
	}
  }

  public void addNestedStateListener(NestedStateListener l) {}

  //----
  // ApplicationBeanInstaller method(s)
  //----

  /**
   * Add a new application bean to be available for the <code>Console</code>.
   *
   * @param name    the name of the application bean
   * @param className  the class name of the application bean
   * @return   the return codes are 0 = no error, -1 = error
   */
  public int beanAdded(UFFrame frame, String name, String className) {
    // Starts at 0; every failing branch below sets it to -1 and also shows an error dialog.
    int ret = 0; // Assume no error

  	try {
  	  // Make sure that we don't add the bean if it's already in the list
      boolean found = false;

      // Duplicates are matched on class name, the node's user data, not on display name. The same
      // class under a new name is rejected, while a new class may reuse an existing name.
      for(Enumeration e = listView.getNodes( ); e.hasMoreElements( ); ) {
  	    UFViewObject obj = (UFViewObject)e.nextElement( );

  	    // A null className throws here, and the outer catch turns that into -1.
  	    if(className.equals(obj.getUserData( ))) {
  	  	  found = true;
  	  	  break;
  	    }
      }

      if(!found) {
      	try {
      	  // We're going to test to see if this object is a 
      	  // BeanContextChild.
      	  Class c = Class.forName(className);
      	  if(ApplicationBeanInstallationHelper.isBeanContextChild(c)) {
      	  	// The new node stores the name as caption and the class name as user data, the same
      	  	// pair that savePrefProperties reads back.
      	  	listView.addNode(new UFViewObject(name, null, false, className));
            // Enabled here directly because beanAdded is not called through actionPerformed, whose
            // tail keeps the button state.
            removeAllButton.setEnabled(true); // Enable right away
      	  } else {
      	  	ret = -1;

            JOptionPaneHelper.showMessageDialog(frame, 
              UFResourceLoader.getString(consoleResources, 
              "NotBeanContextChildError"), 
              UFResourceLoader.getString(consoleResources, "ErrorText"), 
              JOptionPane.ERROR_MESSAGE, 
              new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));	
      	  }
      	} catch(ClassNotFoundException e1) {
          // A missing class and an IllegalArgumentException both show the same "UnableToFindError"
          // message.
          ret = -1;

      	  JOptionPaneHelper.showMessageDialog(frame, 
      	 	UFResourceLoader.getString(consoleResources, "UnableToFindError"), 
      	 	UFResourceLoader.getString(consoleResources, "ErrorText"), 
      		JOptionPane.ERROR_MESSAGE,
      	    new ImageIcon(UFImageLoader.getImage(
            "/dat/com/syrerio/uif/Bitmaps/error.gif", true)));	
      	} catch(IllegalArgumentException e3) {
      	  ret = -1;

      	  JOptionPaneHelper.showMessageDialog(frame, 
      	 	UFResourceLoader.getString(consoleResources, "UnableToFindError"), 
      	 	UFResourceLoader.getString(consoleResources, "ErrorText"), 
      		JOptionPane.ERROR_MESSAGE,
      	    new ImageIcon(UFImageLoader.getImage(
            "/dat/com/syrerio/uif/Bitmaps/error.gif", true)));	
      	}

      } else {
      	  // The class is already listed, so nothing is added.
      	  ret = -1;

      	  JOptionPaneHelper.showMessageDialog(frame, 
      	 	UFResourceLoader.getString(consoleResources, "AlreadyInListError"), 
      	 	UFResourceLoader.getString(consoleResources, "ErrorText"), 
      		JOptionPane.ERROR_MESSAGE,
      	    new ImageIcon(UFImageLoader.getImage(
            "/dat/com/syrerio/uif/Bitmaps/error.gif", true)));	
      }
    } catch(Exception ex) {
      // Any other failure, such as a resource or image lookup error, also yields -1.
      ret = -1;
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller::beanAdded( ) caught: "+ex);
    }

    return(ret);
  }

  /**
   * All events go through ivTracker, which delivers each one to the listeners registered for its
   * class.
   */
  private void broadcastEvent(UFEvent event) {
	ivTracker.broadcast(event);
  }

  /**
   * Build our GUI components
   *
   * @return    our main <code>UFPanel</code>
   */
  private UFPanel buildView(  ) {
    // Stays null if building fails before the panel is created; pInit would then add null to the
    // content pane.
    UFPanel returnPanel = null;
    
  	try {
      returnPanel = new UFPanel( ); // Our main panel

      returnPanel.setName("returnPanel");
      returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
      returnPanel.setLayout(new BorderLayout());


      UFPanel p1 = new UFPanel( );
      p1.setName("p1");
      p1.setLayout(new GridLayout(1, 1));
      p1.setBorder(
        new CompoundBorder(new EtchedBorder( ),new EmptyBorder(10, 10, 10, 10)));
      

	  // Build our list view of choices
      listView = new UFListView(true);

	  listView.setName("listView");
      listView.setListViewLabelText(UFResourceLoader.
        getString(consoleResources, "AvocationHeader"));
      listView.allowMultipleSelections(true);
      listView.getListView( ).setVisibleRowCount(2);
      listView.setScrollBarPolicy(ScrollPaneConstants.
        VERTICAL_SCROLLBAR_ALWAYS);
	  listView.addUFListViewListener(this);
	  listView.getListView( ).setToolTipText(
		UFResourceLoader.getString(consoleResources, "SelectItemToolTip"));

      // Add our initial choices - if there are none, don't do anything
      for(int i = 0; i < applications.size( ); i++) {
        // Each stored entry is cast to ApplicationBeanInfo. A different element type throws, and
        // the catch below ends building early, leaving the buttons uncreated.
        ApplicationBeanInfo info = (ApplicationBeanInfo)applications.elementAt(i);
        listView.addNode(new UFViewObject(info.getName( ), 
          null, false, info.getClassName( )));
      }

      p1.add(listView);

      returnPanel.add(p1, BorderLayout.CENTER);

      UFButtonGroup bg = new UFButtonGroup(SwingConstants.HORIZONTAL);

      bg.setName("bg");

	  addButton = new UFButton(UFResourceLoader.
        getString(generalResources, "AddWithEllipsis"));

      addButton.setName("addButton");
      addButton.addActionListener(this);

      bg.add(addButton);

      removeButton = new UFButton(UFResourceLoader.
        getString(generalResources, "RemoveButton"));

      removeButton.setName("removeButton");
      removeButton.addActionListener(this);
      // Remove starts disabled because nothing is selected yet.
      removeButton.setEnabled(false); // Initially disable the remove button

      bg.add(removeButton);
      
      removeAllButton = new UFButton(UFResourceLoader.
        getString(generalResources, "RemoveAllButton"));
      
      removeAllButton.setName("removeAllButton");
      removeAllButton.addActionListener(this);
      // Remove All starts enabled only when preferences seeded at least one node.
      removeAllButton.setEnabled(listView.getNumNodes() > 0); // Initially enabled when the list has entries

      bg.add(removeAllButton);

      closeButton = new UFButton(UFResourceLoader.
        getString(generalResources, "CloseButton"));
      closeButton.setName("closeButton");
      closeButton.addActionListener(this);
      bg.add(closeButton);

      returnPanel.add(bg, BorderLayout.SOUTH);
    } catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller::buildView( ) caught: "+ex);
    }
    
    return(returnPanel);
  }

  /**
   * Called when the status of a child bean changes.  Currently not used by
   * the <code>ApplicationBeanInstaller</code>.
   */
  public void childStateChanged(ChildStateEvent cse) 
	throws ChildVetoException 
  {}

  //----
  // BeanContext method(s)
  //----
  
  public Aggregate contextServices( ) {
	// Context services are served by this same object.
	return(this);
  }
  
  public Enumeration getAllInstancesOf(Class service) { return(null); }

  public BeanContext getBeanContext( ) { return(null); }
  
  /**
   * Returns a snapshot array, not the vector, so callers can change the children while walking it.
   */
  public synchronized Object[] getChildren( ) {
	Object[] retBuf = null;
	
	try {
	  synchronized(childBeans) {
		retBuf = new Object[childBeans.size( )];
	    int i = 0;
		
		for(Enumeration e = childBeans.elements( ); e.hasMoreElements( ); ) {
		  retBuf[i++] = e.nextElement( );
		}		  
	  }
	} catch(Exception ex) {
	  UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ApplicationBeanInstaller::getChildren( ) caught: "+ex);
	}
	
	// Returns null if copying threw, and removeChildren treats a null array as nothing to remove.
	return(retBuf);
  }
  
  public UFEventTracker getEventTracker( ) { return(ivTracker); }

  public Object getInstanceOf(Class service) { 
	return(null); 
  }
  
  public Object instantiateChild(String beanName) 
	throws IOException, ClassNotFoundException 
  {
	return(null);
  }

  public synchronized boolean isChild(Object c) { return(false); }

  /**
   * True when this object is an instance of the given class or interface.
   */
  public boolean isInstanceOf(Class service) { return(service.isInstance(this)); }

  /**
   * Loads the <code>GlobalPreferencesBean</code> through a 
   * <code>UFBeanLoader</code>.
   */
  public void loadGlobalPrefsBean( ) 
	throws UFLoaderException, ChildVetoException 
  {
  	try {
	  // This frame is passed as the loader's context.
	  UFBeanLoader loader = new UFBeanLoader(this);
	  // A failed load or cast is reported and leaves globalPrefs null.
	  globalPrefs = (GlobalPreferencesBean)
		loader.loadBean("com.syrerio.console.GlobalPreferencesBean");
	} catch(Exception ex) {
	  UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ApplicationBeanInstaller::loadGlobalPrefsBean( ) caught: "+ex);
	}
  }

  /**
   * Initialize the <code>ApplicationBeanInstaller</code> based on reading 
   * from the <code>GlobalPreferencesBean</code>.
   */
  private void loadPrefProperties( )
  {
  	try {
  	  if(globalPrefs != null) {
      	// Preferences live in the console group named "TivoliConsole"; a missing group or
      	// preference leaves applications empty.
      	UFPrefGroup grp = globalPrefs.loadConsolePrefGroup("TivoliConsole");

      	if(grp != null) {
          UFPreference pref = grp.getPreference("ApplicationBeans");

      	  // The stored list preference's vector becomes applications.
      	  if(pref != null)
      	  	applications = ((UFListPreference)pref).getPref( );
      	}
      }
  	} catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller::loadPrefProperties( ) caught: "+ex);
  	}
  }
  
  /**
   * Create this <code>ApplicationBeanInstaller</code> and display.
   *
   * args  the arguments list
   */
  public static void main(String[] args) {
    try {
      // Constructing is enough, since the constructor shows the frame.
      new com.syrerio.console.ApplicationBeanInstaller( );
    } catch(Exception e) {
      System.err.println("Main died");
    }
  }

  private void pInit(  ) {
  	try {
      // Both vectors exist before anything reads them, so an empty applications list means no
      // stored beans.
      applications = new Vector( );
      childBeans = new Vector( );
      generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
      consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      setTitle(UFResourceLoader.getString(consoleResources, "ApplicationBeansCustomizerTabLabel"));

      // Instantiate the GlobalPreferencesBean and load our preferences
      loadGlobalPrefsBean( );
      // Must run before buildView, which seeds the list from applications.
      loadPrefProperties( ); // This method will play with applications

      getContentPane( ).setLayout(new GridLayout(1, 1));
      getContentPane( ).add(buildView( ));

      // Packed first; center() is then used when entries exist, and center(350, 250) otherwise.
      pack( );

      // Set the initial frame size based on if we have applications or not
      if(applications.size( ) > 0)
        center( );
      else
      	center(350, 250);

      // Shown only after the view is fully built.
      show( );
    } catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller( ) caught: "+ex);
    }
  }

  //----
  // BeanContextChild method(s)
  //----

  public void removeBeanContextListener(BeanContextListener l) {}
  
  public void removeChildStateListener(ChildStateListener l) {
	// Unregisters from ChildStateEvent delivery only, matching addChildStateListener.
	ivTracker.unregister(l, "com.syrerio.uif.core.beancontext.ChildStateEvent");
  }
  
  public synchronized void removeChildren(Object[] targetChildren) 
	throws ChildVetoException 
  {
	try {
	  if(targetChildren != null) {
		synchronized(childBeans) {
		  ChildVetoException veto = null;

		  for(int i = 0; i < targetChildren.length; i++) {
			Object obj = targetChildren[i];
			
			// Only objects that are children are processed; others are ignored without error.
			if(childBeans.contains(obj)) {
			  if(obj instanceof BeanContextListener) {
				removeBeanContextListener((BeanContextListener)obj);
			  }

			  // The childRemoved event is broadcast before unregistering, so the departing child
			  // still receives its own removal event.
			  if(obj instanceof ChildStateListener) {
                ChildStateEvent removed = ChildStateEvent.childRemoved(this, obj);

				broadcastEvent(removed);
				removeChildStateListener((ChildStateListener)obj);

			  }
				
			  childBeans.removeElement(obj);
			}
		  }

		  // The nested event lists every requested object, including ones that were not children.
		  NestedStateEvent nse = 
			NestedStateEvent.childrenRemoved(this, targetChildren);
		  broadcastEvent(nse);

		  if(veto != null)
			throw veto;
		}
	  }
	} catch(Exception e) {
	  UFExceptionHandler.GeneralExceptionHandler(e, true, 
		"ApplicationBeanInstaller::removeChildren( ) caught: "+e);
	}
  }

  public void removeNestedStateListener(NestedStateListener l) {}

  /**
   * Save this <code>ApplicationBeanInstaller</code>'s list of beans to the 
   * <code>GlobalPreferencesBean</code>
   */
  private void savePrefProperties(  ) {
  	try {
  	  // Rebuilt from the list view's nodes, so removals made in the frame are reflected.
  	  Vector v = new Vector( );
      UFPrefGroup grp = new UFPrefGroup("TivoliConsole");
      // Reuses the stored group when one exists, keeping its other preferences; otherwise a new
      // empty group is filled.
      if( globalPrefs != null && globalPrefs.loadConsolePrefGroup("TivoliConsole") != null ) grp = globalPrefs.loadConsolePrefGroup("TivoliConsole");

      for(Enumeration e = listView.getNodes( ); e.hasMoreElements( ); ) {
      	UFViewObject obj = (UFViewObject)e.nextElement( );
      	// Turns each node's caption and user data back into the ApplicationBeanInfo pair that
      	// buildView read.
      	ApplicationBeanInfo info = new ApplicationBeanInfo(obj.getCaption( ), (String)obj.getUserData( ));
      	v.addElement(info);
      }

      // Add our preferences
      UFListPreference loadList = new UFListPreference("ApplicationBeans", v);
      grp.addPreference(loadList);
      // The group is marked dirty after the list preference is added.
      grp.setDirty(true);

      // Without a preferences bean the list is built but not stored.
      if(globalPrefs != null)
      	globalPrefs.saveConsolePrefGroup(grp);
    } catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller::savePrefProperties( ) caught: "+ex);
    }
  }
  
  //----
  // UFListViewListener method(s)
  //----
  
  public void ufListViewEvent(UFListViewEvent evt) {
  	switch((int)evt.getType( )) {
  	// A selection and an item hit are handled the same way; Remove is enabled only when a last hit
  	// exists.
  	case UFListViewEvent.EVT_LIST_SELECT : 
  	case UFListViewEvent.EVT_LIST_ITEM_HIT : {
  	  // An item was hit or selected
  	  if(listView.getLastListHit( ) != null)
  	  	removeButton.setEnabled(true);
  	  else {
  	  	removeButton.setEnabled(false);
  	  }
	  
	  break;
	}
	  	
	// With nothing selected, Remove is disabled.
	case UFListViewEvent.EVT_LIST_SELECTION_CLEARED : {
	  // The selection was cleared
	  removeButton.setEnabled(false);
	  break;
	}
  	}
  }
  
  /**
   * Runs the same close sequence as the Close button: hide, save, release children, dispose and
   * exit.
   */
  public void windowClosing(WindowEvent e) {
  	setVisible(false);
    savePrefProperties();
    try {
      removeChildren(getChildren( ));
    } catch(ChildVetoException ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, 
        "ApplicationBeanInstaller::windowClosing( ) caught: "+ex);
    }
  	dispose();
 	System.exit(0);
  }
}
