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
import javax.swing.ToolTipManager;
import javax.swing.border.EmptyBorder;

/** 
 * This class displays options for specifying if tooltips are to
 * be enabled/disabled.
 */
public class ConsoleTooltipCustomizer extends UFPropertySheet 
	implements Customizer, PropertyChangeListener, UFPrefsDialogListener {

    // Copyright statement.
    private static final String COPYRIGHT = "Licensed Materials-Property of Example, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";
    
    // Class constants
    private static final String PREF_GROUP_NAME  = "ConsoleTooltipCustomizer";
    /**
     * Key of the boolean inside the PREF_GROUP_NAME group. setObject reads and prefsDialogEvent
     * writes under this same key, so the two must change together.
     */
    private static final String SHOW_TOOLTIPS    = "ShowToolTips";

    // Private fields.
    private TivoliConsole ivTarget = null;
    /**
     * Holds the panel currently in the content pane. propertyChange removes this exact reference
     * before adding a rebuilt panel.
     */
    private UFPanel view = null;
    private int myComponent = 0;
    /**
     * Every method except pInit writes a trace record before its try block, so this must already
     * be set; pInit sets it from the constructor.
     */
    private UFTraceBean uftb = null;
    /**
     * buildView replaces this on every call, so the selection must be saved before a Locale
     * rebuild and restored after it.
     */
    private JCheckBox tooltipCheckBox = null;
    /**
     * Value used when no stored preference is found: tooltips shown.
     */
    private boolean ivShowTooltips = true;
    /**
     * Obtained from the console in setObject. While it is null, OK still applies the tooltip
     * setting for this session but nothing is saved.
     */
    private GlobalPreferencesBean globalPrefs = null;
    /**
     * Reloaded on a Locale change so that the rebuilt check box takes the label for the new
     * locale.
     */
    private ListResourceBundle consoleResources = null;

    /**
     * The default constructor for a needed no-arg constructor. 
     */
    public ConsoleTooltipCustomizer() {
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
     * This is a helper method to build the UFPanel that contains the ToolTip
     * Button <code>JCheckBox</code>.
     * @return UFPanel containing the tooltip <code>JCheckBox</code>.
     */
    private UFPanel buildView() {
        // Trace entry to this method.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                "ConsoleTooltipCustomizer::buildView( )");

	// Define a return object.
	UFPanel returnPanel = null;
        
	// Encapsulate buildView( ).
	try  {
	    // Set my layout.
	    getContentPane().setLayout(new FlowLayout(FlowLayout.LEFT));

	    // Create the panel to be returned.
	    returnPanel = new UFPanel();
	    returnPanel.setName("returnPanel");
	    // Leaves a 10-pixel empty margin on every side between the panel edge and the check box.
	    returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
	    returnPanel.setLayout(new BorderLayout());
        
	    // Create the tooltip check box.
            tooltipCheckBox = new JCheckBox(
		UFResourceLoader.getString(consoleResources, "ShowToolTipsCheckBox"));
            // A fixed name, not localized, so it stays the same across Locale rebuilds even though
            // the label text changes.
            tooltipCheckBox.setName("ShowToolTipsCheckBox");
            
	    // Add the tooltip check box to the panel.
            returnPanel.add(tooltipCheckBox, BorderLayout.CENTER);

	// Catch the exception.
	} catch (Exception ex) {
	    // Handle the exception.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleTooltipCustomizer::buildView( ) caught: " + ex);
	}

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleTooltipCustomizer::buildView( )");
        // Outside the try, so exit and elapsed time are recorded even when building fails and null
        // is returned.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleTooltipCustomizer::buildView( ) was: " + 
                (endTime - startTime) + " milliseconds");
        
	// Return the UFPanel that contains the tooltip check box.
	return returnPanel;
    }


    /**
     * This is a helper method to initialize the fields in the
     * console tooltip option dialog.
     */
    private void pInit() {
	// Encapsulate the pInit( ) method.
	try {
            // Initialize and get the trace bean.
            myComponent = ConsoleTraceLoader.COMP_CONSOLE;
            // Loaded first because the entry trace just below and every later method trace go
            // through it. If anything here throws, the handler below runs and the sheet may have
            // no content.
            uftb = ConsoleTraceLoader.loadTraceBean();
            
            // Trace entry to this method.
            long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                    ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                    "ConsoleTooltipCustomizer::pInit( )");

	    // Get the console resources.
	    consoleResources = UFResourceLoader.getBundle(
		"com.syrerio.console.Resources.TivoliConsoleResources");

	    // Create the contents.
	    view = buildView();

	    // Add the contents to the content pane.
	    getContentPane().add(view);
            
            // Trace exit from this method.
            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                    ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                    "ConsoleTooltipCustomizer::pInit( )");
            // Reached only when every step above succeeded; an exception skips both the exit and
            // the elapsed-time records.
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                    ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                    "for ConsoleTooltipCustomizer::pInit( ) was: " + 
                    (endTime - startTime) + " milliseconds");

	// Catch the exception.
	} catch (Exception ex) {
	    // Handle the exception.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleTooltipCustomizer( ) caught: " + ex);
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
                "ConsoleTooltipCustomizer::prefsDialogEvent( )");
         
        // Encapsulate prefsDialogEvent( ).
        try {
            // Trace the event that was received.
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, 
                    ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription());
            
            // Check the type for the event.
            if (evt.getType() == UFPrefsDialogEvent.EVT_OK) {
                // Save the display option for the tooltip buttons.
                boolean showTooltips = tooltipCheckBox.isSelected();
                
                // Set the tooltips to either be enabled or disabled.
                ToolTipManager.sharedInstance().setEnabled(showTooltips);
                
                // A new group holding only this one key is built on each OK; it is not the group
                // loaded in setObject.
                UFPrefGroup grp = new UFPrefGroup(PREF_GROUP_NAME);
                
                // If the preference group was created then add the preference to it.
                if (grp != null) {
                    // Stored as a UFBooleanPreference because setObject casts the value read under
                    // SHOW_TOOLTIPS to that type.
                    grp.addPreference(new UFBooleanPreference(SHOW_TOOLTIPS, showTooltips));
                    grp.setDirty(true);
                    
                    // Without a preferences bean from setObject, the change applies to the shared
                    // ToolTipManager for this session only and is not stored.
                    if (globalPrefs != null) {
                        globalPrefs.savePrefGroup(grp);
                    }
                }
            }
        
        // Catch any exception that occurs.
        } catch (Exception ex) {
            // Handle the exception.
            UFExceptionHandler.GeneralExceptionHandler(ex, true, 
                "ConsoleTooltipCustomizer::prefsDialogEvent( ) caught: " + ex);
        }

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleTooltipCustomizer::prefsDialogEvent( )");
        // Outside the try, so this is recorded even when saving the preference threw.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleTooltipCustomizer::prefsDialogEvent( ) was: " + 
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
                "ConsoleTooltipCustomizer::propertyChange( )");

        // Encapsulate propertyChange( ).
	try {
	    // Refresh tab's content according to the Locale.
	    if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
		// Refresh the resources.
		consoleResources = UFResourceLoader.getBundle(
		    "com.syrerio.console.Resources.TivoliConsoleResources");

                // Read before the rebuild because buildView replaces tooltipCheckBox with a new,
                // unselected box.
                boolean tooltip = tooltipCheckBox.isSelected();

		// Refresh the view for this tab according to the Locale.
		getContentPane( ).remove(view);
		// The content pane is not revalidated here, so the new panel appears the next time the
		// container is laid out.
		view = buildView( );
		getContentPane( ).add(view);
                
                // Restores the choice the user had made before the Locale change, not the stored
                // preference.
                tooltipCheckBox.setSelected(tooltip);
	    }

	// Catch any exception that occurs.
	} catch (Exception ex) {
	    // Handle the exception for this run.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleTooltipCustomizer::propertyChange( ) caught: " + ex);
	}

        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleTooltipCustomizer::propertyChange( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleTooltipCustomizer::propertyChange( ) was: " + 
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
     * This will display the current state of the display tooltip buttons
     * option.
     * @param obj The console as an <code>Object</code>.
     */
    public void setObject(Object obj) {
        // Trace entry to this method.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_ENTRY, 
                "ConsoleTooltipCustomizer::setObject( )");

        // Encapsulate setObject( ).
	try {
            // Make sure is an instance of TivoliConsole.
	    if (obj instanceof TivoliConsole) {
                // Cast the target.
		ivTarget = (TivoliConsole)obj;

                // Add the property change listener.
                ivTarget.addPropertyChangeListener(this);
                
                // Get the instance of the global preferences for the console.
                Class globalPrefsClass = Class.forName(
			"com.syrerio.console.GlobalPreferencesBean");
		// The preferences bean is looked up from the console by its class. If the returned object
		// is not of that type, the cast throws and the handler below reports it.
		globalPrefs = (GlobalPreferencesBean)ivTarget.getInstanceOf(globalPrefsClass);
                
                // Without the bean, neither the check box nor ToolTipManager is touched. The box
                // then keeps the JCheckBox default (unselected), and tooltips stay in whatever
                // state the shared manager already has.
                if (globalPrefs != null) {
                    // A missing group or a missing key leaves ivShowTooltips at its current value,
                    // which is true unless an earlier setObject loaded false.
                    UFPrefGroup grp = globalPrefs.loadPrefGroup(PREF_GROUP_NAME);
                    
                    if (grp != null) {
                        // The cast relies on prefsDialogEvent having stored this key as a
                        // UFBooleanPreference.
                        UFBooleanPreference pref = 
                            (UFBooleanPreference)grp.getPreference(SHOW_TOOLTIPS);
                        
                        if (pref != null) {
                            // The value goes to ToolTipManager.sharedInstance(), so it switches
                            // tooltips for every Swing component in the application, not only for
                            // the console.
                            ivShowTooltips = pref.getPref();
                        }
                    }
                    
                    // Set the preference.
                    tooltipCheckBox.setSelected(ivShowTooltips);
                    
                    // Set the initial state for the ToolTipManager.
                    ToolTipManager.sharedInstance().setEnabled(ivShowTooltips);
                }
            }
            
            // Catch any exception that occurs.
	} catch (Exception ex) {
	    // Handle the exception for this run.
	    UFExceptionHandler.GeneralExceptionHandler(ex, true, 
		"ConsoleTooltipCustomizer::setObject( ) caught: " + ex);
	}
        
        // Trace exit from this method.
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, 
                ConsoleTraceLoader.TYPE_METHOD_EXIT, 
                "ConsoleTooltipCustomizer::setObject( )");
        // Outside the try, so this is recorded even when obj is not a console or loading the
        // preferences threw.
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, 
                ConsoleTraceLoader.TYPE_ELAPSED_TIME, 
                "for ConsoleTooltipCustomizer::setObject( ) was: " + 
                (endTime - startTime) + " milliseconds");
    }

}
