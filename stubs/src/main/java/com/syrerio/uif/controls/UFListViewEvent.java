// Replacement of the missing com.syrerio.uif framework (stubs/): what happened in a
// UFListView: 10 select, 11 item hit, 12 double click, 15 selection cleared; the topic is the node.
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

public class UFListViewEvent extends UFEvent {

   public static final int EVT_LIST_SELECT = 10;
   public static final int EVT_LIST_ITEM_HIT = 11;
   public static final int EVT_LIST_DOUBLE_CLICK = 12;
   public static final int EVT_LIST_SELECTION_CLEARED = 15;

   public UFListViewEvent(UFListView source, int type, String description, UFViewObject topic) {
      super(source);
      setInfo(type, description, topic);
   }

   public void deliver(UFEventListener listener) {
      ((UFListViewListener)listener).ufListViewEvent(this);
   }
}
