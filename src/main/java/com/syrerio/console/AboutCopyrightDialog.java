package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class AboutCopyrightDialog extends UFFrame implements ActionListener, PropertyChangeListener
{
    //
    // Constants
    //
    private final static String COPYRIGHT =
            "Licensed Materials-Property of Acme, 5697-B83\n\n" +
            "(C)Copyright Acme Inc 1997,1998,1999\n" +
            "(C)Copyright Widget Works, an Acme company 1997,1998,1999\n\n" +
            "All rights reserved\n\n" +
            "US Government Users Restricted Rights:\n" +
            "\tUse, duplication, or disclosure restricted\n" +
            "\tby GSA ADP Schedule Contract with Acme Inc";
    /**
     * Used both as the name of the saved preference group and as the label in every trace record
     * and error message.
     */
    private final static String PREF_GROUP_NAME = "AboutCopyrightDialog";
    /**
     * Key of the preference holding a Dimension; pInit reads it back and onClose writes it.
     */
    private final static String ABOUT_COPYRIGHT_DIALOG_SIZE = "AboutCopyrightDialogSize"; // NON-NLS-1
    private final static String ABOUT_COPYRIGHT_DIALOG_LOCATION = "AboutCopyrightDialogLocation"; // NON-NLS-1

    //
    // Instance Data
    //
    private BeanContext myContext = null;

    /**
     * Trace component id passed with every trace record; it is set at the start of the
     * constructor.
     */
    private int myComponent = 0;
    private UFTraceBean uftb = null;

    /**
     * Panel currently in the content pane, kept so propertyChange can remove it before adding a
     * rebuilt one.
     */
    private UFPanel view = null;
    private JTextArea copyrightText = null;
    private JButton dismissButton = null;
    /**
     * Caption of the item, appended to the localized header text in buildView.
     */
    private String productName = null;

    /**
     * The item's own bundle, which supplies the body text; propertyChange does not reload it.
     */
    private ResourceBundle itemResources = null;
    private ResourceBundle generalResources = null;
    private ResourceBundle consoleResources = null;

    //
    // Constructor
    //
    public AboutCopyrightDialog(UFViewObject item, BeanContext context)
    {
        try
        {
            myComponent = ConsoleTraceLoader.COMP_CONSOLE;
                uftb = ConsoleTraceLoader.loadTraceBean();
            // Entry time is kept so the exit record can log how long construction took.
            long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_CONSTRUCTOR, PREF_GROUP_NAME); // NON-NLS-1

            setResizable(true);
            Image bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true); // NON-NLS-1
            if (bitmap != null)
                setIconImage(bitmap);

            // Both bundles must be loaded before pInit, because buildView reads the title, header
            // and button strings from consoleResources.
            consoleResources = UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources"); // NON-NLS-1
            generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources"); // NON-NLS-1

            setName("AboutCopyrightDialogTitle"); // NON-NLS-1
                    // The context must be the console class; the cast fails for any other
                    // BeanContext, and the failure lands in the catch below before anything is
                    // shown.
                    myContext = context;
                    ((TivoliConsole)myContext).addPropertyChangeListener(this);

            productName = item.getCaption();
                    // The item's user data is cast to a ResourceBundle, so an item carrying other
                    // data fails here and the dialog is never built.
                    itemResources = (ResourceBundle)item.getUserData();

            // Builds, sizes and shows the frame; the exit and elapsed-time traces below run only
            // after it returns.
            pInit();

            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_CONSTRUCTOR, PREF_GROUP_NAME);
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for " + PREF_GROUP_NAME + " was: " + (endTime - startTime) + " milliseconds");
        }
        catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, PREF_GROUP_NAME + "( ) caught: " + ex); }
    }

    //
    // Action Listener
    //
    public void actionPerformed(ActionEvent evt)
    {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, PREF_GROUP_NAME + "::actionPerformed( )");

        try
        {
            Object src = evt.getSource();

            // Only the dismiss button is handled; events from any other source are traced on entry
            // and exit but otherwise ignored.
            if (src instanceof JButton)
            {
                if (src == dismissButton)
                 {
                     uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, "Dismiss Button"); // NON-NLS-1
                    // Exceptions from onClose that are not ClassNotFoundException reach the catch
                    // below.
                    onClose();
            }
        }
    }
        catch (Exception ex)
        {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, PREF_GROUP_NAME + "::actionPerformed( ) caught: " + ex);
        }

        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, PREF_GROUP_NAME + "::actionPerformed( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for " + PREF_GROUP_NAME + "::actionPerformed( ) was: " + (endTime - startTime) + " milliseconds");
    }

    //
    // Creates the view
    //
    private UFPanel buildView()
    {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, PREF_GROUP_NAME + "::buildView( )");

        UFPanel returnPanel = null;
        try
        {
            // Build main content pane
            returnPanel = new UFPanel();
            returnPanel.setName("returnPanel"); // NON-NLS-1
            returnPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
            returnPanel.setLayout(new GridBagLayout());

            // The title is set here rather than in the constructor so that a rebuild after a
            // Locale change also relocalizes it.
            setTitle(UFResourceLoader.getString(consoleResources, "AboutCopyrightDialogTitle")); // NON-NLS-1

            //
            // Create product header
            //
            UFPanel headerPanel = new UFPanel();
            headerPanel.setBorder(new EtchedBorder());
            headerPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
            headerPanel.setName("p1"); // NON-NLS-1

            JLabel label = new JLabel(UFResourceLoader.getString(consoleResources, "AboutCopyrightFor") + " " + productName, SwingConstants.CENTER); // NON-NLS-1
                label.setName("label1"); // NON-NLS-1
            headerPanel.add(label);

            // The three parts sit in one column: header at y 0, scroll pane at y 1, button at y 2,
            // each with a 5-pixel margin on all sides.
            Insets inset = new Insets(5,5,5,5);
            // The text area starts with 15 rows and is read-only; both scroll bars are always
            // shown, so long lines scroll horizontally rather than wrapping.
            copyrightText = new JTextArea(UFResourceLoader.getString(itemResources, "AboutCopyrightDialogText")); // NON-NLS-1
            copyrightText.setRows(15);
                copyrightText.setEditable(false);
                copyrightText.setBackground(Color.lightGray);

            JScrollPane scrollPane = new JScrollPane(copyrightText);
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

            //
            // dismiss button
            //
            dismissButton = new JButton(UFResourceLoader.getString(consoleResources, "DismissButton")); // NON-NLS-1
            dismissButton.addActionListener(this);

            // Add component pieces to layout
            GridBagHelper.addComponent(returnPanel, headerPanel,
                    0, 0, // x,y
                    1, 1, // gridwidth, gridheight
                    1, 0, // weightx, weighty
                    inset, // insets
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER); // fill, anchor

            // Weightx 1 with HORIZONTAL fill lets the text widen with the frame, while weighty 0
            // keeps its height at the preferred 15 rows.
            GridBagHelper.addComponent(returnPanel, scrollPane,
                    0, 1, // x,y
                    1, 1, // gridwidth, gridheight
                    1, 0, // weightx, weighty
                    inset, // insets
                    GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST); // fill, anchor

            // With no fill and no weight, the button keeps its preferred size, centered in its
            // cell.
            GridBagHelper.addComponent(returnPanel, dismissButton,
                    0, 2, // x,y
                    1, 1, // gridwidth, gridheight
                    0, 0, // weightx, weighty
                    inset, // insets
                    GridBagConstraints.NONE, GridBagConstraints.CENTER); // fill, anchor
        }
        catch (Exception ex)
        {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, PREF_GROUP_NAME + "::buildView( ) caught: " + ex);
        }

        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, PREF_GROUP_NAME + "::buildView( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for " + PREF_GROUP_NAME + "::buildView( ) was: " + (endTime - startTime) + " milliseconds");

        // Stays null if an exception is thrown before the panel is created.
        return returnPanel;
    }

    //
    // On Close: saves size and location, then disposes the dialog
    //
    private void onClose()
    {
        // The frame is hidden and removed from management before the preferences are saved, but
        // getSize and getLocation still report its last bounds.
        setVisible(false);
        makeUnmanaged();
        ((TivoliConsole)myContext).removePropertyChangeListener(this);

        try
        {
                UFPrefGroup grp = new UFPrefGroup(PREF_GROUP_NAME);
            grp.addPreference(new UFPreference(ABOUT_COPYRIGHT_DIALOG_SIZE, getSize()));
            grp.addPreference(new UFPreference(ABOUT_COPYRIGHT_DIALOG_LOCATION, getLocation()));
            // Marks the group as changed so the preferences bean treats it as needing to be saved.
            grp.setDirty(true);

            // The preferences bean is looked up in the console context by class; if none is
            // registered, nothing is saved and the frame is still disposed.
            GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean)((TivoliConsole)myContext).getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean")); // NON-NLS-1
            if (globalPrefs != null)
                 globalPrefs.savePrefGroup(grp);
        }
        catch (ClassNotFoundException e)
        {
            UFExceptionHandler.GeneralExceptionHandler(e, true, PREF_GROUP_NAME + "::onClose( ) caught: " + e);
        }

        dispose();
    }

    //
    // Initializes the dialog
    //
    private void pInit()
    {
        try
        {
            view = buildView();
            getContentPane().add(view);
            // The view is added and the frame made managed before sizing, so pack below measures
            // the real content.
            makeManaged();

            // Default is to pack and center the dialog. If a previous
            //  size or location was saved, use it instead.
            Point lastLoc = null;
            Dimension lastSize = null;

            GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean)((TivoliConsole)myContext).getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean")); // NON-NLS-1
            if (globalPrefs != null)
            {
                // No saved group, or no entry for a key, leaves the matching local variable null
                // and falls back to the defaults after the block.
                UFPrefGroup grp = globalPrefs.loadPrefGroup(PREF_GROUP_NAME);
                if (grp != null)
                {
                    UFPreference pref = grp.getPreference(ABOUT_COPYRIGHT_DIALOG_SIZE);
                    if (pref != null)
                    {
                        // A saved size is applied at once; lastSize stays non-null, so pack is
                        // skipped and the stored size is kept.
                        lastSize = (Dimension)pref.getPref("");
                        if (lastSize != null)
                            setSize(lastSize);
                }

                    pref = grp.getPreference(ABOUT_COPYRIGHT_DIALOG_LOCATION);
                    if (pref != null)
                    {
                        lastLoc = (Point)pref.getPref("");
                        if (lastLoc != null)
                            setLocation(lastLoc);
                    }
                }
            }
            // Each default is applied on its own: with a saved location but no saved size, the
            // frame is packed yet stays where it was left.
            if (lastSize == null)
                pack();
            if (lastLoc == null)
            center();
            // Shows the frame only after its size and location have been settled, so it never
            // appears at a default position first.
            show();
        }
        catch (Exception ex)
        {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, PREF_GROUP_NAME + "( ) caught: " + ex);
        }
    }

    //
    // propertyChange: rebuilds the view when the locale changes
    //
    public void propertyChange(PropertyChangeEvent evt)
    {
        long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, PREF_GROUP_NAME + "::propertyChange( )");
        try
        {
            // Only a Locale change with a non-null new value triggers a rebuild; every other
            // property is ignored.
            if ((evt.getPropertyName().equals("Locale")) &&
                (evt.getNewValue() != null))
        {
            consoleResources = UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources"); // NON-NLS-1
            generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources"); // NON-NLS-1

        // The old panel is removed before the new one is added, so the content pane never holds
        // two views.
        getContentPane().remove(view);
        view = buildView();
        getContentPane().add(view);
        // Resizes to the new preferred size, which discards any size the user had set or that was
        // restored in pInit.
        pack();
        }
    }
        catch (Exception ex)
        {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, PREF_GROUP_NAME + "::propertyChange( ) caught: " + ex);
        }

        long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, PREF_GROUP_NAME + "::propertyChange( )");
        uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for " + PREF_GROUP_NAME + "::propertyChange( ) was: " + (endTime - startTime) + " milliseconds");
    }

    //
    // Window Listener
    //
    public void windowClosing(WindowEvent evt)
    {
        // Window closing follows the same path as the dismiss button, but without its try block,
        // so an exception from onClose propagates to the caller.
        onClose();
    }
}
