/*
 * Keeps a tree of CustomizerGroup objects for one BeanContext: top-level groups live in a Vector,
 * and each group's own getCustomizers list holds its children. That Vector is created only when
 * the registry receives its own "Added" child-state event, so that event must come before
 * addCustomizer, removeCustomizer, updateLocale or getCustomizers give useful results. Adding and
 * removing under a parent first find the parent by a depth-first search of the whole tree. Each
 * structural change, and each locale update, fires "RegistryModified" to listeners registered
 * through the package-private methods.
 */
package com.syrerio.console;

import com.syrerio.uif.core.UFModel;
import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.core.beancontext.BeanContextChild;
import com.syrerio.uif.core.beancontext.ChildStateEvent;
import com.syrerio.uif.core.beancontext.ChildVetoException;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFTraceBean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Locale;
import java.util.Vector;

/**
 * A registry of CustomizerGroup(s) for a given <code>BeanContext</code>.
 * <P>
 * A <code>PropertyChangeListener</code> is fired for any change to the registry structure. The
 * bound property name is "RegistryModified".
 * 
 * @see com.syrerio.console.CustomizerGroup
 */

public class UFPreferencesRegistry extends UFModel implements BeanContextChild {

   private static final String COPYRIGHT =
   "Licensed Materials-Property of Acme, 5697-B83\n\n" +
   "(C)Copyright Acme Corp 1997,1998,1999\n" +
   "(C)Copyright Northwind Systems, an Acme Co 1997,1998,1999\n\n" +
   "All rights reserved\n\n" +
   "US Government Users Restricted Rights:\n" +
   "\tUse, duplication, or disclosure restricted\n" +
   "\tby GSA ADP Schedule Contract with Acme Corp";

   /**
    * Component id passed with every trace record this registry writes.
    */
   private int myComponent = 0;
   private UFTraceBean uftb = null;

   /**
    * Set from the "Added" event and cleared on "Removed"; transient, like the two fields below, so
    * it is not serialized.
    */
   private transient BeanContext ivContext = null;
   /**
    * Top-level CustomizerGroup list; null until the "Added" event arrives.
    */
   private transient Vector ivCustomizers = null;
   /**
    * Fires "RegistryModified" with null old and new values; PropertyChangeSupport suppresses an
    * event only when both values are non-null and equal, so these events always reach listeners.
    */
   private transient PropertyChangeSupport ivChanges = null;

   /**
    * Create a UFPreferenceRegistry.
    */
   public UFPreferencesRegistry() {
      // Tag for the trace records below; the trace bean must be loaded here because addCustomizer
      // and childStateChanged call it unconditionally.
      myComponent = ConsoleTraceLoader.COMP_CONSOLE;

      uftb = ConsoleTraceLoader.loadTraceBean();
      ivChanges = new PropertyChangeSupport(this);
   }

   /**
    * Add a <code>PreferenceCustomizer</code> to be displayed.
    *
    * @param parentClassName the parent's class name if any. If null, the <code>Customizer</code>
    * will be a top level object.
    * @param className its class name
    * @param context the customizer's context
    * @param resourceFile the customizer's resource file
    * @param name the customizer's name
    * @param locale the customizer's Locale
    */
   public void addCustomizer(String parentClassName, String className, Object context, String resourceFile, String name, Locale locale) {
      // The returned timestamp is subtracted from the exit record's value to log elapsed
      // milliseconds.
      long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "UFPreferencesRegistry::addCustomizer( )");
      try {
         // A null parent means a top-level group; the duplicate scan only checks top-level class
         // names, so a same-named group nested deeper is not detected.
         if (parentClassName == null) {
            boolean found = false;
            for (int i=0; i<ivCustomizers.size(); ++i) {
               if (((CustomizerGroup)ivCustomizers.elementAt(i)).getClassName().equals(className)) {
                  found = true;
                  break;
               }
            }
            if (!found) {
               ivCustomizers.addElement(new CustomizerGroup(className,
                                                            context,
                                                            resourceFile,
                                                            name,
                                                            locale));
               ivChanges.firePropertyChange("RegistryModified", null, null);
            }
         }
         else {
            // The parent may sit at any depth, and the first match in depth-first order wins. If
            // no parent is found, nothing is added and no event fires.
            CustomizerGroup cg = findCustomizerGroup(null, parentClassName);
            if (cg != null) {
               // The duplicate scan covers only the parent's direct children.
               if (cg.getCustomizers() != null) {
                  boolean found = false;
                  Vector customizers = cg.getCustomizers();
                  for (int i=0; i<customizers.size(); ++i) {
                     if (((CustomizerGroup)customizers.elementAt(i)).getClassName().equals(className)) {
                        found = true;
                        break;
                     }
                  }
                  if (!found) {
                     cg.addCustomizer(new CustomizerGroup(className,
                                                          context,
                                                          resourceFile,
                                                          name,
                                                          locale));
                     ivChanges.firePropertyChange("RegistryModified", null, null);
                  }
               }
               else {
                  // A parent that reports no child list gets the new group without a duplicate
                  // scan.
                  cg.addCustomizer(new CustomizerGroup(className,
                                                       context,
                                                       resourceFile,
                                                       name,
                                                       locale));
                  ivChanges.firePropertyChange("RegistryModified", null, null);
               }
            }
         }
      }
      catch (Exception ex) {
         // Any exception here, such as calling before the "Added" event while the list is still
         // null, goes to the general handler. The exit and elapsed trace records below are still
         // written.
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                    "UFPreferencesRegistry::addCustomizer( ) caught: "+ex);
      }
      long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "UFPreferencesRegistry::addCustomizer( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for UFPreferencesRegistry::addCustomizer( ) was: "+(endTime-startTime)+" milliseconds");
   }

   void addPropertyChangeListener(PropertyChangeListener l) {
      ivChanges.addPropertyChangeListener(l);
   }

   /**
    * Process a BeanContext event
    *
    * @param cse the state change event
    */
   public void childStateChanged(ChildStateEvent cse) throws ChildVetoException {
      long startTime = uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "UFPreferencesRegistry::childStateChanged( )");
      // Only events about this registry itself are acted on; others just produce trace records.
      if (cse.getSource() == this) {
         if (cse.getTypeName().equals("Added")) {
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, "BeanContext.ADDED");
            // A repeated "Added" event replaces the list with an empty one, dropping all
            // registered groups.
            ivCustomizers = new Vector();
            ivContext = cse.getBeanContext();
         }
         else if (cse.getTypeName().equals("Removed")) {
            uftb.traceRecord(UFTraceBean.PREFIX_BLANK, myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, "BeanContext.REMOVED");
            // "Removed" clears the context but keeps the customizer list.
            ivContext = null;
         }
      }
      long endTime = uftb.traceRecord(UFTraceBean.PREFIX_EXIT, myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "UFPreferencesRegistry::childStateChanged( )");
      uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for UFPreferencesRegistry::childStateChanged( ) was: "+(endTime-startTime)+" milliseconds");
   }

   // Searches the descendants of parent (the whole registry if parent is null)
   // for the group with the given class name.
   private CustomizerGroup findCustomizerGroup(CustomizerGroup parent, String className) {
      // Example: for the tree A containing B containing C, a search for "C" from null fails on A,
      // recurses into A, fails on B, recurses into B and returns C. The top level recurses when a
      // child list is non-empty; nested levels recurse when it is non-null.
      CustomizerGroup cg = null;
      if (parent == null) {
         for (int i=0; i<ivCustomizers.size(); i++) {
            if (((CustomizerGroup)ivCustomizers.elementAt(i)).getClassName().equals(className)) {
               cg = (CustomizerGroup)ivCustomizers.elementAt(i);
               break;
            } else if (((CustomizerGroup)ivCustomizers.elementAt(i)).getCustomizers().size() > 0) {
               cg = findCustomizerGroup((CustomizerGroup)ivCustomizers.elementAt(i), className);
               if (cg != null)
                  break;
            }
         }
      } else {
         if (parent.getCustomizers() != null) {
            Vector customizers = parent.getCustomizers();
            for (int i=0; i<customizers.size(); i++) {
               if (((CustomizerGroup)customizers.elementAt(i)).getClassName().equals(className)) {
                  cg = (CustomizerGroup)customizers.elementAt(i);
                  break;
               } else if (((CustomizerGroup)customizers.elementAt(i)).getCustomizers() != null) {
                  cg = findCustomizerGroup((CustomizerGroup)customizers.elementAt(i), className);
                  if (cg != null)
                     break;
               }
            }
         }
      }

      return cg;
   }

   /**
    * @return the BeanContext associated with this registry
    */
   public BeanContext getBeanContext() {
      return ivContext;
   }

   /**
    * @return the list of CustomizerGroups
    */
   public Vector getCustomizers() {
      // Returns the registry's own Vector, so changes made through it fire no "RegistryModified"
      // event.
      return ivCustomizers;
   }

   /**
    *
    * Remove a PreferenceCustomizer.
    */
   public void removeCustomizer(String parentClassName, String className) {
      // Removes only the first group with a matching class name and returns at once. No trace
      // records are written, and when nothing matches, no event fires.
      try {
         if (parentClassName == null) {
         for (int i=0; i<ivCustomizers.size(); ++i) {
            CustomizerGroup cg = (CustomizerGroup)ivCustomizers.elementAt(i);
            if (cg.getClassName().equals(className)) {
               ivCustomizers.removeElementAt(i);
                  ivChanges.firePropertyChange("RegistryModified", null, null);
               return;
            }
         }
      }
         else {
            // The parent is located anywhere in the tree, as in addCustomizer; removing a group
            // also takes its nested groups with it.
            CustomizerGroup cg = findCustomizerGroup(null, parentClassName);
            if (cg != null) {
               Vector customizers = cg.getCustomizers();
               if (customizers != null) {
                  for (int i=0; i<customizers.size(); ++i) {
                     if (((CustomizerGroup)customizers.elementAt(i)).getClassName().equals(className)) {
                        customizers.removeElementAt(i);
                        ivChanges.firePropertyChange("RegistryModified", null, null);
                        return;
                     }
                  }
               }
            }
         }
      }
      catch (Exception ex) {
         UFExceptionHandler.GeneralExceptionHandler(ex, true,
                                                    "UFPreferencesRegistry::removeCustomizer( ) caught: "+ex);
      }
   }

   void removePropertyChangeListener(PropertyChangeListener l) {
      ivChanges.removePropertyChangeListener(l);
   }

   /**
    * Update all of the Customizers for this new locale
    *
    * @param newLocale the new locale
    */
   public void updateLocale(Locale newLocale) {
      // Runs outside any try block, so it needs the list built by the "Added" event. Each
      // top-level group receives the new locale, and the event fires even when the list is empty.
      for (int i=0; i<ivCustomizers.size(); ++i) {
         ((CustomizerGroup)ivCustomizers.elementAt(i)).updateLocale(newLocale);
      }

      ivChanges.firePropertyChange("RegistryModified", null, null);
   }
}
