// Replacement of the missing com.syrerio.uif framework (stubs/): the controller of a bean,
// holding its view.
package com.syrerio.uif.core;

public class UFController {

   private UFView ivView = null;

   public UFController() {
   }

   public UFView getView() {
      return ivView;
   }

   void setView(UFView view) {
      ivView = view;
   }
}
