package com.syrerio.console;

import com.syrerio.uif.core.UFController;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFTraceBean;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.JRootPane;


/**
 * The console help bean holds the console's JavaHelp broker and enables the help key
 * on the console frame.
 *
 * <p>It only accepts a TivoliConsole as its bean context.
 */

public class ConsoleHelpBean extends UFController implements BeanContextChild, PropertyChangeListener
{

  // Constant declaration

  private static final String COPYRIGHT =
    "Licensed Materials-Property of IBM, 5697-B83\n" +
    "\n" +
    "(C)Copyright IBM Corp 1997,1998,1999\n" +
    "(C)Copyright Tivoli Systems, an IBM Co 1997,1998,1999\n" +
    "\n" +
    "All rights reserved\n" +
    "\n" +
    "US Government Users Restricted Rights:\n" +
    "\tUse, duplication, or disclosure restricted\n" +
    "\tby GSA ADP Schedule Contract with IBM Corp";


  /**
   * A resource path with slashes, resolved through this class's loader by HelpSet.findHelpSet.
   */
  static final String helpsetName = "com/syrerio/console/Resources/StubHelp";


  // Fields declaration


  private int myComponent = 0;

  /**
   * Null when the help set could not be loaded, and stays null unless setHelpBroker supplies one.
   */
  private HelpBroker mainHelpBroker = null;

  private UFTraceBean uftb = null;

  /**
   * Set only while this bean sits in a TivoliConsole context, and cleared again on removal.
   */
  private TivoliConsole ivContext = null;


  /**
   * Creates the help bean and loads the help set.
   */

  public ConsoleHelpBean()
  {
      super();

      // Call initialization method.

      pInit();
   }


  /**
   * Tracks the console context this bean is added to or removed from.
   */

  public void childStateChanged( ChildStateEvent cse ) throws ChildVetoException
  {

    // Write output to trace file

    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleHelpBean::childStateChanged( )" );

    try
    {
      // Events about other children of the context are ignored.
      if ( cse.getSource() == this )
      {

        // Write output to trace file

        uftb.traceRecord( UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, cse.getTypeName() );

        // Type names are compared exactly; types other than "Added" and "Removed" are ignored.
        if ( cse.getTypeName().equals( "Added" ) )
        {
          if ( cse.getBeanContext() instanceof TivoliConsole )
          {

            // Register listeners as needed

            ivContext = (TivoliConsole) cse.getBeanContext();
            ivContext.addPropertyChangeListener( this );
          }
          else
          {
            throw ( new ChildVetoException( "Context must be TivoliConsole" ) );
          } //*** end if
        }
        else if ( cse.getTypeName().equals( "Removed" ) )
         {
           ivContext.removePropertyChangeListener( this );
           ivContext = null;
         } //*** end if
       } //*** end if
    }

    catch ( ChildVetoException ex )
    {
      // A veto is rethrown so the caller sees it; the general handler below would otherwise absorb
      // it. The exit trace is then skipped.
      throw ex;

    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleHelpBean::childStateChanged( ) caught: " + ex );



    } //*** end catch

    // Write output to trace file

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleHelpBean::childStateChanged( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleHelpBean::childStateChanged( ) was: " + (endTime - startTime) + " milliseconds" );

  }


  /**
   * Returns the console context of this bean.
   */

  public BeanContext getBeanContext()
  {

    return ivContext;
  }


  /**
   * Returns the current help broker.
   */

  public HelpBroker getHelpBroker()
  {
      return mainHelpBroker;
  }


  /**
   * Initialize a Bean instance.
   */

  private void pInit()
  {
    HelpSet initialHelpSet = null;

    try
    {
      // Initialize myComponent field

      myComponent = ConsoleTraceLoader.COMP_CONSOLE;

      // Set-up the tracing object

      uftb = ConsoleTraceLoader.loadTraceBean();

      // Write output to trace file

      long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleHelpBean::pInit( )" );

      // The inner try keeps a missing help set from aborting pInit, so the exit trace is still
      // written. ExceptionInInitializerError is an Error, not an Exception, so it needs its own
      // catch.
      try
      {
          ClassLoader cl = this.getClass().getClassLoader();

          URL url = HelpSet.findHelpSet(cl, helpsetName);
          initialHelpSet = new HelpSet(cl, url);
      }

      catch (Exception e)
      {
          System.out.println("Help Set " + helpsetName + " not found");
      }

      catch (ExceptionInInitializerError ex)
      {

          // Catch JavaHelp exceptions

          System.err.println("initialization error:");
          ex.getException().printStackTrace();
      }

      // A broker is created only when the help set loaded.
      if ( initialHelpSet != null )
      {
          mainHelpBroker = initialHelpSet.createHelpBroker();
      }

      // Write output to trace file

      long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleHelpBean::pInit( )" );
      uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleHelpBean::pInit( ) was: " + (endTime - startTime) + " milliseconds" );
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleHelpBean( ) caught: " + ex );
    } //*** end catch
  }


  /**
   * This method just listens to OkToUseGui.
   * @param evt java.beans.PropertyChangeEvent
   */

  public void propertyChange( PropertyChangeEvent evt )
  {
    // Write output to trace file

    long startTime = uftb.traceRecord( UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleHelpBean::propertyChange( )" );

    try
    {
      // Registration needs the context's frame, so it waits for this property. "top" is the help
      // ID the help key opens, and the null help set means the broker's own set is used.
      if ( evt.getPropertyName().equals( "OkToUseGui" ) )
      {

        // Register this frame to have 'top level' help

        JRootPane rootPane = ivContext.getFrame().getRootPane();
        mainHelpBroker.enableHelpKey( rootPane, "top", null);
      }
    }

    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleHelpBean::propertyChange( ) caught: " + ex );

    } //*** end catch

    // Write output to trace file

    long endTime = uftb.traceRecord( UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleHelpBean::propertyChange( )" );
    uftb.traceRecord( UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleHelpBean::propertyChange( ) was: " + (endTime - startTime) + " milliseconds" );

  }


  /**
   * Replaces the help broker; a null broker is ignored.
   */

  public void setHelpBroker( HelpBroker newHelpBroker )
  {
      if ( newHelpBroker != null )
      {

          // A new broker without a helpset takes over the current one.

          if ( mainHelpBroker != null && newHelpBroker.getHelpSet() == null && mainHelpBroker.getHelpSet() != null )
          {
              newHelpBroker.setHelpSet( mainHelpBroker.getHelpSet() );
          }

          mainHelpBroker = newHelpBroker;

      }
  }
}
