// Replacement of the missing com.syrerio.uif framework (stubs/): marks the listeners of UFEvents.
package com.syrerio.uif.core;

import java.util.EventListener;

public interface UFEventListener extends EventListener {
}
