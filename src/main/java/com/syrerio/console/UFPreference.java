package com.syrerio.console;

import java.io.Serializable;

/**
 * This is a generic class for preference management
 * <p>
 * The purpose of the UFPreference class is to serve as a data structure
 * for other more specific preference classes (like Font, Color, Position,
 * etc.)  Any other preference classes can utilize the services of this class.
 * </p>
 * <p>
 * @access public
 */
public class UFPreference implements Serializable {
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

private String ivPrefName = null;
/**
 * Holds any object or null; subclasses cast it when reading.
 */
private Object ivPref = null;

public UFPreference(String prefName)
  {
  ivPrefName = prefName;
  }

public UFPreference(String prefName, Object pref)
  {
  ivPrefName = prefName;
  // Calls the Object overload. Subclass setPref methods take narrower types, so they are overloads
  // and are never reached from here.
  setPref(pref);
  }

/**
 * pathToObject is ignored; the whole stored value is always returned.
 */
public Object getPref(String pathToObject)
  {
  return ivPref;
  }

public String getPrefName()
  {
  return ivPrefName;
  }

public void setPref(Object pref)
  {
  ivPref = pref;
  }


}
