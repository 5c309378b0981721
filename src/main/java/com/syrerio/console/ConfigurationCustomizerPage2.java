package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFValidatableWizardPage;
import com.syrerio.uif.util.JOptionPaneHelper;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ListResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This wizard page asks for the class name of the configuration customizer.
 */

class ConfigurationCustomizerPage2
    extends UFPanel
    implements UFValidatableWizardPage
{

    //
    //   G L O B A L S E C T I O N
    //
    private JTextField textField = null;

    /**
     * A resources file where strings and icons are contained.
     */
    private ListResourceBundle consoleResources = null;
    private ListResourceBundle generalResources = null;





    //
    //   C O N S T R U C T O R   S E C T I O N
    //
    /**
     * Creates a new instance of the ConfigurationCustomizerPage2 class.
     */
    public ConfigurationCustomizerPage2 (ListResourceBundle consoleResources,
                                         ListResourceBundle generalResources) {
        this.consoleResources = consoleResources;
        this.generalResources = generalResources;

        this.setName("page2");

        this.setLayout(new BorderLayout(0, 20));
        this.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));

        // The page has no parent window yet at this point in construction, so the window passed to
        // the loader is whatever getParentWindow returns for an unattached panel.
        JLabel label1 = new JLabel(UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                      consoleResources,
                                                                      "ClassNameLabel"));
        label1.setName("label1");
        this.add(label1, BorderLayout.NORTH);

        // create a panel to hold the input fields
        UFPanel p = new UFPanel();
        p.setName("p");
        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel label2 = new JLabel(UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                      consoleResources,
                                                                      "ClassLabel"));
        label2.setName("label2");
        p.add(label2);

        // Thirty columns sets only the preferred width. Input length is not limited.
        this.textField = new JTextField(30);
        this.textField.setName("textField");
        p.add(this.textField);

        this.add(p, BorderLayout.CENTER);
        
    } // end-of-constructor: ConfigurationCustomizerPage2




    //
    //   M E T H O D   S E C T I O N
    //

    /**
     * Returns the class name entered.
     *
     * @return  String the trimmed class name, or null if none was entered.
     */
    public String getClassName ( ) {

        // Both null text and whitespace-only text give null. For example, "  com.x.Y " gives
        // "com.x.Y" and "   " gives null.
        String returnString = null;

        if (this.textField.getText() != null) {
            returnString = this.textField.getText().trim();

            if (returnString.equals("")) {
                returnString = null;
            }

        }
        return returnString;

    } // end-of-method: getClassName


    /**
     * Checks that a class name was entered; shows an error otherwise.
     *
     * @return  boolean   whether the wizard may move on from this page.
     */
    public boolean isPageValid ( ) {

        boolean ret = true;

        // Blank input fails here, so the wizard cannot leave this page without a class name. The
        // text is not checked to be a loadable class.
        if (getClassName() == null) {
            JOptionPaneHelper.showMessageDialog(UFFrame.getParentWindow(this),
                                      UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                         this.consoleResources,
                                                                         "NeedClassError"),
                                      UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                         this.consoleResources,
                                                                         "ErrorText"),
                                      JOptionPane.ERROR_MESSAGE,
                                      new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif",
                                                                           true )));

            ret = false;
        }
        return ret;

    } // end-of-method: isPageValid

    
} // end-of-class: ConfigurationCustomizerPage2
