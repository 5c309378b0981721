// Replacement of the missing com.syrerio.uif framework (stubs/): an object whose events go
// through a UFEventTracker.
package com.syrerio.uif.core;

public interface UFEventSource {

   UFEventTracker getEventTracker();
}
