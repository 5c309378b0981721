// Replacement of the missing com.syrerio.uif framework (stubs/): the preferences dialog: a
// tree of the pages' headings on the left, the chosen page on the right. OK tells every page
// that listens (type 1) and closes; Cancel tells them (type 2) and closes.
package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFButtonGroup;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.util.UFResourceLoader;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class UFPrefsDialog extends UFFrame implements ActionListener, PropertyChangeListener, TreeSelectionListener {

   private static boolean ivClosed = false;

   private DefaultMutableTreeNode ivRoot = new DefaultMutableTreeNode();
   private DefaultTreeModel ivModel = new DefaultTreeModel(ivRoot);
   private JTree ivTree = new JTree(ivModel);
   private UFPanel ivPage = new UFPanel();
   private JButton ivOKButton, ivCancelButton;
   private ResourceBundle generalResources = null;

   public UFPrefsDialog(UFFrame owner) {
      ivClosed = false;
      setName("UFPrefsDialog");
      if (owner != null)
         setIconImage(owner.getIconImage());
      generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
      ivTree.setName("tree");
      ivTree.setRootVisible(false);
      ivTree.setShowsRootHandles(true);
      ivTree.addTreeSelectionListener(this);
      ivTree.setCellRenderer(new DefaultTreeCellRenderer() {
         public Component getTreeCellRendererComponent(JTree t, Object value, boolean sel, boolean exp,
                                                       boolean leaf, int row, boolean focus) {
            Object sheet = ((DefaultMutableTreeNode)value).getUserObject();
            return super.getTreeCellRendererComponent(t, sheet == null ? "" : ((UFPropertySheet)sheet).getHeading(),
                                                      sel, exp, leaf, row, focus);
         }
      });
      ivPage.setLayout(new BorderLayout());
      JScrollPane treeScroller = new JScrollPane(ivTree);
      treeScroller.setPreferredSize(new Dimension(260, 380));
      JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treeScroller, ivPage);
      UFButtonGroup buttons = new UFButtonGroup(SwingConstants.HORIZONTAL);
      ivOKButton = new JButton(UFResourceLoader.getString(generalResources, "OKButton"));
      ivOKButton.setName("okButton");
      ivCancelButton = new JButton(UFResourceLoader.getString(generalResources, "CancelButton"));
      ivCancelButton.setName("cancelButton");
      ivOKButton.addActionListener(this);
      ivCancelButton.addActionListener(this);
      buttons.add(ivOKButton);
      buttons.add(ivCancelButton);
      getContentPane().setLayout(new BorderLayout(0, 10));
      getContentPane().add(split, BorderLayout.CENTER);
      getContentPane().add(buttons, BorderLayout.SOUTH);
      setSize(820, 480);
   }

   /** @return true once the last preferences dialog has been closed */
   public static boolean getClosed() {
      return ivClosed;
   }

   /** Shows sheet under parent's entry (at the top level when parent is null). */
   public void addPreferenceCustomizer(UFPropertySheet parent, UFPropertySheet sheet, Object extra) {
      DefaultMutableTreeNode parentNode = (parent == null) ? null : find(parent);
      if (parentNode == null)
         parentNode = ivRoot;
      DefaultMutableTreeNode node = new DefaultMutableTreeNode(sheet);
      ivModel.insertNodeInto(node, parentNode, parentNode.getChildCount());
      ivTree.expandPath(new TreePath(parentNode.getPath()));
      if (ivTree.getSelectionCount() == 0)
         ivTree.setSelectionPath(new TreePath(node.getPath()));
   }

   private DefaultMutableTreeNode find(UFPropertySheet sheet) {
      for (Enumeration e = ivRoot.breadthFirstEnumeration(); e.hasMoreElements(); ) {
         DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
         if (node.getUserObject() == sheet)
            return node;
      }
      return null;
   }

   public void removeCustomizers() {
      ivRoot.removeAllChildren();
      ivModel.reload();
      showSheet(null);
   }

   private void showSheet(UFPropertySheet sheet) {
      ivPage.removeAll();
      if (sheet != null)
         ivPage.add(sheet, BorderLayout.CENTER);
      ivPage.revalidate();
      ivPage.repaint();
   }

   public void valueChanged(TreeSelectionEvent e) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode)ivTree.getLastSelectedPathComponent();
      if (node != null)
         showSheet((UFPropertySheet)node.getUserObject());
   }

   public void actionPerformed(ActionEvent evt) {
      close(evt.getSource() == ivOKButton ? UFPrefsDialogEvent.EVT_OK : UFPrefsDialogEvent.EVT_CANCEL);
   }

   public void windowClosing(WindowEvent e) {
      close(UFPrefsDialogEvent.EVT_CANCEL);
   }

   // tells every listening page, then closes
   private void close(int type) {
      UFPrefsDialogEvent evt = new UFPrefsDialogEvent(this, type, type == UFPrefsDialogEvent.EVT_OK ? "OK" : "Cancel");
      for (Enumeration e = ivRoot.breadthFirstEnumeration(); e.hasMoreElements(); ) {
         Object sheet = ((DefaultMutableTreeNode)e.nextElement()).getUserObject();
         if (sheet instanceof UFPrefsDialogListener)
            evt.deliver((UFPrefsDialogListener)sheet);
      }
      setVisible(false);
      dispose();
      ivClosed = true;
   }

   /** Relabels the buttons and, once the pages have theirs, the tree for a new "Locale". */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
         generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
         ivOKButton.setText(UFResourceLoader.getString(generalResources, "OKButton"));
         ivCancelButton.setText(UFResourceLoader.getString(generalResources, "CancelButton"));
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
               ivModel.nodeStructureChanged(ivRoot);
               for (int i = 0; i < ivTree.getRowCount(); i++)
                  ivTree.expandRow(i);
            }
         });
      }
   }
}
