// Replacement of the missing com.syrerio.uif framework (stubs/): the base of the framework's
// events, with a type, a description and a topic, delivered to a UFEventListener.
package com.syrerio.uif.core;

import java.util.EventObject;

public abstract class UFEvent extends EventObject {

   private long ivType;
   private String ivDescription;
   private Object ivTopic;

   public UFEvent(Object source) {
      super(source);
   }

   /**
    * Hands this event to the listener's method for it.
    */
   public abstract void deliver(UFEventListener listener);

   protected void setInfo(int type, String description, Object topic) {
      ivType = type;
      ivDescription = description;
      ivTopic = topic;
   }

   public long getType() {
      return ivType;
   }

   public String getDescription() {
      return ivDescription;
   }

   public Object getTopic() {
      return ivTopic;
   }
}
