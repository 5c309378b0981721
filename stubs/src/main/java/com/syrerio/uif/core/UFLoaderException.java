// Replacement of the missing com.syrerio.uif framework (stubs/): a bean that could not be made.
package com.syrerio.uif.core;

public class UFLoaderException extends Exception {

   public UFLoaderException(String message) {
      super(message);
   }
}
