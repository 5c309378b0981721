package com.syrerio.console;

import com.syrerio.uif.dialogs.UFTraceWindow;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import com.syrerio.uif.util.UFTraceBeanException;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ResourceBundle;

/**
 * ConsoleTraceLoader
 *
 * This class defines the UFTraceBeans and their components and types for console.
 * The externally defined components and types are types defined in constant values
 * and used when trace statements are being invoked.
 */
public class ConsoleTraceLoader {

	/**
	 * Trace flags
	 */
	public static int COMP_CONSOLE;
	/**
	 * These ids are assigned only by the loadTraceBean call that creates the bean. Until that call
	 * they hold the Java default of 0.
	 */
	public static int COMP_NULL;
	public static int TYPE_NULL;
	public static int TYPE_INFORMATION;
	public static int TYPE_WARNING;
	public static int TYPE_ERROR;
	public static int TYPE_CONSTRUCTOR;
	public static int TYPE_DESTRUCTOR;
    public static int TYPE_EVENT_RECEIVED;
	public static int TYPE_METHOD_ENTRY;
	public static int TYPE_METHOD_EXIT;
	public static int TYPE_ELAPSED_TIME;
	public static int TYPE_DEBUG;

	/**
	 * load the UFTraceBean for com.syrerio.console
	 * This will try to find a trace bean with the name "com.syrerio.console."
	 * If a trace bean is not found, then we will create a new instance after
	 * loading the required Resource Bundle for its resources.  We will then
	 * define all the components and types that have been defined for this
	 * application.
	 *
	 *Note: This may be accessed by multiple threads during the creation of
	 * threads, so mark it as synchronized!!!!
	*/
	public synchronized static UFTraceBean loadTraceBean() {
        // A bean already registered under this name is returned unchanged, so the component and
        // type ids are never reassigned after the first successful creation.
        UFTraceBean uftb = UFTraceBean.myRegisteredTraceBean("com.syrerio.console");
        if (uftb == null) {
            // load the resource bundle for our UFTraceBean
            ufTraceBeanResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.UFTraceBeanResources");
            // now create an instance of the trace bean
            uftb = new UFTraceBean("Console", false, "The com.syrerio.console UFTraceBean");
            //  now register this trace bean
            try {
                // If the name is already taken, a message is printed and setup continues. The
                // unregistered instance built here is the one returned.
                uftb.registerTraceBean("com.syrerio.console");
            } catch (UFTraceBeanException e) {
                // This only throws an exception if the UFTraceBean has already been registered
                System.out.println("UFTraceBean object \"com.syrerio.console\" is already registered.");
            }
            /******************************************************
             * Now create all the trace components and types we want *
             *******************************************************/
            // Always RESERVE UFTraceBean.COMP_NULL as your first item to turn off tracing

            COMP_NULL = UFTraceBean.COMP_NULL;
            // COMP_NULL is set up before the Console component is created so it stays the reserved
            // "tracing off" component.
            uftb.makeComponentTracing(COMP_NULL, false);
            // The id that createTraceComponent hands back is the value callers must pass when
            // tracing for the Console component.
            COMP_CONSOLE = uftb.createTraceComponent("Console", false, "The Console component");
            // Always RESERVE UFTraceBean.TYPE_NULL as your first item to turn off tracing
            TYPE_NULL = UFTraceBean.TYPE_NULL;
            // Every built-in type starts switched off, so nothing is traced for that type until
            // something enables it.
            uftb.makeTypeTracing(TYPE_NULL, false);
            TYPE_INFORMATION = UFTraceBean.TYPE_INFORMATION;
            uftb.makeTypeTracing(TYPE_INFORMATION, false);
            TYPE_WARNING = UFTraceBean.TYPE_WARNING;
            uftb.makeTypeTracing(TYPE_WARNING, false);
            TYPE_ERROR = UFTraceBean.TYPE_ERROR;
            uftb.makeTypeTracing(TYPE_ERROR, false);
            TYPE_DEBUG = UFTraceBean.TYPE_DEBUG;
            uftb.makeTypeTracing(TYPE_DEBUG, false);
            TYPE_METHOD_ENTRY = UFTraceBean.TYPE_METHOD_ENTRY;
            uftb.makeTypeTracing(TYPE_METHOD_ENTRY, false);
            TYPE_METHOD_EXIT = UFTraceBean.TYPE_METHOD_EXIT;
            uftb.makeTypeTracing(TYPE_METHOD_EXIT, false);
            TYPE_CONSTRUCTOR = UFTraceBean.TYPE_CONSTRUCTOR;
            uftb.makeTypeTracing(TYPE_CONSTRUCTOR, false);
            TYPE_DESTRUCTOR = UFTraceBean.TYPE_DESTRUCTOR;
            uftb.makeTypeTracing(TYPE_DESTRUCTOR, false);
            TYPE_ELAPSED_TIME = UFTraceBean.TYPE_ELAPSED_TIME;
            uftb.makeTypeTracing(TYPE_ELAPSED_TIME, false);
            // EventReceived is the only type created by this bean rather than taken from
            // UFTraceBean constants, so its id exists only after this call.
            TYPE_EVENT_RECEIVED = uftb.createTraceType("EventReceived",false,"Event Received");
            // Setup for console requirements
            uftb.setPrintTimeDateStamp(false);
            // Console format: thread id, component text and type text are printed. Date, time,
            // milliseconds and the thread, component and type labels are not.
            uftb.setPrintMillisecondStamp(false);
            uftb.setPrintThreadLabel(false);
            uftb.setPrintThreadID(true);
            uftb.setPrintComponentLabel(false);
            uftb.setPrintComponentText(true);
            uftb.setPrintTypeLabel(false);
            uftb.setPrintTypeText(true);
            // Label texts come from the bundle loaded at the top of this branch, so that load must
            // run before these calls.
            uftb.setThreadLabelText(UFResourceLoader.getString(ufTraceBeanResources, "ThreadLabel"));
            uftb.setComponentLabelText(UFResourceLoader.getString(ufTraceBeanResources, "ComponentLabel"));
            uftb.setTypeLabelText(UFResourceLoader.getString(ufTraceBeanResources, "TypeLabel"));

            // Both output flags are literal false, so neither branch below runs and trace output
            // stays on the bean's default stream.
            boolean sendToWindow = false;
            if (sendToWindow) {
                traceWindow =  new UFTraceWindow(uftb.getName()+" Trace Window");
                traceWindow.setLocation(20, 220);
                traceWindow.setSize(700, 200);
                traceWindow.show();
                uftb.setTraceOutputStream(UFTraceWindow.getPrintStream());
            }
            boolean sendToFile = false;
            if (sendToFile) {
                // The path is absolute, at the root of the file system.
                File traceFile = new File("/console.trace");
                FileOutputStream traceStream = null;

                try {
                    traceStream = new FileOutputStream(traceFile);
                } catch (Exception e) {
                    System.out.println("Exception caught creating the FileOutputStream was: " + e);
                }
                uftb.setTraceOutputStream(traceStream);
            }
        }

        // Returns either the bean found in the registry or the one just built and configured.
        return uftb;
    }  /// END public static UFTraceBean loadTraceBean()

   /**
    * static members
    */
   private static UFTraceWindow traceWindow = null;
   /**
    * Assigned only when a new trace bean is built, and then shared by all later label lookups in
    * that call.
    */
   private static ResourceBundle ufTraceBeanResources = null;

   // Define COPYRIGHT
    private static final String COPYRIGHT = "Licensed Materials-Property of IBM, 5697-B83" + "\n\n" +
                                            "(C)Copyright IBM Corp 1997,1998,1999" + "\n" +
                                            "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999" + "\n\n" +
                                            "All rights reserved" + "\n\n" +
                                            "US Government Users Restricted Rights:" + "\n" +
                                            "\tUse, duplication, or disclosure restricted" + "\n" +
                                            "\tby GSA ADP Schedule Contract with IBM Corp";
}   /// END public class ConsoleTraceLoader
