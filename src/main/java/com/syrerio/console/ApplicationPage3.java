package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFValidatableWizardPage;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFImageLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/** ApplicationPage3 defines a wizard page for entering the name of a class for a Java Bean used as an application.
  */

class ApplicationPage3 extends UFPanel implements UFValidatableWizardPage
{

  /** Constructs an ApplicationPage3 object.
    */

  public ApplicationPage3( ApplicationPage2 p2, ApplicationBeanInstaller parentWizard )
  {
    super();

    // Save references that may be required later

    page2 = p2;
    // page2 supplies the application name, and parent adds the bean when this page is validated.
    parent = parentWizard;

    // Set the components name

    setName( "page3" );

    // Use a border layout for the whole panel

    this.setLayout( new BorderLayout( 0, 20 ) );
    this.setBorder( new javax.swing.border.CompoundBorder( new javax.swing.border.EtchedBorder(), new javax.swing.border.EmptyBorder( 10, 10, 10, 10 ) ) );

    // Add a label to the top of the page

    JLabel label1 = new JLabel( "Enter the class to use for your application -- include classpath." );
    label1.setName( "label1" );

    this.add( label1, java.awt.BorderLayout.NORTH );

    //----------------------------------------------
    // Add a control panel group to the center of
    // the panel to contain the class name text box.
    //----------------------------------------------

    UFPanel p = new UFPanel();

    p.setLayout( new FlowLayout( java.awt.FlowLayout.LEFT ) );

    JLabel label2 = new JLabel( "Class:" );
    p.add( label2 );

    textField = new JTextField( 30 );
    textField.setName( "textField" );
    p.add( textField );

    this.add( p, java.awt.BorderLayout.CENTER );
  }

  /** Returns the application class name typed into this page.
    */

  public String getClassName()
  {
    String returnString = null;

    // Blank input becomes null, in the same way as the name on page2.
    if ( textField.getText() != null )
    {
      returnString = textField.getText().trim();

      if ( returnString.equals( "" ) )
      {
        returnString = null;
      }
    }

    return returnString;
  }

  /** Returns a value indicating whether the data is valid and appropriate for advancing to the next page.
      @return true if the page is complete
    */

  public boolean isPageValid()
  {
    boolean ret = true;

    // An empty class name fails without calling the installer.
    if ( getClassName() == null )
    {
      JOptionPaneHelper.showMessageDialog( UFFrame.getParentWindow( this ), new String ( "You need to enter a class." ), new String( "Error" ), JOptionPane.ERROR_MESSAGE, new ImageIcon( UFImageLoader.getImage( "/dat/com/syrerio/uif/Bitmaps/error.gif", true ) ) );
      ret = false;
    }
    else
    {
      //-------------------------------------------------
      // Attempt to add the bean.  If it fails, allow
      // the user to try again.
      //-------------------------------------------------

      int rc = parent.beanAdded( ( UFFrame ) UFFrame.getParentWindow( this ), page2.getApplicationName(), getClassName() );

      // Validating this page adds the bean, so every call that reaches beanAdded asks the
      // installer again. A nonzero return code means the add failed, and the page stays invalid so
      // the user can change the class and retry.
      if ( rc != 0 )
      {
        ret = false;
        UFFrame.getParentWindow( this ).repaint();
      }
    }

    return ret;
  }

  ApplicationPage2 page2 = null;
  ApplicationBeanInstaller parent = null;
  JTextField textField = null;

}
