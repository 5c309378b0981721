// Replacement of the missing com.syrerio.uif framework (stubs/): a list model whose entries
// the user changes.
package com.syrerio.uif.controls;

import javax.swing.DefaultListModel;

public class EditableListModel extends DefaultListModel {
}
