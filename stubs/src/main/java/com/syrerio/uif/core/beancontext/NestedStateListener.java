// Replacement of the missing com.syrerio.uif framework (stubs/): hears the children of a
// context being added and removed.
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

public interface NestedStateListener extends UFEventListener {

   void nestedStateChanged(NestedStateEvent nse);
}
