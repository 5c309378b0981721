// Replacement of the missing com.syrerio.uif framework (stubs/): a page that hears the
// preferences dialog's OK (type 1) and Cancel (type 2).
package com.syrerio.uif.dialogs;

import com.syrerio.uif.core.UFEventListener;

public interface UFPrefsDialogListener extends UFEventListener {

   void prefsDialogEvent(UFPrefsDialogEvent evt);
}
