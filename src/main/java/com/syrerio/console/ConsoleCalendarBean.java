/*
 * Contributes a calendar button to the console's custom toolbars and opens a calendar frame from
 * it, keeping the frame's size and location as console preferences. The bean context drives the
 * lifecycle through childStateChanged. On "Added" the bean accepts only a TivoliConsole, listens
 * to its property changes, builds the frame and restores its bounds. On "Removed" it takes the
 * toolbar away, saves the bounds and disposes the frame. The toolbar is built either at once, when
 * the console already allows GUI use, or later on an "OkToUseGui" property change. Locale changes
 * re-read the resource bundle and relabel the frame, calendar and tooltip.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.calendar.ICalendar;
import com.syrerio.uif.controls.calendar.UFCalendar;
import com.syrerio.uif.core.UFController;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.EventObject;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JToolBar;

/**
 * ConsoleCalendarBean - adds a calendar button to the console toolbar that opens a calendar frame.
 */
public class ConsoleCalendarBean extends UFController implements ActionListener, BeanContextChild, PropertyChangeListener, WindowListener
{
	private static final String COPYRIGHT =
	"Licensed Materials-Property of Example Corp, 5697-B83\n\n" +
	"(C)Copyright Example Corp 1997,1998,1999\n" +
	"(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\n" +
	"All rights reserved\n" +
	"\nUS Government Users Restricted Rights:\n" +
	"\tUse, duplication, or disclosure restricted\n" +
	"\tby GSA ADP Schedule Contract with Example Corp";

	/**
	 * Preference group name and the keys for the two stored values, shared by loadPrefs and
	 * savePrefs so that saved size and location are found again.
	 */
	private static final String PREF_GROUP_NAME		= "ConsoleCalendarBean";
	private static final String CALENDAR_SIZE 		= "CalendarSize";
	private static final String CALENDAR_LOCATION 	= "CalendarLocation";

	/**
	 * Keeps initializeGui from adding a second toolbar when the console was already GUI-ready on
	 * "Added" and still sends an "OkToUseGui" change afterwards.
	 */
	private boolean isGuiInitialized = false;

	// Tracing Stuff
	private int myComponent = 0;
	/**
	 * Tracer and component id set in pInit and used for the entry, exit and elapsed-time records
	 * of the event methods.
	 */
	private UFTraceBean uftb = null;

	private UFFrame frame = null;
	private JToolBar toolbar = null;
	private UFButton button = null;
	private UFCalendar calendar = null;
	/**
	 * The owning console; null before "Added" and after "Removed", and getBeanContext returns it
	 * as is.
	 */
	private TivoliConsole ivContext = null;
	private ResourceBundle consoleResources = null;

	/**
	 * Constructor - no parms right now.
	 */
	public ConsoleCalendarBean()
	{
		super();
		this.pInit();
	}


	/**
	 * @param evt java.awt.event.ActionEvent
	 */
	public void actionPerformed(ActionEvent evt)
	{
	    // Only clicks on this bean's own toolbar button open the calendar.
	    if (this.button == evt.getSource())
    	{
  			// The frame is null again after windowClosing has disposed it, so a new frame and
  			// calendar are built here; otherwise the existing frame is made visible again.
  			if (this.frame == null)
			{
	    		this.frame = new UFFrame();
				this.calendar = new UFCalendar();
				this.frame.getContentPane().add(this.calendar);
				this.frame.setIconImage(UFImageLoader.getImage("/com/syrerio/uif/controls/images/calendar-schedule_m.gif",true));
				this.frame.setTitle(UFResourceLoader.getString(this.consoleResources, "ConsoleCalendarTitleText"));
    			this.frame.center(350,350);			// only center first time window is shown
    		}
    		else
    			this.frame.setVisible(true);
			// The locale is refreshed from the resource loader on every open, so a frame built
			// before a locale change still shows the current locale.
			this.calendar.setLocale(UFResourceLoader.getLocale());
    		this.frame.makeManaged();
    		this.frame.show();
    	}
	}
	/**
	 * @param cse com.syrerio.uif.core.beancontext.ChildStateEvent
	 */
	public void childStateChanged(ChildStateEvent cse) throws ChildVetoException
	{
        // The start time is subtracted from the exit timestamp at the end to report elapsed
        // milliseconds.
        long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleCalendarBean::childStateChanged( )");
		try
		{
            // Only events about this bean are handled; events for other children pass through with
            // just the entry and exit trace.
            if (cse.getSource() == this)
            {
                this.uftb.traceRecord(UFTraceBean.PREFIX_BLANK, this.myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cse.getTypeName());

                if (cse.getTypeName().equals("Added"))
                {
                    // Rejecting a context of any other type vetoes the add, because the bean needs
                    // the console's toolbar, GUI-state and preference methods.
                    if (!(cse.getBeanContext() instanceof TivoliConsole))
                        throw new ChildVetoException("Context must be TivoliConsole");
                    this.ivContext = (TivoliConsole) cse.getBeanContext();
                    this.ivContext.addPropertyChangeListener(this);

			    	this.frame = new UFFrame();
					this.calendar = new UFCalendar();
					this.frame.getContentPane().add(this.calendar);
					this.frame.setIconImage(UFImageLoader.getImage("/com/syrerio/uif/controls/images/calendar-schedule_m.gif",true));
					this.frame.setTitle(UFResourceLoader.getString(this.consoleResources, "ConsoleCalendarTitleText"));
					// loadPrefs must run after the frame exists, since it sets the frame's size
					// and location.
					this.loadPrefs();		// will dictate position of frame

                    // If the console cannot render the GUI yet, the toolbar waits for the
                    // "OkToUseGui" property change.
                    if(this.ivContext.isOkToUseGui())							// call from Tivoli console when the GUI needs to be rendered
                    	this.initializeGui();
                }
                else if (cse.getTypeName().equals("Removed"))
                {
                    this.ivContext.removeCustomToolbar(this.toolbar);
                    // Saving must happen before ivContext is cleared, because savePrefs finds the
                    // preferences bean through the context; the frame's current bounds are what
                    // gets stored.
                    this.savePrefs();
                    this.ivContext.removePropertyChangeListener(this);
                    this.ivContext = null;
                    this.frame.setVisible(false);
                    this.frame.dispose();
                }
            }
		}
		catch (ChildVetoException ex)
		{
			// A veto is rethrown so the context sees it; the exit trace records below are skipped
			// on that path.
			throw ex;
		}
		catch (Exception ex)
		{
			// Any other failure, including a wrong preference value type from loadPrefs, is
			// reported and swallowed, so the method still traces its exit normally.
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleCalendarBean::childStateChanged( ) caught: " + ex);
		}

        long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleCalendarBean::childStateChanged( )");
        this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleCalendarBean::childStateChanged( ) was: " + (endTime - startTime) + " milliseconds");
	}
    /**
     * @return com.syrerio.uif.core.beancontext.BeanContext
     */
    public BeanContext getBeanContext()
     {
		return this.ivContext;
	}
	/**
	 * initializeGui
	 */
	private void initializeGui()
	{
		if (!this.isGuiInitialized)
		{
		    // The toolbar and button are each built at most once, and the toolbar is handed to the
		    // console only in the same step that creates the button.
		    if(this.toolbar == null)
		    {
		        this.toolbar = new JToolBar();
		        this.toolbar.setName("toolbar");

		        if(this.button == null)
		        {
		            this.button = new UFButton(new ImageIcon(UFImageLoader.getImage("/com/syrerio/uif/controls/images/calendar-schedule_m.gif",true)));
		            this.button.setName("button");
		            this.button.addActionListener(this);
                    this.button.setToolTipText(UFResourceLoader.getString(this.consoleResources, "CalendarButtonToolTip"));
		            this.toolbar.add(this.button);
                    this.ivContext.addCustomToolbar(this.toolbar);    // add toolbar to Tivoli console
		        }
		    }
			this.isGuiInitialized = true;
		}
	}
	/**
	 * load any saved preferences into the calendar frame
	 */
	private void loadPrefs()
	{
		try
		{
		    Point lastLoc = null;
		    Dimension lastSize = null;
  			// The preferences bean is looked up through the console by class; when none is found,
  			// nothing is restored and the frame is centered.
  			GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean) this.ivContext.getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean"));
			if (globalPrefs != null)
			{
				UFPrefGroup grp = globalPrefs.loadPrefGroup(ConsoleCalendarBean.PREF_GROUP_NAME);
				if (grp != null)
				{
				    UFPreference pref = grp.getPreference(ConsoleCalendarBean.CALENDAR_SIZE);
				    if ( pref != null )
				    {
				        // A stored value of another type throws ClassCastException, which this
				        // method does not catch; it reaches childStateChanged's general handler
				        // instead.
				        lastSize = (Dimension) pref.getPref( "" ) ;
                        if (lastSize != null)
				            this.frame.setSize(lastSize);
				    }
				    pref = grp.getPreference(ConsoleCalendarBean.CALENDAR_LOCATION);
                    if ( pref != null )
                    {
                        lastLoc = (Point) pref.getPref( "" ) ;
                        if (lastLoc != null)
                            this.frame.setLocation(lastLoc);
                    }
				}
			}
            // Centering depends only on the location, so a frame with a saved size but no saved
            // location is resized and then centered.
            if (lastLoc == null)
                this.frame.center(350,350);			// center when no saved location exists
		}
		catch(ClassNotFoundException ex)
		{
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleCalendarBean::loadPrefs( ) caught: " + ex);
		}
	}
	/**
	 * ConsoleCalendarBean private initialization.
	 */
	private void pInit()
	{
		try
		{
			this.myComponent = ConsoleTraceLoader.COMP_CONSOLE;
			// If loading the tracer fails, the error is reported and uftb stays null.
			this.uftb = ConsoleTraceLoader.loadTraceBean();
	        long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleCalendarBean::pInit( )");
			this.consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
	        long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleCalendarBean::pInit( )");
	        this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleCalendarBean::pInit( ) was: " + (endTime - startTime) + " milliseconds");

		}
		catch(Exception ex)
		{
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleCalendarBean( ) caught: " + ex);
		}
	}
	/**
	 * @param evt java.beans.PropertyChangeEvent
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
        long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleCalendarBean::propertyChange( )");
		try
		{
			if (evt.getPropertyName().equals("Locale"))
			{
				// A Locale change with a null new value is ignored.
				if (evt.getNewValue() != null)
				{
			        this.consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
					this.frame.setTitle(UFResourceLoader.getString(this.consoleResources, "ConsoleCalendarTitleText"));
					this.calendar.setLocale((Locale) evt.getNewValue());
	                // Before the toolbar exists there is no button, so only the title and calendar
	                // are relabelled.
	                if(this.button != null)
	                    this.button.setToolTipText(UFResourceLoader.getString(this.consoleResources, "CalendarButtonToolTip"));
				}
			}
            else if (evt.getPropertyName().equals("OkToUseGui"))
            {
                // initializeGui is guarded by its flag, so repeated "OkToUseGui" changes do
                // nothing after the first.
                this.initializeGui();
            }
		}
		catch(Exception ex)
		{
			UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleCalendarBean::propertyChange( ) caught: " + ex);
		}
        long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleCalendarBean::propertyChange( )");
        this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleCalendarBean::propertyChange( ) was: " + (endTime - startTime) + " milliseconds");
	}
	/**
	 * save the calendar frame's size and location as preferences
	 */
	private void savePrefs()
	{
		try
		{
			// A fresh group is built on each save, holding the frame's current size and location
			// under the same keys loadPrefs reads, and marked dirty before it is handed over.
			UFPrefGroup grp = new UFPrefGroup(ConsoleCalendarBean.PREF_GROUP_NAME);
			grp.addPreference(new UFPreference(ConsoleCalendarBean.CALENDAR_SIZE, this.frame.getSize()));
		    grp.addPreference(new UFPreference(ConsoleCalendarBean.CALENDAR_LOCATION, this.frame.getLocation()));
			grp.setDirty(true);
  			GlobalPreferencesBean globalPrefs = (GlobalPreferencesBean) this.ivContext.getInstanceOf(Class.forName("com.syrerio.console.GlobalPreferencesBean"));
			if (globalPrefs != null)
				globalPrefs.savePrefGroup(grp);
		}
		catch(ClassNotFoundException e)
		{
			UFExceptionHandler.GeneralExceptionHandler(e, true, "ConsoleCalendarBean::savePrefs( ) caught: " + e);
		}
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowActivated(WindowEvent event)
	{
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowClosed(WindowEvent event)
	{
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowClosing(WindowEvent event)
	{
        // Drops the frame after disposing it, so the next button click in actionPerformed builds
        // and centers a new one.
        this.frame.setVisible(false);
        this.frame.dispose();
        this.frame = null;
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowDeactivated(WindowEvent event)
	{
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowDeiconified(WindowEvent event)
	{
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowIconified(WindowEvent event)
	{
	}
	/**
	 * @param event java.awt.event.WindowEvent
	 */
	public void windowOpened(WindowEvent event)
	{
	}
}
