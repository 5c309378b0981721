// Replacement of the missing com.syrerio.uif framework (stubs/): hears a UFListView.
package com.syrerio.uif.controls;

import com.syrerio.uif.core.UFEventListener;

public interface UFListViewListener extends UFEventListener {

   void ufListViewEvent(UFListViewEvent evt);
}
