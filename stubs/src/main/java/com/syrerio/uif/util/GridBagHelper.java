// Replacement of the missing com.syrerio.uif framework (stubs/): adds components to a
// GridBagLayout container.
package com.syrerio.uif.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class GridBagHelper {

   public static void addComponent(Container c, Component comp, int x, int y, int w, int h,
                                   double wx, double wy, Insets in, int fill, int anchor) {
      c.add(comp, new GridBagConstraints(x, y, w, h, wx, wy, anchor, fill, in, 0, 0));
   }

   public static void addComponent(Container c, Component comp, int x, int y, int w, int h,
                                   double wx, double wy, int fill, int anchor) {
      addComponent(c, comp, x, y, w, h, wx, wy, new Insets(0, 0, 0, 0), fill, anchor);
   }
}
