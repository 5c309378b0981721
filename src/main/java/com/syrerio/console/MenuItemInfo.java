package com.syrerio.console;

import java.util.StringTokenizer;
import java.util.Vector;

//Base class data holder that specifies the name, handler and a list of child menu items.
//A string array specifying menu locations is used to derive a tree of menu items.
//Each entry is a slash-separated path of resource keys; the last key may be followed
//by ':' and a handler name.
public class MenuItemInfo {
    private static final String COPYRIGHT =
        "Licensed Materials-Property of Acme, 5697-B83\n"  +
        "\n" +
        "(C)Copyright Acme Corp 1997,1998,1999\n" +
        "(C)Copyright Sample Systems, an Acme Co 1997,1998,1999\n" +
        "\n" +
        "All rights reserved\n" +
        "\n" +
        "US Government Users Restricted Rights:\n" +
        "\tUse, duplication, or disclosure restricted\n" +
        "\tby GSA ADP Schedule Contract with Acme Corp";

    protected String resourceKey_;
    protected String handler_;
    /**
     * An empty array lets leaf items report no children instead of null.
     */
    protected MenuItemInfo[] menuItems_ = new MenuItemInfo[0];  //initialize to empty array


    public MenuItemInfo( String resourceKey ) {
        resourceKey_ = resourceKey;
    }

    public MenuItemInfo( String resourceKey, String handler ) {
        resourceKey_ = resourceKey;
        handler_ = handler;
    }

    public MenuItemInfo( String resourceKey, String handler, MenuItemInfo[] menuItems ) {
        resourceKey_ = resourceKey;
        handler_ = handler;
        menuItems_ = menuItems;
    }

    public String getHandler( ) {
        return handler_;
    }

    //Interpret the descriptions and convert to an array of MenuItemInfo objects.
    //Each menu description is split on the slash (/) char; every token becomes a MenuRep,
    //and the MenuReps are merged into a tree so that equal resource keys at the same level
    //share one node.  The tree is then converted by menuRepToItemArray().
    public static MenuItemInfo[] getMenuItemInfo( String[] menuPaths ) {
        // The root has a null key and is never emitted; only its children become top-level items.
        MenuRep topLevelMenuItems = new MenuRep();
        int i,j;
        for (i = 0; i < menuPaths.length; ++i) {
            //parse off menu names to build menu tree
            Vector path = new Vector();
            // StringTokenizer skips empty tokens, so "File//Open" gives two levels, and a path of
            // only slashes gives none and is skipped below.
            StringTokenizer toker = new StringTokenizer(menuPaths[i], "/");
            while (toker.hasMoreTokens()) {
                path.addElement(new MenuRep(toker.nextToken().trim()));  //trim() rm extra whitespace
            }

            if (path.size() != 0) {
                //check for handler in last element...
                MenuRep lastRep = (MenuRep)path.lastElement();
                // Only the last token may carry a handler, split at its final colon. "File/Save
                // As:doSave" gives key "Save As" with handler "doSave", and "a:b:c" gives key
                // "a:b" with handler "c".
                int sepIndex = lastRep.resKey.lastIndexOf(':');
                if (sepIndex >= 0) {
                    //take the resKey upto but not including the :
                    lastRep.handler = lastRep.resKey.substring(sepIndex+1);
                    lastRep.resKey = lastRep.resKey.substring(0, sepIndex);
                }

                //put menu vectors in the tree such that each is unique
                MenuRep currentMenu = topLevelMenuItems;

                for (j = 0; j < path.size(); ++j ) {
                    // indexOf uses MenuRep.equals, which compares keys only. Equal keys at one
                    // level merge, and the first path's handler wins: "File:a" then "File/Open"
                    // gives File with handler "a" and child Open.
                    int index = currentMenu.indexOf(path.elementAt(j));
                    if (index >= 0) { //this menu is already in the tree, move to it
                        currentMenu = (MenuRep)currentMenu.elementAt(index);
                    }
                    else { //its not in the tree, add menu and move to it.
                        MenuRep newMenu = (MenuRep)path.elementAt(j);
                        currentMenu.addElement(newMenu);
                        currentMenu = newMenu;
                    }
                }
            }
        }
        return menuRepToItemArray(topLevelMenuItems);
    }

    public MenuItemInfo[] getMenuItems( ) {
        return menuItems_;
    }

    public String getResourceKey( ) {
        return resourceKey_;
    }

    //Convert a MenuRep to an array of MenuItemInfo objects
    protected static MenuItemInfo[] menuRepToItemArray( MenuRep rep ) {
        // Children keep the order of their first appearance in menuPaths; recursion depth equals
        // menu depth.
        MenuItemInfo[] items = new MenuItemInfo[rep.size()];
        for (int i = 0; i < rep.size(); ++i) {
            MenuRep item = (MenuRep)rep.elementAt(i);
            items[i] = new MenuItemInfo(item.resKey, item.handler, menuRepToItemArray(item));
        }
        return items;
    }

    // Temporary class used to build the menu tree.
    protected static class MenuRep extends Vector{
        public String resKey;
        public String handler;

        public MenuRep(){
            super();
        }

        public MenuRep(String k) {
            super();
            resKey = k;
        }

        /**
         * Compares only resKey and casts its argument, so a non-MenuRep argument throws
         * ClassCastException.
         */
        public boolean equals(Object o) {
            return resKey.equals(((MenuRep)o).resKey);
        }
    }
}
