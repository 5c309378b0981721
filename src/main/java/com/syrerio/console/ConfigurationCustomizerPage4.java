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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This wizard page asks for the resource bundle of the configuration
 * customizer and adds the customizer.
 */

class ConfigurationCustomizerPage4
    extends UFPanel
    implements UFValidatableWizardPage
{

    //
    //   G L O B A L S E C T I O N
    //
    private ConfigurationCustomizerPage2 page2               = null;
    /**
     * The earlier pages are read only in isPageValid. The values used are whatever those pages
     * hold when this page is validated.
     */
    private ConfigurationCustomizerPage3 page3               = null;
    /**
     * The add is delegated to this sheet, which forwards it to its console target.
     */
    private ConfigurationCustomizer      parent              = null;

    private JTextField                textField           = null;

    /**
     * A resources file where strings and icons are contained.
     */
    private ListResourceBundle consoleResources = null;
    private ListResourceBundle generalResources = null;
    
    
    
    //
    //   C O N S T R U C T O R   S E C T I O N
    // 



    /**
     * Class constructor for the last page of the ConfigurationCustomizerWizard.
     */
    public ConfigurationCustomizerPage4 (
                ConfigurationCustomizerPage2 page2,
                ConfigurationCustomizerPage3 page3,
                ConfigurationCustomizer parent,
                ListResourceBundle consoleResources,
                ListResourceBundle generalResources)
    {

        // store the other pages so that we can pull data from them
        this.page2          = page2;
        this.page3          = page3;
        this.parent         = parent;
        this.consoleResources = consoleResources;
        this.generalResources = generalResources;

        // Set the content pane name
        this.setName("page4");

        // set the contentpane layout and border ( 20 spacing for completion panel )
        this.setLayout(new BorderLayout(0, 20));
        this.setBorder(new CompoundBorder(new EtchedBorder(),
                                          new EmptyBorder(10, 10, 10, 10)));

        // create the explanatory text
        JTextArea textArea =
          new JTextArea((UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                    this.consoleResources,
                                                    "CustomizerResourcesText")));
        textArea.setName("textArea");

        textArea.setBackground(this.getBackground());
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // The explanation takes the centre so it absorbs extra height, while the input row stays
        // at the bottom.
        this.add(textArea, BorderLayout.CENTER);

        // create a panel to hold the input fields
        UFPanel p = new UFPanel();
        p.setName("p");
        p.setLayout(new FlowLayout(FlowLayout.LEFT));
        JLabel label = new JLabel(UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                     this.consoleResources,
                                                                     "ResourceBundleLabel"));
        label.setName("label");
        p.add(label);

        // Thirty columns sets only the preferred width. Input length is not limited.
        this.textField = new JTextField(30);
        this.textField.setName("textField");
        p.add(this.textField);

        this.add(p, BorderLayout.SOUTH);

        
    } // end-of-constructor: ConfigurationCustomizerPage4





    //
    //   M E T H O D   S E C T I O N
    //

    /**
     * Returns the resource bundle entered.
     *
     * @return  String the trimmed resource bundle, or null if none was entered.
     */
    public String getResourceBundle ( ) {

        // Unlike the other pages, a blank entry is not rejected. It is passed on to the add as
        // null.
        String returnString = null;

        if (this.textField.getText() != null) {
            returnString = this.textField.getText().trim();

            if (returnString.equals("")) {
                returnString = null;
            }

        }
       return returnString;

    } // end-of-method: getResourceBundle

    
    /**
     * Adds the customizer from the data of all pages; if that fails,
     * displays an error.
     *
     * @return  boolean   whether the wizard is able to be finished at this time.
     */
    public boolean isPageValid ( ) {
        // Validating this page performs the add itself. Each call attempts the add again with the
        // current entries of all three pages.
        boolean ret = true;

        // Add the Customizer
        int rc = this.parent.addConfigurationCustomizer((UFFrame)UFFrame.getParentWindow(this),
                                                        this.page3.getCustomizerName(),
                                                        this.page2.getClassName(),
                                                        getResourceBundle());

        // Any nonzero code counts as failure. Returning false keeps the wizard on this page, so
        // entries can be corrected and the add retried.
        if (rc != 0) {
            ret = false;
            JOptionPaneHelper.showMessageDialog(UFFrame.getParentWindow(this),
                                      UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                         consoleResources,
                                                                         "CustomizerNotAddedError"),
                                      UFResourceLoader.getString(UFFrame.getParentWindow(this),
                                                                         consoleResources,
                                                                         "ErrorText"),
                                      JOptionPane.ERROR_MESSAGE,
                                      new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif",
                                                                           true )));

            // The owner window is repainted once the error message has been shown.
            UFFrame.getParentWindow(this).repaint();
        }
        
        return ret;

    } // end-of-method: isPageValid

    
} // end-of-class: ConfigurationCustomizerPage4
