/*
 * Supplies the console's default user-interface text as a list-backed resource bundle of string
 * keys and values. The static contents table holds one two-element row per entry, and getContents
 * hands that table to ListResourceBundle, which builds its key lookup from it the first time a key
 * is requested. Callers obtain the bundle through ResourceBundle.getBundle with this class's fully
 * qualified name and a locale, then fetch text with getString. A locale-specific subclass only
 * needs the keys it translates, because any key it lacks is looked up in this base bundle, which
 * sits at the end of the parent chain.
 */
package com.syrerio.console.Resources;

import java.util.ListResourceBundle;

/**
 A <code>ListResourceBundle</code> containing the Tivoli Console's
 default internationalizable resources.
 <p>
 A localized version can be created as a bundle for another locale, for
 example a class called "TivoliConsoleResources_fr" with the same keys
 and translated values.
 */
public class TivoliConsoleResources extends ListResourceBundle
{
	/**
	 * Compile-time string constant held only inside the class. It is not a row of the contents
	 * table, so getString and getObject cannot return it. Any text meant for a dialog has to go
	 * into the table under its own key, as the about-dialog legend text does.
	 */
	private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83\n\n" + "(C)Copyright IBM Corp 1997,1998,1999\n" + "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n\n" + "All rights reserved\n\n" + "US Government Users Restricted Rights:\n" + "\tUse, duplication, or disclosure restricted\n" + "\tby GSA ADP Schedule Contract with IBM Corp";

	/**
	 * Called by ListResourceBundle, not by console code, when the bundle first needs its lookup
	 * table; the superclass copies each row's key and value into its own map. Because the static
	 * table itself is returned rather than a copy, every instance shares the same rows. A row
	 * whose key or value is null makes that table build throw NullPointerException, so each row
	 * must be a non-null String key paired with a non-null value.
	 */
	public Object[][] getContents()
    {
		// Returning the same array on every call is enough, since the superclass reads it once per
		// bundle instance and then answers all lookups from its own map. Edits to the array after
		// that first lookup do not reach a bundle that has already built its table.
		return contents;
	}

	/**
	 * Each row pairs a String key with its display value, and lookups go by exact key, so the
	 * order of rows has no effect. A caller's key must match character for character, including
	 * the literal '&' in keys such as "Win95L&FCheckBox" and "L&FTabLabel". For example,
	 * getString("CancelButton") finds the row {"CancelButton", "Cancel"} and returns "Cancel",
	 * while an unlisted key makes getString throw MissingResourceException once every parent
	 * bundle has been searched. Values that contain "\n" carry their own line breaks, so each line
	 * of those messages is fixed in the text itself. The mnemonic entries, such as
	 * "CascadeMenuItemMnemonic", hold a single-letter string rather than a character.
	 */
	static final Object[][] contents =
    {
      /******************************************************************
        Icon file for About Dialog.
      ******************************************************************/
	{"AboutDialogIconName", "/dat/com/syrerio/uif/Bitmaps/folder.gif"},

      /******************************************************************
        Beans name string for About Dialog.
      ******************************************************************/
	{"AboutDialogBeanName", "Tivoli Management Console"},

      /******************************************************************
        Contact support email information.
      ******************************************************************/
	{"AboutSupportDialogEmailAddress", "support@vendor.example"},

      /******************************************************************
        Launch, loader and About dialog buttons.
      ******************************************************************/
	{"LaunchButton", "Launch"},
	{"LoadButton", "Load"},
	{"TypeItInButton", "Type it in"},
	{"GetFromFileButton", "Get from file"},
	{"LoadFromURLButton", "Load from URL"},
	{"SupportButton", "Support"},
	{"CreditsButton", "Credits"},

      /******************************************************************
        Trace Options Dialog internal Strings
      ******************************************************************/
	{"ServerRadioButton", "Server"},
	{"ClientRadioButton", "Client" },
	{"CriticalRadioButton", "Critical" },
	{"MajorRadioButton", "Major" },
	{"MinorRadioButton", "Minor" },
	{"NoImpactRadioButton", "No Impact" },

      /******************************************************************
        Dismiss button.
      ******************************************************************/
	{"DismissButton", "Dismiss"},

      /******************************************************************
        General buttons.
      ******************************************************************/
	{"SendAndCloseButton", "Send & Close"},
	{"SendButton", "Send"},
	{"ResetButton", "Reset"},
	{"CancelButton", "Cancel"},
	{"HelpButton", "Help"},
	{"BrowseButton", "Browse..."},
	{"AddAppearanceCustomizerButton", "Add New Appearance Customizer..."},
	{"AddApplicationBeansCustomizerButton", "Add New Application Bean..."},
	{"AddConfigurationCustomizerButton", "Add New Configuration Customizer..."},

      /******************************************************************
        Check boxes.
      ******************************************************************/
	{"Win95L&FCheckBox", "Win95 Look and Feel"},
	{"MotifL&FCheckBox", "Motif Look and Feel"},
	{"MetalL&FCheckBox", "Metal Look and Feel"},
	{"JavaL&FCheckBox", "Java Look and Feel"},
	{"ShowToolTipsCheckBox", "Show ToolTips"},
	{"ShowStatusBarCheckBox", "Show Status Panel"},
	{"UseDefaultCheckBox", "Use default HELP instead of browser"},
	{"DebugWindowCheckBox", "Show debug/logging window"},
	{"ShowDebugWindowCheckBoxMenuItem", "Show the debug/log window"},

      /******************************************************************
        Added Avocation List.
      ******************************************************************/
	{"AvocationHeader", "Registered Applications"},
	{"HostHeader", "Host"},
	{"UserIDHeader", "User ID:"},
	{"PasswordHeader", "Password:"},
	{"RemoveHeader", "Remove"},

      /******************************************************************
        Error Text
      ******************************************************************/
	{"ErrorText", "Error"},

      /******************************************************************
        Warning Text
      ******************************************************************/
	{"WarningText", "Warning"},

      /******************************************************************
        Error Messages
      ******************************************************************/
	{"IOError", "Input/Output Error while attempting\nto get data from server"},
	{"BadURLError", "URL entered is in error.\nPlease enter a new URL"},
	{"FileNotFoundError", "File not found: \nPlease enter a new file name."},
	{"UnableToRecoverError", "An internal error occured during startup.\nThe application is unable to recover.\nPress Details to see the error information."},
	{"UnableToContinueError", "An internal error has ocurred.\nThe application is unable to continue."},
	{"UnableToLoadError", "Unable to load the specified bean.\n\nPlease check that the name was typed in correctly,\nthe class file exists, and that the CLASSPATH\nenvironment variable is set correctly.\n"},
	{"UnableToFindError", "Unable to find the specified bean class.\n\nPlease check that the name was typed in correctly,\nthat the class file exists, and that the CLASSPATH\nenvironment variable is set correctly.\n"},
	{"AlreadyInListError", "Entered bean name is already in the list."},
	{"NullNameOrClassError", "Either the \"Application Name\" field or\nthe \"Java Class\" field is blank.\n\nPlease make sure that both fields are\nfilled in correctly.\n"},
	{"RegisterUserPrefsError", "Couldn't register Console User Preferences."},
	{"RegisterBeanPrefsError", "Couldn't register Console Bean Preferences."},
	{"BrowserNotFoundError", "File not found:\nPlease enter a new file name\nor use the \"Browse\" feature to\nlocate the desired browser.\n"},
	{"IconNotFoundError", "The requested Icon Image was not found using\nthe specified path\n"},
	{"NotBeanContextChildError", "The selected bean does not implement the\n\"BeanContextChild\" interface.  Please\nupdate the bean or select a different one.\n"},
	{"NotResourceBundleError", "The specified class name given for the\nResource Bundle is not a valid Resource\nBundle or does not exist in the CLASSPATH.\n\nPlease enter a fully-qualified class name\nfor a Resource Bundle or update your\nCLASSPATH."},
	{"NotPropertySheetError", "The specified class name given for this\nCustomizer does not extend the\ncom.tivoli.uif.controls.UFPropertySheet\nobject.\n\nPlease enter the information for a\nCustomizer that does extend UFPropertySheet\nor update your Customizer so that it does."},
	{"NeedNameError", "You need to enter a name for your\nCustomizer before proceeding on\nto the next page."},
	{"NeedClassError", "You need to enter a fully-qualified\nclass name for your Customizer\nbefore proceeding on to the next page."},
	{"LoadCustomizerError", "Error loading customizer: "},
	{"CustomizerNotAddedError", "Your customizer was not added.  Please\ncheck the values that you have entered.\nAlso, there can only be one instance of each\nclass per node in the preference tree.\n"},

      /******************************************************************
        The main URL for the HTML-based HELP system.
      ******************************************************************/
	{"HelpURL", "com/syrerio/console/Resources/TivoliConsoleResources.html"},

      /******************************************************************
        Information Text
      ******************************************************************/
	{"InformationText", "Information"},
	{"NoPlugInsRegisteredText", "\nThere are no Applications currently\nregistered with the Tivoli Management\nConsole. You can type in a URL where the\napplication information can be\nobtained, select to retrieve the\ninformation from a file, or select to\ntype the required information in\nusing a dialog.\n"},
	{"UserNotFoundText", "\nThe User ID entered has not\nlogged into this machine\nbefore.  If the user's\npreferences exist elsewhere,\nplease use the OPEN DIALOG\nto retrieve a preferences file\nfrom a locally connected drive or\nfrom a known URL.  Otherwise,\njust press CANCEL on the OPEN\nDIALOG and a default set of\npreferences will be used when\nthe Console initializes.\n"},

      /******************************************************************
        Menu Items and Taskbar Buttons.
      ******************************************************************/
	{"AdministratorMenuItem", "Administrator"},
	{"ApplicationMenuItem", "Application"},
	{"NewConsoleMenuItem", "New Console"},
	{"TaskMenuItem", "Task"},
	{"TMEObjectMenuItem", "TME Object"},

      /******************************************************************
        Sample Customizer Name
      ******************************************************************/
	{"SampleCustomizerName", "My Sample Title"},

      /******************************************************************
        Customizer Tab Names
      ******************************************************************/
	{"L&FTabLabel", "Look & Feel Customizer"},
	{"LanguageTabLabel", "Language/Locale Customizer"},
	{"TooltipTabLabel", "Tooltip Customizer"},
	{"TivoliConsoleTabLabel", "Tivoli Management Console"},
	{"MailTabLabel", "Mail Customizer"},
	{"HelpTabLabel", "HTML HELP Customizer"},
	{"IconTabLabel", "Icon Size Customizer"},
	{"DebugWindowTabLabel", "Debug Window Customizer"},
	{"AppearanceCustomizerTabLabel", "Appearance Customizers"},
	{"ApplicationBeansCustomizerTabLabel", "Application Beans"},
	{"ConfigurationCustomizerTabLabel", "Console Configuration"},
	{"StatusPanelTabLabel", "Console Status Panel Customizer"},

      /******************************************************************
        Notice Text
      ******************************************************************/
	{"NoticeText", "Notice"},
	{"SelectFileText", "Select a file that contains initialization data"},


	 /******************************************************************
        Credits team members text
      ******************************************************************/
	{"Team", "Team"},
	{"AboutCreditsDialogTeamMembers", "Alex Rowan      Jo Pike         Lee Marsh\nSam Thorne      Kim Vale        Pat Reyes\nChris Dale      Robin Fenn      Max Holt\nTerry Lane      Casey Moor      Jamie Cole\nDana West"},


      /******************************************************************
        Copyright for About Dialog
      ******************************************************************/
	{"AboutCopyrightDialogText", "Tivoli Management Console 1.0 - Copyright Tivoli Systems, an IBM\nCompany, 1998, 1999.  All rights reserved.\n\nFederal Acquisition Regulation (FAR) or Defense Federal\nAcquisiton Regulation Supplement (DFARS) RESTRICTED\nRIGHTS APPLY TO U.S. GOVERNMENT USE, as applicable:\n\n                     RESTRICTED RIGHTS LEGEND\nUse, reproduction, or disclosure is subject to restrictions\nas set forth in FAR 52.227-19(c)(2) Commercial Computer Software\n- Restricted Rights.  Unpublished-all rights reserved under the\ncopyright laws of the United States.\n\nFor Department of Defense (DoD), or NASA or DOE (under such\nequivalent procurement regulations of NASA, DOE), as applicable:\n\n                     RESTRICTED RIGHTS LEGEND\nUse, duplication, or disclosure by the Government is subject to\n restrictions as set forth in subparagraph (c)(1)(ii) in the Rights\n in Technical Data and Computer Software clause at DFARS 252.227-7013.\n      TIVOLI Systems, Inc.\n      100 Sample Road, Example Plaza, Suite 100,\n      Anytown, ST, 00000\n"},

      /******************************************************************
        Registering text strings.
      ******************************************************************/
	{"RegisteringTooltipText", "Registering: Console Tooltip Customizer"},
	{"RegisteringStatusPanelText", "Registering: Console Status Panel Customizer"},
	{"RegisteringLookText", "Registering: Console Look & Feel Customizer"},
	{"RegisteringLanguageText", "Registering: Console Language Customizer"},
	{"RegisteringConsoleText", "Registering: Console Bean Customizer"},
	{"RegisteringMailText", "Registering: Console Mail Customizer"},
	{"RegisteringHelpText", "Registering: Console Help Customizer"},
	{"RegisteringIconText", "Registering: Console Icon Customizer"},
	{"RegisteringDebugWindowText", "Registering: Debug Window Customizer"},
	{"RegisteringAppearanceText", "Registering: Appearance Customizer"},
	{"RegisteringApplicationBeansText", "Registering: Application Beans Customizer"},
	{"RegisteringConfigurationCustomizerText", "Registering: Configuration Customizer"},
	{"RegisteringText", "Registering: "},

      /******************************************************************
        Text dealing with the customizer wizards (panels).
      ******************************************************************/
	{"AppearanceCustomizerText", "This wizard will guide you through adding an Appearance Customizer to the Console."},
	{"ConfigurationCustomizerText", "This wizard will guide you through adding a Configuration Customizer to the Console."},
	{"AppearanceCustomizersText", "The customizers listed under this heading affect the appearance of your Console.  Select any of these to change the appearance or add your own customizer."},
	{"ConfigurationCustomizersText", "The customizers listed under this heading affect the configuration of your Console.  Select any of these to change its configuration or add your own customizer."},
	{"ApplicationBeansCustomizerText", "The applications listed under this heading can be customized so that they are loaded into the Console at startup, or loaded when the user selects to have them loaded.\n\nSelect any of the applications listed in order to change the loading configuration or add a new application bean to the Console."},
	{"CustomizerResourcesText", "You can optionally add the name of a Resource Bundle on this page.  The Resource Bundle will be used to retrieve your cusomtizer's text name string that is used for its heading."},

      /******************************************************************
        Loader and About dialog labels.
      ******************************************************************/
	{"EnterLabel", "Enter the name of the bean: "},
	{"InstalledProducts", "Installed Products"},
	{"TypedInAvocationName", "Application Name: "},
	{"TypedInAvocationClass", "Application Launch Class: "},
	{"TypedInAvocationAlternateClass", "Alternate Application Class [optional]: "},
	{"AboutSupportDialogName", "Name: "},
	{"AboutSupportDialogContactSupport", "Contact Support about: "},
	{"AboutSupportDialogEmail", "Email: "},
	{"AboutSupportDialogCompany", "Company: "},
	{"AboutSupportDialogSysType", "System Type: "},
	{"AboutSupportDialogOSRev", "Operating System Rev: "},
	{"AboutSupportDialogTivVer", "Tivoli Version: "},
	{"AboutSupportDialogPhone", "Phone: "},
	{"AboutSupportDialogFax", "Fax: "},
	{"AboutSupportDialogTMR", "TMR #: "},
	{"AboutSupportDialogProblem", "Problem on: "},
	{"AboutSupportDialogPriority", "Priority: "},
	{"AboutSupportDialogDesc", "Short Description (10 - 12 words): "},
	{"AboutSupportDialogAttempted", "Attempted Solutions: "},
	{"AboutSupportDialogErrorMsg", "Description/Error Messages: "},
	{"AboutSupportDialogSendTo", "Send To: "},
	{"AboutCopyrightFor", "Copyright for: "},

      /******************************************************************
        No Preferences Text Mssage.
      ******************************************************************/
	{"NoPreferencesTextMsg", "There are no preferences registered."},

      /******************************************************************
        Mail Server Text Strings.
      ******************************************************************/
	{"LogDialogLabel", "Show dialog text between mail server and client."},
	{"SenderUserid", "User id of sender: "},
	{"MailServerName", "Host name of preferred SMTP mail server: "},

      /******************************************************************
        Browser Text Strings.
      ******************************************************************/
	{"CurrentBrowserText", "Current Browser to use for HELP: "},

      /******************************************************************
        User Login Labels.
      ******************************************************************/
	{"WantHostNameLabel", "Do you want a \"Host Name\" entry field?"},
	{"WantUserIdLabel", "Do you want a \"User ID\" entry field?"},
	{"WantPasswordLabel", "Do you want a \"Password\" entry field?"},
	{"URLLabel", "URL: "},

      /******************************************************************
        Language and Locale Strings.
      ******************************************************************/
	{"CurrentLanguageLabel", "Current Language: "},
	{"LanguageLabel", "Languages"},
	{"CurrentLocaleLabel", "Current Locale: "},
	{"LocaleLabel", "Locales"},

      /******************************************************************
        Icon Strings.
      ******************************************************************/
	{"SmallIconsLabel", "Small Icons (16x16)"},
	{"MediumIconsLabel", "Medium Icons (24x24)"},
	{"LargeIconsLabel", "Large Icons (36x36)"},

      /******************************************************************
        Appearance and Configuration Customizer Strings
      ******************************************************************/
	{"NameLabel", "Enter the name you wish to use for your customizer.  The name you give will combined with the string \"CustomizerName\" and used as the key in a Resource Bundle to retrieve the name.  If the key is not found in the Resource Bundle, then the name entered will be the name. The Resource Bundle is specified on the next page."},
	{"ClassNameLabel", "Enter the class to use for your customizer -- include classpath."},
	{"ClassLabel", "Class:"},
	{"ResourceBundleLabel", "Resource Bundle: "},

      /******************************************************************
        Window Title strings. Order is not important.  The titles are here
        to ease translation.
      ******************************************************************/
	{"ConsoleCalendarTitleText", "Calendar"},
	{"ConsoleTitleText", "Tivoli Management Console"},
	{"AddBeanToLoadTitle", "Add Bean To Load"},
	{"OpenTitle", "Open Location"},
	{"TypedInAvocationItemTitle", "Type in an \"Application Name\" and a \"Java Class name\""},
	{"AboutDialogTitle", "Installed Products"},
	{"TraceOptionsDialogTitle", "Trace Options"},
	{"TraceOptionsMenuItem", "Trace Options..."},
	{"TraceOptionsMenuItemMnemonic", "T"},
	{"AboutSupportDialogTitle", "Contact Support"},
	{"AboutCreditsDialogTitle", "Credits"},
	{"AboutCopyrightDialogTitle", "Copyright"},
	{"PrefsDialogTitle", "Preferences"},
	{"SplashPageTitle", "Tivoli Management Console Startup"},
	{"AddNewBrowserTitle", "Add New Web Browser to Use with HELP"},
	{"LogWindowTitle", "Log Window"},
	{"ConsoleLoginTitle", "Tivoli Management Console Login"},
	{"ApplicationBeansWizardTitle", "Define a New Application Bean for the Console"},
	{"AppearanceCustomizerWizardTitle", "Define a New Appearance Customizer for the Console"},
	{"ConfigurationCustomizerWizardTitle", "Define a New Configuration Customizer for the Console"},

	/******************************************************************
        Other Text Strings.  The strings are here to ease translation.
      ******************************************************************/
	{"LoadingTivoliConsoleText", "Loading Tivoli Management Console..."},
	{"AttemptingAgainText", "Attempting again to load Tivoli Management Console"},
	{"ShuttingDownText", "Shutting down the UIF..."},
	{"DisposingOfPlugInText", "Disposing of Tivoli Management Console PlugIn"},
	{"NotifyingOKToUseGUIText", "Notifying children it's OK to use the GUI"},
	{"LoadingText", "Loading Customizer: "},

      /******************************************************************
        Tool Tips.
      ******************************************************************/
	{"SelectWindowToolTip", "Select a Window to bring to the foreground"},
	{"HistoryToolTip", "History of status updates"},
	{"HistoryPopupToolTip", "Most recent status update at bottom of list"},
	{"SelectItemToolTip", "Mouse-click on one of the items in the list"},
	{"CalendarButtonToolTip", "Calendar"},
	{"LanguageToolTip", "Select the language for the Tivoli Management Console"},
	{"LocaleToolTip", "Select the data formatting and collation order for the Tivoli Management Console"},

      /******************************************************************
        Window arrangement Menu Items and their mnemonics.
      ******************************************************************/
	{"CascadeMenuItem", "Cascade"},
	{"CascadeMenuItemMnemonic","C"},
	{"HTileMenuItem", "Tile Horizontally"},
	{"HTileMenuItemMnemonic","H"},
	{"VTileMenuItem", "Tile Vertically"},
	{"VTileMenuItemMnemonic","V"},

      /******************************************************************
        Empty placeholder entry.
      ******************************************************************/

	{ "", "" }

    };
}
