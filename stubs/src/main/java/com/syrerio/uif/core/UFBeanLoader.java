// Replacement of the missing com.syrerio.uif framework (stubs/): makes beans by class name
// and adds them to its bean context.
package com.syrerio.uif.core;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.ChildVetoException;

public class UFBeanLoader {

   private BeanContext ivContext = null;

   public UFBeanLoader() {
   }

   public UFBeanLoader(BeanContext context) {
      ivContext = context;
   }

   public void setContext(BeanContext context) {
      ivContext = context;
   }

   /**
    * Makes the bean with its no-arg constructor and, when this loader has a context,
    * adds it there (the bean gets "Added").
    * @throws ChildVetoException when the bean refuses the context; it is then not kept
    */
   public Object loadBean(String className) throws UFLoaderException, ChildVetoException {
      Object bean;
      try {
         bean = Class.forName(className).getDeclaredConstructor().newInstance();
      }
      catch (Exception ex) {
         throw new UFLoaderException("Cannot load " + className + ": " + ex);
      }
      if (ivContext != null)
         ivContext.addChildren(new Object[] { bean });
      return bean;
   }
}
