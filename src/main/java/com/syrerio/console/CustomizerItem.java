package com.syrerio.console;

import com.syrerio.uif.util.UFExceptionHandler;

import java.awt.Image;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** 
 * Bean class to save context and label information about a customizer.
 */ 
public class CustomizerItem {

  private Object bean = null;
  private String resourceFile = null;
  private String key = null;
  private Locale locale = null;
  private String className = null;
  private Image    image  = null;
  private String label = null;


  /**
   * Constructor for the CustomizerItem class. Assigns context, resource 
   * bundle, locale, key, image, and label to instance variables.
   * @param bean 
   * @param resourceFile 
   * @param key Key (label) found in the local resource bundle. 
   * @param locale
   * @param className 
   * @param image    
   */
  public CustomizerItem( Object bean, String resourceFile, String key, Locale locale, String className, Image image ) {
     this.bean = bean;
     this.resourceFile = resourceFile;
     this.key = key;
     this.locale = locale;
     this.className = className;
     this.image = image;

     // The label is set only when both the resource file and the key are non-null and the key is
     // found. Otherwise getLabel returns null.
     if ( resourceFile != null ) {
       try {
         // The bundle must be a ListResourceBundle subclass. Any other bundle type fails the cast
         // with a ClassCastException, which the catch below does not cover.
         ListResourceBundle resource = (ListResourceBundle) ResourceBundle.getBundle( resourceFile, locale );
         if ( key != null ) 
           label = resource.getString( key );
       } catch ( MissingResourceException ex ) {
          // A missing bundle or key is reported through the handler and construction still
          // completes, with the label left null.
          UFExceptionHandler.GeneralExceptionHandler( ex, true, "CustomizerItem( ) caught: " + ex );
       }
     }

  }


  /**
   * Returns a String that defines the CustomizerItem's class.
   * @return String className
   */
  public String getClassName(){
	return className;
  }


  /**
   * Returns the image for the CustomizerItem.
   * @return Image image
   */
  public Image getImage() {
    return image;
  }

  /**
   * Returns a String that defines the CustomizerItem's label.
   * @return String label
   */
  public String getLabel() {
     return label;
  }


  /**
   * Returns an Object that defines the CustomizerItem's bean.
   * @return Object bean
   */
  public Object getObject() {
     // Returns the bean object exactly as it was passed to the constructor.
     return bean;
  }


  /** 
   * Changes the CustomzierItem's locale. This method also uses information from 
   * the local properties file to assign a new value to the CustomizerItem's label. 
   * @param newLocale
   */
  public void updateLocale( Locale newLocale ) {
     // A null locale is ignored completely: neither the locale nor the label changes.
     if ( newLocale != null ) {
        // The locale is updated before the reload is attempted, so a failed reload keeps the old
        // label under the new locale.
        locale = newLocale;
        // without a resource file and key there is no label to reload
        if ( resourceFile != null && key != null ) {
          try {
            // The same ListResourceBundle requirement applies as in the constructor, now looked up
            // for newLocale.
            ListResourceBundle resource = (ListResourceBundle) ResourceBundle.getBundle( resourceFile, newLocale );
            label = resource.getString( key );
          } catch ( MissingResourceException ex ) {
             UFExceptionHandler.GeneralExceptionHandler( ex, true, "CustomizerItem::updateLocale( ) caught: " + ex );
          }
        }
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
