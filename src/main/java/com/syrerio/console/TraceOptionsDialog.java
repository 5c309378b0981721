package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFMenu;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.dialogs.UFTraceBeanRegisteredGUI;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenuItem;

/**
 * TraceOptionsDialog is the main Trace Options Menu selection, it basically
 * serves to add the menu item to the main menu bar.
 * @see JFrame
 */
public class TraceOptionsDialog extends UFFrame
   implements ActionListener,
              BeanContextChild,
              PropertyChangeListener,
              WindowListener
{
    private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

    /**
     * Keeps initializeGui from adding the item twice. It is reset on Removed so that a later Added
     * can add the item again.
     */
    private boolean isGuiInitialized = false;      // is GUI initialized?
    /**
     * The console handle is not serialized; it is set from the ChildStateEvent when this bean is
     * added.
     */
    private transient BeanContext ivContext = null;// handle to console
    /**
     * Null until the console frame exists. It is kept so that Removed can take the item off its
     * menu.
     */
    private JMenuItem traceOptions = null;         // the menu item added

    // Resource bundles used
    private ResourceBundle generalResources = null;
    private ResourceBundle consoleResources = null;

    // constructor
    public TraceOptionsDialog ()
    {
        try
        {
            // initializeGui reads menu labels from both bundles. If loading fails, the handler
            // reports it and the fields stay null.
            consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
            generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(
                ex,
                true,
                "TraceOptionsDialog( ) caught: " + ex ) ;
        }
    }

    /**
     * Handle the ActionEvent if the TraceOptionsMenuItemName menu item was
     * selected and open a Trace Beans GUI.
     */
    public void actionPerformed (ActionEvent evt)
    {

        try
        {
            Object src = evt.getSource();

            // We only care if a menu item was selected
            if (src instanceof JMenuItem)
            {
                // Get the Menu Item, and check to see if it was the Trace Options Menu
                JMenuItem mi = (JMenuItem) src;
                if (mi.getName() == "TraceOptionsMenuItemName")
                {
                    // Bring up the Trace Options menu
                    UFTraceBeanRegisteredGUI tbGUI = new UFTraceBeanRegisteredGUI(this);
                    // Each selection of the item creates and shows a new trace GUI instance.
                    tbGUI.show();
                }
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(
                ex,
                true,
                "TraceOptionsDialog::actionPerformed( ) caught: " + ex ) ;
        }
    }

    /**
     * Handle the ChildStateEvent and register with the console if this
     * event is about this bean being added.
     */
    public void childStateChanged (ChildStateEvent cse) throws ChildVetoException
    {
        try
        {
            // Only handle events intended for us
            if (cse.getSource() == this)
            {
                // The listener is registered before the GUI check. If the console is not ready
                // yet, a later OkToUseGui change adds the item.
                if (cse.getTypeName().equals("Added"))
                {
                    ivContext = cse.getBeanContext();
                    pInit();
                    // Assumes the bean context is a TivoliConsole.
                    if (((TivoliConsole)ivContext).isOkToUseGui())
                        initializeGui();
                }
                else if (cse.getTypeName().equals("Removed"))
                {
                    ((TivoliConsole)ivContext).removePropertyChangeListener(this);
                    // The item exists only if the GUI was initialized; removing it through its
                    // parent detaches it from the menu.
                    if (traceOptions != null)
                        traceOptions.getParent().remove(traceOptions);
                    isGuiInitialized = false;
                }
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(
                ex,
                true,
                "TraceOptionsDialog::childStateChanged( ) caught: " + ex ) ;
        }
    }

    /** 
     * Get the BeanContext of the console
     */
    public BeanContext getBeanContext()
    {
        return ivContext;
    } 

    /**
     * Initialize the GUI (menu item) once we have access to the
     * console GUI.
     */
    private void initializeGui ()
    {
        // This is called after Added and on every OkToUseGui change; once the item is added,
        // further calls do nothing.
        if (!isGuiInitialized)
        {
            // Get the frame
            TivoliConsole tc = (TivoliConsole) ivContext;
            // A null frame means the console is not loaded yet. The flag stays false, so a later
            // property change retries.
            UFFrame f = tc.getFrame();

            // Check to see if the console was loaded
            if (f != null)
            {
                // Get the Options menu
                UFMenuBar bar = (UFMenuBar) f.getJMenuBar();
                // The Options menu is looked up by its localized title, which must match the label
                // the console gave that menu.
                UFMenu menu = bar.getMenu(UFResourceLoader.getString(generalResources,
                                                                     "OptionsMenu"));

                // Create the Trace Options menu item and add it to the Options Menu
                traceOptions = new JMenuItem(UFResourceLoader.getString(consoleResources,
                                                                        "TraceOptionsMenuItem"));
                // actionPerformed recognizes the item by this name.
                traceOptions.setName("TraceOptionsMenuItemName");
                // The mnemonic is the first character of the resource string; an empty string
                // throws StringIndexOutOfBoundsException.
                traceOptions.setMnemonic(UFResourceLoader.getString(consoleResources,
                                                                    "TraceOptionsMenuItemMnemonic").charAt(0));
                traceOptions.addActionListener(this);
                menu.add(traceOptions);

                // Mark GUI as initialized
                isGuiInitialized = true;
            }
        }       
    }

    /**
     * Register ourselves with the console so we get an update when the
     * okToUseGui property changes.
     */
    private void pInit ()
    {
        ((TivoliConsole)ivContext).addPropertyChangeListener(this);
    }

    /**
     * This code is invoked when the OkToUseGui property is changed, so that
     * when the console is ok to use, we can add the trace options menu item.
     */
    public void propertyChange (PropertyChangeEvent evt)
    {
        try
        {
            // Any change of OkToUseGui, in either direction, triggers initializeGui; the new value
            // is not read.
            if (evt.getPropertyName().equals("OkToUseGui"))
            {
                initializeGui();
            }
        } catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(
                ex,
                true,
                "TraceOptionsDialog::propertyChange( ) caught: " + ex ) ;
        }
    }

    /**
     * Called when this window is closed.
     */
    public void windowClosing (WindowEvent evt)
    {
        // Hides the frame, then releases its native resources.
        setVisible(false);
        dispose();
    }
} //end of TraceOptionsDialog class
