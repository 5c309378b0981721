// Replacement of the missing com.syrerio.uif framework (stubs/): the base of a bean's model.
package com.syrerio.uif.core;

public class UFModel {

   public UFModel() {
   }
}
