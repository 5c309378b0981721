package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ListResourceBundle;

import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * This is a propertysheet GUI which enables a user to add configuration
 * customizers to the console.
 */

public class ConfigurationCustomizer
    extends UFPropertySheet
    implements Customizer, ActionListener, PropertyChangeListener,
    UFPrefsDialogListener
{
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Labs, an Example Corp Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

    //
    //   G L O B A L   S E C T I O N
    //

    private UFPanel       view      = null;
    private UFButton      addButton = null;
    private JTextArea     textArea  = null;

    /**
     * pInit sets these two fields before anything else. Every other method calls uftb outside its
     * try block, so it relies on pInit having set it.
     */
    private int             myComponent = 0;
    private UFTraceBean    uftb        = null;

    /**
     * Set only by setObject, and only when that is given a TivoliConsole.
     * addConfigurationCustomizer forwards to it, so setObject must have received a console before
     * the wizard can finish.
     */
    private TivoliConsole  ivTarget    = null;

    /**
     * A resources file where strings and icons are contained.
     */
    private ListResourceBundle consoleResources;





    //
    //   C O N S T R U C T O R (s)
    //

    /**
     * Class constructor for a new instance of the ConfigurationCustomizer
     * class.
     */
    public ConfigurationCustomizer () {

        // All setup is in pInit, whose own handler reports any failure. The constructor therefore
        // never throws, and a failed setup leaves a partly built sheet.
        this.pInit();

    }


    //
    //   M E T H O D   S E C T I O N
    //

    /**
     * Implements the <code>actionPerformed</code> method in
     * <code>ActionListener</code>.
     *
     * @param     evt  An instance of the ActionEvent class.
     */
    public void actionPerformed ( ActionEvent evt ) {
        // The entry, exit and elapsed-time records surround the try block, so exit and elapsed
        // time are still written when the handler catches an exception. Elapsed time is the
        // difference of the two returned values: 1200 and 1250 give 50 milliseconds.
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                          "ConfigurationCustomizer::actionPerformed( )");

        try {
            //
            // Find out which component generated the event
            //
            Object src = evt.getSource();


            // This is an identity match against the button from the latest buildView. After a
            // locale rebuild only the new button matches.
            if (src == this.addButton) {
              //Open ConfigurationCustomizerWizard, passing a this reference so we can pick data
              // from there
              new ConfigurationCustomizerWizard (this);
            }

        }
        catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                       "ConfigurationCustomizer::actionPerformed( ) caught: " + ex);
        }

        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                        "ConfigurationCustomizer::actionPerformed( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for ConfigurationCustomizer::actionPerformed( ) was: "+(endTime - startTime)+" milliseconds");

    } // end-of-method: actionPerformed


    /**
     * Called from the ConfigurationCustomizerWizard; passes the data on to
     * the TivoliConsole.
     *
     * @param frame the frame of the parent component.
     * @param name the name of the customizer being added.
     * @param className the class name of the customizer.
     * @param resourceBundle the resource bundle of the customizer.
     * @return the result code of the TivoliConsole.
     */
    public int addConfigurationCustomizer(UFFrame frame, String name, String className,
                                          String resourceBundle) {
        // Returns the console's result code unchanged. ConfigurationCustomizerPage4 treats any
        // nonzero value as a failure.
        return this.ivTarget.addConfigurationCustomizer(frame, name, className,
                                          resourceBundle);
    }



    /**
     * Adds the specified <code>PropertyChangeListener</code> to this
     * Customizer.
     *
     * @param     l  An instance of the <code>PropertyChangeListener</code> class.
     */
    public void addPropertyChangeListener ( PropertyChangeListener l ) {
    } // end-of-method: addPropertyChangeListener

    
    /**
     * Builds the propertysheet (view) based on the language.
     *
     * @return    UFPanel   The view of the propertysheet panel.
     */
    private UFPanel buildView ( ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                          "ConfigurationCustomizer::buildView( )");

        // If a step throws, the handler reports it and whatever was built is still returned. That
        // is null if the panel itself was never created.
        UFPanel returnPanel = null;

        try {
            // The layout is reset on every call, so a rebuild after a locale change gets the same
            // single-cell grid. The one view panel fills the whole pane.
            this.getContentPane().setLayout( new GridLayout( 1, 1 ) );

            // create and setup the view panel
            returnPanel = new UFPanel( );
            returnPanel.setName( "returnPanel" );
            // give a nice border around the panel
            returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10) );
            // add the layout
            returnPanel.setLayout(new BorderLayout(10, 25));

            // Text comes from the bundle current at call time, so buildView must run after
            // consoleResources is loaded or reloaded.
            this.textArea =
              new JTextArea((UFResourceLoader.getString(consoleResources,
                                                        "ConfigurationCustomizersText")));
            this.textArea.setName( "textArea" );

            this.textArea.setBorder(new EmptyBorder(10, 10, 10, 10) );
            // Matching the panel background makes the text area read as a label rather than an
            // input. propertyChange redoes this on a look-and-feel change.
            this.textArea.setBackground(returnPanel.getBackground());
            this.textArea.setLineWrap(true);
            this.textArea.setWrapStyleWord(true);
            returnPanel.add(this.textArea,
                            BorderLayout.CENTER);

            this.addButton =
              new UFButton(UFResourceLoader.getString(consoleResources,
                                                              "AddConfigurationCustomizerButton"));
            this.addButton.setName("addButton");
            // Clicks come back to actionPerformed, which matches on this field.
            this.addButton.addActionListener(this);

            returnPanel.add(this.addButton,
                            BorderLayout.SOUTH);
       }

       catch (Exception ex) {
          UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                     "ConfigurationCustomizer::buildView( ) caught: " + ex);
       }

       long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                       "ConfigurationCustomizer::buildView( )");
       uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                        myComponent,
                        ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                        "for ConfigurationCustomizer::buildView( ) was: "+(endTime - startTime)+" milliseconds");

       return returnPanel;

    } // end-of-method: buildView


    /**
     * Inits the class instance so that it can be used
     */
    private void pInit ( ) {
        
        try {
            // Must come before any traceRecord call, since uftb is used without a null check.
            this.myComponent = ConsoleTraceLoader.COMP_CONSOLE;
            this.uftb =
              ConsoleTraceLoader.loadTraceBean();

            long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                              myComponent,
                                              ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                              "ConfigurationCustomizer::pInit( )");

            // Loaded before setHeading and buildView, which both read strings from it.
            this.consoleResources =
                  UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");


            
            // SET THE TAB LABEL
            this.setHeading(UFResourceLoader.
                            getString(this.consoleResources,
                                      "ConfigurationCustomizerTabLabel"));

            // The view is kept so that propertyChange can remove this exact panel before adding a
            // rebuilt one.
            this.view = this.buildView( );

            //Add the content pane of the view to the propsheet
            this.getContentPane().add(this.view);

            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                            myComponent,
                                            ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                            "ConfigurationCustomizer::pInit( )");
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                             myComponent,
                             ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                             "for ConfigurationCustomizer::pInit( ) was: "+(endTime - startTime)+" milliseconds");
            
        }
        catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                       "ConfigurationCustomizer( ) caught: " + ex);

        }

    } // end-of-method: pInit


    /**
     * Implements the <code>prefsDialogEvent</code> method in
     * <code>UFPrefsDialogListener</code>.
     *
     * @param     evt  An instance of a UFPrefsDialogEvent
     */
    public void prefsDialogEvent ( UFPrefsDialogEvent evt ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                          "ConfigurationCustomizer::prefsDialogEvent( )");

        try {
           uftb.traceRecord(UFTraceBean.PREFIX_BLANK,
                            myComponent,
                            ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                            evt.getDescription());

       }
       catch (Exception ex) {
          UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                     "ConfigurationCustomizer::prefsDialogEvent( ) caught: " + ex);
       }

       long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                       myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                       "ConfigurationCustomizer::prefsDialogEvent( )");
       uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                        myComponent,
                        ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                        "for ConfigurationCustomizer::prefsDialogEvent( ) was: "+(endTime - startTime)+" milliseconds");

    } // end-of-method: prefsDialogEvent


    /**
     * Implements the <code>propertyChange</code> method in
     * <code>PropertyChangeListener</code>.
     *
     * @param     evt  An instance of the <code>PropertyChangeEvent</code> class.
     */
    public void propertyChange ( PropertyChangeEvent evt ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                          "ConfigurationCustomizer::propertyChange( )");

        try {
            // Events with a null new value are ignored whatever their property name.
            if ( evt.getNewValue() != null ) {

                // Names are matched exactly and case-sensitively. Any other property name is
                // ignored.
                if ( evt.getPropertyName().equals("Locale") ) {
                    // The same base name is loaded again, so the new bundle reflects whatever
                    // locale UFResourceLoader now resolves. The heading and view must be rebuilt
                    // after this, in this order.
                    this.consoleResources =
                      UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
                 
                    // SET THE TAB LABEL
                    this.setHeading(UFResourceLoader.
                                              getString(this.consoleResources,
                                                        "ConfigurationCustomizerTabLabel"));

                    // remove and rebuild propertysheet on change of locale
                    this.getContentPane().remove(this.view);
                    // buildView also replaces textArea and addButton. Later look-and-feel changes
                    // and button clicks therefore use the new components.
                    this.view=this.buildView();
                    this.getContentPane().add(this.view);
                    this.getContentPane().repaint();
                }
                else if ( evt.getPropertyName().equals("NewLookAndFeel") ) {
                    // The background is taken from the text area's current parent, the view panel,
                    // so it follows the new look and feel. This needs textArea to be built and
                    // already added.
                    this.textArea.setBackground(textArea.getParent().getBackground());
                }       
            }

        }
        catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                 "ConfigurationCustomizer::propertyChange( ) caught: " + ex);
        }

        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                        "AboutSupportDialog::propertyChange( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for AboutSupportDialog::propertyChange( ) was: "+(endTime - startTime)+" milliseconds");

    } // end-of-method: propertyChange


    /**
     * Removes the specified PropertyChange listener from this customizer.
     *
     * @param     l  An instance of the PropertyChangeListener class.
     */
    public void removePropertyChangeListener ( PropertyChangeListener l ) {
    } // end-of-method: removePropertyChangeListener


    /**
     * Sets the target bean of this Customizer to be the given Object.
     *
     * @param     obj  An object.
     */
    public void setObject ( Object obj ) {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY,
                                          myComponent,
                                          ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                          "ConfigurationCustomizer::setObject( )");

        try {
            // Any other object is ignored, and ivTarget keeps its previous value.
            if ( obj instanceof TivoliConsole ) {
                this.ivTarget = (TivoliConsole) obj;

                // Local propertychange manager to respond to locale change from console
                this.ivTarget.addPropertyChangeListener(this);
            }

        }
        catch (Exception ex) {
             UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                      "ConfigurationCustomizer::setObject( ) caught: " + ex);
        }
        
        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                        "ConfigurationCustomizer::setObject( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME,
                         myComponent,
                         ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                         "for ConfigurationCustomizer::setObject( ) was: "+(endTime - startTime)+" milliseconds");


    } // end-of-method: setObject


} // end-of-class: ConfigurationCustomizer
