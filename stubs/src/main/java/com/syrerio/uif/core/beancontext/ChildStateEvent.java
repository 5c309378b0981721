// Replacement of the missing com.syrerio.uif framework (stubs/): a child ("Added" or
// "Removed") of a bean context; its source is the child.
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

public class ChildStateEvent extends UFEvent {

   private BeanContext ivContext;
   private String ivTypeName;

   protected ChildStateEvent(Object source, BeanContext context, String typeName) {
      super(source);
      ivContext = context;
      ivTypeName = typeName;
      setInfo(typeName.equals("Added") ? 1 : 2, typeName, context);
   }

   public static ChildStateEvent childAdded(BeanContext context, Object child) {
      return new ChildStateEvent(child, context, "Added");
   }

   public static ChildStateEvent childRemoved(BeanContext context, Object child) {
      return new ChildStateEvent(child, context, "Removed");
   }

   public String getTypeName() {
      return ivTypeName;
   }

   public BeanContext getBeanContext() {
      return ivContext;
   }

   public void deliver(UFEventListener listener) {
      try {
         ((ChildStateListener)listener).childStateChanged(this);
      }
      catch (ChildVetoException ex) {
         // a listener other than the child has no say
      }
   }
}
