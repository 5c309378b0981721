package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFListView;
import com.syrerio.uif.controls.UFListViewEvent;
import com.syrerio.uif.controls.UFListViewListener;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.util.Enumeration;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
  *
 * This is a customizer class provided for TivoliConsole beans.
  * This class customizes the help browser attribute
  *
  */

class ConsoleHelpCustomizer extends UFPropertySheet implements Customizer, ActionListener, KeyListener, PropertyChangeListener, UFListViewListener, UFPrefsDialogListener
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
                                          "(C)Copyright Example Corp 1997,1998,1999\n" +
                                          "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
                                          "All rights reserved\n\n" +
                                          "US Government Users Restricted Rights:\n" +
                                          "\tUse, duplication, or disclosure restricted\n" +
                                          "\tby GSA ADP Schedule Contract with Example Corp";

  private UFPanel view = null;                //!< View containing the customizer panel

  private int myComponent = 0;
  private UFTraceBean uftb = null;    //!< For tracing

  private TivoliConsole ivTarget = null;      //!< Current TivoliConsole bean to customize

  private UFListView ivBrowserList = null;    //!< List repesenting available help browsers
  private JLabel currentLabel = null;         //!< Label representing the currently selected help browser
  private JLabel currentLabelText = null;     //!< Label for currentLabel
  private JCheckBox useDefaultCheckBox = null;//!< Check box controlling local vs. default browser
  private String currentSelection = null;     //!< String representing the text of the item currently selected

  private UFButton setButton = null;          //!< Button sets currently selected item to be current browser
  private UFButton addButton = null;          //!< Button displays 'Add New Help Browser' window
  private UFButton removeButton = null;       //!< Button removes selected help browser
  private UFButton removeAllButton = null;    //!< Button removes all help browsers listed
  private UFButton helpButton = null;         //!< Button displays help for the panel

  private UFFrame addWindow = null;           //!< 'Add New Help Browser' window
  private UFButton addButton2 = null;         //!< Button displayed on the 'Add New Help Browser' window
  private UFButton closeButton = null;        //!< Button displayed on the 'Add New Help Browser' window
  private UFButton browseButton = null;       //!< Button activates file browser
  private JTextField currentBrowserTextField = null;//!< Displayed on 'Add New Help Browser' window - the filepath typed in or chosen

  private ListResourceBundle consoleResources = null; //!< For TivoliConsole specific string lookup
  private ListResourceBundle generalResources = null; //!< For common string lookup

  /**
    * Constructor
    */

  public ConsoleHelpCustomizer()
  {
    // All controls are built here, but ivTarget stays null until setObject is called. Handlers
    // that touch the bean depend on that call having been made.
    pInit();
  }

  /**
    * ActionListener for JButtons used
    *
    * @param evt   An ActionEvent.
    */

  public void actionPerformed( ActionEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "ConsoleHelpCustomizer::actionPerformed( )" );

    try
    {
      Object source = evt.getSource();

      if( source instanceof JButton )
      {
        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                          ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                          ((JButton)source).getText() );

        // Set button moves the current selection to the current-label and to the bean property

        if( source == setButton && currentSelection != null )
        {
          ivTarget.setHelpBrowser( currentSelection );
          currentLabel.setText( currentSelection );
        }
        else
        if( source == addButton ) // Add... button - displays addWindow to add a new browser to list
        {
          // The main Add button stays disabled while the add window is open, so only one add
          // window is used at a time. onClose enables it again.
          addButton.setEnabled( false );

          // The add window is built once and reused. onClose disposes it but keeps the reference,
          // so show() opens the same frame with the same addButton2, closeButton, browseButton and
          // text field.
          if( addWindow == null )
            addWindow = addNewBrowserWindow();

          addWindow.show();
        }
        else
        if( source == removeButton )  // Remove button - removes currently selected browser
        {
          // Remove acts on the item last hit in the list, not on the current browser.
          UFViewObject obj = ivBrowserList.getLastListHit();

          if( obj != null )
          {
            // If we're about to remove the selected item from the list and it IS the current browser,
            // clear the current label

            String text = currentLabel.getText();
            // The label text can carry padding from updateView, such as "  /opt/b/browser  ", so
            // it is trimmed before being compared with the node's user data. Otherwise the current
            // browser would not be recognised and would stay set after its entry is removed.
            if( text != null )
            {
              if( !text.trim().equals("") )
              {
                if( text.trim().equals( obj.getUserData() ) )
                {
                  currentLabel.setText( "" );
                  ivTarget.setHelpBrowser( "" );
                }
              }
            }

            ivBrowserList.removeNode( obj );
            // Set does nothing while currentSelection is null. A new list selection is needed
            // first.
            currentSelection = null;  // Set has nothing to set until another item is selected

            // repopulate the array in the bean since the list has changed

            Vector v = new Vector();
            // The bean's list is rebuilt from the remaining nodes, so it follows the on-screen
            // order after a removal.
            Enumeration e = ivBrowserList.getNodes();
            while( e.hasMoreElements() )
              v.addElement( ((UFViewObject)e.nextElement()).getUserData() );

            ivTarget.setHelpBrowsers( v );
          }
        }
        else
        if( source == removeAllButton )   // Remove All button - clears list of browsers
        {
          // Remove All clears both the current browser and the list in the bean, and blanks the
          // label.
          ivBrowserList.removeAllNodes();
          ivTarget.setHelpBrowser( "" );
          ivTarget.setHelpBrowsers( new Vector() );
          removeAllButton.setEnabled( false );
          currentLabel.setText( "" );
        }
        else
        if( source == addButton2 ) // Adds a new browser to the list
        {
          if( currentBrowserTextField.getText() != null )
          {
            String browser = currentBrowserTextField.getText().trim();
            if( !browser.equals("") )
            {
              File f = new File( browser );
              if( f != null )
              {
                if( f.exists() )  // browser exists
                {
                  // The typed browser becomes current before the duplicate check. Adding a path
                  // that is already listed still makes it the current browser.
                  ivTarget.setHelpBrowser( browser );
                  currentLabel.setText( browser );
                  Vector v = ivTarget.getHelpBrowsers();
                  boolean alreadyExists = false;

                  if( v != null )   // check to see if it already exists
                  {
                    for( int i = 0; i < v.size(); i++ )
                    {
                      // Duplicates are found by exact string equality after the trim. Two
                      // spellings of the same file become separate entries.
                      if( browser.equals( v.elementAt(i) ) )
                      {
                        alreadyExists = true;
                        break;
                      }
                    }
                  }
                  else
                    v = new Vector();

                  if( !alreadyExists ) // add it to the list and save the property
                  {
                    v.addElement( browser );
                    ivTarget.setHelpBrowsers( v );
                    removeAllButton.setEnabled( true );
                    ivBrowserList.addNode( new UFViewObject( browser, null, false, browser ) );
                  }
                }
                else  // browser does not exist - display error to user
                {
                  JOptionPaneHelper.showMessageDialog( new UFFrame(),
                                                       UFResourceLoader.getString( addWindow, consoleResources,"BrowserNotFoundError" ),
                                                       UFResourceLoader.getString( addWindow, consoleResources, "ErrorText" ),
                                                       JOptionPane.ERROR_MESSAGE,
                                                       new ImageIcon( UFImageLoader.getImage( "/dat/com/syrerio/uif/Bitmaps/error.gif", true ) ) );
                }
              }
            }
          }

          // This runs whether the add succeeded, hit a duplicate or failed the existence check.
          // The add window always closes and its text is cleared.
          addButton.setEnabled( false );
          onClose();
        }
        else
        if( source == browseButton )  // actiavtes a file browser - user selects the browser
        {
          // FileDialog is modal, so show() blocks until the user picks a file or cancels. On
          // cancel getFile() returns null and nothing changes.
          FileDialog fd = new FileDialog( addWindow, UFResourceLoader.getString( addWindow, consoleResources, "SelectFileText" ) );
          fd.setName( "fd" );
          fd.setMode( FileDialog.LOAD );
          fd.show();

          String file = fd.getFile();

          if( file != null )
          {
            String dir = fd.getDirectory();
            // Existence is checked on File(dir, file), while the text field receives dir and file
            // joined as plain text.
            File f = new File( dir, file );
            if( f.exists() )  // file exists - set value in the text box and enables the add button on addWindow
            {
              currentBrowserTextField.setText( dir + file );
              // A chosen file enables the add window's Add button directly, without waiting for a
              // key event.
              addButton2.setEnabled( true );
              addWindow.validate();
              addWindow.repaint();
              // The add window is shown again to bring it forward after the modal file dialog
              // closes.
              addWindow.show();
            }
            else
              JOptionPaneHelper.showMessageDialog( new UFFrame(),
                                                   UFResourceLoader.getString( addWindow, consoleResources, "FileNotFoundError" ),
                                                   UFResourceLoader.getString( addWindow, consoleResources, "ErrorText" ),
                                                   JOptionPane.ERROR_MESSAGE,
                                                   new ImageIcon( UFImageLoader.getImage( "/dat/com/syrerio/uif/Bitmaps/error.gif", true ) ) );
          }
        }
        else
        if( source == closeButton )
          onClose();
      }
      else
      if( source == currentBrowserTextField )
      {
        // Enter in the text field acts as Add only when Add is enabled, which means after
        // non-blank text was typed or a file was browsed.
        if( addButton2.isEnabled() )
          addButton2.doClick();
      }
      else
      if( source == useDefaultCheckBox ) // sets or unsets flag indicating the default browser is to be used instead
      {
        if( !useDefaultCheckBox.isSelected() )
        {
          ivBrowserList.setEnabled( true );

          // Checking the box clears only the bean's current browser and leaves the label text
          // alone. Unchecking copies the trimmed label back into the bean, so the earlier choice
          // comes back.
          ivTarget.setHelpBrowser( currentLabel.getText().trim() );
          currentLabel.setEnabled( true );
          currentLabelText.setEnabled( true );

          setButton.setEnabled( true );

          addButton.setEnabled( true );
        }
        else
        {
          ivBrowserList.setEnabled( false );

          ivTarget.setHelpBrowser( "" );
          currentLabel.setEnabled( false );
          currentLabelText.setEnabled( false );

          setButton.setEnabled( false );

          addButton.setEnabled( false );
        }

        // The default flag is written after the current browser, for both the checked and the
        // unchecked case.
        ivTarget.setHelpDefault( useDefaultCheckBox.isSelected() );
      }

      // Enables/disables buttons based on numbers of items in list

      if( ivBrowserList.getNumNodes() > 0 )
      {
        removeAllButton.setEnabled( true );
      }
      else
      {
        removeButton.setEnabled( false );
        removeAllButton.setEnabled( false );
      }
    }
    catch( Exception ex )
    {
      // Exceptions are reported and swallowed, and the exit and elapsed trace records below still
      // run.
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleHelpCustomizer::actionPerformed( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "ConsoleHelpCustomizer::actionPerformed( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for ConsoleHelpCustomizer::actionPerformed( ) was: " +
                      (endTime-startTime) + " milliseconds" );
  }

  /**
    * Creates a window to select a new help browser to add to the list.
    *
    * @return A UFFrame reference; may be null if an exception occurred.
    */

  private UFFrame addNewBrowserWindow()
  {
    UFFrame returnFrame = null;

    try
    {
      returnFrame = new UFFrame();
      returnFrame.setName( "addNewBrowserWindow" );

      returnFrame.getContentPane().setLayout( new BorderLayout() );

      UFPanel mainPanel = new UFPanel();
      mainPanel.setName( "p1" );
      mainPanel.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );
      mainPanel.setLayout( new BorderLayout() );

      // Setup primary panel for addNewBrowserWindow
      UFPanel p2 = new UFPanel();
      p2.setName( "p2" );
      p2.setBorder( new CompoundBorder( new EtchedBorder(), new EmptyBorder( 10, 10, 10, 10 ) ) );
      p2.setLayout( new FlowLayout( FlowLayout.LEFT ) );

      // add the Current Browser text field to the panel
      currentBrowserTextField = new JTextField( "", 40 );
      currentBrowserTextField.setName( "currentBrowserTextField" );
      // The action listener handles Enter. The key listener keeps addButton2 enabled only while
      // the text is not blank.
      currentBrowserTextField.addActionListener( this );
      currentBrowserTextField.addKeyListener( this );
      p2.add( currentBrowserTextField );

      // Add the browse button to the panel
      browseButton = new UFButton( UFResourceLoader.getString( consoleResources,"BrowseButton" ) );
      browseButton.setName( "browseButton" );
      browseButton.addActionListener( this );
      p2.add( browseButton );

      mainPanel.add( p2, BorderLayout.CENTER );  // add browser text field and Browse button to main panel

      UFPanel p3 = new UFPanel();
      p3.setName( "p3" );
      p3.setLayout( new FlowLayout( FlowLayout.CENTER ) );  // Set buttonPanel to center all buttons

      UFButtonGroup bg = new UFButtonGroup( SwingConstants.HORIZONTAL );

      addButton2 = new UFButton( UFResourceLoader.getString( generalResources, "AddButton" ) );
      addButton2.setName( "addButton2" );
      // Add starts disabled until keyTyped or Browse supplies a non-blank path.
      addButton2.setEnabled( false );
      addButton2.addActionListener( this );
      bg.add( addButton2 );

      closeButton = new UFButton( UFResourceLoader.getString( generalResources, "CloseButton" ) );
      closeButton.setName( "closeButton" );
      closeButton.addActionListener( this );
      bg.add( closeButton );

      p3.add( bg );
      mainPanel.add( p3, BorderLayout.SOUTH );  // Add buttonPanel to main panel at the south-most position

      returnFrame.getContentPane().add( mainPanel, BorderLayout.CENTER ); // Add main panel to pane
      returnFrame.setTitle( UFResourceLoader.getString( returnFrame, consoleResources, "AddNewBrowserTitle" ) );

      returnFrame.makeManaged();
      returnFrame.center();
    }
    catch ( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleHelpCustomizer::addNewBrowserWindow( ) caught: " + ex );
    }

    return returnFrame;
  }

  /**
    * This is the addPropertyChangeListener. Currently not in use.
    *
    * @param listener A PropertyChangeListener to add.
    */

  public void addPropertyChangeListener( PropertyChangeListener listener )
  {
    ; // Not in use
  }

  /**
    * This builds the view used by the customizer.
    *
    * @return A UFPanel reference to the used view.
    */

  private UFPanel buildView()
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "ConsoleHelpCustomizer::buildView( )" );

    UFPanel returnPanel = null;

    try
    {
      // The content pane layout is set again on every build, including rebuilds after a Locale
      // change.
      this.getContentPane().setLayout(new FlowLayout (FlowLayout.LEFT) );

      returnPanel = new UFPanel();
      returnPanel.setName( "returnPanel" );
      returnPanel.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );
      returnPanel.setLayout( new BorderLayout() );

      // Setup main panel.

      UFPanel p1 = new UFPanel();
      p1.setName( "p1" );
      p1.setLayout( new BorderLayout( 10, 20 ) );
      p1.setBorder( new EmptyBorder( 10, 10, 10, 10 ) );

      // Add list to the main panel

      ivBrowserList = new UFListView( false );
      ivBrowserList.setName( "ivBrowserList" );
      // Two rows are shown and the vertical scroll bar is always present, so longer lists scroll.
      ivBrowserList.getListView().setVisibleRowCount( 2 );
      ivBrowserList.addUFListViewListener( this );
      ivBrowserList.getListView().setToolTipText( UFResourceLoader.getString( consoleResources, "SelectItemToolTip" ) );
      ivBrowserList.setScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
      p1.add( ivBrowserList, BorderLayout.CENTER );

      // Setup a panel to display the checkbox and label indicating the default help browser

      UFPanel p2 = new UFPanel();
      p2.setName( "p2" );
      p2.setLayout( new GridLayout( 2, 1 ) );
      p2.setBorder( new CompoundBorder( new EtchedBorder(), new EmptyBorder( 10, 10, 10, 10 ) ) );

      // Create and add use default browser checkbox
      UFPanel p5 = new UFPanel();
      p5.setName( "p5" );
      p5.setLayout( new FlowLayout( FlowLayout.LEFT ) );
      useDefaultCheckBox = new JCheckBox( UFResourceLoader.getString( consoleResources, "UseDefaultCheckBox" ) );
      useDefaultCheckBox.setName( "useDefaultCheckBox" );
      useDefaultCheckBox.addActionListener( this );
      p5.add( useDefaultCheckBox );

      p2.add( p5 );

      // Create and add currentLabel, currentLabelText

      UFPanel p3 = new UFPanel();
      p3.setName( "p3" );
      p3.setLayout( new GridLayout( 1,2 ) );
      p3.setBorder( new EmptyBorder( 1, 1, 1, 1 ) );

      currentLabelText = new JLabel( UFResourceLoader.getString( consoleResources, "CurrentBrowserText" ) );
      currentLabelText.setName( "currentLabelText" );
      p3.add( currentLabelText );

      currentLabel = new JLabel();
      currentLabel.setName( "currentLabel" );
      currentLabel.setBorder( new EtchedBorder() );
      p3.add( currentLabel );

      p2.add( p3 );
      p1.add( p2, BorderLayout.SOUTH );

      returnPanel.add( p1, BorderLayout.CENTER );  // add subpanels to the main panel

      // Create the buttonPanel which contain command buttons set, add, remove, etc.

      UFButtonGroup bg = new UFButtonGroup( SwingConstants.HORIZONTAL );
      bg.setName( "bg" );
      setButton = new UFButton( UFResourceLoader.getString( generalResources, "SetButton" ) );
      setButton.setName( "setButton" );
      // These are initial states only. updateView sets the final enable states once a bean is
      // attached.
      setButton.setEnabled( false );
      setButton.addActionListener( this );
      bg.add( setButton );

      addButton = new UFButton( UFResourceLoader.getString( generalResources, "AddWithEllipsis" ) );
      addButton.setName( "addButton" );
      addButton.addActionListener( this );
      bg.add( addButton );

      removeButton = new UFButton( UFResourceLoader.getString( generalResources, "RemoveButton" ) );
      removeButton.setName( "removeButton" );
      removeButton.addActionListener( this );
      removeButton.setEnabled( false );
      bg.add( removeButton );

      removeAllButton = new UFButton( UFResourceLoader.getString( generalResources, "RemoveAllButton" ) );
      removeAllButton.setName( "removeAllButton" );
      removeAllButton.addActionListener( this );
      removeAllButton.setEnabled( false );
      bg.add( removeAllButton );

      returnPanel.add( bg, BorderLayout.SOUTH );
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleHelpCustomizer::buildView( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "ConsoleHelpCustomizer::buildView( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for ConsoleHelpCustomizer::buildView( ) was: " +
                      (endTime-startTime) + " milliseconds" );

    return returnPanel;
  }

  /**
    * Not in use.
    *
    * @param e  A KeyEvent.
    */

  public void keyPressed( KeyEvent e )
  {
    ; // Not in use
  }

  /**
    * The key has changed the text by now: enable/disable the button again.
    *
    * @param e  A KeyEvent.
    */

  public void keyReleased( KeyEvent e )
  {
    keyTyped( e );
  }

  /**
    * If the text box has changed, then enable/disable the button.
    *
    * @param e  A KeyEvent.
    */

  public void keyTyped( KeyEvent e )
  {
    // keyReleased runs this too. The state left after each keystroke therefore reflects the text
    // including that key.
    if( currentBrowserTextField.getText() != null )
    {
      if( currentBrowserTextField.getText().trim().equals("") )
      {
        System.err.println( currentBrowserTextField.getText() );
        addButton2.setEnabled( false );
      }
      else
        addButton2.setEnabled( true );
    }
    else
      addButton2.setEnabled( false );
  }

  /**
    * Support routine.
    */

  private void onClose()
  {
    // Closing always ends with the main Add button enabled and the text field empty, so the next
    // open starts blank.
    addWindow.setVisible( false );
    currentBrowserTextField.setText( "" );
    addButton.setEnabled( false );
    addWindow.dispose();
    addButton.setEnabled( true );
  }

  /**
    * Init routine.
    */

  private void pInit()
  {
    try
    {
      // The trace bean must be loaded first, because every later trace call in this class goes
      // through uftb.
      myComponent = ConsoleTraceLoader.COMP_CONSOLE;
      uftb = ConsoleTraceLoader.loadTraceBean();

      long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                         ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                         "ConsoleHelpCustomizer::pInit( )" );

      // Load resources for strings

      consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

      setHeading( UFResourceLoader.getString( consoleResources, "HelpTabLabel" ) );
      view = buildView();

      this.getContentPane().add( view );

      long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                       "ConsoleHelpCustomizer::pInit( )" );

      uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                        "for ConsoleHelpCustomizer::pInit( ) was: " +
                        (endTime-startTime) + " milliseconds" );
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleHelpCustomizer( ) caught: " + ex );
    }
  }

  /**
    * UFPrefsDialogEvent handler.
    */

  public void prefsDialogEvent( UFPrefsDialogEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "ConsoleHelpCustomizer::prefsDialogEvent( )" );

    try
    {
      uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                        ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                        evt.getDescription() );
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleHelpCustomizer::prefsDialogEvent( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "ConsoleHelpCustomizer::prefsDialogEvent( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for ConsoleHelpCustomizer::prefsDialogEvent( ) was: " +
                      (endTime-startTime) + " milliseconds" );
  }

  /**
    * PropertyChangeListener.
    */

  public void propertyChange( PropertyChangeEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "ConsoleHelpCustomizer::propertyChange( )" );

    try
    {
      // There is only one property that is changed at runtime. That is Locale; therefore,
      // if its listener is called, then a new view should be built and the current view replaced.

      String propName = evt.getPropertyName();
      // Only "Locale" is acted on. Every other property change is traced and ignored.
      if( propName.equals( "Locale" ) )
      {
        Object newLocale = evt.getNewValue();
        if( newLocale != null )
        {
          // Load resources for strings

          consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
          generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

          // Rebuilding replaces every control that the fields point at, and the new list starts
          // empty. updateView must follow so the list and the enable states are refilled from the
          // bean. addWindow is not rebuilt, so it keeps the strings it was created with.
          if( view != null )
          {
            this.getContentPane().remove( view );
            view = buildView();
            this.getContentPane().add( view );
            updateView(); // update any data changed
          }
        }
      }
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleHelpCustomizer::propertyChange( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "ConsoleHelpCustomizer::propertyChange( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for ConsoleHelpCustomizer::propertyChange( ) was: " +
                      (endTime-startTime) + " milliseconds" );
  }

  /**
    * This is the removePropertyChangeListener. Currently not in use.
    *
    * @param listener A PropertyChangeListener to remove.
    */

  public void removePropertyChangeListener( PropertyChangeListener listener )
  {
    ; // Not in use
  }

  /**
    * Sets the TivoliConsole bean to customize.
    */

  public void setObject( Object obj )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "ConsoleHelpCustomizer::setObject( )" );

    try
    {
      // Objects that are not a TivoliConsole are ignored and leave the current target unchanged.
      if( obj instanceof TivoliConsole )
      {
        ivTarget = (TivoliConsole)obj;
        // Registering on the target is what delivers the Locale changes handled in propertyChange.
        ivTarget.addPropertyChangeListener( this );

        updateView();
      }
    }
    catch( Exception ex )
    {
      UFExceptionHandler.GeneralExceptionHandler( ex, true, "ConsoleHelpCustomizer::setObject( ) caught: " + ex );
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "ConsoleHelpCustomizer::setObject( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for ConsoleHelpCustomizer::setObject( ) was: " +
                      (endTime-startTime) + " milliseconds" );
  }

  /**
    * UFListViewListener handler.
    */

  public void ufListViewEvent( UFListViewEvent evt )
  {
    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent,
                                       ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                       "ConsoleHelpCustomizer::ufListViewEvent( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent,
                      ConsoleTraceLoader.TYPE_EVENT_RECEIVED,
                      evt.getDescription() );

    // Only list selection is handled. Other list events are traced and otherwise ignored.
    switch( (int)evt.getType() )
    {
      case UFListViewEvent.EVT_LIST_SELECT: // list item selection
        // Selections are ignored while the default browser is in use, so Set and Remove stay
        // disabled.
        if( !useDefaultCheckBox.isSelected() )
        {
          UFViewObject selObj = ivBrowserList.getLastListHit();

          if( selObj == null )
          {
            setButton.setEnabled( false ) ;
            removeButton.setEnabled( false );
            currentSelection = null;
          }
          else
          {
            setButton.setEnabled( true ) ;
            removeButton.setEnabled( true );
            // User data is cast to String. Every node added in this class carries the browser path
            // string as its data.
            currentSelection = (String)selObj.getUserData();
          }
        }
        break;
    }

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent,
                                     ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                     "ConsoleHelpCustomizer::ufListViewEvent( )" );

    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                      "for ConsoleHelpCustomizer::ufListViewEvent( ) was: " +
                      (endTime-startTime) + " milliseconds" );
  }

  /**
    * Updates the view with what is in a TivoliConsole bean.
    */

  private void updateView()
  {
    String s = ivTarget.getHelpBrowser();
    Vector v = ivTarget.getHelpBrowsers();

    if( s != null )
    {
      s = s.trim();
      if( s.equals( "" ) )
        s += "                                            "; // pad out some space for the view

      // The label shows the value with two spaces on each side, for example "/opt/b/browser"
      // becomes "  /opt/b/browser  ". Every later read of currentLabel trims it for that reason.
      currentLabel.setText( "  " + s + "  " );

      // If the bean has a current browser but no list, the list is seeded with that one entry and
      // saved. It is then read back from the bean before it is shown.
      if( v == null )
      {
        if( !s.trim().equals( "" ) )
        {
          v = new Vector();
          v.addElement( s );
          ivTarget.setHelpBrowsers( v );
          v = ivTarget.getHelpBrowsers();
        }
      }
    }

    if( v != null )
    {
      // updateView only appends nodes and never clears the list. It expects a freshly built
      // ivBrowserList, as after buildView.
      for( int i = 0; i < v.size(); i++ )
        ivBrowserList.addNode( new UFViewObject( (String)v.elementAt( i ), null, false, v.elementAt( i ) ) );
    }

    // Remove All is enabled exactly when the list has entries. Remove waits for a selection.
    if( ivBrowserList.getNumNodes() > 0 )
      removeAllButton.setEnabled( true );
    else
      removeAllButton.setEnabled( false );

    removeButton.setEnabled( false );

    useDefaultCheckBox.setSelected( ivTarget.getHelpDefault() );

    if( ivTarget.getHelpDefault() )
    {
      ivBrowserList.setEnabled( false );
      currentLabel.setEnabled( false );
      currentLabelText.setEnabled( false );
      addButton.setEnabled( false );
      setButton.setEnabled( false );
    }
    else
    {
      ivBrowserList.setEnabled( true );
      currentLabel.setEnabled( true );
      currentLabelText.setEnabled( true );
      addButton.setEnabled( true );
      // Set is enabled even with nothing selected. It then does nothing, because currentSelection
      // is null.
      setButton.setEnabled( true );
    }
  }

  /**
    * Window closing to be handled. It simply closes the window.
    *
    * @param evt   A WindowEvent.
    */

  public void windowClosing( WindowEvent evt )
  {
    // Closing the window goes through onClose, so the text is cleared and the main Add button is
    // enabled again.
    onClose();
  }
}

// end of class ConsoleHelpCustomizer
