// Replacement of the missing com.syrerio.uif framework (stubs/): loads resource bundles
// for the current language and keeps the current language and data-format locale.
package com.syrerio.uif.util;

import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class UFResourceLoader {

   private static Locale ivLanguage = new Locale(Locale.getDefault().getLanguage());
   private static Locale ivLocale = Locale.getDefault();

   /**
    * Returns the bundle baseName for the current language, or an empty bundle
    * when there is none (or it is no ListResourceBundle).
    */
   public static ListResourceBundle getBundle(String baseName) {
      try {
         ResourceBundle b = ResourceBundle.getBundle(baseName, ivLanguage,
               ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS));
         if (b instanceof ListResourceBundle)
            return (ListResourceBundle)b;
      }
      catch (MissingResourceException ex) {
      }
      return new ListResourceBundle() {
         protected Object[][] getContents() {
            return new Object[0][];
         }
      };
   }

   public static ListResourceBundle getBundle(Object requester, String baseName) {
      return getBundle(baseName);
   }

   /**
    * Returns the string for key, or the key itself when the bundle lacks it.
    */
   public static String getString(ResourceBundle b, String key) {
      try {
         String s = b.getString(key);
         if (s != null && s.length() > 0)
            return s;
      }
      catch (MissingResourceException ex) {
      }
      return key;
   }

   public static String getString(Object requester, ResourceBundle b, String key) {
      return getString(b, key);
   }

   public static Locale getLanguage() {
      return ivLanguage;
   }

   public static void setLanguage(Locale language) {
      ivLanguage = language;
   }

   public static Locale getLocale() {
      return ivLocale;
   }

   public static void setLocale(Locale locale) {
      ivLocale = locale;
      Locale.setDefault(Locale.Category.FORMAT, locale);
   }
}
