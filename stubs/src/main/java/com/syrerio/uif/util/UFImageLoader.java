// Replacement of the missing com.syrerio.uif framework (stubs/): loads images by their
// absolute classpath path.
package com.syrerio.uif.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import javax.swing.ImageIcon;

public class UFImageLoader {

   public static Image getImage(String path) {
      return getImage(path, true);
   }

   /**
    * Returns the image at path, or null when there is none; waitForLoad makes it fully
    * loaded before it is returned.
    */
   public static Image getImage(String path, boolean waitForLoad) {
      URL url = UFImageLoader.class.getResource(path);
      if (url == null)
         return null;
      return waitForLoad ? new ImageIcon(url).getImage() : Toolkit.getDefaultToolkit().getImage(url);
   }
}
