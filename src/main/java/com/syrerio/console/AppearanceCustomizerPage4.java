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
 * <p>
 * The fourth page of the appearance customizer wizard
 * </p>
 *
 */
class AppearanceCustomizerPage4 extends UFPanel implements UFValidatableWizardPage {
  /**
   * <p>
   * Constructor
   * </p>
   *
   * @param page2 the page 2 (class name page) object
   * @param page3 the page 3 (name page) object
   * @param parent the parent appearance customizer property sheet object
   * @param consoleResources the console resources
   * @param generalResources the general resources
   */
  public AppearanceCustomizerPage4(AppearanceCustomizerPage2 page2,AppearanceCustomizerPage3 page3,AppearanceCustomizer parent,ListResourceBundle consoleResources, ListResourceBundle generalResources) {
    this.page2 = page2;
    this.page3 = page3;
    this.parent = parent;
    this.consoleResources = consoleResources;
    this.generalResources = generalResources;

    setName("page4");
    this.setLayout(new BorderLayout(0, 20));
    this.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10,10,10,10)));

    // Explains the optional bundle field. Placed in CENTER, it takes the space left over after the
    // field row in SOUTH.
    JTextArea textArea = new JTextArea(UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "CustomizerResourcesText"));
    textArea.setName("textArea");
    textArea.setBackground(getBackground());
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    this.add(textArea, BorderLayout.CENTER);

    UFPanel p = new UFPanel();
    p.setName("p");
    p.setLayout(new FlowLayout(FlowLayout.LEFT));
    JLabel label = new JLabel(UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "ResourceBundleLabel"));
    label.setName("label");
    p.add(label);

    textField = new JTextField(30);
    textField.setName("textField");
    p.add(textField);

    this.add(p, BorderLayout.SOUTH);
  }

  /**
   * <p>
   * Obtain the resource bundle collected from this page
   * </p>
   *
   * @return The resource bundle, or null if not specified
   */
  public String getResourceBundle() {
    // Trimmed like the other pages. A blank entry yields null, and nothing here rejects null, so
    // the bundle name is optional.
    String returnString = null;
    if(textField.getText() != null) {
      returnString = textField.getText().trim();
      if(returnString.equals("")) {
        returnString = null;
      }
    }
    return returnString;
  }

  /**
   * <p>
   * Checks if the fields on this wizard page are valid.
   * </p>
   *
   * @return true if the fields on this wizard page are valid
   */
  public boolean isPageValid() {
    boolean ret;

    // A non-zero return code means the customizer was not added
    int rc = parent.addAppearanceCustomizer((UFFrame)UFFrame.getParentWindow(this),page3.getCustomizerName(),
                                            page2.getClassName(),getResourceBundle());
    // A failed add keeps the wizard on this page, so the user can change the entries and try
    // again.
    if(rc != 0) {
      JOptionPaneHelper.showMessageDialog(UFFrame.getParentWindow(this), UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "CustomizerNotAddedError"), UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "ErrorText"), JOptionPane.ERROR_MESSAGE, new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));
      ret = false;
      // Redraws the wizard window once the error dialog has been dismissed.
      UFFrame.getParentWindow(this).repaint();
    } 
    else {
      ret = true;
    }
    return ret;
  }

  /**
   * The second page
   */
  private AppearanceCustomizerPage2 page2 = null;

  /**
   * The third page
   */
  private AppearanceCustomizerPage3 page3 = null;

  /**
   * The parent appearance customizer property sheet
   */
  private AppearanceCustomizer parent = null;

  /**
   * The resource bundle name field
   */
  private JTextField textField = null;

  /**
   * Store resource strings
   */
  private ListResourceBundle consoleResources = null;
  private ListResourceBundle generalResources = null;
}
