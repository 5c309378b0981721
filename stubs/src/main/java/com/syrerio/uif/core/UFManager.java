// Replacement of the missing com.syrerio.uif framework (stubs/): the bean context at the top
// of a console. It loads its start list, tells each child when it is added or removed (a
// child may refuse), finds services among its children and tells NestedStateListeners.
package com.syrerio.uif.core;

import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextListener;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildStateListener;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.core.beancontext.NestedStateEvent;
import com.syrerio.uif.core.beancontext.NestedStateListener;
import com.syrerio.uif.util.UFExceptionHandler;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class UFManager implements BeanContext, Aggregate {

   private static final String CHILD_EVENT = "com.syrerio.uif.core.beancontext.ChildStateEvent";
   private static final String NESTED_EVENT = "com.syrerio.uif.core.beancontext.NestedStateEvent";

   private BeanContext ivOwner;
   private Vector ivChildren = new Vector();
   private Vector ivStartList = new Vector();
   private UFEventTracker ivTracker;

   public UFManager() {
      this(null);
   }

   /**
    * Makes the children store of another bean context: the events name owner as their context.
    */
   public UFManager(BeanContext owner) {
      ivOwner = (owner == null) ? this : owner;
      ivTracker = new UFEventTracker(ivOwner);
   }

   public void setStartList(Vector classNames) {
      ivStartList = classNames;
   }

   /**
    * Loads each class of the start list as a child; one that fails is reported and skipped.
    */
   public void loadBeans() {
      UFBeanLoader loader = new UFBeanLoader(ivOwner);
      for (int i = 0; i < ivStartList.size(); i++) {
         try {
            loader.loadBean((String)ivStartList.elementAt(i));
         }
         catch (Exception ex) {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "UFManager::loadBeans( ) caught: " + ex);
         }
      }
   }

   /**
    * Adds the children; each hears "Added" first, and one that vetoes is not kept.
    * @throws ChildVetoException the last veto, after the other children are added
    */
   public synchronized void addChildren(Object[] children) throws ChildVetoException {
      ChildVetoException veto = null;
      Vector added = new Vector();
      for (int i = 0; i < children.length; i++) {
         Object child = children[i];
         if (ivChildren.contains(child))
            continue;
         ivChildren.addElement(child);
         try {
            tell(ChildStateEvent.childAdded(ivOwner, child), child);
            added.addElement(child);
         }
         catch (ChildVetoException ex) {
            ivChildren.removeElement(child);
            veto = ex;
         }
      }
      if (added.size() > 0)
         ivTracker.broadcast(NestedStateEvent.childrenAdded(ivOwner, added.toArray()));
      if (veto != null)
         throw veto;
   }

   /**
    * Removes the children, each hearing "Removed", then tells the NestedStateListeners.
    */
   public void removeChildren(Object[] children) throws ChildVetoException {
      Vector removed = new Vector();
      for (int i = 0; i < children.length; i++) {
         synchronized (this) {
            if (!ivChildren.removeElement(children[i]))
               continue;
         }
         removed.addElement(children[i]);
         try {
            tell(ChildStateEvent.childRemoved(ivOwner, children[i]), children[i]);
         }
         catch (ChildVetoException ex) {
            // a child cannot refuse to leave
         }
      }
      if (removed.size() > 0)
         ivTracker.broadcast(NestedStateEvent.childrenRemoved(ivOwner, removed.toArray()));
   }

   // the child hears its own event; other ChildStateListeners hear every event
   private void tell(ChildStateEvent cse, Object child) throws ChildVetoException {
      if (child instanceof ChildStateListener)
         ((ChildStateListener)child).childStateChanged(cse);
      ivTracker.broadcast(cse);
   }

   public synchronized Object[] getChildren() {
      return ivChildren.toArray();
   }

   public synchronized boolean isChild(Object child) {
      return ivChildren.contains(child);
   }

   public Object instantiateChild(String beanName) throws IOException, ClassNotFoundException {
      try {
         return new UFBeanLoader(ivOwner).loadBean(beanName);
      }
      catch (Exception ex) {
         throw new ClassNotFoundException(beanName, ex);
      }
   }

   public Aggregate contextServices() {
      return this;
   }

   public synchronized Object getInstanceOf(Class service) {
      for (int i = 0; i < ivChildren.size(); i++) {
         if (service.isInstance(ivChildren.elementAt(i)))
            return ivChildren.elementAt(i);
      }
      return null;
   }

   public boolean isInstanceOf(Class service) {
      return getInstanceOf(service) != null;
   }

   public synchronized Enumeration getAllInstancesOf(Class service) {
      Vector v = new Vector();
      for (int i = 0; i < ivChildren.size(); i++) {
         if (service.isInstance(ivChildren.elementAt(i)))
            v.addElement(ivChildren.elementAt(i));
      }
      return v.elements();
   }

   /** The top of a console has no context. */
   public BeanContext getBeanContext() {
      return null;
   }

   public void childStateChanged(ChildStateEvent cse) throws ChildVetoException {
   }

   /** No BeanContextListener events are sent. */
   public void addBeanContextListener(BeanContextListener l) {
   }

   public void removeBeanContextListener(BeanContextListener l) {
   }

   public void addChildStateListener(ChildStateListener l) {
      ivTracker.register(l, CHILD_EVENT);
   }

   public void removeChildStateListener(ChildStateListener l) {
      ivTracker.unregister(l, CHILD_EVENT);
   }

   public void addNestedStateListener(NestedStateListener l) {
      ivTracker.register(l, NESTED_EVENT);
   }

   public void removeNestedStateListener(NestedStateListener l) {
      ivTracker.unregister(l, NESTED_EVENT);
   }
}
