package com.syrerio.console;

import static com.syrerio.console.ConsoleFixture.*;
import static org.junit.Assert.*;

import com.syrerio.uif.controls.UFButton;
import com.syrerio.uif.controls.UFMenuBar;
import com.syrerio.uif.controls.UFStatusPanel;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.awt.Window;
import javax.swing.JFrame;
import org.junit.BeforeClass;
import org.junit.Test;

/** The console started as its users start it: menus, services, window arrangement, load list. */
public class ConsoleTest {

   @BeforeClass
   public static void newHome() throws Exception {
      // One home for all tests here, created before any console starts.
      home();
   }

   @Test
   public void consoleHasItsMenusAndServicesAndArrangesItsWindows() {
      TivoliConsole tc = startConsole();
      JFrame frame = tc.getFrame();
      UFMenuBar bar = (UFMenuBar)frame.getJMenuBar();
      String[] menus = { "File", "Edit", "View", "Options", "Tools", "Windows", "Help" };
      assertEquals(menus.length, bar.getMenuCount());
      for (int i = 0; i < menus.length; i++)
         assertEquals(menus[i], bar.getMenu(i).getText());
      edt(() -> tc.setSingleAppMode(true));   // the same menus, without View and Tools, and back
      assertEquals(menus.length - 2, bar.getMenuCount());
      assertNull(bar.getMenu("Tools"));
      edt(() -> tc.setSingleAppMode(false));
      for (int i = 0; i < menus.length; i++)
         assertEquals(menus[i], bar.getMenu(i).getText());
      assertEquals(menus.length, bar.getMenuCount());
      assertNotNull(menuItem(frame, "File", "Close"));
      assertNotNull(menuItem(frame, "Windows", "Tile Vertically"));
      assertNotNull(find(frame, UFStatusPanel.class, "statusPanel"));

      click(menuItem(frame, "Help", "About..."));
      window("Installed Products");
      click(menuItem(frame, "Edit", "Preferences..."));
      window("Preferences");
      click(menuItem(frame, "Options", "Trace Options..."));
      window("Trace Options");

      // Used to check where the arrangement commands put a second window.
      Window about = window("Installed Products");
      // Cascade puts the frame at the top-left of the usable screen and steps the next window by
      // 30 pixels each way.
      click(menuItem(frame, "Windows", "Cascade"));
      java.awt.Rectangle screen = java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
      assertEquals(screen.getLocation(), frame.getLocation());
      assertEquals(new java.awt.Point(screen.x + 30, screen.y + 30), about.getLocation());
      // Tile Vertically gives the frame a third of the screen width and puts About in the second
      // third.
      click(menuItem(frame, "Windows", "Tile Vertically"));
      assertEquals(screen.width / 3, frame.getWidth());
      assertEquals(screen.x + screen.width / 3, about.getX());
   }

   @Test
   public void singleAppConsoleHasItsTitleNoViewOrToolsAndItsBean() {
      // main runs on the test thread; the window is found by the title its constructor sets.
      CalendarConsole.main(new String[0]);
      JFrame frame = (JFrame)window("Calendar Console");
      UFMenuBar bar = (UFMenuBar)frame.getJMenuBar();
      assertNotNull(bar.getMenu("File"));
      assertNull(bar.getMenu("View"));
      assertNull(bar.getMenu("Tools"));
      // The single-app console's Help menu has no items.
      assertEquals(0, bar.getMenu("Help").getItemCount());
      assertEquals("Calendar", find(frame, UFButton.class, "button").getToolTipText());
      // Disposed so the frame does not stay open for the other tests.
      edt(() -> frame.dispose());
   }

   @Test
   public void beanThatCannotLoadIsSkipped() {
      PrintStream err = System.err;
      ByteArrayOutputStream captured = new ByteArrayOutputStream();
      // Captures the load error; restored in finally even if the start throws.
      System.setErr(new PrintStream(captured, true));
      TivoliConsole tc;
      try {
         tc = startConsole("no.such.Bean", "com.syrerio.console.ConsoleCalendarBean");
      } finally {
         System.setErr(err);
      }
      assertTrue(captured.toString().contains("Unable to load the specified bean"));
      // The bean listed after the failing one still loads.
      assertNotNull(tc.getInstanceOf(ConsoleCalendarBean.class));
      edt(() -> tc.getFrame().dispose());
   }
}
