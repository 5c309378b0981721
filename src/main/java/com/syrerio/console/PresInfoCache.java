package com.syrerio.console;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;


/**
 * This is a base class for building caches of PresInfo objects.  It implements
 * BeanContextChild because most cache objects must implement that interface
 * anyway to work in the BeanContext.
 * @see PresInfo
 */
public abstract class PresInfoCache implements BeanContextChild
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";

  //
  // protected instance variables.
  //
  protected transient BeanContext beanContext_;

  //
  // public instance methods.
  //

  public void childStateChanged(ChildStateEvent ev) throws ChildVetoException
  {
    // Events about other children are ignored.
    if (ev.getSource() != this) return;

    if (ev.getTypeName().equals("Added"))
      beanContext_ = ev.getBeanContext();
    else if (ev.getTypeName().equals("Removed"))
      beanContext_ = null;
  }

  public BeanContext getBeanContext()
  {
    return beanContext_;
  }

  public abstract PresInfo getPresInfo(String name, String state);

  //
  // static methods.
  //

  protected static Object keyFor(String name, String state)
  {
    // For example, keyFor("Host", "Down") gives "Host.Down".
    return name + "." + state;
  }
}
