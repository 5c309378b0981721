/*
 * Builds and shows a four-page configuration wizard frame with a splash bitmap on its west side.
 * The constructor loads the resource bundles, fills the wizard's pages in order, then packs,
 * centers and shows the frame straight away. Pages 2 and 3 are kept in fields because page 4 is
 * built from them and from the owning customizer. The wizard's finish and cancel commands and the
 * window's close button all go through onCancel, which hides this frame, brings the customizer's
 * window forward and disposes this frame.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFWizard;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Wizard frame that walks the user through customizing the console configuration.
 */
public class ConfigurationCustomizerWizard extends UFFrame
	implements ActionListener
{
	private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	"(C)Copyright Example Corp 1997,1998,1999\n" +
	"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
	"All rights reserved\n" +
	"\nUS Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Example Corp";

	/**
	 * Owning customizer; onCancel uses its content pane to find the window to bring back to the
	 * front.
	 */
	private ConfigurationCustomizer parent = null;
	private ListResourceBundle consoleResources = null;
	private ListResourceBundle generalResources = null;
	private UFWizard wizard = null;

	/**
	 * Set by createPage2 and createPage3 and read when page 4 is built, so they must be filled
	 * before createPage4 runs.
	 */
	private ConfigurationCustomizerPage2 page2 = null;
	private ConfigurationCustomizerPage3 page3 = null;
	private ConfigurationCustomizerPage4 page4 = null;

	private Image bitmap = null;

	/**
	Creates the wizard, builds its pages and shows it centered.
	*/
	public ConfigurationCustomizerWizard(ConfigurationCustomizer parent)
	{
		this.parent = parent;
		this.setName("ConfigurationCustomizerWizard");
		// The frame listens to its own window events so that the close button reaches
		// windowClosing and closes the frame the same way Cancel does.
		this.addWindowListener(this);

		consoleResources =  UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources");
		generalResources =  UFResourceLoader.getBundle(this, "com.syrerio.uif.Resources.GeneralResources");

		this.setTitle(UFResourceLoader.getString(this, consoleResources, "ConfigurationCustomizerWizardTitle"));

		wizard = new UFWizard();
		wizard.setName("wizard");
		// This frame receives the wizard's action commands, which actionPerformed filters for
		// "finish" and "cancel".
		wizard.addActionListener(this);
		this.bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/splash.gif",true);
		wizard.addWest(this.bitmap);

		createPage1();
		createPage2(consoleResources,generalResources);
		createPage3(consoleResources,generalResources);
		// Must come after createPage2 and createPage3, or page 4 would receive null pages.
		createPage4(page2,page3,parent,consoleResources,generalResources);

		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(wizard, BorderLayout.CENTER);
		this.pack();
		this.center();
		// The frame becomes visible during construction, so the caller gets back a window that is
		// already showing.
		this.show();
	}
	/**
	*Accept events for ourselves.
	*<br><br>@param evt The ActionEvent event.
	*/
	public void actionPerformed(ActionEvent evt)
	{
		String arg = evt.getActionCommand();
		// Events without a command string are ignored.
		if(arg == null)
			return;
		// Finish closes the frame exactly like Cancel; nothing in this class reads values from the
		// pages.
		if("finish".equals(arg) || "cancel".equals(arg))
			onCancel();
		return;
	}
	/**
	*General panel 1
	*<br><br>
	*/
	private void createPage1()
	{
		UFPanel page = new UFPanel();
		page.setName("page1");
		page.setLayout(new GridLayout(1, 1));
		page.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
		JTextArea textArea  = new JTextArea( UFResourceLoader.getString(  this, consoleResources, "ConfigurationCustomizerText") );
		textArea.setName("textArea");
	    // Giving the text area the page's background makes the wrapped intro text read as a label
	    // rather than an input field.
	    textArea.setBackground(page.getBackground());
	    textArea.setLineWrap(true);
	    textArea.setWrapStyleWord(true);
	    UFPanel p = new UFPanel();
	    p.setName("p");
		p.setLayout(new BorderLayout());
		p.add(textArea, BorderLayout.CENTER);
	    page.add(p);
	    wizard.addPage(page);
	}
	/**
	*General panel 2
	*<br><br>
	*/
	private void createPage2(ListResourceBundle consoleResources,ListResourceBundle generalResources)
	{
		page2 = new ConfigurationCustomizerPage2(consoleResources,generalResources);
		wizard.addPage(page2);
	}
	/**
	*General panel 3
	*<br><br>
	*/
	private void createPage3(ListResourceBundle consoleResources, ListResourceBundle generalResources)
	{
		page3 = new ConfigurationCustomizerPage3(consoleResources,generalResources);
		wizard.addPage(page3);
	}
	/**
	*General panel 4
	*<br><br>
	*/
	private void createPage4(ConfigurationCustomizerPage2 page2, ConfigurationCustomizerPage3 page3, ConfigurationCustomizer parent,
			ListResourceBundle consoleResources,ListResourceBundle generalResources)
	{
		page4 = new ConfigurationCustomizerPage4(page2,page3,parent,consoleResources,generalResources);
		wizard.addPage(page4);
	}
	/**
	*close window
	*<br><br>@return void
	*/
	private void onCancel()
	{
		this.setVisible(false);
		// The instanceof test is also false when no parent window is found, so the focus and show
		// calls run only for a real window.
		if (UFFrame.getParentWindow( parent.getContentPane()) instanceof Window )
		{
			UFFrame.getParentWindow( parent.getContentPane()).requestFocus();
			UFFrame.getParentWindow( parent.getContentPane()).show();
		}
		// The customizer is brought forward before this frame is disposed.
		this.dispose();
		return;
	}
	/**
	*<br><br>
	*Overridden windowClosing handler. It disposes of this window when the user chooses
	*to close the window.
	*
	*<br><br>@param e The WindowEvent event.
	*
	*<br><br>@return void
	*/
	public void windowClosing(WindowEvent e)
   	{
		onCancel();
		return;
   	}
}
