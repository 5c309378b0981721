// Replacement of the missing com.syrerio.uif framework (stubs/): the languages the
// framework's bundles come in.
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;
import java.util.Locale;

public class LanguageResources extends ListResourceBundle {

   public Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = {
      {"TivoliLanguages", new Locale[] { Locale.ENGLISH, Locale.FRENCH, Locale.GERMAN }},
   };
}
