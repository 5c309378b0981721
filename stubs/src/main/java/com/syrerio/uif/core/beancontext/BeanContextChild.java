// Replacement of the missing com.syrerio.uif framework (stubs/): a bean that lives in a
// bean context and hears when it is added to it or removed from it.
package com.syrerio.uif.core.beancontext;

public interface BeanContextChild extends ChildStateListener {

   BeanContext getBeanContext();
}
