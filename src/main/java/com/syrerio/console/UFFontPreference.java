package com.syrerio.console;

import java.awt.Font;

/**
 * This object provides for a Font preference
 * <p>
 * The purpose of this UFFontPreference class is to allow for a Font preference
 * to be stored and retrieved.  This class is an extension of the UFPreference
 * class.
 * </p>
 * <p>
 * @access public
 * @see UFPreference
 */
public class UFFontPreference extends UFPreference {
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

/**
 * Constructs a preference with the given name.
 *
 * @param prefName A name for the preference
 * @access public
 * @exception None
 * @see UFPreference
 */
  public UFFontPreference(String prefName) 
  {
    super(prefName);
  }
  public UFFontPreference(String prefName, Font pref) 
  {
    super(prefName, pref);
  }

  public Font getPref() 
  {
    // The base getPref ignores its path argument. Returns null until a font is set.
    return (Font)super.getPref(null);
  }
  public void setPref(Font pref) 
  {
    // This overloads the base setPref(Object) rather than overriding it, so a non-Font stored
    // through a UFPreference reference makes getPref throw.
    super.setPref(pref);
  }

}
