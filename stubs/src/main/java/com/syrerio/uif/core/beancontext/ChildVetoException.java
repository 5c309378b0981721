// Replacement of the missing com.syrerio.uif framework (stubs/): a child refusing a context.
package com.syrerio.uif.core.beancontext;

public class ChildVetoException extends Exception {

   public ChildVetoException(String message) {
      super(message);
   }
}
