/*
 * Shows a resizable window listing a product team's credits, taking its text from the caption and
 * resource bundle carried by the view object passed in. The constructor loads tracing and resource
 * bundles and registers with the console context for property changes. It then calls pInit, which
 * builds the panel through buildView, restores a saved size and location from the global
 * preferences bean (or packs and centers when none are saved) and shows the window. The dismiss
 * button or a window close runs onClose, which hides the window, unregisters the listener, writes
 * the current size and location back to the same preference group and disposes the window.
 */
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
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Acts as a top-level frame that listens to two sources: its own dismiss button, and the console
 * context for Locale changes.
 */
public class AboutCreditsDialog extends UFFrame implements ActionListener, PropertyChangeListener {
	
	private static final String COPYRIGHT = "Licensed Materials-Property of Example Company, 5697-B83\n\n(C)Copyright Example Company 1997,1998,1999\n(C)Copyright Sample Works, an Example Company Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Company";
	
	/**
	 * Preference data
	 */
	private static final String PREF_GROUP_NAME = "AboutCreditsDialog";
	/**
	 * Keys of the two entries in the PREF_GROUP_NAME group; pInit reads them and onClose writes
	 * them, so both sides must use the same strings.
	 */
	private static final String ABOUT_CREDITS_DIALOG_SIZE = "AboutCreditsDialogSize";
	private static final String ABOUT_CREDITS_DIALOG_LOCATION = "AboutCreditsDialogLocation";
	
	/**
	 * Tracing data
	 */
	private int myComponent = 0;
	/**
	 * Set first in the constructor; every traced method dereferences it, so no event handler can
	 * run before the constructor has loaded it.
	 */
	private UFTraceBean uftb = null;
	
	/**
	 * Instance data
	 */
	private UFPanel view = null;
	/**
	 * Cast to TivoliConsole wherever it is used, so the context passed to the constructor must be
	 * a TivoliConsole or the cast throws.
	 */
	private BeanContext myContext = null;
	private JTextArea creditsText = null;
	private JButton dismissButton = null;
	private String productName = null;
	/**
	 * Comes from the view object's user data and supplies the team name and member list that
	 * buildView reads.
	 */
	private ResourceBundle itemResources = null;
	private ResourceBundle generalResources = null;
	private ResourceBundle consoleResources = null;
	
/**
 * The fields must be set in this order before pInit, because buildView reads uftb, the bundles,
 * productName and itemResources. Any exception, including a failed cast of the context or of the
 * user data, goes to UFExceptionHandler and can leave the window partly built.
 */
public AboutCreditsDialog(UFViewObject item, BeanContext context) {
	super();
	try {
		myComponent = ConsoleTraceLoader.COMP_CONSOLE;
		uftb = ConsoleTraceLoader.loadTraceBean();
		// The entry timestamp; the elapsed time traced below is the exit value minus this one,
		// reported in milliseconds.
		long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_CONSTRUCTOR, PREF_GROUP_NAME);
		
		setResizable(true);
		Image bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/root.gif", true);
		if (bitmap != null)
		    setIconImage(bitmap);
		consoleResources = UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources");
		generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
		setName("AboutCreditsDialogTitle");
		
		// The listener registered next is removed again in onClose; without that, this context
		// would keep sending Locale events to a disposed frame.
		myContext = context;
		((TivoliConsole)myContext).addPropertyChangeListener(this);
		
		productName = item.getCaption();
		// The item's user data must be a ResourceBundle, otherwise the cast throws and the
		// constructor's handler reports it.
		itemResources = (ResourceBundle)item.getUserData();
		pInit();
		
		long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_CONSTRUCTOR, PREF_GROUP_NAME);
		uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for " + PREF_GROUP_NAME + " was: " + (endTime - startTime)+ " milliseconds");
	} catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "AboutCreditsDialog( ) caught: " + ex);
	}
}
/**
 * Only the dismiss button closes the window. Other JButton sources are traced by their text and
 * then ignored, and sources that are not buttons are not traced at all.
 */
public void actionPerformed(ActionEvent evt) {
	// trace timestamp entry
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "AboutCreditsDialog::actionPerformed( )");

	try {
		Object src = evt.getSource();
		if (src instanceof JButton) {
			// trace event
			uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, ((JButton)src).getText());
			if (src == dismissButton) {
				onClose();
			}
		}
	} catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "AboutCreditsDialog::actionPerformed( ) caught: " + ex);
	}
	
	// trace timestamp exit
	long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "AboutCreditsDialog::actionPerformed( )");
	uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for AboutCreditsDialog::actionPerformed( ) was: " + (endTime - startTime) + " milliseconds");
}
/**
 * Lays out three rows in a GridBagLayout: the team-name panel in row 0, the scrolling credits text
 * in row 1 and the dismiss button in row 2. If a step throws, the handler reports it and the panel
 * is returned as far as it was built, or null if its creation failed.
 */
private UFPanel buildView() {
	// trace timestamp entry
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "AboutCreditsDialog::buildView( )");

	UFPanel returnPanel = null;
	try {
		returnPanel = new UFPanel();
		returnPanel.setName("returnPanel");
		returnPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		returnPanel.setLayout(new GridBagLayout());

		// Sets the frame's title as a side effect; the title is not part of the returned panel.
		setTitle(UFResourceLoader.getString(this, consoleResources, "AboutCreditsDialogTitle"));
		
		UFPanel p1 = new UFPanel();
		p1.setBorder(new EtchedBorder());
		p1.setLayout(new FlowLayout(FlowLayout.CENTER));
		p1.setName("p1");
		JLabel label;
		// Uses the team name from the item bundle when that bundle has the key. If the key is
		// missing, the label becomes the caption plus the localized "Team" word, e.g. caption
		// "Inventory" gives "Inventory Team".
		try {
			label = new JLabel(itemResources.getString("AboutCreditsDialogTeamName"), SwingConstants.CENTER);
		} catch (MissingResourceException e) {
			label = new JLabel(productName + " " + UFResourceLoader.getString(this, consoleResources, "Team"), SwingConstants.CENTER);
		}
		label.setName("label1");
		p1.add(label);
		
		Insets inset = new Insets(5, 5, 5, 5);
		creditsText = new JTextArea(UFResourceLoader.getString(this, itemResources, "AboutCreditsDialogTeamMembers"));
		// Ten rows sets the area's preferred height; longer lists scroll instead of growing the
		// window.
		creditsText.setRows(10);
		creditsText.setEditable(false);
		creditsText.setBackground(Color.lightGray);
		
		JScrollPane scrollPane = new JScrollPane(creditsText);
		scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());

		dismissButton = new JButton(UFResourceLoader.getString(this, consoleResources, "DismissButton"));
		dismissButton.addActionListener(this);
	
		// Rows 0 and 1 have weightx 1.0 and horizontal fill, so they widen with the window. Every
		// row has weighty 0.0, so extra height is not given to any row. The button has no fill and
		// keeps its natural size, centered.
		GridBagHelper.addComponent(returnPanel, p1, 0, 0, 1, 1, 1.0, 0.0, inset, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
		GridBagHelper.addComponent(returnPanel, scrollPane, 0, 1, 1, 1, 1.0, 0.0, inset, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST);
		GridBagHelper.addComponent(returnPanel, dismissButton, 0, 2, 1, 1, 0.0, 0.0, inset, GridBagConstraints.NONE, GridBagConstraints.CENTER);
		
	} catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "AboutCreditsDialog::buildView( ) caught: " + ex);
	}
	
	// trace timestamp exit
	long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "AboutCreditsDialog::buildView( )");
	uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for AboutCreditsDialog::buildView( ) was: " + (endTime - startTime) + " milliseconds");

	return returnPanel;
}
/**
 * The size and location are read before dispose, which runs last. The listener is removed before
 * saving, so a Locale event cannot relabel a window that is being torn down.
 */
private void onClose() {
	setVisible(false);
	makeUnmanaged();
	((TivoliConsole)myContext).removePropertyChangeListener(this);
	try {
		UFPrefGroup grp = new UFPrefGroup(PREF_GROUP_NAME);
		grp.addPreference(new UFPreference(ABOUT_CREDITS_DIALOG_SIZE, getSize()));
		grp.addPreference(new UFPreference(ABOUT_CREDITS_DIALOG_LOCATION, getLocation()));
		grp.setDirty(true);
		// The geometry is saved only when the context returns a preferences bean. A
		// ClassNotFoundException is reported, and dispose still runs afterwards.
		GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean)(((TivoliConsole)myContext).getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean")));
		if (globalPrefs != null)
			globalPrefs.savePrefGroup(grp);
	} catch (ClassNotFoundException e) {
		UFExceptionHandler.GeneralExceptionHandler(e, true, "AboutSupportDialog::onCancel( ) caught: " + e);
	}
	dispose();
}
/**
 * The view must be added before makeManaged and before the size decisions, because pack needs the
 * content to compute a preferred size.
 */
private void pInit() {
	try {
		view = buildView();
		getContentPane().add(view);				
		makeManaged();
		Point lastLoc = null;
		Dimension lastSize = null;
		// check preferences for size and location
		GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean)(((TivoliConsole)myContext).getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean")));
		UFPrefGroup grp = null;
		UFPreference pref = null;
		if (globalPrefs != null) {
			grp = globalPrefs.loadPrefGroup(PREF_GROUP_NAME);
			if (grp != null) {
				pref = grp.getPreference(ABOUT_CREDITS_DIALOG_SIZE);
				if (pref != null) {
					// The stored object is cast to Dimension; this holds because onClose stores
					// getSize() under the same key.
					lastSize = (Dimension)pref.getPref("");
					if (lastSize != null) {
						setSize(lastSize);
					}
				}
				pref = grp.getPreference(ABOUT_CREDITS_DIALOG_LOCATION);
				if (pref != null) {
					lastLoc = (Point)pref.getPref("");
					if (lastLoc != null) {
						setLocation(lastLoc);
					}
				}
			}
		}
		// Size and location fall back separately: e.g. a saved size with no saved location gives
		// the restored size, then a centered window.
		if (lastSize == null)
			pack();
		if (lastLoc == null)
			center();
		// Makes the window visible while still inside the constructor.
		show();
	} catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "AboutCreditsDialog( ) caught: " + ex);
	}
}
//	Implementation of PropertyChangeListener
public void propertyChange(PropertyChangeEvent evt) {
	// trace timestamp entry
	long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "AboutCreditsDialog::propertyChange( )");

	try {
		// Handles only Locale events with a non-null new value. Only the title and button are
		// relabelled; the team label and credits text keep their first strings because
		// itemResources is not reloaded. pack then resets the window to its preferred size,
		// replacing any restored size.
		if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
			consoleResources = UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources");
			generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
			setTitle(UFResourceLoader.getString(this, consoleResources, "AboutCreditsDialogTitle"));
			dismissButton.setText(UFResourceLoader.getString(this, consoleResources, "DismissButton"));

			pack();
		}
	} catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex, true, "AboutCreditsDialog::propertyChange( ) caught: " + ex);
	}
	// trace timestamp exit
	long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "AboutCreditsDialog::propertyChange( )");
	uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for AboutCreditsDialog::propertyChange( ) was: " + (endTime - startTime) + " milliseconds");
}
//	Implementation of WindowListener
public void windowClosing(WindowEvent evt) {
	// Closing the window takes the same path as the dismiss button, so the geometry is saved here
	// too.
	onClose();
}
}
