// Replacement of the missing com.syrerio.uif framework (stubs/): loads images by their
// absolute classpath path.
package com.syrerio.uif.util;

import java.awt.Image;
import java.net.URL;
import javax.swing.ImageIcon;

public class UFImageLoader {

   public static Image getImage(String path) {
      return getImage(path, true);
   }

   /**
    * Returns the image at path, fully loaded, or null when there is none; every caller
    * asks to wait for the load.
    */
   public static Image getImage(String path, boolean waitForLoad) {
      URL url = UFImageLoader.class.getResource(path);
      if (url == null)
         return null;
      return new ImageIcon(url).getImage();
   }
}
