// Replacement of the missing com.syrerio.uif framework (stubs/): a tracer whose records are
// written only for the components and types that are switched on.
package com.syrerio.uif.util;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

public class UFTraceBean {

   public static final int PREFIX_BLANK = 0;
   public static final int PREFIX_ENTRY = 1;
   public static final int PREFIX_EXIT = 2;
   public static final int PREFIX_ELAPSED_TIME = 3;

   public static final int COMP_NULL = 0;

   public static final int TYPE_NULL = 0;
   public static final int TYPE_INFORMATION = 1;
   public static final int TYPE_WARNING = 2;
   public static final int TYPE_ERROR = 3;
   public static final int TYPE_DEBUG = 4;
   public static final int TYPE_METHOD_ENTRY = 5;
   public static final int TYPE_METHOD_EXIT = 6;
   public static final int TYPE_CONSTRUCTOR = 7;
   public static final int TYPE_DESTRUCTOR = 8;
   public static final int TYPE_ELAPSED_TIME = 9;

   private static final String[] PREFIXES = { "", "Entry: ", "Exit: ", "Elapsed time " };
   private static final String[] TYPE_NAMES = { "Null", "Information", "Warning", "Error", "Debug",
      "MethodEntry", "MethodExit", "Constructor", "Destructor", "ElapsedTime" };

   private static Hashtable ivRegistry = new Hashtable();

   private String ivName;
   private Vector ivComponents = new Vector();   // names; the index is the id
   private Vector ivComponentOn = new Vector();  // Boolean per component
   private Vector ivTypes = new Vector();
   private Vector ivTypeOn = new Vector();
   private PrintStream ivOut = System.out;
   private boolean ivPrintTimeDateStamp, ivPrintMillisecondStamp, ivPrintThreadLabel, ivPrintThreadID,
                   ivPrintComponentLabel, ivPrintComponentText, ivPrintTypeLabel, ivPrintTypeText;
   private String ivThreadLabelText = "", ivComponentLabelText = "", ivTypeLabelText = "";

   /**
    * Creates a trace bean; on is the initial state of its COMP_NULL and TYPE_NULL entries.
    */
   public UFTraceBean(String name, boolean on, String description) {
      ivName = name;
      createTraceComponent("Null", on, "No component");
      for (int i = 0; i < TYPE_NAMES.length; i++)
         createTraceType(TYPE_NAMES[i], on && i == TYPE_NULL, TYPE_NAMES[i]);
   }

   public static UFTraceBean myRegisteredTraceBean(String key) {
      return (UFTraceBean)ivRegistry.get(key);
   }

   public static Hashtable getRegisteredTraceBeans() {
      return ivRegistry;
   }

   public synchronized void registerTraceBean(String key) throws UFTraceBeanException {
      if (ivRegistry.containsKey(key))
         throw new UFTraceBeanException(key + " is already registered");
      ivRegistry.put(key, this);
   }

   public int createTraceComponent(String name, boolean on, String description) {
      ivComponents.addElement(name);
      ivComponentOn.addElement(Boolean.valueOf(on));
      return ivComponents.size() - 1;
   }

   public int createTraceType(String name, boolean on, String description) {
      ivTypes.addElement(name);
      ivTypeOn.addElement(Boolean.valueOf(on));
      return ivTypes.size() - 1;
   }

   public void makeComponentTracing(int component, boolean on) {
      ivComponentOn.setElementAt(Boolean.valueOf(on), component);
   }

   public void makeTypeTracing(int type, boolean on) {
      ivTypeOn.setElementAt(Boolean.valueOf(on), type);
   }

   public boolean isComponentTracing(int component) {
      return ((Boolean)ivComponentOn.elementAt(component)).booleanValue();
   }

   public boolean isTypeTracing(int type) {
      return ((Boolean)ivTypeOn.elementAt(type)).booleanValue();
   }

   public Vector getComponentNames() {
      return ivComponents;
   }

   public Vector getTypeNames() {
      return ivTypes;
   }

   public String getName() {
      return ivName;
   }

   /**
    * Writes the record when both its component and its type are switched on.
    * @return the current time in milliseconds
    */
   public long traceRecord(int prefix, int component, int type, String text) {
      long now = System.currentTimeMillis();
      if (component < ivComponents.size() && type < ivTypes.size()
          && isComponentTracing(component) && isTypeTracing(type)) {
         StringBuffer sb = new StringBuffer();
         if (ivPrintTimeDateStamp)
            sb.append(DateFormat.getDateTimeInstance().format(new Date(now))).append(' ');
         if (ivPrintMillisecondStamp)
            sb.append(now).append(' ');
         if (ivPrintThreadLabel)
            sb.append(ivThreadLabelText).append(' ');
         if (ivPrintThreadID)
            sb.append(Thread.currentThread().getName()).append(' ');
         if (ivPrintComponentLabel)
            sb.append(ivComponentLabelText).append(' ');
         if (ivPrintComponentText)
            sb.append(ivComponents.elementAt(component)).append(' ');
         if (ivPrintTypeLabel)
            sb.append(ivTypeLabelText).append(' ');
         if (ivPrintTypeText)
            sb.append(ivTypes.elementAt(type)).append(' ');
         sb.append(PREFIXES[prefix]).append(text);
         ivOut.println(sb.toString());
      }
      return now;
   }

   public void setTraceOutputStream(OutputStream out) {
      if (out != null)
         ivOut = (out instanceof PrintStream) ? (PrintStream)out : new PrintStream(out, true);
   }

   public void setPrintTimeDateStamp(boolean b) { ivPrintTimeDateStamp = b; }
   public void setPrintMillisecondStamp(boolean b) { ivPrintMillisecondStamp = b; }
   public void setPrintThreadLabel(boolean b) { ivPrintThreadLabel = b; }
   public void setPrintThreadID(boolean b) { ivPrintThreadID = b; }
   public void setPrintComponentLabel(boolean b) { ivPrintComponentLabel = b; }
   public void setPrintComponentText(boolean b) { ivPrintComponentText = b; }
   public void setPrintTypeLabel(boolean b) { ivPrintTypeLabel = b; }
   public void setPrintTypeText(boolean b) { ivPrintTypeText = b; }
   public void setThreadLabelText(String s) { ivThreadLabelText = s; }
   public void setComponentLabelText(String s) { ivComponentLabelText = s; }
   public void setTypeLabelText(String s) { ivTypeLabelText = s; }
}
