package com.syrerio.console;

import java.util.Vector;

/**
 * This object provides for a user defined List preference
 * <p>
 * The purpose of this UFListPreference class is to allow for a List preference
 * to be stored and retrieved.  The class allows for any type of object to be added
 * to the list.  This class is an extension of the UFPreference class.
 * </p>
 * <p>
 * @access public
 * @see UFPreference
 */
public class UFListPreference extends UFPreference {
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

/**
 * Constructs a preference with the given name.
 *
 * @param prefName A name for the preference
 * @access public
 * @exception None
 * @see UFPreference
 */
  public UFListPreference(String prefName) 
  {
    super(prefName);
  }
  public UFListPreference(String prefName, Vector pref) 
  {
    super(prefName, pref);
  }

  public Vector getPref() 
  {
    Vector v = (Vector)super.getPref(null);
    // Never returns null; an unset list yields a new empty Vector. A shallow clone is returned, so
    // adding or removing items leaves the stored list unchanged, but the elements are shared.
    return (v == null) ? new Vector() : (Vector)v.clone();
  }
  public void setPref(Vector pref) 
  {
    // Stores the caller's Vector itself, so later changes the caller makes to it show in the
    // preference.
    super.setPref(pref);
  }

}
