// Replacement of the missing com.syrerio.uif framework (stubs/): finds the services of a context.
package com.syrerio.uif.core.beancontext;

import java.util.Enumeration;

public interface Aggregate {

   /** @return the service that is an instance of the class, or null */
   Object getInstanceOf(Class service);

   boolean isInstanceOf(Class service);

   Enumeration getAllInstancesOf(Class service);
}
