/*
 * Builds a preferences page that lets the user pick one of three console icon sizes, 16, 24 or 36
 * pixels, each shown beside a preview of one bitmap scaled to that size. The constructor loads
 * tracing and a resource bundle and builds the view. setObject then binds the page to a console
 * object, subscribes to its property changes and checks the box matching its current size. An OK
 * event from the preferences dialog writes the chosen size back to that console, and a Locale
 * property change rebuilds the view with reloaded labels while keeping the selection. The setup,
 * build and event methods each record entry, exit and elapsed time through the shared trace bean.
 */
package com.syrerio.console;

import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.controls.UFPropertySheet;
import com.syrerio.uif.dialogs.UFPrefsDialogEvent;
import com.syrerio.uif.dialogs.UFPrefsDialogListener;
import com.syrerio.uif.util.UFExceptionHandler;
import com.syrerio.uif.util.UFImageLoader;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Customizer;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ListResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * Acts as the listener for its own check boxes, for the console's property changes and for dialog
 * events, so all state it works with lives in the fields below.
 */
public class ConsoleIconCustomizer extends UFPropertySheet
  implements Customizer, ActionListener, PropertyChangeListener, UFPrefsDialogListener
{
  private static final String COPYRIGHT = 
    "Licensed Materials-Property of Acme, 5697-B83\n\n(C)Copyright Acme Corp 1997,1998,1999\n(C)Copyright Widget Systems, an Acme Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Acme Corp";
  /**
   * Panel currently in the content pane; propertyChange removes it by this reference before adding
   * a rebuilt one, so it must point at the panel that was actually added.
   */
  private UFPanel view = null;
  private int myComponent = 0;
  private UFTraceBean uftb = null;
  /**
   * Console being customized; null until setObject receives a matching object, and
   * prefsDialogEvent writes the chosen size to it.
   */
  private TivoliConsole ivTarget = null;
  /**
   * The three boxes are recreated by every buildView call, so these fields refer to the boxes of
   * the current view.
   */
  private JCheckBox smallIconCheckBox = null;
  private JCheckBox mediumIconCheckBox = null;
  private JCheckBox largeIconCheckBox = null;
  /**
   * Bundle supplying the heading and check box labels; reloaded on a Locale change before the view
   * is rebuilt.
   */
  private ListResourceBundle consoleResources = null;

  public ConsoleIconCustomizer()
  {
    pInit();
  }

  /**
   * Has no body: clicking a box only changes its selection, which is read when the dialog reports
   * OK.
   */
  public void actionPerformed(ActionEvent evt)
  {
  }

  /**
   * Required by Customizer; listeners passed here are not stored, so none are notified.
   */
  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
  }

  private UFPanel buildView() {
    // traceRecord returns a time value; the entry and exit results are subtracted to report
    // elapsed time, so results of 1000 and 1042 give a 42 millisecond record.
    long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleIconCustomizer::buildView( )");

    UFPanel returnPanel = null;
    try
    {
      // A one-cell grid makes the single view panel fill the content pane.
      getContentPane().setLayout(new GridLayout(1, 1));

      returnPanel = new UFPanel();
      returnPanel.setName("returnPanel");
      returnPanel.setBorder(new EmptyBorder(10, 10, 10, 10));
      returnPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

      UFPanel p = new UFPanel();
      p.setName("p");
      p.setLayout(new GridLayout(3, 1, 5, 5));

      // One group for all three boxes keeps at most one selected, so they behave like radio
      // buttons and prefsDialogEvent sees a single choice.
      ButtonGroup group = new ButtonGroup();
      Image bitmap = UFImageLoader.getImage("/dat/com/syrerio/uif/Bitmaps/beanie.gif", true);
      // The same bitmap is scaled to 16, 24 and 36 pixels for the three previews, matching the
      // sizes prefsDialogEvent sends to the console.
      Image image = bitmap.getScaledInstance(16, 16, Image.SCALE_SMOOTH);

      UFPanel p1 = new UFPanel();
      p1.setName("p1");

      p1.setLayout(new GridLayout(2, 1));
      p1.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
      JLabel label1 = new JLabel(new ImageIcon(image));
      label1.setName("label1");
      label1.setBorder(new BevelBorder(BevelBorder.LOWERED));

      p1.add(label1);

      UFPanel p4 = new UFPanel();
      p4.setName("p4");
      p4.setLayout(new FlowLayout(FlowLayout.CENTER));
      p4.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Label text comes from consoleResources, so pInit and propertyChange must load the bundle
      // before calling this method.
      this.smallIconCheckBox = new JCheckBox(UFResourceLoader.getString(this.consoleResources, "SmallIconsLabel"));
      this.smallIconCheckBox.setName("smallIconCheckBox");
      this.smallIconCheckBox.addActionListener(this);
      group.add(this.smallIconCheckBox);
      p4.add(this.smallIconCheckBox);
      p1.add(p4);

      p.add(p1);

      image = bitmap.getScaledInstance(24, 24, Image.SCALE_SMOOTH);

      UFPanel p2 = new UFPanel();
      p2.setName("p2");

      p2.setLayout(new GridLayout(2, 1));
      p2.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
      JLabel label2 = new JLabel(new ImageIcon(image));
      label2.setName("label2");
      label2.setBorder(new BevelBorder(BevelBorder.LOWERED));

      p2.add(label2);

      UFPanel p5 = new UFPanel();
      p5.setName("p5");
      p5.setLayout(new FlowLayout(FlowLayout.CENTER));
      p5.setBorder(new BevelBorder(BevelBorder.LOWERED));
      this.mediumIconCheckBox = new JCheckBox(UFResourceLoader.getString(this.consoleResources, "MediumIconsLabel"));
      this.mediumIconCheckBox.setName("mediumIconCheckBox");
      this.mediumIconCheckBox.addActionListener(this);
      group.add(this.mediumIconCheckBox);
      p5.add(this.mediumIconCheckBox);
      p2.add(p5);

      p.add(p2);

      image = bitmap.getScaledInstance(36, 36, Image.SCALE_SMOOTH);

      UFPanel p3 = new UFPanel();
      p3.setName("p3");

      p3.setLayout(new GridLayout(2, 1));
      p3.setBorder(new CompoundBorder(new EtchedBorder(), new EmptyBorder(10, 10, 10, 10)));
      JLabel label3 = new JLabel(new ImageIcon(image));
      label3.setName("label32");
      label3.setBorder(new BevelBorder(BevelBorder.LOWERED));

      p3.add(label3);

      UFPanel p6 = new UFPanel();
      p6.setName("p6");
      p6.setLayout(new FlowLayout(FlowLayout.CENTER));
      p6.setBorder(new BevelBorder(BevelBorder.LOWERED));
      this.largeIconCheckBox = new JCheckBox(UFResourceLoader.getString(this.consoleResources, "LargeIconsLabel"));
      this.largeIconCheckBox.setName("largeIconCheckBox");
      this.largeIconCheckBox.addActionListener(this);
      group.add(this.largeIconCheckBox);
      p6.add(this.largeIconCheckBox);
      p3.add(p6);

      p.add(p3);

      returnPanel.add(p);
    }
    catch (Exception ex)
    {
      // On failure the panel built so far, or null if the failure came before it was created, is
      // still returned after the exit trace.
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleIconCustomizer::buildView( ) caught: " + ex);
    }
    long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleIconCustomizer::buildView( )");
    this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleIconCustomizer::buildView( ) was: " + (endTime - startTime) + " milliseconds");

    return returnPanel;
  }

  private void pInit()
  {
    try
    {
      // The component id and trace bean are set first because every trace call below, including
      // those in buildView, uses them.
      this.myComponent = ConsoleTraceLoader.COMP_CONSOLE;
      this.uftb = ConsoleTraceLoader.loadTraceBean();
      long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleIconCustomizer::pInit( )");

      this.consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      setHeading(UFResourceLoader.getString(this.consoleResources, "IconTabLabel"));

      // buildView also assigns the three check box fields, so setObject and the event handlers
      // only work after this line has run.
      this.view = buildView();
      getContentPane().add(this.view);

      long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleIconCustomizer::pInit( )");
      this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleIconCustomizer::pInit( ) was: " + (endTime - startTime) + " milliseconds");
    }
    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleIconCustomizer( ) caught: " + ex);
    }
  }

  public void prefsDialogEvent(UFPrefsDialogEvent evt)
  {
    long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleIconCustomizer::prefsDialogEvent( )");
    try
    {
      // Logs the event's own description before deciding on its type.
      this.uftb.traceRecord(UFTraceBean.PREFIX_BLANK, this.myComponent, ConsoleTraceLoader.TYPE_EVENT_RECEIVED, evt.getDescription());

      // Only the OK type changes the console. The boxes are checked in order small, medium, large
      // and at most one can be selected, so a selected medium box sends 24. With no box selected
      // nothing is sent, and if setObject has not bound a console, the call fails and is passed to
      // the exception handler.
      if (evt.getType() == UFPrefsDialogEvent.EVT_OK) {
        if (this.smallIconCheckBox.isSelected()) {
          this.ivTarget.setIconSize(16);
        } else if (this.mediumIconCheckBox.isSelected()) {
          this.ivTarget.setIconSize(24);
        }
        else if (this.largeIconCheckBox.isSelected())
          this.ivTarget.setIconSize(36);
      }
    }
    catch (Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleIconCustomizer::prefsDialogEvent( ) caught: " + ex);
    }
    long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleIconCustomizer::prefsDialogEvent( )");
    this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleIconCustomizer::prefsDialogEvent( ) was: " + (endTime - startTime) + " milliseconds");
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleIconCustomizer::propertyChange( )");
    try
    {
      // Reacts only to a non-null Locale change, such as those fired by the console that setObject
      // subscribed to.
      if (evt.getPropertyName().equals("Locale") && evt.getNewValue() != null) {
        this.consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
        // Selection is saved before rebuilding because buildView replaces the three fields with
        // fresh, unselected boxes.
        boolean small = this.smallIconCheckBox.isSelected();
        boolean medium = this.mediumIconCheckBox.isSelected();
        boolean large = this.largeIconCheckBox.isSelected();

        // The old panel is removed by reference so the one-cell content pane holds only the new
        // view.
        getContentPane().remove(this.view);
        this.view = buildView();
        getContentPane().add(this.view);
        // Restoring onto the new boxes keeps the user's unconfirmed choice across the language
        // switch.
        this.smallIconCheckBox.setSelected(small);
        this.mediumIconCheckBox.setSelected(medium);
        this.largeIconCheckBox.setSelected(large);
      }
    }
    catch (Exception ex) {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleIconCustomizer::propertyChange( ) caught: " + ex);
    }
    long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleIconCustomizer::propertyChange( )");
    this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleIconCustomizer::propertyChange( ) was: " + (endTime - startTime) + " milliseconds");
  }

  /**
   * Like addPropertyChangeListener, has no body, as no listener list is kept.
   */
  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
  }

  public void setObject(Object obj)
  {
    long startTime = this.uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_ENTRY, "ConsoleIconCustomizer::setObject( )");
    try
    {
      // Objects of any other type are ignored, leaving ivTarget and the boxes unchanged.
      if (obj instanceof TivoliConsole) {
        this.ivTarget = (TivoliConsole)obj;
        // Subscribing here is what routes the console's Locale changes to propertyChange.
        this.ivTarget.addPropertyChangeListener(this);

        // Sets the box matching the console's current size; a size other than 16, 24 or 36 matches
        // no case and leaves the boxes as they were.
        switch (this.ivTarget.getIconSize()) {
        case 16:
          this.smallIconCheckBox.setSelected(true);
          this.mediumIconCheckBox.setSelected(false);
          this.largeIconCheckBox.setSelected(false);
          break;
        case 24:
          this.smallIconCheckBox.setSelected(false);
          this.mediumIconCheckBox.setSelected(true);
          this.largeIconCheckBox.setSelected(false);
          break;
        case 36:
          this.smallIconCheckBox.setSelected(false);
          this.mediumIconCheckBox.setSelected(false);
          this.largeIconCheckBox.setSelected(true);
        }
      }
    }
    catch (Exception ex)
    {
      UFExceptionHandler.GeneralExceptionHandler(ex, true, "ConsoleIconCustomizer::setObject( ) caught: " + ex);
    }
    long endTime = this.uftb.traceRecord(UFTraceBean.PREFIX_EXIT, this.myComponent, ConsoleTraceLoader.TYPE_METHOD_EXIT, "ConsoleIconCustomizer::setObject( )");
    this.uftb.traceRecord(UFTraceBean.PREFIX_ELAPSED_TIME, this.myComponent, ConsoleTraceLoader.TYPE_ELAPSED_TIME, "for ConsoleIconCustomizer::setObject( ) was: " + (endTime - startTime) + " milliseconds");
  }
}
