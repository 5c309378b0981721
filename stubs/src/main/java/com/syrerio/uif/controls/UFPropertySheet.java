// Replacement of the missing com.syrerio.uif framework (stubs/): a page of the preferences
// dialog: a heading, shown in the dialog's tree, and a content pane for the page's view.
package com.syrerio.uif.controls;

import java.awt.BorderLayout;
import java.awt.Container;

public class UFPropertySheet extends UFPanel {

   private UFPanel ivContentPane = new UFPanel();
   private String ivHeading = "";

   public UFPropertySheet() {
      setLayout(new BorderLayout());
      add(ivContentPane, BorderLayout.CENTER);
   }

   public Container getContentPane() {
      return ivContentPane;
   }

   public void setHeading(String heading) {
      ivHeading = heading;
   }

   public String getHeading() {
      return ivHeading;
   }
}
