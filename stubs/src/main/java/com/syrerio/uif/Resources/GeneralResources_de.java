// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's general
// strings (German).
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

public class GeneralResources_de extends ListResourceBundle {

   public Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = {
      {"FileMenu", "Datei"},               {"FileMenuMnemonic", "D"},
      {"EditMenu", "Bearbeiten"},          {"EditMenuMnemonic", "B"},
      {"ViewMenu", "Ansicht"},             {"ViewMenuMnemonic", "A"},
      {"OptionsMenu", "Optionen"},         {"OptionsMenuMnemonic", "O"},
      {"ToolsMenu", "Extras"},             {"ToolsMenuMnemonic", "X"},
      {"WindowsMenu", "Fenster"},          {"WindowsMenuMnemonic", "F"},
      {"HelpMenu", "Hilfe"},               {"HelpMenuMnemonic", "H"},
      {"CloseMenuItem", "Schlie\u00dfen"}, {"CloseMenuItemMnemonic", "S"},
      {"PreferencesMenuItem", "Einstellungen..."}, {"PreferencesMenuItemMnemonic", "E"},
      {"AboutMenuItem", "\u00dcber..."},
      {"AddButton", "Hinzuf\u00fcgen"},
      {"AddWithEllipsis", "Hinzuf\u00fcgen..."},
      {"OKButton", "OK"},
      {"BackButton", "< Zur\u00fcck"},
      {"NextButton", "Weiter >"},
      {"FinishButton", "Fertig stellen"},
      {"CancelButton", "Abbrechen"},
      {"CloseButton", "Schlie\u00dfen"},
      {"RemoveButton", "Entfernen"},
      {"RemoveAllButton", "Alle entfernen"},
      {"SetButton", "Festlegen"},
      {"NameLabel", "Name:"},
      {"AvailableLabel", "Verf\u00fcgbar"},
      {"CurrentLabel", "Aktuell"},
      {"LoadBeanText", "Lade Bean: "},
   };
}
