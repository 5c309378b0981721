// Replacement of the missing com.syrerio.uif framework (stubs/): children ("Added" or
// "Removed") of a bean context; its source is the context.
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

public class NestedStateEvent extends ChildStateEvent {

   private Object[] ivChildren;

   protected NestedStateEvent(BeanContext context, Object[] children, String typeName) {
      super(context, context, typeName);
      ivChildren = children;
   }

   public static NestedStateEvent childrenAdded(BeanContext context, Object[] children) {
      return new NestedStateEvent(context, children, "Added");
   }

   public static NestedStateEvent childrenRemoved(BeanContext context, Object[] children) {
      return new NestedStateEvent(context, children, "Removed");
   }

   public Object[] getChildren() {
      return ivChildren;
   }

   public void deliver(UFEventListener listener) {
      ((NestedStateListener)listener).nestedStateChanged(this);
   }
}
