// Replacement of the missing com.syrerio.uif framework (stubs/): an "available" and a
// "current" list, with buttons that move the selected entries from one to the other.
package com.syrerio.uif.controls;

import com.syrerio.uif.util.UFResourceLoader;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class UFComboList extends UFPanel implements ActionListener {

   private JList ivAvailable = new JList();
   private JList ivCurrent = new JList();
   private JScrollPane ivAvailableScroller = new JScrollPane(ivAvailable);
   private JScrollPane ivCurrentScroller = new JScrollPane(ivCurrent);
   private JButton ivAddButton = new JButton(">>");
   private JButton ivRemoveButton = new JButton("<<");
   private ResourceBundle generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

   public UFComboList() {
      setLayout(new BorderLayout(10, 0));
      UFPanel buttons = new UFPanel();
      buttons.setLayout(new GridLayout(2, 1, 0, 10));
      ivAddButton.setName("addButton");
      ivRemoveButton.setName("removeButton");
      ivAddButton.addActionListener(this);
      ivRemoveButton.addActionListener(this);
      buttons.add(ivAddButton);
      buttons.add(ivRemoveButton);
      UFPanel middle = new UFPanel();
      middle.add(buttons);
      add(ivAvailableScroller, BorderLayout.WEST);
      add(middle, BorderLayout.CENTER);
      add(ivCurrentScroller, BorderLayout.EAST);
      ivAvailableScroller.setPreferredSize(new Dimension(180, 160));
      ivCurrentScroller.setPreferredSize(new Dimension(180, 160));
      setCaptionBorders(null);
   }

   /** Moves the entries selected in the one list to the other. */
   public void actionPerformed(ActionEvent evt) {
      JList from = (evt.getSource() == ivAddButton) ? ivAvailable : ivCurrent;
      JList to = (from == ivAvailable) ? ivCurrent : ivAvailable;
      List sel = from.getSelectedValuesList();
      for (int i = 0; i < sel.size(); i++) {
         ((DefaultListModel)from.getModel()).removeElement(sel.get(i));
         ((DefaultListModel)to.getModel()).addElement(sel.get(i));
      }
   }

   public void setCaptionBorders(Border border) {
      ivAvailableScroller.setBorder(new TitledBorder(border,
            UFResourceLoader.getString(generalResources, "AvailableLabel")));
      ivCurrentScroller.setBorder(new TitledBorder(border,
            UFResourceLoader.getString(generalResources, "CurrentLabel")));
   }

   public JList getAvailableList() {
      return ivAvailable;
   }

   public JList getCurrentList() {
      return ivCurrent;
   }
}
