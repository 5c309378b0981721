// Replacement of the missing com.syrerio.uif framework (stubs/): thrown when a trace bean
// is registered twice.
package com.syrerio.uif.util;

public class UFTraceBeanException extends Exception {

   public UFTraceBeanException(String message) {
      super(message);
   }
}
