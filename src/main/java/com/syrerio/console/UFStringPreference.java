package com.syrerio.console;

/**
 * A String preference.
 */

public class UFStringPreference extends UFPreference {

	   private static final String COPYRIGHT =
	   "Licensed Materials-Property of Acme, 5697-B83\n\n" +
	   "(C)Copyright Acme Corp 1997,1998,1999\n" +
	   "(C)Copyright Northwind Systems, an Acme Co 1997,1998,1999\n\n" +
	   "All rights reserved\n\n" +
	   "US Government Users Restricted Rights:\n" +
	   "\tUse, duplication, or disclosure restricted\n" +
	   "\tby GSA ADP Schedule Contract with Acme Corp";

   /**
    * Create a String preference.
    *
    * @param prefName     the preference's name
    */
   public UFStringPreference(String prefName) {
      super(prefName);
   }

   /**
    * Create a String preference.
    *
    * @param prefName     the preference's name
    * @param pref         the initial preference value
    */
   public UFStringPreference(String prefName, String pref) {
      super(prefName, pref);
   }

   /**
    * @return the current preference value
    */
   public String getPref() {
      // The cast assumes the stored value is a String. Any other type throws ClassCastException.
      return (String)super.getPref(null);
   }

   /**
    * Set the current preference value
    *
    * @param pref  the new preference value
    */
   public void setPref(String pref) {
      // Accepts only Strings, which keeps getPref's cast valid.
      super.setPref(pref);
   }
}
