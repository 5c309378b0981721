// Replacement of the missing com.syrerio.uif framework (stubs/): switches tracing on and off:
// for each registered UFTraceBean a check box per component and per type.
package com.syrerio.uif.dialogs;

import com.syrerio.uif.controls.UFFrame;
import com.syrerio.uif.controls.UFPanel;
import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.border.TitledBorder;

public class UFTraceBeanRegisteredGUI extends UFFrame {

   public UFTraceBeanRegisteredGUI(Component owner) {
      ResourceBundle consoleResources = UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources");
      ResourceBundle traceResources = UFResourceLoader.getBundle("com.syrerio.uif.Resources.UFTraceBeanResources");
      setTitle(UFResourceLoader.getString(consoleResources, "TraceOptionsDialogTitle"));
      setName("UFTraceBeanRegisteredGUI");
      setDefaultCloseOperation(DISPOSE_ON_CLOSE);
      UFPanel beans = new UFPanel();
      beans.setLayout(new BoxLayout(beans, BoxLayout.Y_AXIS));
      for (Enumeration e = UFTraceBean.getRegisteredTraceBeans().keys(); e.hasMoreElements(); ) {
         String key = (String)e.nextElement();
         final UFTraceBean uftb = UFTraceBean.myRegisteredTraceBean(key);
         UFPanel bean = new UFPanel();
         bean.setBorder(new TitledBorder(key));
         bean.setLayout(new GridLayout(1, 2, 10, 0));
         bean.add(column(UFResourceLoader.getString(traceResources, "ComponentLabel"), uftb.getComponentNames(),
                         true, uftb));
         bean.add(column(UFResourceLoader.getString(traceResources, "TypeLabel"), uftb.getTypeNames(), false, uftb));
         beans.add(bean);
      }
      getContentPane().add(beans);
      pack();
      setLocationRelativeTo(owner != null && owner.isShowing() ? owner : null);
   }

   // a check box for each component (or type) but the reserved first one, which means "off"
   private UFPanel column(String title, Vector names, final boolean components, final UFTraceBean uftb) {
      UFPanel p = new UFPanel();
      p.setLayout(new GridLayout(0, 1));
      for (int i = 1; i < names.size(); i++) {
         final int id = i;
         final JCheckBox box = new JCheckBox((String)names.elementAt(i),
               components ? uftb.isComponentTracing(i) : uftb.isTypeTracing(i));
         box.setName((String)names.elementAt(i));
         box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               if (components)
                  uftb.makeComponentTracing(id, box.isSelected());
               else
                  uftb.makeTypeTracing(id, box.isSelected());
            }
         });
         p.add(box);
      }
      UFPanel column = new UFPanel();
      column.setBorder(new TitledBorder(title));
      column.setLayout(new BorderLayout());
      column.add(p, BorderLayout.NORTH);
      return column;
   }
}
