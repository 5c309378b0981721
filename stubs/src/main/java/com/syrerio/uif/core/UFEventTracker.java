// Replacement of the missing com.syrerio.uif framework (stubs/): keeps listeners per event
// class name and delivers each event to the listeners of exactly its class.
package com.syrerio.uif.core;

import java.util.Hashtable;
import java.util.Vector;

public class UFEventTracker {

   private Hashtable ivListeners = new Hashtable();   // event class name -> Vector of listeners

   /**
    * @param source the object whose events this tracker delivers
    */
   public UFEventTracker(Object source) {
   }

   public synchronized void register(UFEventListener listener, String eventClassName) {
      Vector v = (Vector)ivListeners.get(eventClassName);
      if (v == null) {
         v = new Vector();
         ivListeners.put(eventClassName, v);
      }
      if (!v.contains(listener))
         v.addElement(listener);
   }

   public synchronized void unregister(UFEventListener listener, String eventClassName) {
      Vector v = (Vector)ivListeners.get(eventClassName);
      if (v != null)
         v.removeElement(listener);
   }

   public void broadcast(UFEvent event) {
      Vector v;
      synchronized (this) {
         v = (Vector)ivListeners.get(event.getClass().getName());
         if (v == null)
            return;
         v = (Vector)v.clone();
      }
      for (int i = 0; i < v.size(); i++)
         event.deliver((UFEventListener)v.elementAt(i));
   }
}
