// Replacement of the missing com.syrerio.uif framework (stubs/): a list of UFViewObject nodes,
// shown with their images under an optional header label, that tells its UFListViewListeners
// about selections, hits and double clicks.
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventTracker;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.List;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UFListView extends UFPanel {

   private static final String EVENT = "com.syrerio.uif.controls.UFListViewEvent";

   private DefaultListModel ivNodes = new DefaultListModel();
   private JList ivList = new JList(ivNodes);
   private JScrollPane ivScroller = new JScrollPane(ivList);
   private JLabel ivLabel = new JLabel();
   private UFEventTracker ivTracker = new UFEventTracker(this);

   public UFListView(boolean withLabel) {
      setLayout(new BorderLayout(0, 5));
      if (withLabel)
         add(ivLabel, BorderLayout.NORTH);
      add(ivScroller, BorderLayout.CENTER);
      ivList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      ivList.setCellRenderer(new DefaultListCellRenderer() {
         public Component getListCellRendererComponent(JList l, Object value, int index, boolean sel, boolean focus) {
            super.getListCellRendererComponent(l, value, index, sel, focus);
            UFViewObject node = (UFViewObject)value;
            setIcon(node.getImage() == null ? null : new ImageIcon(node.getImage()));
            return this;
         }
      });
      ivList.addListSelectionListener(new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent e) {
            if (!e.getValueIsAdjusting()) {
               UFViewObject node = getLastListHit();
               if (node == null)
                  fire(UFListViewEvent.EVT_LIST_SELECTION_CLEARED, "EVT_LIST_SELECTION_CLEARED", null);
               else
                  fire(UFListViewEvent.EVT_LIST_SELECT, "EVT_LIST_SELECT", node);
            }
         }
      });
      ivList.addMouseListener(new MouseAdapter() {
         public void mouseClicked(MouseEvent e) {
            int index = ivList.locationToIndex(e.getPoint());
            if (index < 0 || !ivList.getCellBounds(index, index).contains(e.getPoint()))
               return;
            UFViewObject node = (UFViewObject)ivNodes.elementAt(index);
            if (e.getClickCount() == 2)
               fire(UFListViewEvent.EVT_LIST_DOUBLE_CLICK, "EVT_LIST_DOUBLE_CLICK", node);
            else
               fire(UFListViewEvent.EVT_LIST_ITEM_HIT, "EVT_LIST_ITEM_HIT", node);
         }
      });
   }

   private void fire(int type, String description, UFViewObject node) {
      ivTracker.broadcast(new UFListViewEvent(this, type, description, node));
   }

   public void addUFListViewListener(UFListViewListener l) {
      ivTracker.register(l, EVENT);
   }

   public void addNode(UFViewObject node) {
      ivNodes.addElement(node);
   }

   public void removeNode(UFViewObject node) {
      ivNodes.removeElement(node);
   }

   public void removeAllNodes() {
      ivNodes.removeAllElements();
   }

   public Enumeration getNodes() {
      return ivNodes.elements();
   }

   public int getNumNodes() {
      return ivNodes.size();
   }

   /** @return the selected node, or null */
   public UFViewObject getLastListHit() {
      return (UFViewObject)ivList.getSelectedValue();
   }

   /** @return the selected nodes, or null when none is selected */
   public UFViewObject[] getLastListHits() {
      List sel = ivList.getSelectedValuesList();
      return sel.isEmpty() ? null : (UFViewObject[])sel.toArray(new UFViewObject[sel.size()]);
   }

   public void clearSelection() {
      ivList.clearSelection();
   }

   public void allowMultipleSelections(boolean multiple) {
      ivList.setSelectionMode(multiple ? ListSelectionModel.MULTIPLE_INTERVAL_SELECTION
                                       : ListSelectionModel.SINGLE_SELECTION);
   }

   public JList getListView() {
      return ivList;
   }

   public JLabel getListViewLabel() {
      return ivLabel;
   }

   public void setListViewLabelText(String text) {
      ivLabel.setText(text);
   }

   public void setScrollBarPolicy(int policy) {
      ivScroller.setVerticalScrollBarPolicy(policy);
   }

   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      ivList.setEnabled(enabled);
   }
}
