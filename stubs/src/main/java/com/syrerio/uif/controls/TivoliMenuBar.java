// Replacement of the missing com.syrerio.uif framework (stubs/): a menu bar painted with a
// gradient image behind its menus and a logo at its right end.
package com.syrerio.uif.controls;

import java.awt.Graphics;
import javax.swing.ImageIcon;

public class TivoliMenuBar extends UFMenuBar {

   private ImageIcon ivGradient;
   private ImageIcon ivLogo;

   public TivoliMenuBar(ImageIcon gradient, ImageIcon logo) {
      ivGradient = gradient;
      ivLogo = logo;
   }

   protected void paintComponent(Graphics g) {
      super.paintComponent(g);
      g.drawImage(ivGradient.getImage(), 0, 0, getWidth(), getHeight(), this);
      g.drawImage(ivLogo.getImage(), getWidth() - ivLogo.getIconWidth() - 2,
                  (getHeight() - ivLogo.getIconHeight()) / 2, this);
   }
}
