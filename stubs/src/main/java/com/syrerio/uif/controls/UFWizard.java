// Replacement of the missing com.syrerio.uif framework (stubs/): pages shown one at a time
// with Back, Next, Finish and Cancel, and an image on the west. A UFValidatableWizardPage must
// be valid before the wizard leaves it forward or finishes; Finish and Cancel fire
// ActionEvents "finish" and "cancel".
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFResourceLoader;
import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class UFWizard extends UFPanel implements ActionListener {

   private Vector ivPages = new Vector();
   private Vector ivListeners = new Vector();
   private int ivCurrent = 0;
   private CardLayout ivCards = new CardLayout();
   private UFPanel ivPagePanel = new UFPanel();
   private JButton ivBackButton, ivNextButton, ivFinishButton, ivCancelButton;
   private ResourceBundle generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

   public UFWizard() {
      setLayout(new BorderLayout(10, 10));
      setBorder(new EmptyBorder(10, 10, 10, 10));
      ivPagePanel.setLayout(ivCards);
      add(ivPagePanel, BorderLayout.CENTER);
      UFButtonGroup buttons = new UFButtonGroup(SwingConstants.HORIZONTAL);
      ivBackButton = button(buttons, "BackButton");
      ivNextButton = button(buttons, "NextButton");
      ivFinishButton = button(buttons, "FinishButton");
      ivCancelButton = button(buttons, "CancelButton");
      add(buttons, BorderLayout.SOUTH);
      showPage(0);
   }

   private JButton button(UFButtonGroup group, String key) {
      JButton b = new JButton(UFResourceLoader.getString(generalResources, key));
      b.setName(key);
      b.addActionListener(this);
      group.add(b);
      return b;
   }

   public void addActionListener(ActionListener l) {
      ivListeners.addElement(l);
   }

   /** Pages are keyed by their place, not by name. */
   public void addPage(Component page) {
      ivPagePanel.add(page, String.valueOf(ivPages.size()));
      ivPages.addElement(page);
      showPage(ivCurrent);
   }

   public void addWest(Image image) {
      if (image != null)
         add(new JLabel(new ImageIcon(image)), BorderLayout.WEST);
   }

   private void showPage(int index) {
      ivCurrent = index;
      if (index < ivPages.size())
         ivCards.show(ivPagePanel, String.valueOf(index));
      boolean last = index >= ivPages.size() - 1;
      ivBackButton.setEnabled(index > 0);
      ivNextButton.setEnabled(!last);
      ivFinishButton.setEnabled(last);
   }

   private boolean currentPageValid() {
      Object page = ivPages.elementAt(ivCurrent);
      return !(page instanceof UFValidatableWizardPage) || ((UFValidatableWizardPage)page).isPageValid();
   }

   public void actionPerformed(ActionEvent evt) {
      Object src = evt.getSource();
      if (src == ivBackButton)
         showPage(ivCurrent - 1);
      else if (src == ivNextButton && currentPageValid())
         showPage(ivCurrent + 1);
      else if (src == ivFinishButton && currentPageValid())
         fire("finish");
      else if (src == ivCancelButton)
         fire("cancel");
   }

   private void fire(String command) {
      ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
      for (int i = 0; i < ivListeners.size(); i++)
         ((ActionListener)ivListeners.elementAt(i)).actionPerformed(e);
   }
}
