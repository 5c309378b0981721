// Replacement of the missing com.syrerio.uif framework (stubs/): a listener of a bean context.
package com.syrerio.uif.core.beancontext;

import com.syrerio.uif.core.UFEventListener;

public interface BeanContextListener extends UFEventListener {
}
