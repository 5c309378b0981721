package com.syrerio.console;

import com.syrerio.uif.controls.EditableListModel;
import com.syrerio.uif.controls.SortedListModel;
import com.syrerio.uif.controls.UFComboList;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.beans.PropertyChangeListener;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.border.EtchedBorder;

/** ApplicationBeansCustomizer defines a customized property sheet for users to choose which of the Java Beans installed in the console preferences are loaded by the TivoliConsole.
  */

public class ApplicationBeansCustomizer extends UFPropertySheet implements java.beans.Customizer,
	java.awt.event.ActionListener,
	java.beans.PropertyChangeListener,
	UFPrefsDialogListener
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme, 5697-B83\n\n" +
					  "(C)Copyright Acme Corp 1997,1998,1999\n" +
					  "(C)Copyright Widget Systems, an Acme Co 1997,1998,1999\n\n" +
					  "All rights reserved\n\n" +
					  "US Government Users Restricted Rights:\n" +
					  "\tUse, duplication, or disclosure restricted\n" +
					  "\tby GSA ADP Schedule Contract with Acme Corp";

  /**
   * Names from preferences that are not in the load list. The model is created in pInit before
   * buildView binds it, and it is kept across view rebuilds.
   */
  private EditableListModel availableVector = null;
  /**
   * Names of the beans in the target's current load list.
   */
  private EditableListModel currentVector = null;
  private Vector currentApplications = null;
  /**
   * ApplicationBeanInfo objects from the console preferences. On OK, selected names are mapped
   * back to these, so a name with no entry here is dropped.
   */
  private Vector availableApplications = null;
  private UFPanel view = null;
  private UFComboList selectionPanel = null;
  private int myComponent = 0;
  private UFTraceBean uftb = null;
  private TivoliConsole ivTarget = null;
  private ListResourceBundle consoleResources = null;
  private GlobalPreferencesBean globalPrefs = null;

  /** Constructs an ApplicationBeansCustomizer object with no parent frame and no specified resource bundle.
    */

  public ApplicationBeansCustomizer()
  {
    super();

    pInit();
  }

  /** Responds to action events.  ApplicationBeansCustomizer currently does not respond to any action events.
      @param evt the event to be processed.
    */

  public void actionPerformed( java.awt.event.ActionEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
				       "ApplicationBeansCustomizer::actionPerformed( )" );
  
    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_EXIT,
				       "ApplicationBeansCustomizer::actionPerformed( )" );
  
    // The difference between the two traceRecord return values is logged as the elapsed
    // milliseconds.
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
		      myComponent,
		      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
		      "for ApplicationBeansCustomizer::actionPerformed( ) was: " + (endTime - startTime) + " milliseconds" );
  }

  /** Adds a listener to the list that's notified each time a change to the data model occurs.  This method does nothing.
      @param l the PropertyChangeListener
    */

  public void addPropertyChangeListener( PropertyChangeListener l )
  {
  }

  /** Builds the panel for this property sheet.
      @return a UFPanel that implements the panel for the property sheet
    */

  private UFPanel buildView()
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
				       "ApplicationBeansCustomizer::buildView( )" );
  
    // Stays null if construction fails before the assignment. The exception is handled and null is
    // returned.
    UFPanel returnPanel = null;

    try
    {
      returnPanel = new UFPanel();
      returnPanel.setName( "returnPanel" );

      returnPanel.setLayout( new BorderLayout( 10, 25) );
      returnPanel.setBorder( new javax.swing.border.EmptyBorder( 10, 10, 10, 10 ) );

      UFPanel p1 = new UFPanel();
      p1.setName( "p1" );

      p1.setLayout( new FlowLayout() );
      p1.setBorder( new javax.swing.border.CompoundBorder( new javax.swing.border.EtchedBorder(), new javax.swing.border.EmptyBorder( 10, 10, 20, 10 ) ) );

      // A new combo list is built on every call but bound to the same two models, so both lists
      // keep their names when the view is rebuilt after a locale change.
      selectionPanel = new UFComboList();
      selectionPanel.setName( "selectionPanel" );
      selectionPanel.setCaptionBorders( new EtchedBorder() );
      selectionPanel.getAvailableList().setModel( availableVector );
      selectionPanel.getCurrentList().setModel( currentVector );

      p1.add( selectionPanel );

      returnPanel.add( p1, BorderLayout.CENTER );
    }
    catch ( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ApplicationBeansCustomizer::buildView( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_EXIT,
				       "ApplicationBeansCustomizer::buildView( )" );
  
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
		      myComponent,
		      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
		      "for ApplicationBeansCustomizer::buildView( ) was: " + (endTime - startTime) + " milliseconds" );

    return returnPanel;
  }

  /** Perform initialization tasks common to all constructors.
    */

  private void pInit()
  {
    try
    {
      // Both values are set first because every trace call in this class, including the rest of
      // this method, goes through uftb.
      myComponent = ConsoleTraceLoader.COMP_CONSOLE;

      uftb = ConsoleTraceLoader.loadTraceBean();

      long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY,
					 myComponent,
				         ConsoleTraceLoader.TYPE_METHOD_ENTRY,
					 "ApplicationBeansCustomizer::pInit( )" );
  
      consoleResources = UFResourceLoader.getBundle( "com.syrerio.console.Resources.TivoliConsoleResources" );

      setHeading( UFResourceLoader.getString( consoleResources, "ApplicationBeansCustomizerTabLabel" ) );

      // The models must exist before buildView, which binds them to the two lists.
      currentVector = new SortedListModel();			
      availableVector = new SortedListModel();			

      // Initialize the content pane

      getContentPane().setLayout( new GridLayout  (1, 1) );

      // Add the view panel to the property sheet

      view = buildView();
      // The panel is kept in view so that propertyChange can remove it before adding a rebuilt
      // one.
      getContentPane().add( view );

      long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT,
					 myComponent,
				         ConsoleTraceLoader.TYPE_METHOD_EXIT,
					 "ApplicationBeansCustomizer::pInit( )" );
  
      uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
			myComponent,
			ConsoleTraceLoader.TYPE_ELAPSED_TIME,
			"for ApplicationBeansCustomizer::pInit( ) was: " + (endTime - startTime) + " milliseconds" );
    }
    catch ( Exception ex )
    {
      // If a step fails, the exit and elapsed-time records are not written, since they sit inside
      // the try.
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ApplicationBeansCustomizer( ) caught: " + ex );
    }
  }

  /** Responds to UFPrefsDialogEvent objects.
      @param evt the UFPrefsDialogEvent to be processed.
    */

  public void prefsDialogEvent( UFPrefsDialogEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
				       "ApplicationBeansCustomizer::prefsDialogEvent( )" );
  
    try
    {
      uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription() );

      // Only OK applies the selection. Any other event type leaves the target's load list
      // untouched.
      if ( evt.getType() == UFPrefsDialogEvent.EVT_OK )
      {
        Vector v = new Vector();			// Vector of ApplicationBeanInfo items

        //-------------------------------------------------------------------
	// Copy current names to real Vector of ApplicationBeanInfo objects
	//-------------------------------------------------------------------

        for ( int i = 0; i < currentVector.size(); i++ )
        {
          // Each selected name takes the first ApplicationBeanInfo with that name, and the order
          // follows currentVector. For example, current names "A", "B" with preference entries A
          // and C give v = [A].
          for ( int j = 0; j < availableApplications.size(); j++ )
          {
            if ( ( ( String ) currentVector.elementAt( i ) ).equals( ( ( ApplicationBeanInfo ) availableApplications.elementAt( j ) ).getName() ) )
            {
              v.addElement( availableApplications.elementAt( j ) );
              break;
            }
          }
        }

        //----------------------------------------
        // Set load list if at least one was found
	//----------------------------------------
      
        if ( v.size() > 0 )
        {
          // An empty result leaves the existing load list in place, so this sheet can never clear
          // it entirely.
          ivTarget.setLoadList( v );
        }
      }
    }
    catch ( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ApplicationBeansCustomizer::prefsDialogEvent( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_EXIT,
				       "ApplicationBeansCustomizer::prefsDialogEvent( )" );
  
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
		      myComponent,
		      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
		      "for ApplicationBeansCustomizer::prefsDialogEvent( ) was: " + (endTime - startTime) + " milliseconds" );
  }

  /** Responds to property change events such as change in the locale for components.
      @param evt the PropertyChangeEvent object to be processed.
    */

  public void propertyChange( java.beans.PropertyChangeEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
				       "ApplicationBeansCustomizer::propertyChange( )" );
  
    try
    {
      // Events with a null new value are ignored.
      if ( evt.getNewValue() != null )
      {
        if ( evt.getPropertyName().equals( "Locale" ) )
        {
          // Reload the resource bundle
    
          consoleResources = UFResourceLoader.getBundle( "com.syrerio.console.Resources.TivoliConsoleResources" );

          // Reset the property sheet display
    
          setHeading( UFResourceLoader.getString( consoleResources, "ApplicationBeansCustomizerTabLabel" ) );

          // Remove the old view panel and re-add a new copy
    
          getContentPane().remove( view );
          view = buildView();
          getContentPane().add( view );
        }
	else if ( evt.getPropertyName().equals( "NewLookAndFeel" ) )
        {
        }
      }
    }
    catch ( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ApplicationBeansCustomizer::propertyChange( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT,
				       myComponent,
				       ConsoleTraceLoader.TYPE_METHOD_EXIT,
				       "ApplicationBeansCustomizer::propertyChange( )" );
  
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
		      myComponent,
		      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
		      "for ApplicationBeansCustomizer::propertyChange( ) was: " + (endTime - startTime) + " milliseconds" );
  }

  /** Removes a listener from the list that's notified each time a change to the data model occurs.  This method does nothing.
      @param l the PropertyChangeListener
    */

  public void removePropertyChangeListener( PropertyChangeListener l )
  {
  }

  /** Sets the object to be customized.  This method should be called only once, before the Customizer has been added to any parent AWT container.
      @param obj the object to be customized.  In this case, a TivoliConsole object for the current workspace.
    */

  public void setObject( Object obj )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY,
				       myComponent,
			 	       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
				       "ApplicationBeansCustomizer::setObject( )" );
  
    try
    {
      // Both vectors start empty on each call. If obj is not a TivoliConsole or the preference
      // lookup fails, OK then finds no matches and the load list is left unchanged.
      currentApplications = new Vector();
      availableApplications = new Vector();

      if ( obj instanceof TivoliConsole )
      {
	// Save a copy of the target for later

        ivTarget = ( TivoliConsole ) obj;

        // Add this customizer as a listener to the target bean

        ivTarget.addPropertyChangeListener( this );

        //--------------------------------------------------------------------------
	// Get the current list from the bean and copy the names to the currentVector
	//--------------------------------------------------------------------------

        currentApplications = ivTarget.getLoadList();

	// A null load list leaves currentVector holding whatever names it already had.
	if ( currentApplications != null )
        {
          // Cleared first so that a repeated setObject does not duplicate names.
          currentVector.removeAllElements();

          for ( int i = 0; i < currentApplications.size(); i++ )
          {
            currentVector.addElement( ( ( ApplicationBeanInfo ) currentApplications.elementAt( i ) ).getName() );
          }
        }

        //--------------------------------------------------------------
	// Get the available ApplicationBeanInfo objects from preferences.
	//--------------------------------------------------------------

	// This is the tricky part.  We have to get the GlobalPreferencesBean and
	// then get the preference object which is not part of this customizer.
	// A preference key of "TivoliConsole" then gets the group and within
	// that group we fetch the preference key defining the list.

	globalPrefs = ( GlobalPreferencesBean ) ivTarget.getInstanceOf( Class.forName( "com.syrerio.console.GlobalPreferencesBean" ) );

	// A missing bean, group or preference ends the lookup here and leaves availableVector
	// unchanged.
	if ( globalPrefs != null )
        {
          UFPrefGroup grp = globalPrefs.loadConsolePrefGroup( "TivoliConsole" );

	  if ( grp != null )
          {  
            UFPreference pref = grp.getPreference( "ApplicationBeans" );

	    if ( pref != null )
            {
              // A preference that is not a UFListPreference throws ClassCastException, which the
              // handler below reports.
              availableApplications = ( ( UFListPreference ) pref ).getPref();

	      if ( availableApplications != null )
	      {
		// Each name shows in at most one list, because preference entries already in the load list
		// are skipped. For example, preferences A, B, C with load list B give available A, C and
		// current B.
		availableVector.removeAllElements();

		//------------------------------------------------------
		// Load availableVector with any names not in currentVector
		//------------------------------------------------------

		for ( int i = 0; i < availableApplications.size(); i++ )
                {
                  boolean found = false;

		  for ( int j = 0; j < currentVector.size(); j++ )
                  {
                    if ( ( ( ApplicationBeanInfo ) availableApplications.elementAt( i ) ).getName().equals( currentVector.elementAt( j ) ) )
                    {
                      found = true;
                      break;
                    }
                  }

		  if ( !found )
                  {
                    availableVector.addElement( ( ( ApplicationBeanInfo ) availableApplications.elementAt( i ) ).getName() );
                  }
                }
              }
            }
          }
        }
      }
    }
    catch ( Exception ex )
    {
      // Any failure is reported here, and the exit and elapsed-time records below are still
      // written.
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ApplicationBeansCustomizer::setObject( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT,
	 		             myComponent,
			             ConsoleTraceLoader.TYPE_METHOD_EXIT,
			             "ApplicationBeansCustomizer::setObject( )" );
  
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME,
		      myComponent,
		      ConsoleTraceLoader.TYPE_ELAPSED_TIME,
		      "for ApplicationBeansCustomizer::setObject( ) was: " + (endTime - startTime) + " milliseconds" );
  }
}
