/*
 * Holds a customizer's class name, context, locale and display label, along with a Vector of child
 * groups that addCustomizer and removeCustomizer change and getCustomizers returns. The label is
 * fixed in the constructor, either from a resource bundle or from the given name.
 */
package com.syrerio.console;

import com.syrerio.uif.util.UFResourceLoader;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

public class CustomizerGroup {

  private String className = null;
  private Object context = null;
  private String resourceFile = null;
  private Locale locale = null;
  private Vector customizers = null;
  private String label = null;

  public CustomizerGroup( String className, Object context, String resourceFile, String name, Locale locale ) {
     this.className = className;
     this.context = context;
     this.resourceFile = resourceFile;
     // The label is looked up under the key name plus "CustomizerName", so a name of "Trace" reads
     // the key "TraceCustomizerName"; if there is no resource file or that key is missing, the raw
     // name becomes the label.
     try {
     if ( resourceFile != null ) {
        ResourceBundle resource = UFResourceLoader.getBundle( resourceFile );
        label = new String( resource.getString( name + "CustomizerName" ) );
     } else {
        label = name;
     }
     } catch ( MissingResourceException e ) {
        label = name;
     }
     this.locale = locale;

     customizers = new Vector();
  }


  public void addCustomizer( CustomizerGroup customizer ) {
     customizers.addElement(customizer);
  }

  public String getClassName(){
     return className;
  }

  public Object getContext() { 
     return context;
  }

   /**
    * Returns the same object as getContext.
    */
   public Object getCustomizerContext() { 
     return context;
  }

  public Vector getCustomizers() {
     return customizers;
  }

  public String getLabel() {
     return label;
  }
  
  public void removeCustomizer( CustomizerGroup customizer ) {
     customizers.removeElement(customizer);
  }

  /**
   * A null locale leaves the current one unchanged, and the label is not reloaded here.
   */
  public void updateLocale( Locale newLocale ) {
     if ( newLocale != null ) {
        locale = newLocale;
     }
  }

    
  // Define COPYRIGHT
  private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83" + "\n\n" +
                                          "(C)Copyright IBM Corp 1997,1998,1999" + "\n" +
                                          "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999" + "\n\n" +
                                          "All rights reserved" + "\n\n" +
                                          "US Government Users Restricted Rights:" + "\n" +
                                          "\tUse, duplication, or disclosure restricted" + "\n" +
                                          "\tby GSA ADP Schedule Contract with IBM Corp";

}
