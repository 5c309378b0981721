package com.syrerio.console;

import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ListResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.border.EmptyBorder;

/**
 * Bean customizer page that controls whether the console shows its debug window.
 */

public class ConsoleDebugWindowCustomizer extends UFPropertySheet implements Customizer, PropertyChangeListener, UFPrefsDialogListener
{
    private static final String COPYRIGHT =
      "Licensed Materials-Property of IBM, 5697-B83\n" +
      "\n" +
      "(C)Copyright IBM Corp 1997,1998,1999\n" +
      "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n" +
      "\n" +
      "All rights reserved\n" +
      "\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with IBM Corp";


  // Fields declaration

    private UFPanel view = null;

    private int myComponent = 0;
    /**
     * Null until pInit runs. Every other method traces its entry before its own try block, so
     * pInit must load this first.
     */
    private UFTraceBean uftb = null;

    /**
     * Set only by setObject, and only when it is passed a TivoliConsole. prefsDialogEvent relies
     * on it when OK is pressed.
     */
    private TivoliConsole ivTarget = null;

    /**
     * Replaced each time buildView runs, so a reference kept from before a locale change points at
     * a discarded box.
     */
    private JCheckBox debugWindowCheckBox = null;

    /**
     * Holds the labels that buildView reads. It is loaded in pInit and reloaded on a Locale
     * change, each time before buildView runs.
     */
    private ListResourceBundle consoleResources = null;


  /**
   * Constructor for ConsoleDebugWindowCustomizer.
   */

  public ConsoleDebugWindowCustomizer()
  {
      super();

      // Call initialization method.

      pInit();

  }


  /**
   * Adds a PropertyChangeListener to the Customizer. This customizer does not keep listeners.
   */

  public void addPropertyChangeListener( PropertyChangeListener l )
  {
  }


  /**
   * Builds the panel holding the debug window check box.
   */

  private UFPanel buildView()
  {
    // Write output to trace file

    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleDebugWindowCustomizer::buildView( )" );

    // Stays null if building throws. The handler below reports the exception rather than passing
    // it on.
    UFPanel returnPanel = null;

    try
    {

      // Use a left-aligned flow layout

      getContentPane().setLayout( new FlowLayout( FlowLayout.LEFT ) );

      // Initialize the return panel

      returnPanel = new UFPanel();
      returnPanel.setName( "returnPanel" );
      // Leaves a 10-pixel empty margin on all four sides of the check box.
      returnPanel.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );
      returnPanel.setLayout( new BorderLayout() );

      // Initialize the debug window check box

      debugWindowCheckBox = new JCheckBox( UFResourceLoader.getString( consoleResources, "DebugWindowCheckBox" ) );
      debugWindowCheckBox.setName( "debugWindowCheckBox" );
      returnPanel.add( debugWindowCheckBox, BorderLayout.CENTER );
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleDebugWindowCustomizer::buildView( ) caught: " + ex );

    } //*** end catch

    // Write output to trace file

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleDebugWindowCustomizer::buildView( )" );
    // Elapsed time is exit minus entry; for example, entry 5000 and exit 5012 gives 12
    // milliseconds.
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleDebugWindowCustomizer::buildView( ) was: " + (endTime - startTime) + " milliseconds" );

    return returnPanel;
  }


  /**
   * Initialize a Bean instance.
   */

  private void pInit()
  {
    try
    {

      // Initialize myComponent field

      myComponent = ConsoleTraceLoader.COMP_CONSOLE;

      // Set-up the tracing object

      uftb = ConsoleTraceLoader.loadTraceBean();

      // Write output to trace file

      long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleDebugWindowCustomizer::pInit( )" );

      // Load the console resources

      consoleResources = UFResourceLoader.getBundle( "com.syrerio.console.Resources.TivoliConsoleResources" );

      // Set the tab label

      setHeading( UFResourceLoader.getString( consoleResources, "DebugWindowTabLabel" ) );

      // Initialize the view

      view = buildView();
      getContentPane().add( view );

      // Write output to trace file

      long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleDebugWindowCustomizer::pInit( )" );
      uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleDebugWindowCustomizer::pInit( ) was: " + (endTime - startTime) + " milliseconds" );
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleDebugWindowCustomizer( ) caught: " + ex );


    } //*** end catch
  }


  /**
   * Method called from the preference dialog when the user performs an action on it.
   * @param evt com.syrerio.uif.dialogs.UFPrefsDialogEvent
   */

  public void prefsDialogEvent( UFPrefsDialogEvent evt )
  {
    // Write output to trace file

    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleDebugWindowCustomizer::prefsDialogEvent( )" );

    try
    {

      // Write output to trace file

      uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription() );

      // Only OK applies the check box to the target. Cancel and every other event type leave the
      // target as it was, and the box keeps whatever the user last selected.
      if ( evt.getType() == UFPrefsDialogEvent.EVT_OK )
      {

        // Apply the debug window setting

        ivTarget.setShowDebugWindow( debugWindowCheckBox.isSelected() );
      }
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleDebugWindowCustomizer::prefsDialogEvent( ) caught: " + ex );

    } //*** end catch

    // Write output to trace file

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleDebugWindowCustomizer::prefsDialogEvent( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleDebugWindowCustomizer::prefsDialogEvent( ) was: " + (endTime - startTime) + " milliseconds" );
  }


  /**
   * Whenever the Locale property changes, the views are recreated.
   */

  public void propertyChange( PropertyChangeEvent evt )
  {
    // Write output to trace file

    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleDebugWindowCustomizer::propertyChange( )" );

    try
    {
      // The name match is exact and case-sensitive. A Locale change with a null new value keeps
      // the current view and resources.
      if ( evt.getPropertyName().equals( "Locale" ) && evt.getNewValue() != null )
      {

        // Reload the locale dependent resources

         consoleResources = UFResourceLoader.getBundle( "com.syrerio.console.Resources.TivoliConsoleResources" );

        // Save the state

        boolean debug = debugWindowCheckBox.isSelected();

        // Recreate the views

        getContentPane().remove( view );

        // buildView creates a new, unchecked debugWindowCheckBox, so the selection read just above
        // is written back below. Without that, a locale switch would silently drop a choice the
        // user has not yet applied with OK.
        view = buildView();

        // The old view was removed above, so the content pane holds only one view at a time.
        getContentPane().add( view );

        // Restore the state

        debugWindowCheckBox.setSelected( debug );

      } //*** end if
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleDebugWindowCustomizer::propertyChange( ) caught: " + ex );

    } //*** end catch

    // Write output to trace file

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleDebugWindowCustomizer::propertyChange( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleDebugWindowCustomizer::propertyChange( ) was: " + (endTime - startTime) + " milliseconds" );

  } //*** end propertyChange( )


  /**
   * Removes a PropertyChangeListener from the Customizer.
   */

  public void removePropertyChangeListener( PropertyChangeListener l )
  {
  }


  /**
   * Sets the JavaBean object that is to be customized.
   * @param obj java.lang.Object
   */

  public void setObject( Object obj )
  {
    // Write output to trace file

    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleDebugWindowCustomizer::setObject( )" );

    try
    {
      // Other object types are ignored; the target and the check box stay as they were.
      if ( obj instanceof TivoliConsole )
      {

        // Capture and register the Bean target

        ivTarget = (TivoliConsole)obj;
        // Registering here lets a Locale change on the target rebuild this page through
        // propertyChange.
        ivTarget.addPropertyChangeListener( this );

        // Get the debug window state

        debugWindowCheckBox.setSelected( ivTarget.getDebugWindowVisible() );

      } //*** end if
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleDebugWindowCustomizer::setObject( ) caught: " + ex );

    } //*** end catch

    // Write output to trace file

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleDebugWindowCustomizer::setObject( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleDebugWindowCustomizer::setObject( ) was: " + (endTime - startTime) + " milliseconds" );

  } //*** end setObject( )

}
