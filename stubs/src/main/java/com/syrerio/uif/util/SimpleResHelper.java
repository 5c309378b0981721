// Replacement of the missing com.syrerio.uif framework (stubs/): looks strings up in the
// bundle a subclass names.
package com.syrerio.uif.util;

public abstract class SimpleResHelper {

   public abstract String getBundleName();

   /**
    * Returns the string for key in bundle getBundleName(); throws
    * MissingResourceException when it has none.
    */
   public String getString(String key) {
      return UFResourceLoader.getBundle(getBundleName()).getString(key);
   }
}
