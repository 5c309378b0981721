// Replacement of the missing com.syrerio.uif framework (stubs/): a node of a list view, with
// a caption, an image and the caller's data.
package com.syrerio.uif.controls;

import java.awt.Image;

public class UFViewObject {

   private String ivCaption;
   private Image ivImage;
   private Object ivUserData;

   /**
    * @param container not kept: the list views of this replacement are flat
    */
   public UFViewObject(String caption, Image image, boolean container, Object userData) {
      ivCaption = caption;
      ivImage = image;
      ivUserData = userData;
   }

   public String getCaption() {
      return ivCaption;
   }

   public Image getImage() {
      return ivImage;
   }

   public Object getUserData() {
      return ivUserData;
   }

   public String toString() {
      return ivCaption;
   }
}
