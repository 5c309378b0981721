// Replacement of the missing com.syrerio.uif framework (stubs/): reports caught exceptions.
package com.syrerio.uif.util;

public class UFExceptionHandler {

   /**
    * Reports message and the exception with its stack trace on System.err.
    */
   public static void GeneralExceptionHandler(Exception ex, boolean showTrace, String message) {
      System.err.println(message);
      if (showTrace)
         ex.printStackTrace();
   }
}
