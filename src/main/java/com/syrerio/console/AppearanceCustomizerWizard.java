/*
 * Builds and shows a four-page wizard frame: an introductory text page, two customizer pages, and
 * a fourth page that receives the second and third pages and the parent customizer. The
 * constructor loads the resource bundles, creates the pages in order, then packs, centers and
 * shows the frame. A finish or cancel command from the wizard, or closing the window, hides and
 * disposes the frame and brings the parent's window forward.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFWizard;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
* Wizard frame that walks through the console appearance customization pages.
*/

public class AppearanceCustomizerWizard extends UFFrame implements ActionListener
{

  private final static String COPYRIGHT = "Licensed Materials-Property of Northwind Labs, 5697-B83\n\n"+
						      "(C)Copyright Northwind Labs 1997,1998,1999\n"+
						      "(C)Copyright Bluefield Software, a Northwind Labs company 1997,1998,1999\n\n"+
						      "All rights reserved\n\n"+
						      "US Government Users Restricted Rights:\n"+
						      "\tUse, duplication, or disclosure restricted\n"+
						      "\tby GSA ADP Schedule Contract with Northwind Labs";

  /**
   * Handed to page 4, and used by onCancel to find the window to restore, so it must be non-null
   * by the time the frame closes.
   */
  private AppearanceCustomizer parent = null;
  private ListResourceBundle consoleResources = null;
  private ListResourceBundle generalResources = null;
  private UFWizard wizard = null;

  /**
   * Kept as fields because createPage4 passes these page objects into page 4.
   */
  private AppearanceCustomizerPage2 page2 = null;
  private AppearanceCustomizerPage3 page3 = null;
  private AppearanceCustomizerPage4 page4 = null;

  private Image bitmap = null;


  public AppearanceCustomizerWizard(AppearanceCustomizer parent)
  {

    this.parent = parent;
    this.setName("AppearanceCustomizerWizard");
    this.addWindowListener( this );
    // Both bundles must be loaded before setTitle and the page builders below, which read their
    // strings from them.
    this.consoleResources = UFResourceLoader.getBundle(this,"com.syrerio.console.Resources.TivoliConsoleResources");
    this.generalResources = UFResourceLoader.getBundle(this,"com.syrerio.uif.Resources.GeneralResources");
    this.setTitle( UFResourceLoader.getString(this,consoleResources,"AppearanceCustomizerWizardTitle") );

    wizard = new UFWizard();
    wizard.setName("wizard");
    wizard.addActionListener( this );
    // The image is placed in the wizard's west area, so it sits beside every page.
    bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/splash.gif", true);
    wizard.addWest( bitmap );

    this.createPage1();
    this.createPage2(consoleResources, generalResources);
    this.createPage3(consoleResources, generalResources);
    // Must run after createPage2 and createPage3; called earlier, it would pass null for page2 and
    // page3.
    this.createPage4(page2,
		     page3,
		     parent,
		     consoleResources,
		     generalResources);

    this.getContentPane().setLayout( new BorderLayout() );
    this.getContentPane().add( wizard, BorderLayout.CENTER );
    // Packing first gives the frame its final size, so center places it by that size.
    this.pack();
    this.center();
    this.show();

  }


  public void actionPerformed (ActionEvent evt)
  {

    String arg = evt.getActionCommand();
    // Only the finish and cancel commands close the frame; any other command, or a null command,
    // is ignored here.
    if ((arg != null) && (("finish".equals(arg)) || ("cancel".equals(arg)))) {
      this.onCancel();
    }

  }


  private void createPage1()
  {

    UFPanel page1 = new UFPanel();
    page1.setName("page1");
    page1.setLayout( new GridLayout(1, 1) );
    page1.setBorder( new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)) );

    JTextArea textArea = new JTextArea( UFResourceLoader.getString(this,consoleResources,"AppearanceCustomizerText") );
    textArea.setName("textArea");
    // Giving the text area the page's background makes the introduction look like part of the
    // panel rather than an input box.
    textArea.setBackground( page1.getBackground() );
    textArea.setLineWrap( true );
    textArea.setWrapStyleWord( true );

    UFPanel p = new UFPanel();
    p.setName("p");
    p.setLayout( new BorderLayout() );
    p.add(textArea, BorderLayout.CENTER);

    // The single-cell GridLayout stretches the wrapper panel, and with it the text, to fill the
    // whole bordered page.
    page1.add(p);

    wizard.addPage( page1 );

  }

  private void createPage2(ListResourceBundle consoleResources, ListResourceBundle generalResources)
  {

    page2 = new AppearanceCustomizerPage2(consoleResources,
    					  generalResources);
    wizard.addPage( page2 );
  
  }

  private void createPage3(ListResourceBundle consoleResources, ListResourceBundle generalResources)
  {

    page3 = new AppearanceCustomizerPage3(consoleResources,
					  generalResources);
    wizard.addPage( page3 );    

  }

  private void createPage4(AppearanceCustomizerPage2 page2,
                           AppearanceCustomizerPage3 page3,
                           AppearanceCustomizer parent,
                           ListResourceBundle consoleResources,
                           ListResourceBundle generalResources)
  {

    page4 = new AppearanceCustomizerPage4(page2,
		                           page3,
		                           parent,
		                           consoleResources,
		                           generalResources);

    wizard.addPage( page4 );    

  }


  private void onCancel()
  {

    // The frame is hidden before the parent's window is raised, so the parent appears without this
    // frame in front of it.
    this.setVisible( false );
    Component c = this.getParentWindow( parent.getContentPane() );
    // The parent's window is raised only when the lookup returns a Window; the frame is disposed
    // in either case.
    if( c instanceof Window ) {
      this.getParentWindow(parent.getContentPane()).requestFocus();
      this.getParentWindow(parent.getContentPane()).show();
    }
    this.dispose();

  }

  public void windowClosing(WindowEvent e) {
    onCancel();			// just close the dialog
  }  


}
