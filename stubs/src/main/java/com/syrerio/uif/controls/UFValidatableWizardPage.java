// Replacement of the missing com.syrerio.uif framework (stubs/): a wizard page that checks
// its fields before the wizard leaves it forward or finishes.
package com.syrerio.uif.controls;

public interface UFValidatableWizardPage {

   boolean isPageValid();
}
