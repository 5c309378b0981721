/*
 * A sample management view hosted by a TivoliConsole bean context. When added, it registers with
 * the console as a console and property-change listener and, if the console allows GUI use, puts a
 * button on the view bar and a "Child View" item in the View menu; removal undoes these steps.
 * Clicking either control, or receiving an activate event aimed at this object, makes its panel
 * the console's current view. Clicking again while it is current switches the label between two
 * layouts. viewNumber tracks this state: 0 before the first display, then alternating between 1
 * and 2.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFMenu;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * A sample management view that adds a button and a menu item to the console.
 */

public class child implements ActionListener, BeanContextChild, PropertyChangeListener, TivoliConsoleListener {

	/**
	 * Set on the "Added" event; every button, menu and event path below depends on it.
	 */
	private transient TivoliConsole     tivCon      = null;
	private transient UFButton          ivButton    = null;
	private JMenuItem                   childMenuItem = null;
	/**
	 * 0 means the label has not been built yet; newView sets 1, and updateView switches between 1
	 * and 2.
	 */
	private int                         viewNumber  = 0;
  private UFPanel                     panel       = null;
	private JLabel                      label       = null;

	private ResourceBundle generalResources = null;
	private ResourceBundle consoleResources = null;

   private static final String COPYRIGHT =
   "Licensed Materials-Property of Acme, 5697-B83\n\n" +
   "(C)Copyright Acme Corp 1997,1998,1999\n" +
   "(C)Copyright Northwind Systems, an Acme Co 1997,1998,1999\n\n" +
   "All rights reserved\n\n" +
   "US Government Users Restricted Rights:\n" +
   "\tUse, duplication, or disclosure restricted\n" +
   "\tby GSA ADP Schedule Contract with Acme Corp";

	/**
	 * Create the view's panel and load its resources.
	 */
	public child() {
		super();
		panel = new UFPanel();
		panel.setName("panel");
    // A 1x1 grid stretches the single label over the whole panel.
    panel.setLayout(new GridLayout(1, 1));

    // Load the Resource Bundles
		generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
		consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
	}

	/**
	 * @param evt ActionEvent
	 */
	public void actionPerformed(ActionEvent evt) {
		Object src = evt.getSource();
		// This brace-less if governs the whole if/else below, so clicks from other sources are
		// ignored.
		if (ivButton == src || childMenuItem == src)
			if (this != tivCon.getCurrentManagementView()) {
				// On the first activation the label is built before the panel is handed to the
				// console.
				if (viewNumber == 0) {
					newView();
				}
				tivCon.setCurrentManagementView(this, panel);
			} else {
				// Already current: the label layout changes, then the console is asked to refresh
				// the same panel.
				updateView();
				tivCon.updateCurrentManagementView(this, panel);
			}
	}

   private void addViewButtonAndMenu()
   {
      try
      {
         // An exception at any step goes to the handler, leaving the later steps undone; for
         // example, a failed image load means no menu item is created.
         ivButton = new UFButton(new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/grimreaper.gif")));
         ivButton.setName("ivButton");
         ivButton.addActionListener(this);
         tivCon.addToViewBar(ivButton);

			UFMenuBar bar = null;
      	UFFrame f = tivCon.getFrame();
			if (f != null) {
				bar = (UFMenuBar)f.getJMenuBar();
				if (bar != null) {
					// The menu is found by the string stored under "ViewMenu" in the general
					// resources.
					UFMenu m = bar.getMenu(UFResourceLoader.getString(generalResources, "ViewMenu"));
					childMenuItem = new JMenuItem("Child View");
					childMenuItem.setName("childMenuItem");
   				childMenuItem.setMnemonic('C');  
					childMenuItem.setHorizontalTextPosition(JMenuItem.RIGHT);
					childMenuItem.addActionListener(this);
					m.add(childMenuItem);
				}
			}
      }
      catch (Exception ex)
      {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "child::addViewButtonAndMenu( ) caught: "+ex);
      }
   }

	/**
	 * Process a BeanContext event
	 *
	 * @param cse the state change event
	 */
	public void childStateChanged(ChildStateEvent cse)
		throws ChildVetoException {
		if (cse.getSource() == this) {
			if (cse.getTypeName().equals("Added")) {
				// Vetoing leaves tivCon unchanged, so the view never attaches to a context of
				// another type.
				if (!(cse.getBeanContext() instanceof TivoliConsole))
					throw new ChildVetoException("Context must be a TivoliConsole");
				tivCon = (TivoliConsole)cse.getBeanContext();
				tivCon.addTivoliConsoleListener(this);
				tivCon.addPropertyChangeListener(this);

         	// Controls are created only when the console reports GUI use is allowed.
         	if (tivCon.isOkToUseGui())
            	addViewButtonAndMenu();
			} else if (cse.getTypeName().equals("Removed")) {
				// Called whatever the GUI setting was; any exception inside is handled there, and
				// the listener removals that follow still run.
				removeViewButtonAndMenu();
				tivCon.removeTivoliConsoleListener(this);
				tivCon.removePropertyChangeListener(this);
			}
		}
	}

	/**
	 * @return the BeanContext
	 */
	public BeanContext getBeanContext() {
		return tivCon;
	}

	private void newView() {
		if (label != null)
			panel.remove(label);
		label = new JLabel();
		label.setText("First time view added...");
  	label.setHorizontalAlignment(JLabel.CENTER);
 		// The increment is overridden by the assignment at the end, so viewNumber is always 1
 		// after this method.
 		++viewNumber;

		// An etched border marks the first display; updateView later switches to bevelled borders.
		panel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
		panel.add(label);
		panel.invalidate();
		panel.validate();
		panel.repaint();
		viewNumber = 1;
	}

	/**
	 * @param evt PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt) {
	}

	private void removeViewButtonAndMenu()
   {
      try
      {
			ivButton.removeActionListener(this);
         tivCon.removeFromViewBar(ivButton);

			UFMenuBar bar = null;
      	UFFrame f = tivCon.getFrame();
			if (f != null) {
				bar = (UFMenuBar)f.getJMenuBar();
				if (bar != null) {
					// The View menu is rebuilt from every item except this view's own, compared by
					// identity, because the items are cleared and re-added.
					Vector menuItems = new Vector();		// < JMenuItem >
					UFMenu m = bar.getMenu(UFResourceLoader.getString(generalResources, "ViewMenu"));
					if (m.getMenuComponentCount() > 0) {
						for (int i=0; i<m.getMenuComponentCount(); ++i) {
							JMenuItem item = (JMenuItem)m.getMenuComponent(i);
							if (item != childMenuItem) {
								menuItems.addElement(item);
							}
						}

						m.removeAll();
						if (menuItems.size() > 0) {
							for (int i=0; i<menuItems.size(); ++i) {
								m.add((JMenuItem)menuItems.elementAt(i));
							}
						}
						m.validate();
					}
				}
			}
      }
      catch (Exception ex)
      {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "child::removeViewButtonAndMenu( ) caught: "+ex);
      }
	}

	/**
	 * A handler for TivoliConsoleEvent objects.
	 *
	 * @param evt the incoming event
	 */
 	public void tivoliConsoleEvent(TivoliConsoleEvent evt) {
      try
      {
         // Only events whose topic is this view are handled; any other type is ignored.
         if (evt.getTopic() == this)
         {
      	   switch ((int)evt.getType())
            {
               case TivoliConsoleEvent.EVT_ACTIVATE_VIEW: {
				   		if (viewNumber == 0) {
				   			newView();
				   		}
				   		// Same first-activation handling as a click while the view is not current.
				   		tivCon.setCurrentManagementView(this, panel);
		        }
						break;
            default:
               break;
         }
      }
      }
      catch (Exception ex)
      {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
            "child::tivoliConsoleEvent( ) caught: "+ex);
      }
   }

	/**
	 * Example: after the first display, viewNumber is 1. The next click while current shows "View
	 * #1..." left-aligned with a lowered bevel and sets 2; the following click shows the reversed
	 * text right-aligned with a raised bevel and sets 1.
	 */
	private void updateView() {
		if (label != null)
			panel.remove(label);

		switch (viewNumber) {
			case 1:
				label.setText("View #1...");
		  	label.setHorizontalAlignment(JLabel.LEFT);

				panel.setBorder(new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new EmptyBorder(10, 10, 10, 10)));
				panel.add(label);
				panel.invalidate();
				panel.validate();
				panel.repaint();
   			++viewNumber;
			break;
			case 2:
				label.setText("...2# weiV");
		  	label.setHorizontalAlignment(JLabel.RIGHT);

				panel.setBorder(new CompoundBorder(new BevelBorder(BevelBorder.RAISED), new EmptyBorder(10, 10, 10, 10)));
				panel.add(label);
				panel.invalidate();
				panel.validate();
				panel.repaint();
   			--viewNumber;
			break;
		}
	}
}
