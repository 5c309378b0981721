package com.syrerio.console;

import java.util.Vector;

/** A single-application console that loads the Calendar bean (the README's example). */
public class CalendarConsole extends SingleAppLauncher {

   public CalendarConsole() {
      // The frame title; the console test finds the window by it.
      super("Calendar Console");
   }

   protected Vector getAppBeans() {
      Vector beans = new Vector();
      beans.addElement("com.syrerio.console.ConsoleCalendarBean");
      return beans;
   }

   public static void main(String[] args) {
      new CalendarConsole().loadConsole();
   }
}
