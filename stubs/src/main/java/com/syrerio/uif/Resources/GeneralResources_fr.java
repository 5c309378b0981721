// Replacement of the missing com.syrerio.uif framework (stubs/): the framework's general
// strings (French).
package com.syrerio.uif.Resources;

import java.util.ListResourceBundle;

public class GeneralResources_fr extends ListResourceBundle {

   public Object[][] getContents() {
      return contents;
   }

   static final Object[][] contents = {
      {"FileMenu", "Fichier"},             {"FileMenuMnemonic", "F"},
      {"EditMenu", "Edition"},             {"EditMenuMnemonic", "E"},
      {"ViewMenu", "Affichage"},           {"ViewMenuMnemonic", "A"},
      {"OptionsMenu", "Options"},          {"OptionsMenuMnemonic", "O"},
      {"ToolsMenu", "Outils"},             {"ToolsMenuMnemonic", "U"},
      {"WindowsMenu", "Fen\u00eatres"},    {"WindowsMenuMnemonic", "N"},
      {"HelpMenu", "Aide"},                {"HelpMenuMnemonic", "I"},
      {"CloseMenuItem", "Fermer"},         {"CloseMenuItemMnemonic", "M"},
      {"PreferencesMenuItem", "Pr\u00e9f\u00e9rences..."}, {"PreferencesMenuItemMnemonic", "P"},
      {"AboutMenuItem", "A propos..."},
      {"AddButton", "Ajouter"},
      {"AddWithEllipsis", "Ajouter..."},
      {"OKButton", "OK"},
      {"BackButton", "< Pr\u00e9c\u00e9dent"},
      {"NextButton", "Suivant >"},
      {"FinishButton", "Terminer"},
      {"CancelButton", "Annuler"},
      {"CloseButton", "Fermer"},
      {"RemoveButton", "Supprimer"},
      {"RemoveAllButton", "Tout supprimer"},
      {"SetButton", "Choisir"},
      {"NameLabel", "Nom :"},
      {"AvailableLabel", "Disponibles"},
      {"CurrentLabel", "Actuels"},
      {"LoadBeanText", "Chargement du bean : "},
   };
}
