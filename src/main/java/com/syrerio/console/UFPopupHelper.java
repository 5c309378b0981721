package com.syrerio.console;

/**
 * This interface defines popup helper and source relation.
 * <p>
 * @access public
 */
public interface UFPopupHelper {
  String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";


    /**
     * Sets the source object of the popup.
     *
     * @param obj The popup source
     * @exception None
     */
    void setPopupSource(Object obj);
}
