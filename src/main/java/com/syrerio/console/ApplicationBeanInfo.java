package com.syrerio.console;

import java.io.Serializable;

/**
* Represents an application bean installed through the
* ApplicationBeanInstallationHelper class.
*/
public class ApplicationBeanInfo implements Serializable
{


  private final static String COPYRIGHT = "Licensed Materials-Property of Northwind Labs, 5697-B83\n\n"+
						      "(C)Copyright Northwind Labs 1997,1998,1999\n"+
						      "(C)Copyright Bluefield Software, a Northwind Labs company 1997,1998,1999\n\n"+
						      "All rights reserved\n\n"+
						      "US Government Users Restricted Rights:\n"+
						      "\tUse, duplication, or disclosure restricted\n"+
						      "\tby GSA ADP Schedule Contract with Northwind Labs";

  /**
   * Both fields are set only in the constructor and have no setters. The helper matches an entry
   * on the name and class name pair, and calls equals on the stored name, so a null name fails
   * there.
   */
  private String className = null;
  private String name = null;
 
  
  /**
   * ApplicationBeanInfo class instantiator.
   * @param name - The name of the bean.
   * @param className -The class name of the bean.
   */
  public ApplicationBeanInfo(String name,
                             String className)
  {
    
    this.name = name;
    this.className = className;

  }


  /**
   * Returns the class name member variable.
   * @return String containing the class name.
   */
  public String getClassName()
  {
   
    return className;

  }


  /**
   * Returns the bean name member variable.
   * @return String containing the bean name.
   */
  public String getName()
  {
 
    return name;

  }


}
