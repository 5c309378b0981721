package com.syrerio.console;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

/**
 * This is the object that is attached to the event when it is delivered to
 * the listener. This event contains information about the source of the
 * event and what action was performed on the source.
 * <p>
 * The TivoliConsoleEvent is a subclass of the UFEvent and is made up of:<ul>
 * <li> A source to indicate where the event took place.
 * <br>
 * <li> An id which is used to indicate what kind of event was sent. TivoliConsole
 * specific valid ids are:<ul>
 *   <li>Activate a management view
 *   <li>Deactivate a management view
 *   <li>Console closing</ul>
 * <li> A description of the event which can be used for the status bar or logging
 * <li> A message which can be attached to the event
 * <li> A returnCode which may be set if a listener needs to return information to
 *  the source of the event
 * </ul>
 * </p>
 * <p>
 * @access public
 * @see UFEvent TivoliConsoleListener
 */
public class TivoliConsoleEvent extends UFEvent
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

  // These events are Tivoli specific events
  // They can be used as a discriminator for the various unique methods
  // in extensions of UFEvent
  public static final int EVT_ACTIVATE_VIEW = 1;
  /**
   * Ids 1 to 3 must stay distinct, because listeners tell the three events apart by these values.
   */
  public static final int EVT_DEACTIVATE_VIEW = 2;
  public static final int EVT_CONSOLE_CLOSING = 3;

/**
  * Constructs a TivoliConsoleEvent.
  *
  * @param source     The reference to the object that generated the event.
  * @access public
  * @exception None
  * @see UFEventListener
  */
public TivoliConsoleEvent(Object source)
	{
	// The id, description and attached object stay as UFEvent starts them until one of the
	// set...Event methods is called.
	super(source);
	}

/*
  * Delivery mechanism based on the UFEventListener design pattern
  *
  *
  * @param listener   The listener to deliver the event to
  * @access public
  * @see UFEventListener
  */
public void deliver(UFEventListener listener)
	{
	((TivoliConsoleListener )listener).tivoliConsoleEvent(this);
	}

/**
  * Sets the information for a console view activate event. </p>
  *
  * @param cvPlugIn  The view plug-in being activated
  * @access public
  * @exception None
  * @see UFEvent
  */
public void setActivateViewEvent(Object cvPlugIn)
	{
	// The plug-in passed in is handed to setInfo unchanged, null included.
	this.setInfo(EVT_ACTIVATE_VIEW,"Activate a management view",cvPlugIn);
	}

/**
  * Sets the information for a console closing event. </p>
  *
  * @param cvPlugIn  The object attached to the event
  * @access public
  * @exception None
  * @see UFEvent
  */
public void setConsoleClosingEvent(Object cvPlugIn)
	{
	// The closing event reuses the plug-in parameter; any object, or null, is passed through as
	// given.
	this.setInfo(EVT_CONSOLE_CLOSING,"Console is closing",cvPlugIn);
	}

/**
  * Sets the information for a console view deactivate event. </p>
  *
  * @param cvPlugIn  The view plug-in being deactivated
  * @access public
  * @exception None
  * @see UFEvent
  */
public void setDeactivateViewEvent(Object cvPlugIn)
	{
	// The descriptions differ in wording between events, so listeners should compare ids rather
	// than text.
	this.setInfo(EVT_DEACTIVATE_VIEW,"Deactivate a management view PlugIn",cvPlugIn);
	}

}
