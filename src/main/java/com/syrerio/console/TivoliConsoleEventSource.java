package com.syrerio.console;

/**
 * This interface defines management for listeners.
 * <p>
 * The TivoliConsoleEventSource enables and disables listeners.
 * </p>
 * <p>
 * @access public
 * @see TivoliConsoleEvent
 */
public interface TivoliConsoleEventSource 
{
  /**
   * As an interface field this is implicitly public static final, so every implementing class
   * inherits the constant.
   */
  String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

/**
 * Adds a listener.
 *
 * @param listenerRegister The object to be added to the listeners
 * @access public
 * @exception None
 */
void addTivoliConsoleListener(TivoliConsoleListener listenerRegister);

/**
 * Removes the indicated listener.
 *
 * @param listenerRegister The object to be removed from the listeners
 * @access public
 * @exception None
 */
void removeTivoliConsoleListener(TivoliConsoleListener listenerRegister);

}
