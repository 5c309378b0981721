package com.syrerio.console;


import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Controls actions of the main Tivoli window. 
 * <p>
 * The only window event handled is windowOpened(...), which initializes
 * the divider location of the status text panel. The rest of the methods
 * are inherited from the WindowAdapter.
 * <p>
 * @see WindowAdapter
 */
final class TivoliConsoleClosure extends WindowAdapter

{

    private final TivoliConsole console;

    TivoliConsoleClosure(TivoliConsole cons)
        {
        console = cons;
        }

    public void windowOpened(WindowEvent e)
        {
        // Assumes the console view is a TivoliConsoleView; any other view makes this cast throw
        // ClassCastException.
        TivoliConsoleView view = (TivoliConsoleView) console.getView();
        view.getStatusPanel().initSplitPosition();
        }

} // End of TivoliConsoleClosure class
