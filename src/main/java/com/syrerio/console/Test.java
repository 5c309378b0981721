/*
 * Removes and then adds an application bean through ApplicationBeanInstallationHelper twice, first
 * under a placeholder name and class, then as "Calendar" with the ConsoleCalendarBean class name.
 * Each return code is printed to standard error as OK when it is zero and Failed otherwise. All
 * the work runs in the constructor, which main only instantiates.
 */
package com.syrerio.console;

public class Test {

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

    public Test() {

        String bogusName = "bogus";
        String bogusClassName  = "bogus";

        int retCode = ApplicationBeanInstallationHelper.removeApplicationBean(bogusName, bogusClassName);
        System.err.println("Remove '" + bogusName + "' returned: " + ((retCode == 0) ? "OK" : "Failed") );

        int addCode = ApplicationBeanInstallationHelper.addApplicationBean(bogusName, bogusClassName);
        System.err.println("Add '" + bogusName + "' returned: " + ((addCode == 0)  ? "OK" : "Failed"));

        String goodBean = "com.syrerio.console.ConsoleCalendarBean";

        retCode = ApplicationBeanInstallationHelper.removeApplicationBean("Calendar", goodBean);
        System.err.println("Remove 'Calendar' returned: " + ((retCode == 0) ? "OK" : "Failed") );
        addCode = ApplicationBeanInstallationHelper.addApplicationBean("Calendar", goodBean);
        System.err.println("Add 'Calendar' returned: " + ((addCode == 0)  ? "OK" : "Failed"));
    }

    public static void main(String[] parm) {
        try {
            new Test();
        }
        catch (Exception e) {
            // Any exception from the constructor ends here, and only this fixed line is printed,
            // without the exception's message or stack trace.
            System.err.println("Main died, Jim.");
        }
    }
}
