package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFWindow;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Class:
 *
 *  ConsoleLogin
 *
 * Description:
 *
 *  The modal dialog that asks for the user ID when the console starts.  The
 *  constructor returns once the dialog is closed; getLastAction() is LOGIN when
 *  the user logged in, and getUser() is the user ID typed, without the blanks
 *  around it.
 *
 *  @see		DefaultConsoleLauncher
 */
public class ConsoleLogin extends JDialog implements ActionListener {

	public static final int LOGIN = 1;
	private static final int CANCEL = 0;

	/**
	 * This starts as CANCEL, so closing the dialog with the close box, or a failure before it is
	 * shown, counts as cancel.
	 */
	private int ivLastAction = CANCEL;
	private JTextField ivUserField = null;
	private UFButton ivOKButton = null;
	private UFButton ivCancelButton = null;
	private ResourceBundle consoleResources = null;
	private ResourceBundle generalResources = null;

	public ConsoleLogin() {
		// The dialog is modal and owned by a new, never-shown frame, so show() below blocks until
		// the dialog is closed.
		super(new UFFrame(), true);
		try {
			consoleResources = UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources");
			generalResources = UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");
			setName("ConsoleLogin");
			setTitle(UFResourceLoader.getString(this, consoleResources, "ConsoleLoginTitle"));
			setDefaultCloseOperation(DISPOSE_ON_CLOSE);
			getContentPane().add(buildView());
			pack();
			UFWindow.center(this);
			// This returns only after actionPerformed or the close box has disposed the dialog.
			show();
			getOwner().dispose(); // the hidden owner frame goes too, whether a button or the close box ended the dialog
		}
		catch (Exception ex) {
			// If this is reached, getLastAction() stays CANCEL.
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleLogin( ) caught: " + ex);
		}
	}

	private UFPanel buildView() {
		UFPanel returnPanel = new UFPanel();
		returnPanel.setName("returnPanel");
		returnPanel.setLayout(new BorderLayout());
		returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
		UFPanel panel = new UFPanel();
		panel.setName("panel");
		panel.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
		panel.setLayout(new FlowLayout(FlowLayout.LEFT));
		panel.add(new JLabel(UFResourceLoader.getString(this, consoleResources, "UserIDHeader")));
		ivUserField = new JTextField(20);
		ivUserField.setName("userField");
		// Enter in the field fires actionPerformed directly, with the field as the source.
		ivUserField.addActionListener(this);
		panel.add(ivUserField);
		returnPanel.add(panel, BorderLayout.CENTER);
		UFButtonGroup buttonGroup = new UFButtonGroup(SwingConstants.HORIZONTAL);
		buttonGroup.setName("buttonGroup");
		buttonGroup.setBorder(new EmptyBorder(10, 0, 0, 0));
		ivOKButton = new UFButton(UFResourceLoader.getString(this, generalResources, "OKButton"));
		ivOKButton.setName("okButton");
		ivOKButton.addActionListener(this);
		buttonGroup.add(ivOKButton);
		ivCancelButton = new UFButton(UFResourceLoader.getString(this, generalResources, "CancelButton"));
		ivCancelButton.setName("cancelButton");
		ivCancelButton.addActionListener(this);
		buttonGroup.add(ivCancelButton);
		returnPanel.add(buttonGroup, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(ivOKButton);
		return returnPanel;
	}

	/** OK (or Enter in the field) logs in; Cancel does not. */
	public void actionPerformed(ActionEvent evt) {
		// Any source other than the Cancel button counts as LOGIN, including the text field.
		ivLastAction = (evt.getSource() == ivCancelButton) ? CANCEL : LOGIN;
		setVisible(false);
		dispose();
	}

	public int getLastAction() {
		return ivLastAction;
	}

	public String getUser() {
		// This may be empty when the user typed nothing or only blanks. The field stays readable
		// after dispose.
		return ivUserField.getText().trim();
	}
}
