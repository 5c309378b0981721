/*
 * A modal dialog that lets the user load global preferences from a local file picked in a file
 * dialog, or from a URL typed into a text field. The constructor loads the resource bundles,
 * builds the view with buildView, restores the dialog's size and location from a preference group
 * held by the GlobalPreferencesBean, and then shows the dialog. Button clicks and Enter in the
 * text field go through actionPerformed, and key releases in the field go through keyTyped, which
 * turns the URL button on or off. The close paths for Cancel, a successful file load, a URL with
 * positive content length and the window close box all end in onClose. onClose writes the current
 * size and location back to the bean and disposes both the dialog and its owner frame.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFWindow;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class GetPreferences extends JDialog implements ActionListener, KeyListener {

	private static final String COPYRIGHT =
		"Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
		     "(C)Copyright Example Corp 1997,1998,1999\n" +
		     "(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
		"All rights reserved\n\n" +
		"US Government Users Restricted Rights:\n" +
		"\tUse, duplication, or disclosure restricted\n" +
		"\tby GSA ADP Schedule Contract with Example Corp";
	/**
	 * Name of the preference group, and the keys inside it, that are shared by the restore step in
	 * the constructor and the save step in onClose.
	 */
	private static final String PREF_GROUP_NAME = "GetPreferences";
	private static final String GETPREFERENCES_SIZE = "GetPreferencesSize";
	private static final String GETPREFERENCES_LOCATION = "GetPreferencesLocation";

	/**
	 * May be null; each use checks for null, and with null the dialog is centered and nothing is
	 * saved or loaded.
	 */
	private GlobalPreferencesBean globalPrefs = null;
	private UFPanel view = null;
	private int myComponent = 0;
    /**
     * Trace bean set in the constructor before buildView runs, because buildView, actionPerformed
     * and keyTyped all write entry, exit and elapsed-time records to it.
     */
    private UFTraceBean uftb = null;

	private JTextField textField = null;
	private UFButton getFromFileButton = null;
	private UFButton loadFromURLButton = null;
	private UFButton cancelButton = null;
	private UFButton helpButton = null;

    private ResourceBundle consoleResources = null;
   	private ResourceBundle generalResources= null;

	public GetPreferences(GlobalPreferencesBean globalPrefs) {

		// A new frame is made only to own this modal dialog; onClose disposes it through
		// getOwner().
		super(new UFFrame(), true);

		try {

			myComponent = ConsoleTraceLoader.COMP_CONSOLE;
    		uftb = ConsoleTraceLoader.loadTraceBean();
   			long startTime = uftb.traceRecord (UFTraceBean.PREFIX_ENTRY,
      	        	myComponent, ConsoleTraceLoader.TYPE_CONSTRUCTOR,
               		"GetPreferences");

			this.globalPrefs = globalPrefs;

			setResizable(false);

		    consoleResources = UFResourceLoader.getBundle(this,
				"com.syrerio.console.Resources.TivoliConsoleResources");
		    generalResources= UFResourceLoader.getBundle(this,
				"com.syrerio.uif.Resources.GeneralResources");

			setName(PREF_GROUP_NAME);
			setTitle(UFResourceLoader.getString(this, consoleResources, "OpenTitle"));

	        // Must come after the bundles are loaded, because every label and button text in the
	        // view is read from them.
	        view = buildView();

    	    getContentPane().add(view);
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					GetPreferences.this.windowClosing(e);
				}
			});

			// Packing first gives the dialog its preferred size, which is kept whenever no saved
			// size is found.
			pack();

			/*
			 *	Now we need to query the Global Preferences and
			 *	set our Size & Location
			 */
			Point lastLoc = null;
			// Restore rules: a saved size replaces the packed size, and a saved location replaces
			// centering. A missing group, or a missing bean, falls back to pack and center.
			if (globalPrefs != null) {

				/*
				 * Get our preference group
				 */
				UFPrefGroup grp = globalPrefs.loadPrefGroup(GetPreferences.PREF_GROUP_NAME);
				if (grp != null) {
					UFPreference pref = grp.getPreference(GETPREFERENCES_SIZE);
		    		if (pref != null) {
						// The stored value is whatever onClose saved from getSize(), so a
						// Dimension is expected here; a wrong type throws ClassCastException,
						// which the handler at the end of the constructor catches.
						Dimension lastSize = (Dimension)pref.getPref("");
						if (lastSize != null)
							setSize(lastSize);
					} else
						pack();

					pref = grp.getPreference(GETPREFERENCES_LOCATION);
		    		if (pref != null) {
						lastLoc = (Point)pref.getPref("");
						// If the location entry exists but holds null, neither setLocation nor
						// centering runs, so the dialog keeps its default position.
						if (lastLoc != null)
							setLocation(lastLoc);
					} else
						UFWindow.center(this);
				} else {
					pack();
					UFWindow.center(this);
				}
			} else {
				pack();
				UFWindow.center(this);
			}

			// The dialog is modal, so show() blocks until it is hidden; the exit and elapsed-time
			// records below therefore include the time the user spent in the dialog.
			show();

			long endTime = uftb.traceRecord (UFTraceBean.PREFIX_EXIT,
      	    	myComponent, ConsoleTraceLoader.TYPE_CONSTRUCTOR, "GetPreferences");

      		uftb.traceRecord (UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
      				ConsoleTraceLoader.TYPE_ELAPSED_TIME,
      				"for GetPreferences was: " + (endTime - startTime) + " milliseconds");

    	} catch (Exception ex) {

			// Any failure, including a bad cast of a stored preference, is reported here, and the
			// dialog may then never be shown.
			UFExceptionHandler.GeneralExceptionHandler(ex, true,
				"GetPreferences( ) caught: " + ex);
		}
	}

	public void actionPerformed (ActionEvent evt) {

       	long startTime = uftb.traceRecord (UFTraceBean.PREFIX_ENTRY, myComponent,
       		ConsoleTraceLoader.TYPE_METHOD_ENTRY, "GetPreferences::actionPerformed( )");

	    try {

			// The source decides the action: one of the three buttons, or the text field when
			// Enter is pressed.
			Object src = evt.getSource();

			if (src instanceof UFButton) {

      			uftb.traceRecord (UFTraceBean.PREFIX_BLANK, myComponent,
      					ConsoleTraceLoader.TYPE_EVENT_RECEIVED, ((UFButton)src).getText());

				if (src == getFromFileButton) {

					// The file dialog gets its own new owner frame and suggests a default file
					// name; show() blocks until the user picks a file or cancels.
					FileDialog fd = new FileDialog(new UFFrame(),
						UFResourceLoader.getString(this, consoleResources, "SelectFileText"));
					fd.setName("fd");
					fd.setMode(FileDialog.LOAD);
					fd.setFile("GlobalPreferences.ser");
					fd.show();

					// getFile() returns null when the user cancels, and then nothing else happens
					// and this dialog stays open.
					String file = fd.getFile();
					fd.getOwner().dispose(); // the file dialog and the frame made for it are done with
					if (file != null) {

						String directory = fd.getDirectory();
						File f = new File(directory, file);
						// A chosen name that does not exist is reported with the full path
						// appended to the message, and the dialog stays open so the user can try
						// again.
						if (f.exists()) {

							if (globalPrefs != null)
								globalPrefs.loadPreferences(f);
							else
								System.err.println("GREP -- You need to load GlobalPrefs!");

							fd.setVisible(false);
							fd.dispose();

							onClose();

						} else {

							JOptionPaneHelper.showMessageDialog(this,
								UFResourceLoader.getString(this, consoleResources, "FileNotFoundError") + f,
								UFResourceLoader.getString(this, consoleResources, "ErrorText"),
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));

						}
					}
	
				} else if (src == loadFromURLButton) {

					// The URL button is enabled only when keyTyped has seen non-blank text, so
					// this branch normally runs with some text present.
					if (textField.getText() != null) {

						try {
						
							URL url = new URL(textField.getText());
							URLConnection urlConnection = url.openConnection();
							urlConnection.setAllowUserInteraction(true);
							// URLConnection reports -1 when the length is unknown; a length of
							// zero or -1 leaves the dialog open with no message.
							if (urlConnection.getContentLength() > 0) {

								InputStream is = urlConnection.getInputStream();

								// Loading preferences from a URL is not supported yet
								JOptionPaneHelper.showMessageDialog(this,
									"We don't handle this correctly, yet...",
									"GREP! -- Error",
									JOptionPane.ERROR_MESSAGE,
									new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));

								is.close();

								onClose();
							}

						} catch (MalformedURLException e) {

							// Text that does not parse as a URL lands here, and the dialog stays
							// open so the user can correct it.
							JOptionPaneHelper.showMessageDialog(this,
								UFResourceLoader.getString(this, consoleResources, "BadURLError"),
								UFResourceLoader.getString(this, consoleResources, "ErrorText"),
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));

						} catch (IOException e) {

							// Failures while connecting or opening the stream are reported here,
							// and the dialog stays open.
							JOptionPaneHelper.showMessageDialog(this,
								UFResourceLoader.getString(this, consoleResources, "IOError"),
								UFResourceLoader.getString(this, consoleResources, "ErrorText"),
								JOptionPane.ERROR_MESSAGE,
								new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));

						}
					}

				} else if (src == cancelButton) {

					// Cancel loads nothing, but onClose still saves the dialog's size and
					// location.
					onClose();

				}

			} else if (evt.getSource() == textField) {

      			uftb.traceRecord (UFTraceBean.PREFIX_BLANK, myComponent,
      					ConsoleTraceLoader.TYPE_EVENT_RECEIVED, "LoadFromURLButton via ENTER on textfield");

				// Enter in the text field is routed to the URL button; doClick does nothing while
				// the button is disabled, so pressing Enter on blank text has no effect.
				loadFromURLButton.doClick();

			}

		} catch (Exception ex) {

			UFExceptionHandler.GeneralExceptionHandler(
				ex, true,
				"GetPreferences::actionPerformed( ) caught: " + ex);

		}

		long endTime = uftb.traceRecord (UFTraceBean.PREFIX_EXIT, myComponent,
			ConsoleTraceLoader.TYPE_METHOD_EXIT, "GetPreferences::actionPerformed( )");

      	uftb.traceRecord (UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
			ConsoleTraceLoader.TYPE_ELAPSED_TIME,
			"for GetPreferences::actionPerformed( ) was: " + (endTime - startTime) + " milliseconds");

	}

	/**
	 * Builds a border-laid panel with the URL label and field in the center and the button row at
	 * the south. If an exception occurs, the handler reports it and whatever was built so far,
	 * possibly null, is returned.
	 */
	private UFPanel buildView() {

		long startTime = uftb.traceRecord (UFTraceBean.PREFIX_ENTRY, myComponent,
			ConsoleTraceLoader.TYPE_METHOD_ENTRY, "GetPreferences::buildView( )");

		UFPanel returnPanel = null;

	    try {

        	returnPanel = new UFPanel();
            returnPanel.setName("returnPanel");
			returnPanel.setLayout(new BorderLayout());
			returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));


			UFPanel panel = new UFPanel();
            panel.setName("panel");
			panel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
			panel.setLayout(new FlowLayout(FlowLayout.LEFT));

			JLabel label = new JLabel(UFResourceLoader.getString(this, consoleResources, "URLLabel"));
            label.setName("label");
			panel.add(label);

			// The field has 36 columns. It listens for actions so Enter triggers a load, and for
			// keys so the URL button follows the field's content.
			textField = new JTextField("", 36);
            textField.setName("textField");
			textField.addActionListener(this);
			textField.addKeyListener(this);
			textField.setEditable(true);
			panel.add(textField);

			returnPanel.add(panel, BorderLayout.CENTER);

	        UFButtonGroup buttonGroup = new UFButtonGroup(SwingConstants.HORIZONTAL);
            buttonGroup.setName("buttonGroup");

			loadFromURLButton = new UFButton(
				UFResourceLoader.getString(this, consoleResources, "LoadFromURLButton"));
            loadFromURLButton.setName("loadFromURLButton");
			loadFromURLButton.addActionListener(this);
			// Starts disabled because the field starts empty; keyTyped enables it later.
			loadFromURLButton.setEnabled(false);
			buttonGroup.add(loadFromURLButton);

			getFromFileButton = new UFButton(
				UFResourceLoader.getString(this, consoleResources, "GetFromFileButton"));
            getFromFileButton.setName("getFromFileButton");
			getFromFileButton.addActionListener(this);
			buttonGroup.add(getFromFileButton);

			cancelButton = new UFButton(
				UFResourceLoader.getString(this, generalResources, "CancelButton"));
            cancelButton.setName("cancelButton");
			cancelButton.addActionListener(this);
			buttonGroup.add(cancelButton);
			returnPanel.add(buttonGroup, BorderLayout.SOUTH);

        } catch (Exception ex) {

			UFExceptionHandler.GeneralExceptionHandler(
				ex, true,
				"GetPreferences::buildView( ) caught: " + ex);

		}

		long endTime = uftb.traceRecord (UFTraceBean.PREFIX_EXIT,
			myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "GetPreferences::buildView( )");
		uftb.traceRecord (UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
			ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for GetPreferences::buildView( ) was: " + (endTime - startTime) + " milliseconds");

		return returnPanel;

	}

	public void keyPressed (KeyEvent evt) {
	}

	public void keyReleased (KeyEvent evt) {
		keyTyped(evt); // the key has changed the text by now
	}

	/**
	 * Enables the URL button only when the field's trimmed text is non-empty. For example, three
	 * spaces trim to "" and keep the button disabled, while any non-space character enables it.
	 */
	public void keyTyped (KeyEvent evt) {

	long startTime = uftb.traceRecord (UFTraceBean.PREFIX_ENTRY, myComponent,
		ConsoleTraceLoader.TYPE_METHOD_ENTRY, "GetPreferences::keyTyped( )");

	    try {

			Object src = evt.getSource();

			if (src != null) {
				if (src instanceof JTextField) {
					if (src == textField) {
						if ( textField.getText() != null ) {
							if ( !textField.getText().trim().equals("") ) {
								loadFromURLButton.setEnabled(true);
							} else {
								loadFromURLButton.setEnabled(false);
							}
						} else { // text == null !!
							loadFromURLButton.setEnabled(false);
						}
					}
				}
			}

		} catch (Exception ex) {

			UFExceptionHandler.GeneralExceptionHandler(
				ex, true,
				"GetPreferences::keyTyped( ) caught: " + ex);

		}

		long endTime = uftb.traceRecord (UFTraceBean.PREFIX_EXIT,
			myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "GetPreferences::keyTyped( )");
		uftb.traceRecord (UFTraceBean.PREFIX_ELAPSED_TIME, myComponent,
			ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for GetPreferences::keyTyped( ) was: " + (endTime - startTime) + " milliseconds [" + KeyEvent.getKeyText(evt.getKeyCode()) + "]");

	}

	/**
	 * Hides the dialog, saves a fresh preference group holding the current size and location, then
	 * disposes the dialog and its owner frame.
	 */
	private void onClose() {

		try {

            // Hiding releases the blocking show() in the constructor; getSize and getLocation
            // below still report the last bounds.
            setVisible(false);

			if (globalPrefs != null) {

				UFPrefGroup grp = new UFPrefGroup(GetPreferences.PREF_GROUP_NAME);
				grp.addPreference(new UFPreference(GETPREFERENCES_SIZE, getSize()));
				grp.addPreference(new UFPreference(GETPREFERENCES_LOCATION, getLocation()));
				grp.setDirty(true);
				globalPrefs.savePrefGroup(grp);

			}

		} catch (Exception ex) {

			UFExceptionHandler.GeneralExceptionHandler(
				ex, true,
				"GetPreferences::onClose( ) caught: " + ex);

		}

		// Disposal sits outside the try block, so it runs even when saving the preferences fails.
		dispose();
		getOwner().dispose(); // the frame made for this dialog

	}

	/**
	 * Called by the window adapter registered in the constructor, so the close box takes the same
	 * path as Cancel.
	 */
	public void windowClosing (WindowEvent evt) {
		onClose();
	}

}
