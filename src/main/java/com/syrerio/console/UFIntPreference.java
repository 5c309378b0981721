package com.syrerio.console;

/**
 * This object provides for a Integer preference
 * <p>
 * The purpose of this UFIntPreference class is to allow for a Integer preference
 * to be stored and retrieved.  This class is an extension of the UFPreference
 * class.
 * </p>
 * <p>
 * @access public
 * @see UFPreference
 */
public class UFIntPreference extends UFPreference {
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

/**
 * Constructs a preference with the given name.
 *
 * @param prefName A name for the preference
 * @access public
 * @exception None
 * @see UFPreference
 */

  public UFIntPreference(String prefName)
  {
    super(prefName);
  }

  public UFIntPreference(String prefName, int pref)
  {
    super(prefName);
    // The int value is boxed through setPref(int); the Integer constructor stores its argument as
    // given, null included.
    setPref(pref);
  }

  public UFIntPreference(String prefName, Integer pref)
  {
    super(prefName, pref);
  }

  public Integer getPref()
  {
    // Null when nothing was set, so callers unboxing to int must check first.
    return (Integer)super.getPref(null);
  }

  public void setPref(int pref)
  {
    // A new Integer object is allocated on every call.
    Integer intPref = new Integer(pref);
    super.setPref(intPref);
    return;
  }

  public void setPref(Integer pref)
  {
    super.setPref(pref);
  }

}
