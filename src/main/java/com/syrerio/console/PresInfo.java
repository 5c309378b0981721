/*
 * Holds the presentation data for one named state (handler class name, resource bundle name, icon
 * and a tree of menu item descriptions) and turns it into Swing menus. getPopupMenu walks the
 * top-level items and createMenuItem recurses through submenus. Each leaf gets its text from
 * getMenuText, which looks the item's resource key up through res_ in this object's bundle. Its
 * listener comes from getMenuListener, which instantiates the handler class by name. Handlers are
 * kept in a static table keyed by class name, so every PresInfo with caching on shares one
 * instance per handler class.
 */
package com.syrerio.console;

import com.syrerio.uif.core.beancontext.BeanContext;
import com.syrerio.uif.util.SimpleResHelper;
import com.syrerio.uif.util.UFExceptionHandler;

import java.awt.Image;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * This class encapsulates data needed to initialize and render GUI components.
 * @see PresInfoCache
 */
public class PresInfo
{
  private static final String COPYRIGHT = "Licensed Materials-Property of Example Corp, 5697-B83\n\n(C)Copyright Example Corp 1997,1998,1999\n(C)Copyright Sample Systems, an Example Co 1997,1998,1999\n\nAll rights reserved\n\nUS Government Users Restricted Rights:\n\tUse, duplication, or disclosure restricted\n\tby GSA ADP Schedule Contract with Example Corp";


  //
  // private instance variables
  //
  private String name_;
  private String state_;
  private String handler_;
  private String resBundleName_;
  /**
   * Set only by the byte-array constructor; otherwise getBitmap returns null.
   */
  private byte [] bitmap_;
  private ImageIcon image_;
  private MenuItemInfo [] menuItems_;
  /**
   * Hands this object's bundle name to the helper, so menu text is looked up in the bundle given
   * at construction.
   */
  private SimpleResHelper res_ = new SimpleResHelper()
  {
    public String getBundleName()
    {
      return PresInfo.this.getResBundleName();
    }
  };
  /**
   * When false, getMenuListener builds a fresh handler on every call and never reads or writes the
   * shared table.
   */
  private boolean isHandlerCached_ = true;

  //
  // cache for MenuListener Objects indexed by the handler name.
  //
  private static Hashtable handlerCache_ = new Hashtable();



  //
  // constructor(s)
  //

  public PresInfo()
  {
    // An empty menu by default.
    menuItems_ = new MenuItemInfo[0];
  }


  /**
   * Leaves bitmap_ null; the icon is used as given.
   */
  public PresInfo(String name, String state, String handler, String resBundle, ImageIcon image, MenuItemInfo[] menuItems)
  {
    name_         = name ;
    state_        = state ;
    handler_      = handler ;
    resBundleName_= resBundle ;
    image_        = image ;
    menuItems_    = menuItems ;
  }


  public PresInfo(String name, String state, String handler, String resBundle, byte[] bitmap, MenuItemInfo[] menuItems)
  {
    name_         = name ;
    state_        = state ;
    handler_      = handler ;
    resBundleName_= resBundle ;
    bitmap_   = bitmap;
    menuItems_    = menuItems ;
    // The icon is decoded from the same bytes that getBitmap returns.
    image_        = new ImageIcon( bitmap_ );
  }


  //
  // public instance methods.
  //

  public JMenuItem createMenuItem(MenuItemInfo itemInfo, Object obj, BeanContext context)
  {
    JMenuItem result = null;
    // Items with children become a JMenu filled recursively; only childless items get a listener.
    // An item with two leaf children yields a JMenu holding two JMenuItems.
    if (itemInfo.getMenuItems().length > 0)
    {
      result = new JMenu(getMenuText(itemInfo));
      for (int i=0;i<itemInfo.getMenuItems().length;i++)
        ((JMenu)result).add(createMenuItem(itemInfo.getMenuItems()[i], obj, context));
    }
    else
    {
      result = new JMenuItem(getMenuText(itemInfo));
      Object listener = getMenuListener(itemInfo);
      if (listener != null)
      {
        result.addActionListener((ActionListener)listener);
        // The resource key becomes the action command, so one shared handler can tell which item
        // fired.
        result.setActionCommand(itemInfo.getResourceKey());
        if (listener instanceof UFPopupHelper)
        {
          UFPopupHelper helper = (UFPopupHelper)listener;
          // With caching on, the helper instance is shared, so each menu built resets its popup
          // source to the latest obj.
          helper.setPopupSource(obj);
        }
      }
    }
    return result;
  }

  /**
   * Get the raw bitmap for this PresInfo.
   * @return bitmap
   */
  public byte[] getBitmap()
  {
    return bitmap_;
  }

  public String getHandler()
  {
    return handler_;
  }

  /**
   * @return image 
   */
  public Image getImage()
  {
    // Needs an icon; the no-argument constructor sets none.
    return image_.getImage();
  }

  /**
   * @return imageIcon 
   */
  public ImageIcon getImageIcon()
  {
    return image_;
  }

  /**
   * @returns array of MenuItemInfo objects
   */
  public MenuItemInfo[] getMenuItems()
  {
    return menuItems_;
  }

  /**
   * Get the MenuItem listener for the Menu item represented by itemInfo.
   * @return handler
   */
  public ActionListener getMenuListener(MenuItemInfo itemInfo)
  {
    ActionListener result = null;
    try
    {
      Object ret;
      String name;

      // An item's own handler overrides this object's default. Item handler null and default "a.B"
      // gives "a.B".
      name = (itemInfo.getHandler() != null) ?
                      itemInfo.getHandler() : this.getHandler();
      if (this.isHandlerCached())
        result = (ActionListener)handlerCache_.get(name);

      if ((result == null) || (!this.isHandlerCached()))
      {
        // Needs a public no-argument constructor. On any failure the handler is reported and null
        // is returned, so the item gets no listener.
        ret = Class.forName( name ).getConstructor().newInstance();

        if (!(ret instanceof ActionListener))
          throw new ClassCastException(name);
        else
        {
          if (this.isHandlerCached())
            handlerCache_.put(name, ret);
          result = (ActionListener)ret;
        }
      }
    }
    catch(Exception ex)
    {
       UFExceptionHandler.
           GeneralExceptionHandler(ex, true, ex.toString());
    }

    return result;
  } // end public ActionListener getMenuListener(MenuItemInfo itemInfo)


  public String getMenuText(MenuItemInfo itemInfo)
  {
      String resString;
      try
      {
	  resString = res_.getString(itemInfo.getResourceKey());
      }
      catch (Exception ex)
      {
          // Falls back to the raw key, so the item still shows a label.
          resString = itemInfo.getResourceKey();
          UFExceptionHandler.
              GeneralExceptionHandler(ex, true, ex.toString());
      }

      return resString;
  }

  /**
   * @return name 
   */
  public String getName()
  {
    return name_;
  }

  public JPopupMenu getPopupMenu(Object obj, BeanContext context)
  {
    JPopupMenu menu = new JPopupMenu();
    // One entry per top-level item; an empty array gives an empty popup.
    for (int i=0;i<this.getMenuItems().length;i++)
    {
      JMenuItem item = createMenuItem(this.getMenuItems()[i], obj, context);
      menu.add(item);
    }
    return menu;
  }

  /**
   * @return resource bundle name 
   */
  public String getResBundleName()
  {
    return resBundleName_;
  }

  /**
   * @return state 
   */
  public String getState()
  {
    return state_;
  }


  public boolean isHandlerCached()
  {
    return isHandlerCached_;
  }


  public void setIsHandlerCached(boolean isCached)
  {
    isHandlerCached_ = isCached;
  }
}
