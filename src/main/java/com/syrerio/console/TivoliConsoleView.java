/*
 * Builds and maintains the main console window's content and its frame's menu bar. The content is
 * a row of toolbars across the top, a centre area holding one management view at a time, and an
 * optional status panel at the bottom. The constructor loads tracing and resource bundles and lays
 * out the panels through createGUI; the toolbar, status and view methods all use the panels it
 * creates, and buildMenus is called separately once a frame exists. Toolbar button icons are
 * scaled to the console's icon size, and each button keeps its unscaled image so later size
 * changes start from it. Console property changes rescale icons, reload localized menu text, or
 * hide and restore the View and Tools menus for single-application mode, while most operations
 * record entry, exit and elapsed time and hand exceptions to a shared handler instead of throwing.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.TivoliMenuBar;
import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFMenu;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFStatusPanel;
import com.syrerio.uif.core.UFView;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.border.EmptyBorder;

/**
 * Swing panel registered as a property change listener on the console it displays, so console
 * property changes reach propertyChange. It keeps references to its toolbars, menus and panels so
 * later calls can add, remove and relabel them.
 */
public class TivoliConsoleView extends UFView
   implements PropertyChangeListener {

   private static final String COPYRIGHT =
      "Licensed Materials-Property of IBM, 5697-B83\n\n" +
      "(C)Copyright IBM Corp 1997,1998,1999\n" +
      "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n" +
      "\nAll rights reserved\n\n" +
      "US Government Users Restricted Rights:\n" +
      "\tUse, duplication, or disclosure restricted\n" +
      "\tby GSA ADP Schedule Contract with IBM Corp";

   /**
    * Client property key under which each toolbar button's unscaled image is stored before its
    * icon is scaled. propertyChange reads it back so a resize starts from the original rather than
    * from an already scaled copy, which would lose detail with every change.
    */
   private static final String ORIGINAL_IMAGE = "OriginalImage";

   private UFFrame parentFrame;
   /**
    * Trace component identifier passed with every trace record; set from the console trace loader
    * in the constructor.
    */
   private int     myComponent = 0;
   /**
    * Trace bean used by almost every method. It must be loaded before createGUI runs, because
    * createGUI and the builders it calls record trace entries through it.
    */
   private UFTraceBean uftb    = null;
   /**
    * True only while statusPanel is a child of guiPanel; showStatusPanel and setStatusPanel check
    * it so the panel is never added twice or removed when absent.
    */
   private boolean statusPanelAdded = false;

   /**
    * Built in createGUI even when hidden, so addStatus and clearStatus have a panel to forward to
    * whether or not it is shown.
    */
   private UFStatusPanel statusPanel = null;
   private UFPanel inProgressPanel = null;
   /**
    * Holds all toolbars in a left-aligned row at the top of guiPanel; the app toolbar, the view
    * toolbar and any bar passed to addToolbar are children of it.
    */
   private UFPanel ivToolbars= null;
   /**
    * Created on the first addToViewBar call and set back to null when its last button is removed,
    * so the next add makes a fresh one at the end of the row.
    */
   private JToolBar ivViewToolbar = null;
   /**
    * Created on the first addToAppBar call and set back to null when its last button is removed,
    * so the next add makes a fresh one at the end of the row.
    */
   private JToolBar ivAppToolbar = null;
   /**
    * Centre region of guiPanel that holds the single current management view.
    */
   private UFPanel ivSubPanel = null;
   /**
    * Top level panel returned by createGUI and placed in the centre of this view.
    */
   private UFPanel guiPanel= null;
   /**
    * Management view currently placed in ivSubPanel, remembered so setManagementView and
    * removeManagementView can take it out again.
    */
   private Component ivManageView = null;
   /**
    * Console this view belongs to; it supplies the icon size, the single-application mode and the
    * status panel setting, and it receives the menu item actions.
    */
   private TivoliConsole console = null;

   //MenuBar Items
   private UFMenuBar  bar         = null;
   /**
    * Menus built in buildMenus and kept so propertyChange can relabel them on a locale change and
    * move the View and Tools menus on a mode change.
    */
   private UFMenu     fileMenu    = null;
   private UFMenu     editMenu    = null;
   private UFMenu     viewMenu    = null;
   private UFMenu     optionsMenu = null;
   private UFMenu     toolsMenu   = null;
   private UFMenu     windowMenu  = null;
   private UFMenu     helpMenu    = null;

   /**
    * Menu items whose action events go to the console, which is registered as their action
    * listener.
    */
   private JMenuItem  closeMenuItem = null;
   private JMenuItem  cascadeMenuItem = null;
   private JMenuItem  vTileMenuItem = null;
   private JMenuItem  hTileMenuItem = null;

   /**
    * Bundles for shared and console-specific text; loaded in the constructor and reloaded when the
    * Locale property changes.
    */
   private java.util.ResourceBundle generalResources =
         null;
   private java.util.ResourceBundle consoleResources =
         null;

   /**
    * Creates the view for the given console and lays out its panels. The menu bar is not built
    * here, so the menu fields stay null until buildMenus is called with a frame.
    */
   public TivoliConsoleView(TivoliConsole console) {
      super(console);
      try {

         // Trace setup
         myComponent = ConsoleTraceLoader.COMP_CONSOLE;
         // The trace bean is loaded first because every later step, including createGUI, records
         // through it.
         uftb = ConsoleTraceLoader.loadTraceBean();
         // The returned value is the entry timestamp; subtracting it from the exit record's value
         // gives the elapsed time logged at the end.
         long methodStartTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                                 myComponent,
                                                 ConsoleTraceLoader.TYPE_CONSTRUCTOR,
                                                 "TivoliConsoleView");

         // The console must be stored before createGUI, which asks it for the single-application
         // mode and whether to show the status panel.
         this.console = console;

         // listen for property change events
         console.addPropertyChangeListener(this);

         setName("UFView");

         // Both bundles are loaded here so buildMenus, called later, can read menu labels from
         // them.
         generalResources = UFResourceLoader.getBundle(
               UFFrame.getParentWindow(this),
               "com.syrerio.uif.Resources.GeneralResources");
         consoleResources = UFResourceLoader.getBundle(
               UFFrame.getParentWindow(this),
               "com.syrerio.console.Resources.TivoliConsoleResources");

         // The whole GUI is one panel filling the centre of this view's BorderLayout, with no
         // outer border.
         setLayout(new BorderLayout());
         setBorder(new EmptyBorder(0, 0, 0, 0));
         add("Center", createGUI());

         long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                                myComponent,
                                                ConsoleTraceLoader.TYPE_CONSTRUCTOR,
                                                "TivoliConsoleView");
         // Elapsed time is the exit value minus the entry value; for example, entry at 1000 and
         // exit at 1045 logs 45 milliseconds.
         uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                          myComponent,
                          ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                          "for TivoliConsoleView was: " +
                             (methodStopTime - methodStartTime) +
                             " milliseconds");

      }
      catch (Exception ex) {
         // Failures are passed to the shared handler rather than thrown, so construction always
         // returns a view object.
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView( ) caught: " + ex);
      }
   }

   /**
    * Forwards a message to the status panel, which exists from construction on even while it is
    * not shown.
    */
   public void addStatus(String msg) {

      statusPanel.addStatus(msg);
   }

   /**
    * Adds a button to the application toolbar, creating that toolbar at the end of the toolbar row
    * on first use, and scales the button's icon to the console's icon size.
    */
   public void addToAppBar(UFButton button) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::addToAppBar( )");

      try {
         // Null means no app toolbar is in the row, either because none was added yet or because
         // removeFromAppBar removed its last button.
         if (ivAppToolbar == null) {
            //create toolbar
            ivAppToolbar = new JToolBar();
            ivAppToolbar.setName("ivAppToolbar");

            //add toolbar to tool bars
            ivToolbars.add(ivAppToolbar);

         }

         // scale the image
         if (button.getIcon() != null) {
            // Precondition: the icon is an ImageIcon, since it is cast directly. The unscaled
            // image is stored on the button first so later icon size changes can rescale from it.
            Image image = ((ImageIcon)button.getIcon()).getImage();
            button.putClientProperty(ORIGINAL_IMAGE, image);

            // Scales to a square of the icon size, so the aspect ratio is not kept; with an icon
            // size of 24, a 32 by 16 image becomes 24 by 24. setImage changes the existing
            // ImageIcon in place rather than giving the button a new icon.
            image = image.getScaledInstance(console.getIconSize(),
                                            console.getIconSize(),
                                            image.SCALE_SMOOTH);

            ((ImageIcon)button.getIcon()).setImage(image);
         }

         // remove the margins and border
         button.setMargin(new Insets(0,2,0,2));
         // With two-pixel side margins and no border or focus ring painted, the buttons sit close
         // together as flat icons.
         button.setBorderPainted(false);
         button.setFocusPainted(false);

         //add button to app tool bar
         ivAppToolbar.add(button);

         //ensure layouts look good, and repaint
         ivAppToolbar.validate();
         // The row is validated and repainted because adding a button widens the toolbar, which
         // shifts the toolbars after it in the flow layout.
         ivToolbars.validate();
         ivToolbars.repaint();
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.addToAppBar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::addToAppBar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::addToAppBar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");
   }

   /**
    * Adds a button to the view toolbar. In single-application mode it returns at once, adding
    * nothing and recording no exit trace.
    */
   public void addToViewBar(UFButton button) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::addToViewBar( )");

      // don't add to toolbar if we're in single app. mode
      if (console.singleAppMode()) {
         // Returning here means no view toolbar is created in this mode, which matches
         // removeFromViewBar also skipping in this mode.
         return;
      }

      try {
         // Created lazily like the app toolbar and placed after whatever toolbars are already in
         // the row.
         if (ivViewToolbar == null) {
            //create toolbar
            ivViewToolbar = new JToolBar();
            ivViewToolbar.setName("ivViewToolbar");

            //add toolbar to tool bars
            ivToolbars.add(ivViewToolbar);

         }

         // Buttons with an icon are scaled the same way as in addToAppBar; buttons without one get
         // a placeholder icon instead.
         if (button.getIcon() != null) {

            // scale the image
            Image image = ((ImageIcon)button.getIcon()).getImage();
            button.putClientProperty(ORIGINAL_IMAGE, image);

            image = image.getScaledInstance(console.getIconSize(),
                                            console.getIconSize(),
                                            image.SCALE_SMOOTH);

            ((ImageIcon)button.getIcon()).setImage(image);

         }
         else {

            // The placeholder is set only if the image loads, and it is neither scaled here nor
            // stored as an original. A later icon size change therefore rescales it from its
            // current image.
            Image image = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/question.gif");
            if (image != null) {
               button.setIcon(new ImageIcon(image));
            }
         }

         // remove the margins and border
         button.setMargin(new Insets(0,2,0,2));
         button.setBorderPainted(false);
         button.setFocusPainted(false);


         //add button to view tool bar
         ivViewToolbar.add(button);

         // ensure layouts look good, and repaint
         ivToolbars.validate();
         ivToolbars.repaint();
         // guiPanel is validated too, since a taller toolbar row changes the space left for the
         // centre view.
         guiPanel.validate();
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.addToViewBar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::addToViewBar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::addToViewBar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Adds a caller-built toolbar to the row, scaling the icon of each UFButton on it; other
    * components on the bar are left unchanged.
    */
   public void addToolbar(JToolBar newBar) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::addToolbar( )");

      try {

         // The bar gets two pixels of margin on all sides, while its buttons get two pixels on the
         // left and right only.
         newBar.setMargin(new Insets(2,2,2,2));

         // resize the images for each button in the toolbar
         for (int i=0; i<newBar.getComponentCount(); i++) {
            // Precondition: each UFButton child carries an ImageIcon, since its icon is cast and
            // read without a check.
            if (newBar.getComponent(i) instanceof UFButton) {

               // The original image is stored under ORIGINAL_IMAGE before scaling, as in
               // addToAppBar, so propertyChange can later rescale this bar's buttons too.
               Image image = ((ImageIcon)((UFButton)newBar.getComponent(i)).getIcon()).getImage();
               ((UFButton)newBar.getComponent(i)).putClientProperty(ORIGINAL_IMAGE, image);
               image = image.getScaledInstance(console.getIconSize(),
                                               console.getIconSize(),
                                               image.SCALE_SMOOTH);
               ((ImageIcon)((UFButton)newBar.getComponent(i)).getIcon()).setImage(image);

               ((UFButton)newBar.getComponent(i)).setMargin(new Insets(0,2,0,2));
               ((UFButton)newBar.getComponent(i)).setBorderPainted(false);
               ((UFButton)newBar.getComponent(i)).setFocusPainted(false);

            }
         }
         newBar.validate();

         //Add it to Toolbars panel
         ivToolbars.add(newBar);

         // ensure layouts look good, and repaint
         ivToolbars.validate();
         ivToolbars.repaint();
         // The whole GUI panel is revalidated as well, because the new bar can make the flow
         // layout wrap the row onto another line.
         guiPanel.validate();
         guiPanel.repaint();
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.addToolbar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::addToolBar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::addToolBar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Builds the console's menus and installs them on the given frame, reusing the frame's existing
    * menu bar if it has one. It must run after construction, since the labels come from the
    * bundles loaded there.
    */
   public void buildMenus(UFFrame frame) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::buildMenus( )");

      try {

         parentFrame = frame;

         // obtain the menu bar, or create a new one if there isn't one yet
         if (frame.getJMenuBar() != null) {
            // An existing bar is cast to UFMenuBar; any other type fails the cast and ends up in
            // the exception handler.
            bar = (UFMenuBar)frame.getJMenuBar();
         }
         else {
            // A new menu bar is made from two images loaded from the bitmap resources.
            bar = new TivoliMenuBar(new ImageIcon(
                                       UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/mbGradient.gif")),
                                    new ImageIcon(
                                       UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/mbTivoliLogo.gif")));
            bar.setName("bar");
         }

         // Construct all of the menus that the Console handles

         // File menu
         fileMenu = new UFMenu(
                       UFResourceLoader.getString(
                          UFFrame.getParentWindow(this),
                          generalResources,
                          "FileMenu"));
         fileMenu.setName("FileMenu");
         // Each mnemonic is the first character of its own resource string, separate from the
         // label string.
         fileMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "FileMenuMnemonic").charAt(0));

         // Edit menu
         editMenu = new UFMenu(
                       UFResourceLoader.getString(
                          UFFrame.getParentWindow(this),
                          generalResources,
                          "EditMenu"));
         editMenu.setName("EditMenu");
         editMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "EditMenuMnemonic").charAt(0));

         // View menu
         viewMenu = new UFMenu(
                       UFResourceLoader.getString(
                          UFFrame.getParentWindow(this),
                          generalResources,
                          "ViewMenu"));
         viewMenu.setName("ViewMenu");
         viewMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "ViewMenuMnemonic").charAt(0));

         // Options menu
         optionsMenu = new UFMenu(
                          UFResourceLoader.getString(
                             UFFrame.getParentWindow(this),
                             generalResources,
                             "OptionsMenu"));
         optionsMenu.setName("OptionsMenu");
         optionsMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "OptionsMenuMnemonic").charAt(0));

         // Tools menu
         toolsMenu = new UFMenu(
                        UFResourceLoader.getString(
                           UFFrame.getParentWindow(this),
                           generalResources,
                           "ToolsMenu"));
         toolsMenu.setName("ToolsMenu");
         toolsMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "ToolsMenuMnemonic").charAt(0));

         // Windows menu
         windowMenu = new UFMenu(
                         UFResourceLoader.getString(
                            UFFrame.getParentWindow(this),
                            generalResources,
                            "WindowsMenu"));
         windowMenu.setName("WindowsMenu");
         windowMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "WindowsMenuMnemonic").charAt(0));

         // help menu
         helpMenu = new UFMenu(
                       UFResourceLoader.getString(
                          UFFrame.getParentWindow(this),
                          generalResources,
                          "HelpMenu"));
         helpMenu.setName("HelpMenu");
         helpMenu.setMnemonic(
            UFResourceLoader.getString(
               UFFrame.getParentWindow(this),
               generalResources,
               "HelpMenuMnemonic").charAt(0));

         // close menu item
         closeMenuItem = new JMenuItem(
                            UFResourceLoader.getString(
                              UFFrame.getParentWindow(this),
                              generalResources,
                              "CloseMenuItem"));
         // The action command is the string the console receives in the action event, since the
         // console is the item's listener. The window items use Cascade, HTile and VTile.
         closeMenuItem.setActionCommand("Close");
         closeMenuItem.setName("closeMenuItem");
         closeMenuItem.setMnemonic(
            UFResourceLoader.getString(
               generalResources,
               "CloseMenuItemMnemonic").charAt(0));

         closeMenuItem.addActionListener(console);
         fileMenu.add(closeMenuItem);

         // cascade menu item
         cascadeMenuItem = new JMenuItem(
                              UFResourceLoader.getString(
                              UFFrame.getParentWindow(this),
                              consoleResources,
                              "CascadeMenuItem"));
         cascadeMenuItem.setActionCommand("Cascade");
         cascadeMenuItem.setName("cascadeMenuItem");
         cascadeMenuItem.setMnemonic(
            UFResourceLoader.getString(
               consoleResources,
               "CascadeMenuItemMnemonic").charAt(0));

         cascadeMenuItem.addActionListener(console);
         // The Windows menu holds cascade, horizontal tile and vertical tile, in that order.
         windowMenu.add(cascadeMenuItem);

         // htile menu item
         hTileMenuItem = new JMenuItem(
                            UFResourceLoader.getString(
                               UFFrame.getParentWindow(this),
                               consoleResources,
                               "HTileMenuItem"));
         hTileMenuItem.setActionCommand("HTile");
         hTileMenuItem.setName("hTileMenuItem");
         hTileMenuItem.setMnemonic(
            UFResourceLoader.getString(
               consoleResources,
               "HTileMenuItemMnemonic").charAt(0));

         hTileMenuItem.addActionListener(console);
         windowMenu.add(hTileMenuItem);

         // vtile menu item
         vTileMenuItem = new JMenuItem(
                            UFResourceLoader.getString(
                               UFFrame.getParentWindow(this),
                               consoleResources,
                               "VTileMenuItem"));
         vTileMenuItem.setActionCommand("VTile");
         vTileMenuItem.setName("vTileMenuItem");
         vTileMenuItem.setMnemonic(
            UFResourceLoader.getString(
               consoleResources,
               "VTileMenuItemMnemonic").charAt(0));

         vTileMenuItem.addActionListener(console);
         windowMenu.add(vTileMenuItem);

         // add all of the menus to the menu bar
         bar.add(fileMenu);
         bar.add(editMenu);
         // View and Tools are built in every mode but added only outside single-application mode,
         // so propertyChange can insert them later. Outside that mode the order is File, Edit,
         // View, Options, Tools, Windows, Help, and propertyChange's insert indices depend on this
         // order.
         if (console.singleAppMode() == false) {
            bar.add(viewMenu);
         }
         bar.add(optionsMenu);
         if (console.singleAppMode() == false) {
            bar.add(toolsMenu);
         }
         bar.add(windowMenu);
         bar.add(helpMenu);
         frame.getContentPane().add(bar);
         frame.setJMenuBar(bar);
      }
      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.buildMenus( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::buildMenus( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::buildMenus( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Creates the status panel with cleared text; the second constructor argument is true only
    * outside single-application mode. statusPanel is reset to null first, so a failure in the
    * constructor returns null.
    */
   private UFStatusPanel buildStatusPanel( ) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::buildStatusPanel( )");
      statusPanel = null;
      try {
         statusPanel = new UFStatusPanel(true, (console.singleAppMode() == false),
                                         false, console);
         statusPanel.setName("statusPanel");

         statusPanel.clearStatus();

      } catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.buildStatusPanel( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::buildStatusPanel( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::buildStatusPanel( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

      return statusPanel;
   }

   /**
    * Creates the empty panel that holds the row of toolbars; the add methods put toolbars into it
    * later.
    */
   private UFPanel buildToolbar( ) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::buildToolbar( )");

      // Toolbar
      ivToolbars = null;

      try {

         ivToolbars = new UFPanel( );
         ivToolbars.setName("ivToolbars");

         // FlowLayout puts its horizontal gap before the first component as well, so the left
         // inset of minus four offsets the gap of five and the first toolbar starts one pixel from
         // the left edge.
         ivToolbars.setBorder(new EmptyBorder(0,-4,0,0));
         // Left alignment with five pixels between toolbars and no vertical gap; toolbars that do
         // not fit on one line wrap to a new one.
         ivToolbars.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 0));
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.buildToolbar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::buildToolbar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::buildToolbar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");
      // Null if the panel could not be created.
      return ivToolbars;

   }

   public void clearStatus() {

      statusPanel.clearStatus();

   }

   /**
    * Assembles the top level panel: toolbars in the north, the management view area in the centre,
    * and the status panel in the south when the console says it should be shown. Called from the
    * constructor after the trace bean and the console are set.
    */
   private UFPanel createGUI() {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::createGUI( )");

      guiPanel = null;
      try {

         guiPanel = new UFPanel( );
         guiPanel.setName("guiPanel");

         // Seven-pixel gaps separate the toolbar row, the centre area and the status panel.
         guiPanel.setLayout(new BorderLayout(7,7));
         guiPanel.setBorder(new EmptyBorder(0,0,0,0));

         // put the tool bars in the NORTH
         guiPanel.add("North", buildToolbar( ));

         // Create a sub-panel for the manageable views to
         // be placed in the Console.
         ivSubPanel = new UFPanel( );
         ivSubPanel.setName("ivSubPanel");
         ivSubPanel.setLayout(new BorderLayout(0,0));
         ivSubPanel.setBorder(new EmptyBorder(0,0,0,0));
         guiPanel.add("Center", ivSubPanel);

         // put an empty status panel in the SOUTH, if it should be shown
         statusPanel = buildStatusPanel( );
         // The status panel is built in either case, so showStatusPanel(true) can add it later;
         // statusPanelAdded records whether it went in now.
         if (console.getShowStatusPanel( ) == true) {
            guiPanel.add("South", statusPanel);
            statusPanelAdded = true;
         }

      } catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.createGUI( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::createGUI( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::createGUI( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");


      return guiPanel;
   }

   public UFStatusPanel getStatusPanel() {

      return statusPanel;

   }

   /**
    * Responds to console property changes by name: IconSize rescales toolbar icons, Locale
    * relabels the menus, and SingleAppMode hides or restores the View and Tools menus. Other
    * property names do nothing apart from tracing.
    */
   public void propertyChange(PropertyChangeEvent evt) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::propertyChange( )");

      try {

         // Only JToolBar children of the row are walked, and only UFButtons that have an icon are
         // rescaled.
         if (evt.getPropertyName( ).equals("IconSize")) {
            // resize the images for each button on all the toolbars
            //
            for (int i=0; i<ivToolbars.getComponentCount( ); i++) {
               Container toolbar = (Container)ivToolbars.getComponent(i);
               if (toolbar instanceof JToolBar) {
                  for (int j = 0; j < toolbar.getComponentCount( ); j++) {
                     Container button = (Container)toolbar.getComponent(j);
                     if (button instanceof UFButton && ((UFButton)button).getIcon() != null) {
                        // from the image the button came with, not the one scaled last
                        Image original = (Image)((UFButton)button).getClientProperty(ORIGINAL_IMAGE);
                        ((UFButton)button).setIcon(
                           new ImageIcon((original != null ? original : ((ImageIcon)((UFButton)button).
                              getIcon( )).getImage()).
                                 getScaledInstance(console.getIconSize( ),
                                                   console.getIconSize( ),
                                                   Image.SCALE_SMOOTH)));
                     }
                  }
               }
            }
            // make sure to revalidate so the toolbars look right
            ivToolbars.validate( );
            // The view itself is validated too, because the row's height changes with the new icon
            // size.
            validate( );
         }

         // if the locale has changed, then the menus need their names reset
         else if (evt.getPropertyName( ).equals("Locale")) {
            // The bundles are reloaded first so the labels below come from the new locale; the
            // menus must already exist from buildMenus.
            generalResources = UFResourceLoader.getBundle(
                  UFFrame.getParentWindow(this),
                  "com.syrerio.uif.Resources.GeneralResources");
            consoleResources = UFResourceLoader.getBundle(
                  UFFrame.getParentWindow(this),
                  "com.syrerio.console.Resources.TivoliConsoleResources");

            fileMenu.setText(UFResourceLoader.getString(
                               UFFrame.getParentWindow(this),
                               generalResources,
                               "FileMenu"));
            editMenu.setText(UFResourceLoader.getString(
                               UFFrame.getParentWindow(this),
                               generalResources,
                               "EditMenu"));
            viewMenu.setText(UFResourceLoader.getString(
                               UFFrame.getParentWindow(this),
                               generalResources,
                               "ViewMenu"));
            optionsMenu.setText(UFResourceLoader.getString(
                                   UFFrame.getParentWindow(this),
                                   generalResources,
                                   "OptionsMenu"));
            toolsMenu.setText(UFResourceLoader.getString(
                                 UFFrame.getParentWindow(this),
                                 generalResources,
                                 "ToolsMenu"));
            windowMenu.setText(UFResourceLoader.getString(
                                  UFFrame.getParentWindow(this),
                                  generalResources,
                                  "WindowsMenu"));
            helpMenu.setText(UFResourceLoader.getString(
                                UFFrame.getParentWindow(this),
                                generalResources,
                                "HelpMenu"));

            closeMenuItem.setText(
               UFResourceLoader.getString(
                  UFFrame.getParentWindow(this),
                  generalResources,
                  "CloseMenuItem"));
            cascadeMenuItem.setText(
               UFResourceLoader.getString(
                  UFFrame.getParentWindow(this),
                  consoleResources,
                  "CascadeMenuItem"));
            hTileMenuItem.setText(
               UFResourceLoader.getString(
                  UFFrame.getParentWindow(this),
                  consoleResources,
                  "HTileMenuItem"));
            vTileMenuItem.setText(
               UFResourceLoader.getString(
                  UFFrame.getParentWindow(this),
                  consoleResources,
                  "VTileMenuItem"));

            // make sure to revalidate so the menu bar looks right
            bar.validate( );
         }

         // if we're going to/from single application mode, the View and Tools
         // menus leave or come back; the menus keep their items
         else if (evt.getPropertyName( ).equals("SingleAppMode")) {
            // Both menus are removed first in either direction so neither is ever added twice.
            // With the order from buildMenus, the bar without them is File, Edit, Options,
            // Windows, Help; inserting View at index 2 and then Tools at index 4 gives File, Edit,
            // View, Options, Tools, Windows, Help.
            bar.remove(viewMenu);
            bar.remove(toolsMenu);
            // The new mode is read from the console rather than from the event's values.
            if (console.singleAppMode() == false) {
               bar.add(viewMenu, 2);
               bar.add(toolsMenu, 4);
            }
            bar.validate( );
            bar.repaint( );
         }
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView::propertyChange( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::propertyChange( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::propertyChange( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");


   }

   /**
    * Removes a button from the app toolbar and takes the toolbar out of the row once it is empty.
    */
   public void removeFromAppBar(UFButton button) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::removeFromAppBar( )");

      try {

         //remove the given button from the app bar
         ivAppToolbar.remove(button);

         //if the toolbar is now empty, remove it as well
         if (ivAppToolbar.getComponentCount( ) == 0) {
            ivToolbars.remove(ivAppToolbar);
            // Nulling the field makes the next addToAppBar create a new toolbar at the end of the
            // row, so the app toolbar can change position. For example, a row of app then view
            // becomes view then app after the app toolbar is emptied and refilled.
            ivAppToolbar = null;
         }

         //ensure layouts look good, and repaint
         if (ivAppToolbar != null) {
            ivAppToolbar.validate();
         }

         ivToolbars.validate();
         ivToolbars.repaint();

      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.removeFromAppBar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::removeFromAppBar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::removeFromAppBar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Removes a button from the view toolbar; skipped in single-application mode, where
    * addToViewBar adds nothing.
    */
   public void removeFromViewBar(UFButton button) {

      // don't bother removing from the toolbar if we're in
      // single app mode
      if (console.singleAppMode()) {
         return;
      }

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::removeFromViewBar( )");

      try {

         //remove the given button from the toolbar
         ivViewToolbar.remove(button);

         //if the toolbar is now empty, remove it as well
         if (ivViewToolbar.getComponentCount( ) == 0) {
            ivToolbars.remove(ivViewToolbar);
            // As with the app toolbar, the next addToViewBar then creates a new view toolbar at
            // the end of the row.
            ivViewToolbar = null;
         }

         //ensure layouts look good, and repaint
         if (ivViewToolbar != null) {
            ivViewToolbar.validate();
         }

         ivToolbars.validate();
         ivToolbars.repaint();

      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.removeFromViewBar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::removeFromViewBar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::removeFromViewBar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Takes the current management view out of the centre area; the field still holds the reference
    * afterwards.
    */
   public void removeManagementView( ) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::removeManagementView( )");

      if (ivManageView != null) {
         ivSubPanel.remove(ivManageView);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::removeManagementView( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::removeManagementView( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Removes the given toolbar from the row and refreshes the row's layout.
    */
   public void removeToolbar(JToolBar target) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::removeToolbar( )");

      try {
         //Remove it from Tool Bars panel
         ivToolbars.remove(target);
         //ensure layouts look good, and repaint
         ivToolbars.validate();
         ivToolbars.repaint();
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.removeToolbar( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::removeToolbar( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::removeToolbar( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Replaces the centre view. The old one is removed before the new one is added, so ivSubPanel
    * holds a single child in its centre region.
    */
   public void setManagementView(Component newView) {

      long startTime = uftb.traceRecord(uftb.PREFIX_ENTRY,
                                        myComponent,
                                        ConsoleTraceLoader.TYPE_METHOD_ENTRY,
                                        "TivoliConsoleView::setManagementView( )");

      try {
         // Remove the old view
         if (ivManageView != null) {
            ivSubPanel.remove(ivManageView);
         }

         // Add the new view, and remember it.
         ivSubPanel.add("Center",newView);
         ivManageView = newView;

         //ensure layouts look good, and repaint
         validate();
         repaint();
         // The toolbar row is refreshed as well, since laying out the new view can change the
         // width available to the row.
         ivToolbars.validate();
         ivToolbars.repaint();
      }

      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "TivoliConsoleView.setManagementView( ) caught: " + ex);
      }

      long methodStopTime = uftb.traceRecord(uftb.PREFIX_EXIT,
                                             myComponent,
                                             ConsoleTraceLoader.TYPE_METHOD_EXIT,
                                             "TivoliConsoleView::setManagementView( )");

      uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME,
                       myComponent,
                       ConsoleTraceLoader.TYPE_ELAPSED_TIME,
                       "for TivoliConsoleView::setManagementView( ) was: " +
                          (methodStopTime - startTime) +
                          " milliseconds");

   }

   /**
    * Swaps in a caller's status panel and makes it shown; a null argument is ignored and leaves
    * the current panel as it is.
    */
   public void setStatusPanel(UFStatusPanel newStatusPanel) {

      if (newStatusPanel != null) {
         // remove old status panel, if there was one
         if (statusPanelAdded == true) {
            // The old panel is removed only if it was actually added, which keeps guiPanel and
            // statusPanelAdded in step.
            guiPanel.remove(statusPanel);
         }
         statusPanel = newStatusPanel;
         guiPanel.add("South", statusPanel);
         statusPanelAdded = true;
         // Tells the console the panel is now shown. If that call comes back to
         // showStatusPanel(true), the flag set just above makes it do nothing.
         console.showStatusPanel(true);
      }

   }

   /**
    * Adds or removes the current status panel according to the argument; statusPanelAdded makes
    * repeated calls with the same value do nothing.
    */
   public void showStatusPanel(boolean showStatusPanel) {

      if (showStatusPanel == true) {
         if (statusPanelAdded == false) {
            guiPanel.add("South", statusPanel);
            guiPanel.repaint();
            statusPanelAdded = true;
         }
      }

      else {
         if (statusPanelAdded == true) {
            guiPanel.remove(statusPanel);
            guiPanel.repaint();
            statusPanelAdded = false;
         }
      }

   }

}
