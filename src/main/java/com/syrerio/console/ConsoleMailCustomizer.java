package com.syrerio.console;

import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ListResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

/**
 * class ConsoleMailCustomizer
 * This class allows the user to change the mail characteristics.
 */
public class ConsoleMailCustomizer extends UFPropertySheet implements java.beans.Customizer, java.beans.PropertyChangeListener, UFPrefsDialogListener
{

	// Define a static copyright variable
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Corp, 5697-B83"	+ 
		"\n\n"	+ 
		"(C)Copyright Example Corp 1997,1998,1999" + 
		"\n"	+ 
		"(C)Copyright Sample Systems, an Example Co 1997,1998,1999" + 
		"\n\n" + 
		"All rights reserved"+
		"\n\n" +
		"US Government Users Restricted Rights:" + 
		"\n\t" + 
		"Use, duplication, or disclosure restricted" + 
		"\n\t" + 
		"by GSA ADP Schedule Contract with Example Corp";

    private UFPanel view = null;
    // my component ID
    private int myComponent = 0;
    private UFTraceBean uftb = null;
    private JTextField sender = null, 
                    preferedMailServer = null; 
    private JCheckBox logServerDialog = null;

    private ListResourceBundle consoleResources  = null;
    private ListResourceBundle generalResources  = null;
    /**
     * Must be set by setObject before buildView runs, because buildView fills the fields from the
     * console's current mail settings.
     */
    private TivoliConsole console = null;

    /**
    * Function: ConsoleMailCustomizer()
    * Description:
    * Arguments:
    * Returns:
    */
    public ConsoleMailCustomizer()
    {
            // initialize the component
            pInit();
    }
    
    /**
    * Function: addPropertyChangeListener( java.beans.PropertyChangeListener listener )
    * Description: Not used.
    * Arguments:
    * Returns:
    */
    public void addPropertyChangeListener (java.beans.PropertyChangeListener listener)
    {
        // Do nothing
    }

    /**
    * Function: UFPanel  buildView()
    * Description: build the view panel.
    * Arguments:
    * Returns: UFPanel - the built panel
    */
    private UFPanel buildView()
    {
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleMailCustomizer::buildView( )" );
        // initialize the return variable
        UFPanel returnPanel = null;        
        try
        {
            // A single-cell grid makes the one view panel fill the whole content pane.
            getContentPane().setLayout (new GridLayout(1, 1) );

            returnPanel = new UFPanel();
            returnPanel.setName ("returnPanel");
            returnPanel.setBorder( new EmptyBorder( 10, 10, 10, 10 ));
            // The left-aligned FlowLayout keeps the grid panel at its preferred size in the
            // top-left corner.
            returnPanel.setLayout( new FlowLayout( FlowLayout.LEFT ) );

            UFPanel p = new UFPanel();
            p.setName ("p");
                p.setLayout( new GridBagLayout() );
            p.setBorder( new EmptyBorder( 10, 10, 10, 10 ));

            Insets inset = new Insets( 5, 5, 5, 5);
            JLabel label = new JLabel(UFResourceLoader.getString(consoleResources, "SenderUserid"));
            // Column 0 holds the labels and column 1 the fields. Row 0 is the sender, row 1 the
            // server, and row 2 the logging check box.
            GridBagHelper.addComponent(p, label, 0, 0, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);
            // If console is null this throws; the handler reports it and the returned panel has no
            // fields in it.
            String senderText = console.getMailSender();
            // 10 sets the field's width in columns, not a limit on its length; the server field
            // below uses 20.
            sender = new JTextField(senderText, 10);
            sender.setName ("sender");
            GridBagHelper.addComponent(p, sender, 1, 0, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);
            label = new JLabel(UFResourceLoader.getString(consoleResources, "MailServerName"));
            GridBagHelper.addComponent(p, label, 0, 1, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);
            preferedMailServer = new JTextField(console.getMailSMTPServer(), 20);
            preferedMailServer.setName ("preferedMailServer");
            GridBagHelper.addComponent(p, preferedMailServer, 1, 1, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);

            logServerDialog = new JCheckBox(UFResourceLoader.getString(consoleResources, "LogDialogLabel"), console.isLogSMTPText());

            GridBagHelper.addComponent(p, logServerDialog, 0, 2, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);

            returnPanel.add( p );
        }
        catch(Exception ex )
        {
    	     UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleMailCustomizer::buildView( ) caught: " + ex);
        }               
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleMailCustomizer::buildView( )" );
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleMailCustomizer::buildView( ) was: " + (endTime - startTime ) + " milliseconds" );	        
        return returnPanel;
    }
    /**
    * Function: pInit()
    * Description: Initialization of the Console Mail page of the properties panel.
    * Arguments:
    * Returns: 
    */
    private void pInit()
    {
        try 
        {
            myComponent = ConsoleTraceLoader.COMP_CONSOLE;
            uftb = ConsoleTraceLoader.loadTraceBean();
	    long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleMailCustomizer::pInit( )" );
            consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
            generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

            this.setHeading( UFResourceLoader.getString(consoleResources, "MailTabLabel") );
            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleMailCustomizer::pInit( )" );
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleMailCustomizer::pInit( ) was: " + (endTime - startTime ) + " milliseconds" );			            
        }
        catch ( Exception ex )
        {
    	     UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleMailCustomizer( ) caught: " + ex);
        }			
    }
    /**
     * Function: prefsDialogEvent(UFPrefsDialogEvent evt)
     * Description: handles preferences dialog actions; stores the entered values on the console when accepted
     * Arguments: evt - the UFPrefsDialogEvent object to process
     * Returns: 
    */
    public void prefsDialogEvent(UFPrefsDialogEvent evt)
    {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleMailCustomizer::prefsDialogEvent( )" );
        try
        {
                uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription() );
                // Values are written to the console only on OK. For any other result the console
                // keeps its previous settings.
                if (evt.getType() == UFPrefsDialogEvent.EVT_OK)
                {
                    // The text is stored exactly as typed; nothing here trims or checks it.
                    console.setMailSender(sender.getText());
                    console.setMailSMTPServer(preferedMailServer.getText());
                    console.setLogSMTPText(logServerDialog.isSelected());
                }        
        		
        }
        catch( Exception ex )
        {
        	UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleMailCustomizer::prefsDialogEvent( ) caught: " + ex);
        }		
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleMailCustomizer::prefsDialogEvent( )" );
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleMailCustomizer::prefsDialogEvent( ) was: " + (endTime - startTime ) + " milliseconds" );

    }

    /**
     * Function: propertyChange(PropertyChangeEvent evt)
     * Description: Listens for a locale change and re-loads resource bundle. Called by TivoliConsole.
     * Arguments: evt - the PropertyChangeEvent object to process.
     * Returns: 
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt)
    {
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleMailCustomizer::propertyChange( )" );
        try 
        {
            // Only a Locale change with a non-null new value rebuilds the view; every other
            // property is ignored. The text fields are read, so setObject must already have built
            // the view.
            if ( evt.getPropertyName().equals("Locale") && (evt.getNewValue() != null))
           	{
                // load the appropriate resource bundle
                consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
                generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
                // save all data to allow it to be preserved in view changes

                String senderStr = sender.getText();

                // The current entries are captured first because buildView creates new fields
                // filled from the console's stored values, which would otherwise drop edits not
                // yet accepted.
                String preferedMailServerStr = preferedMailServer.getText();

                boolean log = logServerDialog.isSelected();

                // remove the old view
				this.getContentPane().remove( view );

                // rebuild the view of the dialog
                view = buildView();
                // The old view is removed before this line, so only one view is ever in the
                // content pane.
                this.getContentPane().add( view );

                // restore all data to allow it to be preserved in view changes
                sender.setText(senderStr);
                preferedMailServer.setText(preferedMailServerStr);
                // The restored values are still only edits; they reach the console only through an
                // OK in prefsDialogEvent.
                logServerDialog.setSelected(log);
                           
                
            }
			
        }
        catch( Exception ex )
        {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleMailCustomizer::propertyChange( ) caught: " + ex);
        }
		
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleMailCustomizer::propertyChange( )" );
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleMailCustomizer::propertyChange( ) was: " + (endTime - startTime ) + " milliseconds" );
    }

    /**
     * Function: removePropertyChangeListener( java.beans.PropertyChangeListener listener )
     * Description: Not used.
     * Arguments:
     * Returns:
    */
    public void removePropertyChangeListener (java.beans.PropertyChangeListener listener )
    {
        // Do nothing
    }
    /**
     * Function: setObject( Object obj )
     * Description: Sets the object being customized to be used for storing data 
     * specific to this customizing object. Hooks up a change listener on the 
     * object and builds the view.
     * Arguments: Object obj - the object being customized
     * Returns: 
     */
     public void setObject(Object obj)
     {
            if (obj instanceof TivoliConsole)
            {
                // set the object to be customized
                console = (TivoliConsole)obj;

                // Registering here lets the console deliver Locale changes to propertyChange,
                // which rebuilds this view.
                console.addPropertyChangeListener(this); // hook up a listener

                // The view is built here rather than in the constructor because it needs the
                // console's values. Before this call, view and the input fields are null.
                view = buildView();
                this.getContentPane().add( view );                               
            }
     }
}
