/*
 * Builds a preferences page with two combo boxes, one for the display language and one for the
 * data-format locale, and applies a selection by updating UFResourceLoader and notifying the
 * console target. The constructor only loads resource bundles through pInit. The page itself is
 * built when setObject receives the console object, which also registers this page as a property
 * listener on that object. Selections then flow through itemStateChanged, which reads the Locale
 * stored in the chosen UFViewObject and fires a "Language" or "DataFormat" change on the target. A
 * "Language" event received in propertyChange reloads the text bundles.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.controls.UFViewObject;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

/**
  * Class:
  *
  * ConsoleLanguageCustomizer
  *
  * Description
  *
  * This is the TivoliConsole preferences language page.
  * allow the user to change their currently displayed
  * language and data format settings for the TivoliConsole.
  *
  */

public class ConsoleLanguageCustomizer extends UFPropertySheet
                                       implements Customizer, PropertyChangeListener,
                                                  ItemListener, UFPrefsDialogListener {

//------------------------------------------------------------------------
// local instance variables
//------------------------------------------------------------------------
private UFPanel view = null;
/**
 * Trace component id passed with every trace record; pInit sets it before any tracing happens.
 */
private int		myComponent = 0;
/**
 * Trace sink obtained in pInit; every traced method dereferences it, so pInit must have run first.
 */
private UFTraceBean uftb = null;
/**
 * Created in buildView; itemStateChanged compares the event source against this and cbLocale to
 * tell the two boxes apart.
 */
private	JComboBox	cbLanguage = null;
private	JComboBox	cbLocale = null;

/**
 * Console target assigned by setObject, which receives the change notifications from
 * itemStateChanged. Listeners are attached to the boxes only after it is set, so it is non-null
 * whenever an item event arrives.
 */
private TivoliConsole	ivTarget = null;
/**
 * Replaced by propertyChange after a language change, so later string lookups use the new
 * language.
 */
private	ListResourceBundle consoleResources = null;
private	ListResourceBundle	generalResources = null;
private	ListResourceBundle	localeResources = null;
/**
 * Supplies the array of supported language Locales that fills the language box.
 */
private	ListResourceBundle	tivLanguageResources = null;

private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n"
+"\n(C)Copyright Example Corp 1997,1998,1999"
+"\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999"
+"\n\nAll rights reserved"
+"\n\nUS Government Users Restricted Rights:"
+"\n\tUse, duplication, or disclosure restricted"
+"\n\tby GSA ADP Schedule Contract with Example Corp";

//--------------------------------------------------------------------
// ConsoleLanguageCustomizer see pInit()
//--------------------------------------------------------------------
public ConsoleLanguageCustomizer()
{
	// Only bundles, trace setup and the heading are prepared here; the panel is built later in
	// setObject, once a target exists to receive changes.
	pInit();
}

//--------------------------------------------------------------------
// addPropertyChangeListener
//--------------------------------------------------------------------
public void addPropertyChangeListener(PropertyChangeListener listener)
{

}

//--------------------------------------------------------------------
// buildView, construct the actual user view for this customizer
//--------------------------------------------------------------------
private UFPanel buildView() {

	// The value returned here and the one from the exit record are subtracted to give the elapsed
	// milliseconds reported at the end.
	long	startTime = uftb.traceRecord(uftb.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLanguageCustomizer::buildView( )" );

	// Stays null if a step before its creation throws; a later failure returns the panel as far as
	// it was built, because the catch only reports.
	UFPanel	returnPanel = null;

	try {
		//---
		// create a single cell grid layout that will hold the returned UFPanel
		//---
		getContentPane().setLayout(new GridLayout(1,1));

		//-----
		// populate the users visual representation with info
		//-----
		returnPanel = new UFPanel();
		returnPanel.setName("returnPanel");
		returnPanel.setBorder( new EmptyBorder(10,10,10,10) );
		// With rows fixed at 2, GridLayout derives the columns as (2 + 2 - 1) / 2 = 1, so the two
		// sub-panels stack vertically in the order they are added.
		returnPanel.setLayout(new GridLayout(2,2));

		// language data
		UFPanel	pnlLanguage = new UFPanel();
		pnlLanguage.setName("pnlLanguage");
		pnlLanguage.setBorder( new CompoundBorder(new TitledBorder(UFResourceLoader.getString(consoleResources,"LanguageLabel")), new EmptyBorder(10,10,10,10)) );
		pnlLanguage.setLayout( new BorderLayout(10,15) );

		// get the current language
		Locale	currLanguage = UFResourceLoader.getLanguage();

		//---
		// build a display entry for each supported language
		//---
		int		index = 0;
		// The cast expects a Locale[] stored under this key; any other type throws
		// ClassCastException into the catch below.
		Locale[]	aLanguage = (Locale[])tivLanguageResources.getObject("TivoliLanguages");
		Vector	vLanguages = new Vector();

		// index ends at the last entry equal to the current language, or stays 0 if none match, so
		// an unknown language shows the first entry.
		for ( int i=0; i<aLanguage.length; i++) {
			if (aLanguage[i].equals(currLanguage))
				index = i;
			// The label pairs the name in the default locale with the name in the language itself,
			// for example German / Deutsch; the Locale itself is kept as user data for
			// itemStateChanged.
			UFViewObject	viewObject = new UFViewObject(aLanguage[i].getDisplayName() + " / " + aLanguage[i].getDisplayName(aLanguage[i]), null, false, aLanguage[i]);
			vLanguages.addElement(viewObject);
		}

		// create the cb based on the current available set of languages
		cbLanguage = new JComboBox(vLanguages);
		cbLanguage.setName("cbLanguage");
		cbLanguage.setToolTipText(UFResourceLoader.getString(consoleResources,"LanguageToolTip"));
		// The selection is set before the listener is added, so the initial selection fires no
		// change event. An empty language list makes setSelectedIndex(0) throw
		// IllegalArgumentException, which the catch reports.
		cbLanguage.setSelectedIndex(index);
		cbLanguage.addItemListener(this);
		pnlLanguage.add(cbLanguage, BorderLayout.NORTH);
		// GridLayout ignores the constraint; this panel takes the upper cell only because it is
		// added first.
		returnPanel.add(pnlLanguage, BorderLayout.NORTH);

		// locale data
		UFPanel	pnlLocale = new UFPanel();
		pnlLocale.setName("pnlLocale");
		pnlLocale.setBorder( new CompoundBorder(new TitledBorder(UFResourceLoader.getString(consoleResources,"LocaleLabel")), new EmptyBorder(10,10,10,10)) );
		pnlLocale.setLayout( new BorderLayout(10,15) );

		Locale	currLocale = UFResourceLoader.getLocale();

		//---
		// get the set of available locales
		//---
		index = 0;
		// Offers every locale that the JDK number formatting supports, not a list defined by a
		// bundle.
		Locale[]	aLocale = java.text.NumberFormat.getAvailableLocales();
		Vector	vLocales = new Vector();

		for ( int i=0; i<aLocale.length; i++) {
			// Same rule as the language loop: the last match wins, and no match leaves the first
			// locale selected.
			if (aLocale[i].equals(currLocale))
				index = i;
			UFViewObject viewObject = new UFViewObject(aLocale[i].getDisplayName() + " / " + aLocale[i].getDisplayName(aLocale[i]), null, false, aLocale[i]);
			vLocales.addElement(viewObject);
		}

		// create the cb based on the current available set of formats
		cbLocale = new JComboBox( vLocales);
		cbLocale.setName("cbLocale");
		cbLocale.setToolTipText(UFResourceLoader.getString(consoleResources,"LocaleToolTip"));
		// Set before the listener is attached, so building the page never fires a DataFormat
		// change.
		cbLocale.setSelectedIndex(index);
		cbLocale.addItemListener(this);
		pnlLocale.add(cbLocale, BorderLayout.NORTH);
		// Added second, so it fills the lower grid cell whatever the constraint says.
		returnPanel.add(pnlLocale, BorderLayout.SOUTH);
 	}
	catch (Exception ex) {
		// Errors are reported rather than rethrown, so setObject still receives whatever panel was
		// returned.
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLanguageCustomizer::buildView() caught: " + ex);
	}

	long	endTime = uftb.traceRecord(uftb.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLanguageCustomizer::buildView()" );
	uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLanguageCustomizer::buildView( ) was: " + (endTime-startTime) + " milliseconds" );

	return	returnPanel;
}

//--------------------------------------------------------------------
// itemStateChanged
//
// respond to item events by selecting new contents and firing property
// events
//
//--------------------------------------------------------------------
public void itemStateChanged(ItemEvent	e) {

	Object	src =	e.getSource();

	//---
	// determine which panel this event originated in and handle accordingly
	//---
	if ( src == cbLanguage ) {
		// The old value is read before setLanguage so the event can carry both the previous and
		// the new Locale.
		Locale	oldLanguage = UFResourceLoader.getLanguage();
		// The selected entry's user data is the Locale stored for it in buildView.
		Locale	newLanguage = (Locale)((UFViewObject)cbLanguage.getSelectedItem()).getUserData();

		// The global setting changes before the notification, so listeners that read
		// UFResourceLoader already see the new language.
		UFResourceLoader.setLanguage(newLanguage);

		// fire the global property event about this change
		ivTarget.fireConsolePropertyChange("Language", oldLanguage, newLanguage);
	}
	else if ( src == cbLocale ) {
		Locale	oldLocale = UFResourceLoader.getLocale();
		// Same lookup as for the language box: the Locale comes from the entry's user data.
		Locale	newLocale = (Locale)((UFViewObject)cbLocale.getSelectedItem()).getUserData();

		// Locale is updated before the DataFormat event is fired, keeping the same order as the
		// language branch.
		UFResourceLoader.setLocale(newLocale);

		// fire the global property event about this change
		ivTarget.fireConsolePropertyChange("DataFormat", oldLocale, newLocale);
	}
}

//--------------------------------------------------------------------
// pInit
//--------------------------------------------------------------------
private void pInit() {
	try {

		// Trace setup comes first because the entry record below needs uftb and myComponent.
		myComponent = ConsoleTraceLoader.COMP_CONSOLE;
		uftb = ConsoleTraceLoader.loadTraceBean();

		long	startTime = uftb.traceRecord(uftb.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLanguageCustomizer::pInit( )" );

		//get the tab labels for the console property pages
		consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
		generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");

		// get language and locale specific data
		localeResources = UFResourceLoader.getBundle("java.text.resources.LocaleElements");
		// Holds the language list that buildView later reads.
		tivLanguageResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.LanguageResources");

		// The heading text comes from the console bundle loaded just above, so those loads must
		// precede it.
		setHeading( UFResourceLoader.getString(consoleResources,"LanguageTabLabel" ) );

		long	endTime = uftb.traceRecord(uftb.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLanguageCustomizer::pInit( )" );
		uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLanguageCustomizer::pInit( ) was: " + (endTime-startTime) + " milliseconds" );

 	}
	catch (Exception ex) {
		// A failure here leaves the fields not yet assigned as null; construction still completes.
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLanguageCustomizer( ) caught: " + ex);
	}
}

//-----------------------------------------------
// prefsDialogEvent
//-----------------------------------------------
public void prefsDialogEvent(UFPrefsDialogEvent	evt) {

	try {

		// Only records the event description; no preference is changed here.
		uftb.traceRecord(uftb.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription() );
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLanguageCustomizer::prefsDialogEvent() caught: " + ex);
	}

}

//--------------------------------------------------------------------
// propertyChange
//--------------------------------------------------------------------
public void propertyChange(PropertyChangeEvent evt) {

	long	startTime = uftb.traceRecord(uftb.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLanguageCustomizer::propertyChange()" );

	try {
		//----------------------------------
		// determine which property change occurred
		// currently only listening for language change
		//----------------------------------
		if ( evt.getPropertyName().equals("Language") && (evt.getNewValue() != null) ) {
			// Only the two text bundles are swapped; events with another name or a null new value
			// are ignored, and nothing here rebuilds the panel, so labels already shown keep their
			// text.
			generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
			consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
		}
	}
	catch (Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLanguageCustomizer::propertyChange( ) caught: " + ex);
	}

	long	endTime = uftb.traceRecord(uftb.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLanguageCustomizer::propertyChange()" );
	uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLanguageCustomizer::propertyChange() was: " + (endTime-startTime) + " milliseconds" );

}

//--------------------------------------------------------------------
// removePropertyChangeListener
//--------------------------------------------------------------------
public void removePropertyChangeListener(PropertyChangeListener listener) {

}

//--------------------------------------------------------------------
// setObject
//--------------------------------------------------------------------
public void setObject(Object obj) {

	long	startTime = uftb.traceRecord(uftb.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLanguageCustomizer::setObject()" );

	try {
		// Any other object is ignored without notice, leaving the page empty.
		if( obj instanceof TivoliConsole) {

			ivTarget = (TivoliConsole)obj;

			// Registers for the target's property events, which arrive in propertyChange.
			ivTarget.addPropertyChangeListener(this);

			// The target is assigned before the view is built, so item events, which start once
			// buildView attaches listeners, always find ivTarget set.
			view = buildView();
			getContentPane().add( view );
		}
	}
	catch(Exception ex) {
		UFExceptionHandler.GeneralExceptionHandler(ex,
			true,"ConsoleLanguageCustomizer::setObject() caught: " + ex);
	}
	long	endTime = uftb.traceRecord(uftb.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLanguageCustomizer::setObject()" );
	uftb.traceRecord(uftb.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLanguageCustomizer::setObject() was: " + (endTime-startTime) + " milliseconds" );

}
}
