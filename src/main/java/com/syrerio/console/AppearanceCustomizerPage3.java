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
 * The third page of the appearance customizer wizard
 * </p>
 *
 */
class AppearanceCustomizerPage3 extends UFPanel implements UFValidatableWizardPage {
  /**
   * <p>
   * Constructor
   * </p>
   *
   * @param consoleResources the console resources
   * @param generalResources the general resources
   */
  public AppearanceCustomizerPage3(ListResourceBundle consoleResources, ListResourceBundle generalResources) {
    this.consoleResources = consoleResources;
    this.generalResources = generalResources;

    setName("page3");
    this.setLayout(new BorderLayout(0, 20));
    this.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10,10,10,10)));

    // Intro text from the console bundle. It uses the same key, "NameLabel", as label2, but label2
    // reads it from the general bundle.
    JTextArea textArea = new JTextArea(UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "NameLabel"));
    textArea.setName("textArea");
    // Matches the page background so the wrapped text reads as a label.
    textArea.setBackground(getBackground());
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    this.add(textArea, BorderLayout.NORTH);

    UFPanel p = new UFPanel();
    p.setName("p");
    p.setLayout(new FlowLayout(FlowLayout.LEFT));
    JLabel label2 = new JLabel(UFResourceLoader.getString(UFFrame.getParentWindow(this),generalResources, "NameLabel"));
    label2.setName("label2");
    p.add(label2);

    textField = new JTextField(30);
    textField.setName("textField");
    p.add(textField);

    this.add(p, BorderLayout.CENTER);
  }

  /**
   * <p>
   * Obtain the name collected from this page
   * </p>
   *
   * @return The name, or null if not specified
   */
  public String getCustomizerName() {
    // Surrounding whitespace is trimmed, and a blank entry becomes null. For example, " My look "
    // gives "My look".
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
    boolean ret = true;

    // A missing name blocks the wizard from leaving this page and shows a localized error dialog.
    if(getCustomizerName() == null) {
      JOptionPaneHelper.showMessageDialog(UFFrame.getParentWindow(this), UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "NeedNameError"), UFResourceLoader.getString(UFFrame.getParentWindow(this),consoleResources, "ErrorText"), JOptionPane.ERROR_MESSAGE, new ImageIcon(UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/error.gif", true)));
      ret = false;
    }
    return ret;
  }

  /**
   * The name field
   */
  private JTextField textField = null;

  /**
   * Store resource strings
   */
  private ListResourceBundle consoleResources = null;
  private ListResourceBundle generalResources = null;
}
