// Replacement of the missing com.syrerio.uif framework (stubs/): the preferences dialog was
// closed with OK (type 1, apply) or Cancel (type 2).
package com.syrerio.uif.dialogs;

import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventListener;

public class UFPrefsDialogEvent extends UFEvent {

   public static final int EVT_OK = 1;
   public static final int EVT_CANCEL = 2;

   public UFPrefsDialogEvent(UFPrefsDialog source, int type, String description) {
      super(source);
      setInfo(type, description, null);
   }

   public void deliver(UFEventListener listener) {
      ((UFPrefsDialogListener)listener).prefsDialogEvent(this);
   }
}
