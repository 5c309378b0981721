// Replacement of the missing com.syrerio.uif framework (stubs/): a bean that holds child beans.
package com.syrerio.uif.core.beancontext;

import java.io.IOException;

public interface BeanContext extends BeanContextChild {

   Aggregate contextServices();

   Object[] getChildren();

   void addChildren(Object[] children) throws ChildVetoException;

   void removeChildren(Object[] children) throws ChildVetoException;

   boolean isChild(Object child);

   Object instantiateChild(String beanName) throws IOException, ClassNotFoundException;

   void addBeanContextListener(BeanContextListener l);

   void removeBeanContextListener(BeanContextListener l);

   void addChildStateListener(ChildStateListener l);

   void removeChildStateListener(ChildStateListener l);

   void addNestedStateListener(NestedStateListener l);

   void removeNestedStateListener(NestedStateListener l);
}
