package com.syrerio.console;

import static org.junit.Assert.*;

import com.syrerio.uif.util.UFResourceLoader;
import com.syrerio.uif.util.UFTraceBean;
import java.io.ByteArrayOutputStream;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import org.junit.After;
import org.junit.Test;

/** Bundles, labels, menu paths and trace records the console rests on. */
public class ResourcesAndTraceTest {

   @After
   public void english() {
      UFResourceLoader.setLanguage(Locale.ENGLISH);
   }

   @Test
   public void languageSwitchPicksTheOtherBundleAndAMissingBundleIsEmpty() {
      UFResourceLoader.setLanguage(Locale.ENGLISH);
      String gr = "com.syrerio.uif.Resources.GeneralResources";
      assertEquals("File", UFResourceLoader.getString(UFResourceLoader.getBundle(gr), "FileMenu"));
      UFResourceLoader.setLanguage(Locale.FRENCH);
      assertEquals("Fichier", UFResourceLoader.getString(UFResourceLoader.getBundle(gr), "FileMenu"));
      // the console's own bundle has no French: the base one is used
      assertEquals("Cascade", UFResourceLoader.getString(
            UFResourceLoader.getBundle("com.syrerio.console.Resources.TivoliConsoleResources"), "CascadeMenuItem"));
      ResourceBundle missing = UFResourceLoader.getBundle("java.text.resources.LocaleElements");
      assertFalse(missing.getKeys().hasMoreElements());
      try {
         missing.getString("anything");
         fail();
      } catch (MissingResourceException expected) {
      }
      assertEquals("NoSuchKey", UFResourceLoader.getString(missing, "NoSuchKey"));
   }

   @Test
   public void customizerGroupLabelComesFromBundleElseName() {
      String cr = "com.syrerio.console.Resources.TivoliConsoleResources";
      assertEquals("My Sample Title", new CustomizerGroup("a.B", null, cr, "Sample", null).getLabel());
      assertEquals("Other", new CustomizerGroup("a.B", null, cr, "Other", null).getLabel());
      assertEquals("Plain", new CustomizerGroup("a.B", null, null, "Plain", null).getLabel());
   }

   @Test
   public void menuPathsBecomeATree() {
      MenuItemInfo[] top = MenuItemInfo.getMenuItemInfo(new String[] {
         "File/New/Task:a.TaskHandler", "File/New/Console:a.ConsoleHandler", "File/Open", "Help" });
      assertEquals(2, top.length);
      assertEquals("File", top[0].getResourceKey());
      MenuItemInfo[] file = top[0].getMenuItems();
      assertEquals(2, file.length);
      MenuItemInfo[] news = file[0].getMenuItems();
      assertEquals("Task", news[0].getResourceKey());
      assertEquals("a.TaskHandler", news[0].getHandler());
      assertEquals("a.ConsoleHandler", news[1].getHandler());
      assertNull(file[1].getHandler());
      assertEquals(0, top[1].getMenuItems().length);
   }

   @Test
   public void consoleTraceRecordIsWrittenOnlyWhenComponentAndTypeAreOn() {
      UFTraceBean uftb = ConsoleTraceLoader.loadTraceBean();
      assertSame(uftb, UFTraceBean.myRegisteredTraceBean("com.syrerio.console"));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      uftb.setTraceOutputStream(out);
      int comp = ConsoleTraceLoader.COMP_CONSOLE, type = ConsoleTraceLoader.TYPE_DEBUG;
      long before = System.currentTimeMillis();
      assertTrue(uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, comp, type, "one") >= before);
      uftb.makeComponentTracing(comp, true);
      uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, comp, type, "two");
      uftb.makeTypeTracing(type, true);
      uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, comp, type, "three");
      uftb.traceRecord(UFTraceBean.PREFIX_EXIT, ConsoleTraceLoader.COMP_NULL, type, "four");
      uftb.makeComponentTracing(comp, false);
      uftb.traceRecord(UFTraceBean.PREFIX_ENTRY, comp, type, "five");
      assertEquals(Thread.currentThread().getName() + " Console Debug Entry: three", out.toString().trim());
   }
}
