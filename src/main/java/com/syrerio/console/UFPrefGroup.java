/*
 * Holds a named set of UFPreference objects keyed by their preference names, plus a dirty flag
 * that adds and removals set to true. The flag is transient, so it is not serialized and reads as
 * false in a deserialized group; only setDirty clears it.
 */
package com.syrerio.console;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This is a generic class for preference grouping
 * <p>
 * The UFPrefGroup is used for keeping track of preferences.  It is serializable.
 * </p>
 * <p>
 * @access public
 */
public class UFPrefGroup implements Serializable {
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

private String ivName = null;
private Hashtable ivPrefs = null;
private transient boolean ivDirty;

public UFPrefGroup(String name)
  {
  ivName = name;
  setDirty(false);
  }

public void addPreference(UFPreference pref)
  {
  // The table is created on the first add; until then getPreference returns null and listPrefs
  // returns null rather than an empty enumeration.
  if (ivPrefs == null)
    ivPrefs = new Hashtable();
  // A preference whose name is already present replaces the earlier one.
  ivPrefs.put(pref.getPrefName(),pref);
  setDirty(true);
  }

public String getName()
  {
  return ivName;
  }

public UFPreference getPreference(String prefName)
  {
  UFPreference ret = null;
  if (ivPrefs != null)
    ret = (UFPreference) ivPrefs.get(prefName);
  return ret;
  }

public boolean isDirty()
  {
  return ivDirty;
  }

public Enumeration listPrefs()
  {
  Enumeration ret = null;
  if (ivPrefs != null)
    ret = ivPrefs.keys();
  return ret;
  }

public void removePreference(UFPreference pref)
  {
  // Removing before any add does nothing and leaves the flag unchanged; otherwise the flag is set
  // even when the name was absent.
  if (ivPrefs != null)
    {
    ivPrefs.remove(pref.getPrefName());
    setDirty(true);
    }
  }

public void removePreference(String prefName)
  {
  if (ivPrefs != null)
    {
    ivPrefs.remove(prefName);
    setDirty(true);
    }
  }

public void setDirty(boolean flag)
  {
  ivDirty = flag;
  }
}
