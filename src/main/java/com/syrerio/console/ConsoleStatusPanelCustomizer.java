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
 * This class displays options for specifying if a Status Panel is
 * to be presented to the user.
 */
public class ConsoleStatusPanelCustomizer extends UFPropertySheet 
	implements Customizer, PropertyChangeListener, UFPrefsDialogListener {

    // Copyright statement.
    private static final String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    // Private fields.
    private TivoliConsole ivTarget = null;
    /**
     * Holds the panel currently in the content pane. propertyChange removes this exact reference
     * before adding a rebuilt panel, so it must always point at the panel that was last added.
     */
    private UFPanel view = null;
    /**
     * Component id sent with every trace record. pInit sets it before its first trace call.
     */
    private int myComponent = 0;
    /**
     * Every method except pInit writes a trace record before its try block, so this must already
     * be set. pInit sets it from the constructor, before any other method can run.
     */
    private UFTraceBean uftb = null;
    /**
     * Starts true. setObject overwrites it from the console, and an OK event overwrites it from
     * the check box.
     */
    private boolean statusPanelDisplay = true;
    /**
     * buildView creates a new instance each time it runs. The selection must therefore be read
     * before a rebuild and restored afterwards.
     */
    private JCheckBox statusPanelCheckBox = null;
    /**
     * Reloaded on a Locale change so that the next buildView takes its label text for the new
     * locale.
     */
    private ListResourceBundle consoleResources = null;
    private GlobalPreferencesBean globalPrefs = null;

    /**
     * The default constructor for a needed no-arg constructor. 
     */
    public ConsoleStatusPanelCustomizer() {
        // Start the customizer initialization.
        pInit();
    }


    /**
     * This method is a placeholder for implementing a need to method to the
     * interface <code>Customizer</code>.
     * @param listener listener to be added to this <code>Customizer</code>
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Do nothing.
    }


    /**
     * This is a helper method to build the UFPanel that contains the status
     * bar panel display option <code>JCheckBox</code>.
     * @return the <code>UFPanel</code> object which contains the status
     * bar panel <code>JCheckBox</code>.
     */
    private UFPanel buildView() {
        // Trace entry to this method.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                "ConsoleStatusPanelCustomizer::buildView( )");

	// Define a return object.
	UFPanel returnPanel = null;

	// Encapsulate buildView( ).
	try  {
	    // Set my layout.
	    getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));

	    // Create the panel to be returned.
	    returnPanel = new UFPanel();
	    // Component names are fixed strings rather than resource text, so they stay the same
	    // across Locale rebuilds.
	    returnPanel.setName("returnPanel");
	    returnPanel.setLayout(new BorderLayout());
	    // Leaves a 10-pixel empty margin on every side between the panel edge and the check box.
	    returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
          
	    // Create the status panel check box.
	    statusPanelCheckBox = new JCheckBox(
		UFResourceLoader.getString(consoleResources, "ShowStatusBarCheckBox"));

	    // Set the name to the status panel check box.
	    statusPanelCheckBox.setName("statusPanelCheckBox");

	    // Add the status panel check box to the panel.
	    returnPanel.add(statusPanelCheckBox, BorderLayout.CENTER);

	// Catch the exception.
	} catch (Exception ex) {
	    // Handle the exception.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleStatusPanelCustomizer::buildView( ) caught: " + ex);
	}

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleStatusPanelCustomizer::buildView( )");
        // Elapsed time is the exit record's return value minus the entry record's. For example, an
        // entry of 1000 and an exit of 1012 log "was: 12 milliseconds". These records sit outside
        // the try, so they are written even when building fails and null is returned.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleStatusPanelCustomizer::buildView( ) was: " + 
                (endTime - startTime) + " milliseconds");

	// Return the UFPanel that contains the status bar panel check box.
	return returnPanel;
    }


    /**
     * This is a helper method to initialize the fields in the
     * console toolbar status panel option dialog.
     */
    private void pInit() {
	// Encapsulate the pInit( ) method.
	try {
            // Initialize and get the trace bean.
            myComponent = ConsoleTraceLoader.COMP_CONSOLE;
            // Loaded first because the entry trace just below and every later method trace go
            // through it. If this or any later step throws, the handler below runs and the sheet
            // may have no content.
            uftb = ConsoleTraceLoader.loadTraceBean();

            // Trace entry to this method.
            long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                    ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                    "ConsoleStatusPanelCustomizer::pInit( )");

	    // Get the console resources.
	    consoleResources = UFResourceLoader.getBundle(
		"com.syrerio.console.Resources.TivoliConsoleResources");

	    // Set the heading.
	    this.setHeading(UFResourceLoader.getString(consoleResources, "StatusPanelTabLabel"));

	    // Create the contents.
	    view = buildView();

	    // Add the contents to the content pane.
	    getContentPane().add(view);

            // Trace exit from this method.
            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                    ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                    "ConsoleStatusPanelCustomizer::pInit( )");
            // Reached only when every step above succeeded; an exception skips both the exit and
            // the elapsed-time records.
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                    ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                    "for ConsoleStatusPanelCustomizer::pInit( ) was: " + 
                    (endTime - startTime) + " milliseconds");

	// Catch the exception.
	} catch (Exception ex) {
	    // Handle the exception.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleStatusPanelCustomizer( ) caught: " + ex);
	}
    }

    
    /**
     * This method is the implementation for the UFPrefsDialogListener.
     * @param evt UFPrefsDialogEvent
     */
    public void prefsDialogEvent(UFPrefsDialogEvent evt) {
        // Trace entry to this method.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                "ConsoleStatusPanelCustomizer::prefsDialogEvent( )");
        
        // Encapsulate prefsDialogEvent( ).
        try {
            // Trace the event that was received.
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, 
                    ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription());
            
            // Check the type for the event.
            if (evt.getType() == UFPrefsDialogEvent.EVT_OK) {
                // Save the selection.
                statusPanelDisplay = statusPanelCheckBox.isSelected();
                // The console is updated only on OK; any other event type leaves both this field
                // and the console unchanged. If setObject never received a console, ivTarget is
                // null and the resulting exception goes to the handler below.
                ivTarget.showStatusPanel(statusPanelDisplay);
            }
        
        // End of try block.
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, 
                "ConsoleStatusPanelCustomizer::prefsDialogEvent( ) caught: " + ex);
        }

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleStatusPanelCustomizer::prefsDialogEvent( )");
        // Outside the try, so exit and elapsed time are recorded even when the event handling
        // threw.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleStatusPanelCustomizer::prefsDialogEvent( ) was: " + 
                (endTime - startTime) + " milliseconds");
    }


    /**
     * This is the implementation of the <code>PropertyChangeListener</code>
     * interface.
     * @param evt A <code>PropertyChangeEvent</code> object.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Trace entry to this method.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                "ConsoleStatusPanelCustomizer::propertyChange( )");
        
        // Encapsulate propertyChange( ).
	try {
            // Refresh tab's content according to the Locale.
            if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
                // Refresh the resources.
                consoleResources = UFResourceLoader.getBundle(
                    "com.syrerio.console.Resources.TivoliConsoleResources");
                
                // Save the current setting.
                boolean statusPanel = statusPanelCheckBox.isSelected( );
                
                // Refresh the view for this tab according to the Locale.
                getContentPane( ).remove(view);
                // buildView creates a new check box and reassigns statusPanelCheckBox, which is
                // why the selection was saved above and is restored below.
                view  = buildView( );
                getContentPane( ).add(view);
                // revalidate makes the layout account for the swapped child, and repaint redraws
                // the area where the old panel was shown.
                revalidate( );
                repaint( );
                
                // Restore the previous setting.
                statusPanelCheckBox.setSelected(statusPanel);
            }

        // Catch any exception that occurs.
	} catch (Exception ex) {
	    // Handle the exception for this run.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleStatusPanelCustomizer::propertyChange( ) caught: " + ex);
	}

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleStatusPanelCustomizer::propertyChange( )");
        // Recorded for every property change, including ones other than Locale that do nothing.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleStatusPanelCustomizer::propertyChange( ) was: " + 
                (endTime - startTime) + " milliseconds");
    }


    /**
     * This is a placeholder for implementing a needed method to the
     * <code>Customizer</code> interface.
     * @param listener The <code>PropertyChangeListener</code> to be removed
     * from interest in this <code>Customizer</code>.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // Do nothing.
    }


    /**
     * This is the implementation of the <code>Customizer</code> interface.
     * @param obj The console as an <code>Object</code>.
     */
    public void setObject(Object obj) {
        // Trace entry to this method.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                "ConsoleStatusPanelCustomizer::setObject( )");
        
        // Encapsulate setObject( ).
	try {
            // Make sure is an instance of TivoliConsole.
	    if (obj instanceof TivoliConsole) {
                // Cast the target.
		ivTarget = (TivoliConsole)obj;
        
	        // Add the property change listener.
	        ivTarget.addPropertyChangeListener(this);
        
                // Get the display status for the status bar panel from the console.
                statusPanelDisplay = ivTarget.getShowStatusPanel( );
  
                // Set the display option for the status bar panel.
                statusPanelCheckBox.setSelected(statusPanelDisplay);
            }

        // Catch any exception that occurs.
	} catch (Exception ex) {
	    // Handle the exception for this run.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleStatusPanelCustomizer::setObject( ) caught: " + ex);
	}

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleStatusPanelCustomizer::setObject( )");
        // Outside the try, so this is recorded even when obj is not a console and nothing above
        // ran.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleStatusPanelCustomizer::setObject( ) was: " + 
                (endTime - startTime) + " milliseconds");
    }

}
