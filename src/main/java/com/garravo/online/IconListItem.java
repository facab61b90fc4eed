/*
 * Holds one popup menu entry: an optional title, an icon, an item id and a selected flag.
 */
package com.garravo.online;

import android.graphics.drawable.Drawable;

public class IconListItem {
	
	private String title;
	private Drawable icon;
	private boolean selected;
	/**
	 * -1 marks an entry built without an id; the no-argument constructor passes -1 as well.
	 */
	private int itemId = -1;
	
	public IconListItem() {this(-1, null, null);}
    public IconListItem(int itemId,Drawable icon) { this(itemId,null, icon); }
    public IconListItem(int itemId,String title, Drawable icon) {
    	this.title = title;
        this.icon = icon;
        this.itemId = itemId;
    }
    
    public String getTitle() { return title; }
    public Drawable getIcon() { return icon; }
    public int getItemId() { return itemId; }
    
	public boolean isSelected() {
        return selected;
    }
   


}
