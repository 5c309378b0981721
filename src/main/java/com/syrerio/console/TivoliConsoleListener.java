package com.syrerio.console;

import com.syrerio.uif.core.UFEventListener;

/**
 * This interface defines the listeners themselves.
 * <p>
 * The purpose of this interface is to allow registered listeners the ability to
 * get event dispatches from the TivoliConsole.  Registered listeners can provide
 * code that processes those dispatches.
 * </p>
 * <p>
 * @access public
 * @see TivoliConsoleEvent
 */
public interface TivoliConsoleListener extends UFEventListener 
{
  /**
   * Implicitly public static final. TivoliConsoleEvent.deliver casts each listener it receives to
   * this interface, so receivers must implement it.
   */
  String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

    /**
     * This method is invoked when an event has been delivered.
     *
     * @param event This is the event 
     */
    void tivoliConsoleEvent(TivoliConsoleEvent event);

}
