package com.syrerio.console;

/**
 * This object provides for a Boolean preference
 * <p>
 * The purpose of this UFBooleanPreference class is to allow for a Boolean preference
 * to be stored and retrieved.  This class is an extension of the UFPreference
 * class.
 * </p>
 * <p>
 * @access public
 * @see UFPreference
 */
public class UFBooleanPreference extends UFPreference {
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

/**
 * Constructs a preference with the given name.
 *
 * @param prefName A name for the preference
 * @access public
 * @exception None
 * @see UFPreference
 */

  public UFBooleanPreference(String prefName)
  {
    super(prefName);
  }

  public UFBooleanPreference(String prefName, Boolean pref)
  {
    super(prefName, pref);
  }

  public UFBooleanPreference(String prefName, boolean pref)
  {
    // The name is set first, then the value is boxed and stored through setPref(boolean).
    super(prefName);
    setPref(pref);
  }

  public Boolean getPref()
  {
    // The base getPref ignores its argument. Null is returned until a value is set, and a
    // non-Boolean stored through the base setPref(Object) makes this cast throw.
    return (Boolean)super.getPref(null);
  }

  public void setPref(Boolean pref)
  {
    super.setPref(pref);
  }

  public void setPref(boolean pref)
  {
    // A new Boolean object is allocated on every call.
    Boolean boolPref = new Boolean(pref);
    super.setPref(boolPref);
    return;
  }

}
