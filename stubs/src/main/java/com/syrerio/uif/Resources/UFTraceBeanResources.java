// Replacement of the missing com.syrerio.uif framework (stubs/): labels of trace records.
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

public class UFTraceBeanResources extends ListResourceBundle {

   public Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = {
      {"ThreadLabel", "Thread:"},
      {"ComponentLabel", "Component:"},
      {"TypeLabel", "Type:"},
   };
}
