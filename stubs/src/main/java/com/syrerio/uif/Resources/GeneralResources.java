// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's general
// strings (English).
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

public class GeneralResources extends ListResourceBundle {

   public Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = {
      {"FileMenu", "File"},                {"FileMenuMnemonic", "F"},
      {"EditMenu", "Edit"},                {"EditMenuMnemonic", "E"},
      {"ViewMenu", "View"},                {"ViewMenuMnemonic", "V"},
      {"OptionsMenu", "Options"},          {"OptionsMenuMnemonic", "O"},
      {"ToolsMenu", "Tools"},              {"ToolsMenuMnemonic", "T"},
      {"WindowsMenu", "Windows"},          {"WindowsMenuMnemonic", "W"},
      {"HelpMenu", "Help"},                {"HelpMenuMnemonic", "H"},
      {"CloseMenuItem", "Close"},          {"CloseMenuItemMnemonic", "C"},
      {"PreferencesMenuItem", "Preferences..."}, {"PreferencesMenuItemMnemonic", "P"},
      {"AboutMenuItem", "About..."},
      {"AddButton", "Add"},
      {"AddWithEllipsis", "Add..."},
      {"OKButton", "OK"},
      {"BackButton", "< Back"},
      {"NextButton", "Next >"},
      {"FinishButton", "Finish"},
      {"CancelButton", "Cancel"},
      {"CloseButton", "Close"},
      {"RemoveButton", "Remove"},
      {"RemoveAllButton", "Remove All"},
      {"SetButton", "Set"},
      {"NameLabel", "Name:"},
      {"AvailableLabel", "Available"},
      {"CurrentLabel", "Current"},
      {"LoadBeanText", "Loading bean: "},
   };
}
