package com.syrerio.console;

import com.syrerio.uif.core.UFBeanLoader;
import com.syrerio.uif.core.UFEvent;
import com.syrerio.uif.core.UFEventSource;
import com.syrerio.uif.core.UFEventTracker;
import com.syrerio.uif.core.UFLoaderException;
import com.syrerio.uif.core.beancontext.Aggregate;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextListener;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildStateListener;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.core.beancontext.NestedStateEvent;
import com.syrerio.uif.core.beancontext.NestedStateListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFResourceLoader;

import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
* Keeps the list of application beans installed into the TivoliConsole and
* stores it in the console preferences. Beans are installed with
* addApplicationBean and uninstalled with removeApplicationBean.
*/

public class ApplicationBeanInstallationHelper implements Aggregate, BeanContext, UFEventSource
{


  private final static String COPYRIGHT = "Licensed Materials-Property of Northwind Labs, 5697-B83\n\n"+
						      "(C)Copyright Northwind Labs 1997,1998,1999\n"+
						      "(C)Copyright Bluefield Software, a Northwind Labs company 1997,1998,1999\n\n"+
						      "All rights reserved\n\n"+
						      "US Government Users Restricted Rights:\n"+
						      "\tUse, duplication, or disclosure restricted\n"+
						      "\tby GSA ADP Schedule Contract with Northwind Labs";


  /**
   * Shared instance, created on the first call to any static entry point. Each creation is
   * followed by loadPrefProperties.
   */
  private static ApplicationBeanInstallationHelper helper = null;

  private Vector apps = new Vector();

  private GlobalPreferencesBean globalPrefs = null;

  private Vector childBeans = null;

  private UFEventTracker ivTracker = new UFEventTracker(this);

  // resource bundles
  private ResourceBundle generalResources = null;
  private ResourceBundle consoleResources = null;


  /**
   * ApplicationBeanInstallationHelper instantiator. 
   */
  public ApplicationBeanInstallationHelper()
  {

    try {

      this.generalResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.GeneralResources");
      this.consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      
      // The field initialiser already created a list. loadPrefProperties may later replace it with
      // the stored one.
      this.apps = new Vector();
      this.childBeans = new Vector();
      
      loadGlobalPrefsBean();

    } // try
    catch (Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,
						 true,
						 "ApplicationBeanInstallationHelper( ) caught: " + ex );
    } // catch(Exception ex)

  }


  /**
   * This command is used to install a bean into the TivoliConsole.
   * __Note__ This method is a static method available in this class
   * @param name The name of the bean.
   * @param className The class name of the bean package.
   * @return The following return codes may be generated:
   *        <li> 0 -- Command successfully executed with no errors.
   *        <li> -1 - The bean is already installed, or its class cannot be found
   *                  or does not implement BeanContextChild.
   */
  public static int addApplicationBean(String name,
                                       String className)
  {

    int rc = -1;

    // The stored list must replace the empty one before the duplicate check. Otherwise a bean
    // saved in an earlier session would be added twice.
    if( helper == null ) {
      helper = new ApplicationBeanInstallationHelper();
      helper.loadPrefProperties();
    }
  
    if( helper != null ) {

      boolean found = false;

      for( int i = 0; i < helper.apps.size(); i++) {
        ApplicationBeanInfo info = (ApplicationBeanInfo)helper.apps.elementAt(i);
        // An entry matches only when both name and class name are equal. The same name with
        // another class counts as a separate bean.
        if( (info.getName().equals(name)) && (info.getClassName().equals(className)) ) {
          found = true;
          break;
        }
      }


      if( !found ) {
        try {
          
	  // The class must be loadable here. An unknown class or one that is not a BeanContextChild
	  // returns -1 and leaves the list unchanged.
	  Class beanClass = Class.forName(className);

          // only beans that implement a BeanContextChild interface are accepted
          found = isBeanContextChild(beanClass);

	  if( found ) {
            helper.apps.addElement( new ApplicationBeanInfo(name, className) );
            // The list is saved on every successful add, not batched.
            helper.savePrefProperties();
            rc = 0;
          }

        }
        catch (ClassNotFoundException e ) {}
        catch (IllegalArgumentException e ) {}

      }
    }

    return rc;

  }


  /**
   * Not implemented; does nothing.
   * @param listener The listener to be added.
   */
  public void addBeanContextListener(BeanContextListener listener)
  {

  }


  /**
   * Adds the input listener to the registration list which is called for notification.
   * @param listener The listener to be added.
   */
  public void addChildStateListener(ChildStateListener listener)
  {

    this.ivTracker.register(listener,"com.syrerio.uif.core.beancontext.ChildStateEvent"); 

  }


  /**
   * Causes the specified children to be added to the aggregate.
   * @param targetChildren The set of children to be added.
   */
  public synchronized void addChildren(Object[] targetChildren) throws ChildVetoException
  {


    try {

      if( targetChildren != null ) {

        synchronized( this.childBeans ) {

          ChildVetoException veto = null;

          for( int i = 0; i < targetChildren.length; i++) {

            Object child = targetChildren[i];

            if( !this.childBeans.contains( child ) ) {

              // The child is registered before the event is broadcast, so it receives its own
              // added event. Children that are not ChildStateListeners get no such event.
              if( child instanceof ChildStateListener ) {
                addChildStateListener( (ChildStateListener)child );

                ChildStateEvent added = ChildStateEvent.childAdded( this, child );
                broadcastEvent( added );
              }

             this.childBeans.addElement( child );
            }
          } // for

          // The nested event carries the whole input array, including children that were already
          // present and skipped.
          NestedStateEvent nse = NestedStateEvent.childrenAdded( this, targetChildren );
          broadcastEvent( nse );

          if( veto != null ) throw( veto );

        } // synchronized
      }
    }
    catch(Exception e) {
      UFExceptionHandler.GeneralExceptionHandler(e,
						 true,
						 "ApplicationBeanInstaller::addChildren( ) caught: " + e );
    }
  }


  public void addNestedStateListener(NestedStateListener listener)
  {
    return;
  }



  private void broadcastEvent(UFEvent event)
  {

    this.ivTracker.broadcast(event);

  }


  public void childStateChanged(ChildStateEvent cse) throws ChildVetoException
  {

  }



  public Aggregate contextServices()
  {

    return this;

  }

  
  public Enumeration getAllInstancesOf(Class service)
  {

    return null;

  }


  public BeanContext getBeanContext()
  {

   return null;

  }


  public synchronized Object[] getChildren()
  {
   
    Object[] retBuf = null;

    try {

      synchronized( this.childBeans ) {

        // Returns a copy made under the lock, so later changes to the children do not show in it.
        // If an exception occurs, null is returned.
        retBuf = new Object[this.childBeans.size()];

        int i = 0;
        Enumeration e = this.childBeans.elements();
        while (e.hasMoreElements()) {
          retBuf[i++] = e.nextElement();
        }
      }
    } // try
    catch( Exception ex ) {
      UFExceptionHandler.GeneralExceptionHandler(ex,
						 true,
						 "ApplicationBeanInstaller::getChildren( ) caught: " + ex );
    }

    return retBuf;

  }



  public UFEventTracker getEventTracker()
  {

    return this.ivTracker;

  }


  public Object getInstanceOf(Class  service)
  {


    return null;

  }


  /**
   * Whether the class implements a BeanContextChild interface, itself or through
   * a superclass or a superinterface; the installer asks this too.
   */
  static boolean isBeanContextChild(Class beanClass) {
    Vector classes = new Vector();
    for( Class c = beanClass; c != null; c = c.getSuperclass() )
      classes.addAll( Arrays.asList(c.getInterfaces()) );

    for( int i = 0; i < classes.size(); i++ ) {
      // Matches on the interface's toString text, so any interface whose name contains
      // BeanContextChild counts, whatever its package. Example: A extends B, B implements X, X
      // extends BeanContextChild. The walk reads X from B, then finds BeanContextChild among X's
      // superinterfaces.
      if( classes.elementAt(i).toString().indexOf("BeanContextChild") != -1 )
        return true;
      // Superinterfaces are appended to the list being walked, giving a breadth-first search. It
      // ends because interface hierarchies are finite; duplicates are simply checked again.
      classes.addAll( Arrays.asList(((Class)classes.elementAt(i)).getInterfaces()) );
    }
    return false;
  }

  public static Vector getListOfApplications()
  {
  
    // Returns the shared list itself, not a copy. A helper must have been started first; before
    // that helper is null and this throws NullPointerException.
    return helper.apps;

  }


  public Object instantiateChild(String beanName ) throws IOException, ClassNotFoundException
  {

    return null;


  }

  
  public synchronized boolean isChild(Object c )
  {

    return false;

  }


  public boolean isInstanceOf(Class service)
  {


    return service.isInstance( this );

  }


  /**
   * Loads the GlobalPreferences bean.
   */
  public void loadGlobalPrefsBean() throws UFLoaderException,
					   ChildVetoException
  {


    try {

      UFBeanLoader loader = new UFBeanLoader(this);

      this.globalPrefs = (GlobalPreferencesBean)loader.loadBean("com.syrerio.console.GlobalPreferencesBean");

    } // try
    catch (Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,
						 true,
						 "ApplicationBeanInstallationHelper::loadGlobalPrefsBean( ) caught: " + ex );
    } // catch (Exception ex)

  } // method loadGlobalPrefsBean


  /**
   * Loads the properties for this object.
   */
  private void loadPrefProperties()
  {

    try {

      if( this.globalPrefs != null ) {
        // load the preference group
        UFPrefGroup grp = this.globalPrefs.loadConsolePrefGroup("TivoliConsole");

        if( grp != null ) {

          UFPreference pref = grp.getPreference("ApplicationBeans");

          if( pref != null )
            helper.apps = ((UFListPreference)pref).getPref();
          
        } // grp != null

      } // if( this.globalPrefs != null )

    } // try
    catch (Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,
						 true,
						 "ApplicationBeanInstallationHelper::loadPrefProperties( ) caught: " + ex );
    }

  } // loadPrefProperties



  /**
   * This command is used to uninstall a bean from the TivoliConsole.
   * __Note__ This method is a static method available in this class
   * @param name The name of the bean.
   * @param className The class name of the bean package.
   * @return The following return codes may be generated:
   *        <li> 0 -- Command successfully executed with no errors.
   *        <li> -1 - No installed bean matches the name and class name.
   */
  public static int removeApplicationBean(String name, String className)
  {

    int rc = -1;

    if( helper == null ) {
      helper = new ApplicationBeanInstallationHelper();
      helper.loadPrefProperties();
    }
  
    if( helper != null ) {

      for( int i = 0; i < helper.apps.size(); i++) {
        ApplicationBeanInfo info = (ApplicationBeanInfo)helper.apps.elementAt(i);
        if( (info.getName().equals(name)) && (info.getClassName().equals(className)) ) {
          // Only the first match is removed. Adding never stores a duplicate pair, so one removal
          // is enough.
          helper.apps.removeElement( helper.apps.elementAt(i) );
          helper.savePrefProperties();
          rc = 0;
          break;
        }
      }
    }

    return rc;

  }


  /**
   * Not implemented; does nothing.
   * @param listener The listener to remove.
   */
  public void removeBeanContextListener(BeanContextListener listener)
  {

  }


  /**
   * Removes the input listener from the registration list for the specified event source.
   * @param listener The listener to be removed. 
   */
  public void removeChildStateListener(ChildStateListener listener)
  {

    this.ivTracker.unregister(listener,"com.syrerio.uif.core.beancontext.ChildStateEvent");

  }



  /**
   * Causes the specified children to be removed from the aggregate.
   * @param targetChildren The set of children to be removed.
   */
  public synchronized void removeChildren(Object[] targetChildren) throws ChildVetoException
  {

    try {
      
      if( targetChildren != null ) {

        synchronized( this.childBeans ) {

          ChildVetoException veto = null;

          for( int i = 0; i < targetChildren.length; i++) {

            Object obj = targetChildren[i];

            if( this.childBeans.contains(obj) ) {

              // removeBeanContextListener does nothing, so this call has no effect.
              if( obj instanceof BeanContextListener )
                removeBeanContextListener( (BeanContextListener)obj );

              if( obj instanceof ChildStateListener ) {

                // The removed event is broadcast before the child is unregistered, so the child
                // still receives its own removal event.
                ChildStateEvent removed = ChildStateEvent.childRemoved( this, obj );
                broadcastEvent( removed );

                removeChildStateListener( (ChildStateListener)obj );
              }

              this.childBeans.removeElement( obj );
            }
          } // for

          NestedStateEvent nse = NestedStateEvent.childrenRemoved( this, targetChildren );
          broadcastEvent( nse );

          if( veto != null ) throw( veto );

        }
      }
    }
    catch (Exception e ) {
      UFExceptionHandler.GeneralExceptionHandler(e,
						 true,
						 "ApplicationBeanInstaller::removeChildren( ) caught: " + e );
    }

  }


  /**
   * Not implemented; does nothing.
   * @param listener The listener to be removed.
   */
  public void removeNestedStateListener(NestedStateListener listener)
  {

    return;

  }


  /**
   * Saves the properties for this object.
   */
  private void savePrefProperties()
  {

    try {

      // save the preference group
      UFPrefGroup grp = new UFPrefGroup("TivoliConsole");
      // An existing TivoliConsole group is reused so its other preferences are saved with it. If
      // globalPrefs is null, nothing is saved and the list exists only in memory.
      if( this.globalPrefs != null && this.globalPrefs.loadConsolePrefGroup("TivoliConsole") != null ) grp = this.globalPrefs.loadConsolePrefGroup("TivoliConsole");
      if( grp != null ) {
        // The whole list is written as one preference on each save.
        UFListPreference loadList = new UFListPreference("ApplicationBeans", helper.apps);
        grp.addPreference( loadList );
        grp.setDirty(true);
  
        if( this.globalPrefs != null )
          this.globalPrefs.saveConsolePrefGroup( grp );
  
      }

    } // try
    catch (Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex,
						 true,
						 "ApplicationBeanInstallationHelper::savePrefProperties( ) caught: " + ex );
    } // catch (Exception ex)

  } // savePrefProperties


  /**
   * Used for initialization purposes. Starts the helper process if not already started.<br>
   */
  public static void startApplicationBeanInstallationHelper()
  {

    // Same start-up as the static add and remove methods. Calling it early loads the stored list
    // before getListOfApplications is used.
    if( helper == null ) {
      helper = new ApplicationBeanInstallationHelper();
      helper.loadPrefProperties();
    }

  }

  
 
}
