// Replacement of the missing com.syrerio.uif framework (stubs/): hears ChildStateEvents; a
// child may refuse its addition with ChildVetoException.
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

public interface ChildStateListener extends UFEventListener {

   void childStateChanged(ChildStateEvent cse) throws ChildVetoException;
}
