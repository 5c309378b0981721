package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFWizard;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Used by the ApplicationBeanInstaller. Provides a wizard that guides the
 * user through adding an application bean.
 */
public class ApplicationBeanWizard extends UFFrame implements ActionListener {   
  private static final String COPYRIGHT =  
	"Licensed Materials-Property of Example Corp, 5697-B83\n"               + 
	"\n"                                                                    + 
	"(C)Copyright Example Corp 1997,1998,1999\n"                            + 
	"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n"           + 
	"\n"                                                                    + 
	"All rights reserved\n"                                                 + 
	"\n"                                                                    + 
	"US Government Users Restricted Rights:\n"                              +
	"\tUse, duplication, or disclosure restricted\n"                        +
	"\tby GSA ADP Schedule Contract with Example Corp";

  private ApplicationBeanInstaller parent = null;
  private java.util.ListResourceBundle consoleResources = null;

  private UFWizard wizard = null;
  private ApplicationPage2 page2 = null;
  private ApplicationPage3 page3 = null;
  private Image bitmap = null;

	/**
	 * BeanWizard creates the wizard panel to add a bean to the console
	 *
	 * @param parent		the frame that creates this wizard
	 */
  public ApplicationBeanWizard(ApplicationBeanInstaller parent) {
    // The installer is kept so that page 3 can receive it and focus can return to it on close.
    this.parent = parent;
	this.setName("ApplicationBeanWizard");
	// The wizard listens to its own window so that closing it takes the same path as Cancel.
	addWindowListener(this);
    consoleResources = UFResourceLoader.getBundle(this, "com.syrerio.console.Resources.TivoliConsoleResources");
	setTitle(UFResourceLoader.getString(this, consoleResources, "ApplicationBeansWizardTitle"));
  	wizard = new UFWizard();
	wizard.setName("wizard");
    wizard.addActionListener(this);
    bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/splash.gif", true);
    wizard.addWest(bitmap);

	// add pages to wizard
    createPage1();
    // Page 2 must exist before page 3, which is built with a reference to it.
    createPage2();
    createPage3(page2, parent);

    // Build our main frame
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(wizard, BorderLayout.CENTER);
    pack();
	center();
	show();    
  }

	/**
	 * Listens for "Finish" or "Cancel" -> calls onCancel()
	 */
  public void actionPerformed(ActionEvent evt) {
  	String arg    = evt.getActionCommand();

	if (arg != null) {
	    // Finish and Cancel both just close the wizard; nothing else happens here.
	    if(("finish".equals(arg)) || "cancel".equals(arg))
	  	onCancel();
	}
  }

  /**
   * Create the page 1 panel
   */
  private void createPage1() {
    // build page 1, introduction page
  	UFPanel page1 = new UFPanel();
    page1.setLayout(new GridLayout(1, 1));
    page1.setName("page1");
    page1.setBorder(new CompoundBorder(new EtchedBorder(),new EmptyBorder(10, 10, 10, 10)));
    
    String text = "This wizard will guide you through adding an Application Bean to the Console.";
    JTextArea textArea = new JTextArea(text);
    textArea.setName("textArea");
    // Matching the panel background makes the text area look like a plain label.
    textArea.setBackground(page1.getBackground());
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    
    UFPanel p = new UFPanel();
    p.setName("p");
    p.setLayout(new BorderLayout());
    p.add(textArea, BorderLayout.CENTER);    	
    page1.add(p); 
     
	// add to wizard
	wizard.addPage(page1);
  }

  /**
   * Create the page 2 panel
   */
  private void createPage2() {
  	page2 = new ApplicationPage2();    
	wizard.addPage(page2);
  }

  /**
   * Create the page 3 panel
   */
  private void createPage3(ApplicationPage2 page2, ApplicationBeanInstaller parent) {
    page3 = new ApplicationPage3(page2, parent);
	wizard.addPage(page3);
  }
	
	/**
	 * Whether the user clicked cancel or close, we need to close the wizard
	 */
  private void onCancel() {
    setVisible(false);
  	// Since parent is declared as ApplicationBeanInstaller, this check is false only when parent
  	// is null.
  	if(parent instanceof Window) {
      parent.requestFocus();
      parent.show();
    }

    // Only the wizard window is released; the installer stays open.
    dispose();
  }

  public void windowClosing(WindowEvent e) {
    onCancel();
  }
}
