/*
 * AppearanceCustomizer is a property-sheet panel that shows a wrapped text explanation and an add
 * button. Clicking the button opens AppearanceCustomizerWizard, which is given this sheet. The
 * wizard's fourth page later calls addAppearanceCustomizer on the sheet, and the sheet passes that
 * request to the TivoliConsole it received through setObject, so setObject must come first. Once
 * registered with that console, the sheet rebuilds its view when a Locale property change arrives
 * and recolours its text area when a NewLookAndFeel change arrives. Every handler records entry,
 * exit and elapsed time through a trace bean that pInit loads during construction.
 */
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
* <p>
* This class provides the console Appearance customizer property sheet.  It
* allows users to add appearance customizer classes to the console.  These
* appearance customizers can in turn help customize the application's look
* and feel.
* </p>
*/
public class AppearanceCustomizer extends UFPropertySheet implements 
                                        Customizer,
                                        ActionListener,
                                        PropertyChangeListener,
                                        UFPrefsDialogListener {
    private static final String COPYRIGHT = "Licensed Materials-Property of " +
                                            "Acme, 5697-B83" + 
                                            "\n\n" +
                                            "(C)Copyright Acme Corp 1997," +
                                            "1998,1999\n" +
                                            "(C)Copyright Northwind Software, " + 
                                            "an Acme Co 1997,1998,1999" +
                                            "\n\n" +
                                            "All rights reserved" +
                                            "\n\n" +
                                            "US Government Users " + 
                                            "Restricted Rights:" +
                                            "\n\t" +
                                            "Use, duplication, or disclosure " +
                                            "restricted" +
                                            "\n\t" +
                                            "by GSA ADP Schedule Contract with " +
                                            "Acme Corp";
    /**
     * The panel now held in the content pane; propertyChange removes it through this reference
     * before adding a rebuilt one, so it must always point at the panel that was added.
     */
    private UFPanel view=null;
    /**
     * actionPerformed finds this button by comparing object identity, and each buildView call
     * replaces it with a new button.
     */
    private UFButton addButton=null;
    /**
     * Kept so that a NewLookAndFeel change can set its background to match its parent again.
     */
    private JTextArea textArea=null;
    /**
     * Trace component id passed to every traceRecord call; pInit sets it to
     * ConsoleTraceLoader.COMP_CONSOLE.
     */
    private int mycomponent=0;
    /**
     * Loaded in pInit and then used without a null check by every traced method, so pInit must
     * have succeeded before any handler runs.
     */
    private UFTraceBean uftb=null;
    /**
     * Stays null until setObject receives a TivoliConsole; addAppearanceCustomizer depends on it.
     */
    private TivoliConsole ivTarget=null;

    /**
    * Store resource strings
    */
    private ListResourceBundle consoleResources = null;
//----------------------------------------------------------------------------
  /**
  * <p>
  * This is 0-arg the constructor used for object instantiation.
  * </p>
  */
  public AppearanceCustomizer() {
    // All setup happens in pInit, which catches its own exceptions, so the constructor does not
    // throw when loading resources or building the view fails.
    pInit();
  }
//----------------------------------------------------------------------------
   /**
    * <p>
    * This is the event handler for all action events that can occur
    * within the console.
    * </p> 
    * @param evt The ActionEvent that occured.
    */
  public void actionPerformed(ActionEvent evt) {
    // The value traceRecord returns is subtracted later to get the elapsed time; for example, an
    // entry value of 1000 and an exit value of 1025 log "was: 25 milliseconds".
    long startTime=uftb.traceRecord(uftb.PREFIX_ENTRY,mycomponent,
                                    ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                    "AppearanceCustomizer::actionPerformed( )");
    try {
      // Events from any other source fall through and only the trace records are written.
      Object src=evt.getSource();
      if(src == addButton) {
        // The wizard gets this sheet; AppearanceCustomizerPage4 takes an AppearanceCustomizer
        // parent and calls addAppearanceCustomizer on it when its page is validated.
        new AppearanceCustomizerWizard(this);
      }
    }
    catch(Exception ex) {
      // The error is reported, and control then continues to the exit and elapsed-time trace
      // records below.
      UFExceptionHandler.GeneralExceptionHandler(ex,true,
                                                 "AppearanceCustomizer::" +
                                                 "actionPerformed( ) caught: " +
                                                 ex);
    }
    long endTime=uftb.traceRecord(uftb.PREFIX_EXIT,mycomponent,
                                  ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                  "AppearanceCustomizer::actionPerformed( )");
    uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,mycomponent,
                     ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                     "for AppearanceCustomizer::actionPerformed( ) was: " +
                     (endTime - startTime) + " milliseconds");
  }
//----------------------------------------------------------------------------
  /**
  * <p>
  * This method adds an appearance customizer to the console.
  * </p>
  */
  public int addAppearanceCustomizer(UFFrame frame,
                                     String name, 
                                     String customizerClassName, 
                                     String resourceBundle) {
    // Returns the console's result code unchanged; AppearanceCustomizerPage4 treats any non-zero
    // value as "customizer not added" and shows an error. ivTarget must have been set by
    // setObject, because this call has no null check.
    return ivTarget.addAppearanceCustomizer(frame,name,
                                            customizerClassName,
                                            resourceBundle);
  }
//----------------------------------------------------------------------------
  /**
  * <p>
  * This is an unused method provided to satisfy the Customizer interface's 
  * need for this method.
  * </p>
  */
  public void addPropertyChangeListener(PropertyChangeListener l) {
  }
//----------------------------------------------------------------------------
  /**
  * <p>
  * Construct the console Appearance customizer property sheet view
  * </p>
  */
  private UFPanel buildView() {
    // Called from pInit and again for each Locale change, so each call creates a new text area and
    // button and replaces the textArea and addButton fields.
    long startTime=uftb.traceRecord(uftb.PREFIX_ENTRY,mycomponent,
                                    ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                    "AppearanceCustomizer::buildView( )");
    UFPanel returnPanel = null;
    try
    {
      // Lay out the PropertySheet content pane
      this.getContentPane().setLayout(new GridLayout(1,1));

      // Build the view
      returnPanel = new UFPanel();
      // An outer margin of 10 pixels, then a BorderLayout with a 10-pixel horizontal gap and a
      // 25-pixel vertical gap between the text in the centre and the button at the bottom.
      returnPanel.setName("returnPanel");
      returnPanel.setBorder(new EmptyBorder(10,10,10,10));
      returnPanel.setLayout(new BorderLayout(10,25));

      // Add JTextArea to the returnPanel
      textArea = new JTextArea(UFResourceLoader.getString(
            consoleResources, "AppearanceCustomizersText"));
      textArea.setName("textArea");
      textArea.setBorder(new EmptyBorder(10,10,10,10));
      // Matching the panel background makes the text area look like a plain label; this colour is
      // fixed at this moment, which is why a NewLookAndFeel event sets it again.
      textArea.setBackground(returnPanel.getBackground());
      // Together with word-style wrapping, long lines of resource text break at word boundaries to
      // fit the panel width.
      textArea.setLineWrap(true);
      textArea.setWrapStyleWord(true);
      returnPanel.add(textArea, BorderLayout.CENTER);

      // Add JButton for adding a appearance customizer
      addButton = new UFButton(UFResourceLoader.getString(consoleResources,
            "AddAppearanceCustomizerButton"));
      addButton.setName("addButton");
      // Registering this sheet as the listener is what sends button clicks to actionPerformed.
      addButton.addActionListener(this);
      returnPanel.add(addButton, BorderLayout.SOUTH);
    }
    catch(Exception ex) {
      // If a step throws, the error is reported and the panel built so far is still returned, or
      // null if construction failed before the panel was created.
      UFExceptionHandler.GeneralExceptionHandler(ex,true,
                                                 "AppearanceCustomizer::" +
                                                 "buildView( ) caught: " +
                                                 ex);
    }
    long endTime=uftb.traceRecord(uftb.PREFIX_EXIT,mycomponent,
                                  ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                  "AppearanceCustomizer::buildView( )");
    uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,mycomponent,
                     ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                     "for AppearanceCustomizer::buildView( ) was: " +
                     (endTime - startTime) + " milliseconds");
    // pInit and propertyChange add this result to the content pane directly.
    return returnPanel;
  }
//----------------------------------------------------------------------------

  /**
  * <p>
  * Private initialization method.
  * </p>
  */
  private void pInit() {
    try {
      // mycomponent and uftb have to be assigned before the first traceRecord call below, because
      // every trace call uses them.
      mycomponent=ConsoleTraceLoader.COMP_CONSOLE;
      uftb=ConsoleTraceLoader.loadTraceBean();
      long startTime=uftb.traceRecord(uftb.PREFIX_ENTRY,mycomponent,
                                      ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                      "AppearanceCustomizer::pInit( )");
      // Load the resource bundle
      consoleResources = UFResourceLoader.getBundle(
            "com.syrerio.console.Resources.TivoliConsoleResources");
      // The tab heading comes from the console resource bundle, so the bundle must be loaded
      // before this line.
      this.setHeading(UFResourceLoader.getString(consoleResources,
                                                 "AppearanceCustomizerTabLabel"));
      // buildView reads consoleResources for its text and button label, so it runs only after the
      // bundle has been loaded.
      view=buildView();
      this.getContentPane().add(view);
      long endTime=uftb.traceRecord(uftb.PREFIX_EXIT,mycomponent,
                                    ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                    "AppearanceCustomizer::pInit( )");
      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,mycomponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for AppearanceCustomizer::pInit( ) was: " +
                       (endTime - startTime) + " milliseconds");
    }
    catch(Exception ex) {
      // Because the whole body is inside this try, a failure here can leave uftb null, which the
      // later traced handlers depend on.
      UFExceptionHandler.GeneralExceptionHandler(ex,true,
                                                 "AppearanceCustomizer( ) caught: " +
                                                 ex);

    }
  }
//----------------------------------------------------------------------------
  /**
   * <p>
   * This is the event handler for prefs dialog events.
   * </p> 
   * @param evt The UFPrefsDialogEvent that occured.
   */
  public void prefsDialogEvent(UFPrefsDialogEvent evt) {
    long startTime=uftb.traceRecord(uftb.PREFIX_ENTRY,mycomponent,
                                    ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                    "AppearanceCustomizer::prefsDialogEvent( )");
    try {
      // The event is only written to the trace; it does not change the sheet's state.
      uftb.traceRecord(uftb.PREFIX_BLANK,mycomponent,
                       ConsoleTraceLoader.TYPE_EVENT_RECEIVED,evt.getDescription());    
    }
    catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,true,
                                                 "AppearanceCustomizer::" +
                                                 "prefsDialogEvent( ) caught: " +
                                                 ex);
    }
    long endTime=uftb.traceRecord(uftb.PREFIX_EXIT,mycomponent,
                                  ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                  "AppearanceCustomizer::prefsDialogEvent( )");
    uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,mycomponent,
                     ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                     "for AppearanceCustomizer::prefsDialogEvent( ) was: " +
                     (endTime - startTime) + " milliseconds");
  }
//----------------------------------------------------------------------------
  /**
   * <p>
   * This is the event handler for all property change events that can occur
   * within the console.
   * </p> 
   * @param evt The PropertyChangeEvent that occured.
   */
  public void propertyChange(PropertyChangeEvent evt) {
    long startTime=uftb.traceRecord(uftb.PREFIX_ENTRY,mycomponent,
                                    ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                    "AppearanceCustomizer::propertyChange( )");
    try {
      // Events with a null new value are ignored completely, whatever their property name.
      if(evt.getNewValue()!=null) {
        // On a locale change the bundle is loaded again, the heading is reset, and the old view is
        // removed before the new one is added, so the content pane keeps a single panel whose
        // strings come from the reloaded bundle.
        if(evt.getPropertyName().equals("Locale")) {
          // Adjust to new locale 
          consoleResources = UFResourceLoader.getBundle(
                "com.syrerio.console.Resources.TivoliConsoleResources");
          this.setHeading(UFResourceLoader.getString(consoleResources,
                                                     "AppearanceCustomizerTabLabel"));
          this.getContentPane().remove(view);
          view=buildView();
          this.getContentPane().add(view);
          // Repainting shows the new panel right away, after the swap of content-pane children.
          this.getContentPane().repaint();
        }
        else if(evt.getPropertyName().equals("NewLookAndFeel")) {
          // The background was copied from the parent when the view was built, so after a
          // look-and-feel change it is copied again from the text area's current parent.
          textArea.setBackground(textArea.getParent().getBackground());
        }
       }
    }
    catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,true,
                                                 "AppearanceCustomizer::" + 
                                                 "propertyChange( ) caught: " +
                                                 ex);
    }
    long endTime=uftb.traceRecord(uftb.PREFIX_EXIT,mycomponent,
                                  ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                  "AboutSupportDialog::propertyChange( )");
    uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,mycomponent,
                     ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                     "for AboutSupportDialog::propertyChange( ) was: " +
                     (endTime - startTime) + " milliseconds");
  }
//----------------------------------------------------------------------------
  /**
  * <p>
  * This is an unused method provided to satisfy the Customizer interface's 
  * need for this method.
  * </p>
  */
  public void removePropertyChangeListener(PropertyChangeListener l) {
  }
//----------------------------------------------------------------------------
  /**
  * <p>
  * Set the console reference object in order to query it to get 
  * and set values.
  * </p>
  */
  public void setObject(Object obj) {
    long startTime=uftb.traceRecord(uftb.PREFIX_ENTRY,mycomponent,
                                    ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                    "AppearanceCustomizer::setObject( )");
    try {
      // Objects that are not a TivoliConsole are ignored and ivTarget keeps its previous value.
      if(obj instanceof TivoliConsole) {
        ivTarget = (TivoliConsole)obj;
        // This registration is how propertyChange receives the Locale and NewLookAndFeel events
        // from the console.
        ivTarget.addPropertyChangeListener(this);
      }
    }
    catch(Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,true,
                                                 "AppearanceCustomizer::" +
                                                 "setObject( ) caught: " +
                                                 ex);
    }
    long endTime=uftb.traceRecord(uftb.PREFIX_EXIT,mycomponent,
                                  ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                  "AppearanceCustomizer::setObject( )");
    uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,mycomponent,
                     ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                     "for AppearanceCustomizer::setObject( ) was: " +
                     (endTime - startTime) + " milliseconds");
  }
//----------------------------------------------------------------------------
}
