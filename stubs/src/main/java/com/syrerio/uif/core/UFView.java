// Replacement of the missing com.syrerio.uif framework (stubs/): the view of a controller.
package com.syrerio.uif.core;

import com.syrerio.uif.controls.UFPanel;

public class UFView extends UFPanel {

   public UFView(UFController controller) {
      controller.setView(this);
   }
}
