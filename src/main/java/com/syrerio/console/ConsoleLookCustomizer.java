/*
 * Shows a preferences page with one check box for each installed Swing look and feel, previews a
 * choice at once, and then commits or reverts it when the preferences dialog closes. The
 * constructor runs pInit, which loads tracing and resources, reads the installed looks into infos,
 * builds the panel and records the current look as the accepted one in the static lookAndFeel
 * field. Clicking a box runs actionPerformed, which switches UIManager's look and refreshes every
 * frame from UFFrameManager. On OK, prefsDialogEvent fires a "NewLookAndFeel" change on the target
 * given to setObject and keeps the new look; otherwise it restores the stored look and refreshes
 * again.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFFrameManager;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.FlowLayout;
import java.util.ListResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * class ConsoleLookCustomizer
 * This class allows the user to choose the Look and Feel for the Console interface. 
 */
public class ConsoleLookCustomizer extends UFPropertySheet implements java.beans.Customizer, java.awt.event.ActionListener, UFPrefsDialogListener
{
    // Define a static copyright variable
	private static final String COPYRIGHT = 
		"Licensed Materials-Property of Example Corp, 5697-B83"	+ 
		"\n\n"	+ 
		"(C)Copyright Example Corp 1997,1998,1999" + 
		"\n"	+ 
		"(C)Copyright Sample Systems, an Example Co 1997,1998,1999" + 
		"\n\n" + 
		"All rights reserved"+
		"\n\n" +
		"US Government Users Restricted Rights:" + 
		"\n\t" + 
		"Use, duplication, or disclosure restricted" + 
		"\n\t" + 
		"by GSA ADP Schedule Contract with Example Corp";

      /**
       * Panel returned by buildView; pInit adds it to the content pane.
       */
      private UFPanel view = null;
      // my component ID
      private int myComponent = 0;
      /**
       * Set in pInit, which the constructor runs first, so the traced methods called later can use
       * it.
       */
      private UFTraceBean uftb = null;
      // The object we are "customizing"
      private TivoliConsole ivTarget = null;
      /**
       * Read once in pInit; buildView makes one box per entry, and actionPerformed matches box
       * action commands against the same array, so both use the same names.
       */
      private UIManager.LookAndFeelInfo[] infos = null;
           
      /**
       * Static, so it is shared by every instance and holds the last accepted look; each new
       * instance's pInit resets it to the look current at that moment.
       */
      private static javax.swing.LookAndFeel lookAndFeel = null;

      /**
       * Bundle holding the localized heading text for this page.
       */
      private ListResourceBundle consoleResources  = null;

      /**
       * Function: ConsoleLookCustomizer()
       * Description: Creates the Look and Feel page.
       * Arguments:
       * Returns: 
       */
      public ConsoleLookCustomizer()
      {
            // initialize the component
            pInit();
      }
       /**
       * Function: actionPerformed( ActionEvent e )
       * Description: Handles events from the check boxes to change the look and feel.
       * Arguments: event - the ActionEvent object to process    
       * Returns: 
       */
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
		  // The value returned here is subtracted from the exit record's value to give the elapsed
		  // milliseconds traced at the end.
		  long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLookCustomizer::actionPerformed( )" );
            try
            {
                  Object src = evt.getSource();

                  // Only check box events are handled; any other source goes straight to the exit
                  // trace.
                  if (src instanceof JCheckBox)
                  {
                        JCheckBox cbItem = (JCheckBox) src;
		        uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cbItem.getText());
                        int i;
                        // Linear search by name. If no entry matches, the look stays the same, but
                        // the frames below are still refreshed.
                        for (i = 0; i < infos.length; i++)
                        {
                              // If this checkbox corresponds to the action command then switch look
                              if (cbItem.getActionCommand().equals(infos[i].getName()))
                              {
                                    // UIManager.setLookAndFeel(String) can throw, for example on
                                    // an unsupported look; the catch below then reports it, and
                                    // the frame refresh is skipped.
                                    javax.swing.UIManager.setLookAndFeel(infos[i].getClassName());
                                    // The first entry whose name matches wins.
                                    break;
                              }
                        }

			// Each entry in the window list is cast to UFFrame before it is refreshed.
			Vector winList = UFFrameManager.getWindowList();

                        // update all frames!
			for ( i = 0; i < winList.size(); i++) 
                        {
				// updateComponentTreeUI resets the UI delegates of the frame and everything inside
				// it; validate lays the frame out again because component sizes can change, and
				// repaint draws it in the new look.
				javax.swing.SwingUtilities.updateComponentTreeUI(((UFFrame)winList.elementAt(i)) );
				((UFFrame)winList.elementAt(i)).validate();
				((UFFrame)winList.elementAt(i)).repaint();
			}

		 }
            }
			catch (Exception ex)
			{
        // The exit trace lines sit after the catch, so they are recorded even when a switch fails.
        UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleLookCustomizer::actionPerformed( ) caught: " + ex);
            }		
            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLookCustomizer::actionPerformed( )" );
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLookCustomizer::actionPerformed( ) was: " + (endTime - startTime ) + " milliseconds" );
      }

      /**
       * Function: addPropertyChangeListener( java.beans.PropertyChangeListener l )
       * Description: Not used.
       * Arguments:
       * Returns: 
       */
      public void addPropertyChangeListener (java.beans.PropertyChangeListener l )
      {
            // Do nothing
      }

      /**
       * Function: UFPanel buildView()
       * Description: Build the looks panel.
       * Arguments:
       * Returns: UFPanel - the built panel
       */
      private UFPanel buildView()
      {
		  long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLookCustomizer::buildView( )" );
            // initialize the return variable;
            UFPanel returnPanel = null;        
            try
            {
                  // A left-aligned FlowLayout gives the panel its preferred size at the top left
                  // instead of stretching it.
                  getContentPane().setLayout (new FlowLayout(FlowLayout.LEFT));

                  returnPanel = new UFPanel();
                  returnPanel.setName ("returnPanel");
                  returnPanel.setBorder( new EmptyBorder( 10, 10, 10, 10 ));
                  // Zero rows and one column: the grid grows by one row per box, so the looks are
                  // stacked vertically.
                  returnPanel.setLayout( new java.awt.GridLayout(0, 1) );
                  

    		      JCheckBox checkBox;
                  // The group makes the boxes mutually exclusive, so selecting one deselects the
                  // one selected before.
                  ButtonGroup group = new ButtonGroup();
                  int i;

                  // A check box for each look to allow the user to choose one
                  for (i = 0; i < infos.length; i++)
                  {
                        checkBox = new JCheckBox(infos[i].getName());
                        checkBox.setName ("checkBox");
                        // actionPerformed compares this command with the names in infos to find
                        // the class to install.
                        checkBox.setActionCommand(infos[i].getName());
                        // The box starts selected when the current look's ID, name or description
                        // equals this entry's name. If several boxes match, ButtonGroup.add
                        // deselects every selected box after the first, because setSelected runs
                        // before add.
                        checkBox.setSelected((UIManager.getLookAndFeel().getID().equals(infos[i].getName())) ||
                                            (UIManager.getLookAndFeel().getName().equals(infos[i].getName())) ||
                                            (UIManager.getLookAndFeel().getDescription().equals(infos[i].getName())));
                        // Clicks are routed to actionPerformed on this page.
                        checkBox.addActionListener(this);
                        returnPanel.add(checkBox);
                        group.add(checkBox);
                  }
            }
			catch( Exception ex )
			{
                  UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleLookCustomizer::buildView( ) caught: " + ex);
			}	                       
            long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLookCustomizer::buildView( )" );
            uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLookCustomizer::buildView( ) was: " + (endTime - startTime ) + " milliseconds" );
            // If an exception occurs before the panel is created, this returns null.
            return returnPanel;
      }

      /**
       * Function: pInit()
       * Description: Initialization of the Console Look and Feel page of the properties panel.
       * Arguments:
       * Returns: 
       */
      private void pInit()
      {
            try 
            {
                  // The component ID and trace bean are set before anything else because every
                  // later trace call needs them.
                  myComponent = ConsoleTraceLoader.COMP_CONSOLE;
                  uftb = ConsoleTraceLoader.loadTraceBean();
		  // The entry record can only be written once uftb exists, so it comes after
		  // loadTraceBean.
		  long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLookCustomizer::pInit( )" );
                  consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");

                  this.setHeading( UFResourceLoader.getString(consoleResources, "L&FTabLabel") );

    		      // This must run before buildView, which iterates infos.
    		      infos = javax.swing.UIManager.getInstalledLookAndFeels();
                  view = buildView();

                  this.getContentPane().add (view);
                  // The accepted baseline is taken after the view is built; prefsDialogEvent
                  // compares against it to decide whether to revert.
                  lookAndFeel = javax.swing.UIManager.getLookAndFeel();
		  long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLookCustomizer::pInit( )" );
                  uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLookCustomizer::pInit( ) was: " + (endTime - startTime ) + " milliseconds" );
            }
            catch ( Exception ex )
    		{
                  // The exit and elapsed records are inside the try, so they are not written when
                  // initialization fails.
                  UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleLookCustomizer( ) caught: " + ex);
    		}			
      }    
      /**
       * Function: prefsDialogEvent(UFPrefsDialogEvent evt)
       * Description: handles preferences dialog actions
       * Arguments: evt - the UFPrefsDialogEvent object to process
       * Returns: 
       */
      public void prefsDialogEvent(UFPrefsDialogEvent evt)
      {
          long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLookCustomizer::prefsDialogEvent( )" );
          try
          {
                uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription() );
                // Only EVT_OK commits the look; every other event type is treated as a cancel and
                // reverts.
                if (evt.getType() == UFPrefsDialogEvent.EVT_OK)
                {
                    // The event is fired before lookAndFeel is overwritten so it carries the
                    // previously accepted look as the old value. No event is fired when no target
                    // has been set.
                    if (ivTarget != null)
                        ivTarget.fireConsolePropertyChange( "NewLookAndFeel", lookAndFeel, javax.swing.UIManager.getLookAndFeel() ); 
                  // keep track of the now accepted look
                    lookAndFeel = javax.swing.UIManager.getLookAndFeel();
                }
                else
                {
                    // Otherwise restore the previously accepted look and feel.
                    if (lookAndFeel != javax.swing.UIManager.getLookAndFeel())
                    {
                        // This compares references. For example, if the user picks another box and
                        // then cancels, the current instance differs from the stored one, so the
                        // stored look is reinstalled and the frames are refreshed. If nothing was
                        // clicked, the instances are the same and nothing changes.
                        javax.swing.UIManager.setLookAndFeel(lookAndFeel);

			Vector winList = UFFrameManager.getWindowList();

                        // update all frames!
			for (int i = 0; i < winList.size(); i++) 
        		{
				// This is the same refresh as in actionPerformed, so open frames show the restored
				// look.
				javax.swing.SwingUtilities.updateComponentTreeUI(((UFFrame)winList.elementAt(i)) );
				((UFFrame)winList.elementAt(i)).validate();
				((UFFrame)winList.elementAt(i)).repaint();
			}
                    }
                }
          }
          catch( Exception ex )
          {
             UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleLookCustomizer::prefsDialogEvent( ) caught: " + ex);
          }		
          long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLookCustomizer::prefsDialogEvent( )" );
          uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLookCustomizer::prefsDialogEvent( ) was: " + (endTime - startTime ) + " milliseconds" );            
                                   
      }

      /**
       * Function: removePropertyChangeListener( java.beans.PropertyChangeListener l )
       * Description: Not used.
       * Arguments:
       * Returns: 
       */
      public void removePropertyChangeListener (java.beans.PropertyChangeListener l )
      {
            // Do nothing
      }

      /**
       * Function: setObject( Object obj )
       * Description: Sets the object being customized to be used for storing data 
       * specific to this customizing object. 
       * Arguments: Object obj - the object being customized
       * Returns: 
       */
      public void setObject(Object obj)
      {
	  long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleLookCustomizer::setObject( )" );
         try
         {
            // An object of any other type is ignored, and the previous target, possibly null, is
            // kept.
            if (obj instanceof TivoliConsole)
            {
                // set the object to be customized
                ivTarget = (TivoliConsole)obj;
            }
         }
         catch (Exception ex)
         {
            UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleLookCustomizer::setObject( ) caught: " + ex);
         }
         long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleLookCustomizer::setObject( )" );
         uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleLookCustomizer::setObject( ) was: " + (endTime - startTime ) + " milliseconds" );
      }
}
