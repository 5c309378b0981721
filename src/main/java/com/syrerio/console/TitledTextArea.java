/*
 * Builds a panel with the given label placed first and the given text area, wrapped in a scroll
 * pane with a lowered bevel border, placed after it. Both are added through GridBagHelper with
 * zero insets, BOTH fill and WEST anchor. An exception during construction goes to
 * UFExceptionHandler instead of propagating.
 */
package com.syrerio.console;

import com.syrerio.uif.util.GridBagHelper;
import com.syrerio.uif.util.UFExceptionHandler;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A panel showing a title label above a scrollable text area.
 */
class TitledTextArea extends JPanel {

    private static final String COPYRIGHT = "Licensed Materials-Property of Acme Holdings, 5697-B83\n\n(C)Copyright Acme Holdings 1997,1998,1999\n(C)Copyright Northwind Software, an Acme Holdings Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Holdings";

    /**
     * Construct a titled framework text component.
     */
    public TitledTextArea(JTextArea textArea, JLabel textTitle) {
        super();
        try {
            // set the layout manager
            setLayout(new GridBagLayout());
        
            // initialize spacing
            Insets inset = new Insets(0, 0, 0, 0);
        
            // add component title
            GridBagHelper.addComponent (this, textTitle, 0, 0, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);

            // add the text
            JScrollPane scrollPane = new JScrollPane(textArea);
            // With the ALWAYS policy the vertical scroll bar shows even when the text fits, so the
            // visible width does not change as lines are added.
            scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
            GridBagHelper.addComponent (this, scrollPane, 0, 1, 1, 1, 1.0, 0.0, inset, GridBagConstraints.BOTH, GridBagConstraints.WEST);
        } catch (Exception ex) {
            // Components added before a failure stay in the panel, so a caller can be left with
            // only the title shown.
            UFExceptionHandler.GeneralExceptionHandler(
                ex,
                true,
                "TitledTextArea( ) caught: " + ex ) ;
        }
    }
} // end of class
