// Replacement of the missing com.syrerio.uif framework (stubs/): a list model that keeps its
// entries in order.
package com.syrerio.uif.controls;

public class SortedListModel extends EditableListModel {

   public SortedListModel() {
   }

   public void addElement(Object element) {
      int i = 0;
      while (i < size() && element.toString().compareTo(elementAt(i).toString()) >= 0)
         i++;
      insertElementAt(element, i);
   }
}
