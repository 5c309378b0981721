/*
 * Serializable value holder for a customizer's name, class name and optional resource bundle name.
 * All three are set only by the constructors and read through getters, with no setters.
 */
package com.syrerio.console;

import java.io.Serializable;

/**
 * Title:  CustomizerInfo
 * Description: Holds a customizer's name, its class name and the name of
 * its resource bundle, if any.
 *
 */

public class CustomizerInfo implements Serializable {
   private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83" + "\n\n" +
                                        "(C)Copyright IBM Corp 1997,1998,1999" + "\n" +
                                        "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999" + "\n\n" +
                                        "All rights reserved" + "\n\n" +
                                        "US Government Users Restricted Rights:" + "\n" +
                                        "\tUse, duplication, or disclosure restricted" + "\n" +
                                        "\tby GSA ADP Schedule Contract with IBM Corp";

   private String name        = null;
   private String className   = null;
   private String resourceBundle = null;


   /**
    * The two-argument form delegates to the full constructor and leaves the resource bundle name
    * null.
    */
   public CustomizerInfo(String name, String className) {
      this(name, className, null);
   }

   /**
    * Arguments are stored as given, without checks, so any of them may be null.
    */
   public CustomizerInfo(String name, String className, String resourceBundle) {
     this.name           = name;
     this.className      = className;
     this.resourceBundle = resourceBundle;
   }

   public String getClassName() {
     return className;
   }

   public String getName() {
     return name;
   }

   /**
    * Returns null when the two-argument constructor was used.
    */
   public String getResourceBundle(){
     return resourceBundle;
   }
}
