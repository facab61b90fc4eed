/*
 * Builds a popup menu of icon-and-title items shown beside an anchor view, with an arrow pointing
 * at it. The constructor inflates a horizontal or vertical layout and binds its views.
 * addActionItem then appends one item view per entry, with separators between horizontal items,
 * and gives each an ItemClickListener holding its index. showAt measures the content, keeps it
 * within the screen width, places it above or below the anchor and shrinks the scroller if needed,
 * then sets the arrow and animation. The actionSelected flag is cleared by showAt and set by
 * ItemClickListener, so onDismiss can tell a close caused by a choice from any other close.
 */
package com.garravo.online;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ActionMenu extends PopupBase implements PopupWindow.OnDismissListener{
	
	/**
	 * Orientation value for the horizontal layouts; any other value passed to the constructor
	 * selects the vertical layouts and item views.
	 */
	protected final static int HORIZONTAL = 0;
	
	private View rootView;
    private ImageView arrowDown;
    private ImageView arrowUp;
    private ViewGroup tracksContainer;
    private ScrollView scroller;

    private LayoutInflater inflater;
    private ActionListener dismissCallback;
    /**
     * Package-private so ItemClickListener can invoke it; when null, clicks skip the callback.
     */
    CardChoiceListener itemSelectedListener;
    /**
     * While true, onDismiss does not call dismissCallback.
     */
    boolean actionSelected;
    
    /**
     * Kept in add order, so the pos given to each ItemClickListener is that item's index here.
     */
    private List<IconListItem> items = new ArrayList<IconListItem>();
    /**
     * Zero means not yet measured; the first showAt stores the width, and later shows reuse it
     * even if items were added since.
     */
    private int popupWidth = 0;
    private int orientation;
    /**
     * viewCount is the next insertion index in tracksContainer and counts separators too;
     * itemCount counts items only and supplies each item's pos.
     */
    private int viewCount, itemCount;
    
    /**
     * Values 1 to 5 pick a style in applyAnimationStyle; any other value leaves the popup's
     * animation unchanged.
     */
    private int animStyle;
	
	public ActionMenu(Context context, int orientation){
		super(context);
		
		this.orientation = orientation;
		
		// Must be assigned before inflateLayout, which inflates through it.
		inflater   = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if(this.orientation == HORIZONTAL){
			inflateLayout(R.layout.popup_horizontal);
		}else{
			inflateLayout(R.layout.popup_vertical);
		}
		
        animStyle = 5;
        itemCount = 0;
	}
	
	/**
	 * Shows the chosen arrow, hides the other with INVISIBLE so it keeps its layout space, and
	 * centres the shown arrow on requestedX, measured from the popup's left edge. For example,
	 * requestedX 250 with a 20 px arrow gives a left margin of 240. Both arrows are positioned
	 * using arrowUp's measured width.
	 */
	private void positionArrow(int whichArrow, int requestedX) {
        View showArrow = (whichArrow == R.id.arrow_up) ? arrowUp : arrowDown;
        View hideArrow = (whichArrow == R.id.arrow_up) ? arrowDown : arrowUp;

        final int arrowWidth = arrowUp.getMeasuredWidth();

        showArrow.setVisibility(View.VISIBLE);

        ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams)showArrow.getLayoutParams();
        
        param.leftMargin = requestedX - arrowWidth / 2;
        hideArrow.setVisibility(View.INVISIBLE);
    }
	
	/**
	 * onTop selects the PopUp variant, otherwise PopDown. Style 5 compares the arrow's left edge
	 * with the screen's quarters: a value up to one quarter gives Left, strictly inside the middle
	 * half gives Center, and the rest gives Right. For example, screenWidth 1080, requestedX 540
	 * and a 20 px arrow give 530, which lies between 270 and 810, so Center.
	 */
	private void applyAnimationStyle(int screenWidth, int requestedX, boolean onTop) {
        int arrowPos = requestedX - arrowUp.getMeasuredWidth()/2;

        switch (animStyle) {
        case 1:
            popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left));
            break;
        case 2:
            popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right));
            break;
        case 3:
            popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center));
            break;
            
        case 4:
            popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect));
            break;
            
        case 5:
            if (arrowPos <= screenWidth/4) {
                popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left));
            } else if (arrowPos > screenWidth/4 && arrowPos < 3 * (screenWidth/4)) {
                popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center));
            } else {
                popup.setAnimationStyle((onTop ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right));
            }
            
            break;
        }
    }

	/**
	 * Get action item at an index
	 * 
	 * @param index Index of item 
	 * @return  Action Item at the position
	 */
	public IconListItem getItem(int index) {
		return items.get(index);
	}
	
	/**
	 * Set listener for action item clicked
	 * 
	 * @param listener Listener
	 */
	public void setOnActionItemClickListener(CardChoiceListener listener) {
		itemSelectedListener = listener;
	}
	
	/**
	 * Set listener on window dismissed
	 * 
	 * @param listener
	 */
	public void setOnDismissListener(ActionListener listener) {
		// This menu, as the PopupWindow.OnDismissListener, is passed to setDismissListener; its
		// onDismiss forwards to the callback stored next.
		setDismissListener(this);
		dismissCallback = listener;
	}
	
	/**
	 * Add action item
	 * 
	 * @param action  {@link IconListItem}
	 */
	public void addActionItem(IconListItem action) {
		// Stored before the view is built, so getItem(pos) resolves when the item is clicked.
		items.add(action);
		
		String title = action.getTitle();
		Drawable icon = action.getIcon();
		
		View container;
		
		if (orientation == HORIZONTAL) {
			container = inflater.inflate(R.layout.action_item_horizontal, null);
		} else {
			container = inflater.inflate(R.layout.action_item_vertical, null);
		}
		
		ImageView img = (ImageView) container.findViewById(R.id.iv_icon);
		final  Display d = windowManager.getDefaultDisplay(); 
		     final  Point mPoint = new  Point(); 
		     try  {   
		         d.getSize(mPoint);   
		     }  catch  (NoSuchMethodError e) {   
		       // older platforms lack getSize
		       mPoint.x = d.getWidth();   
		         mPoint.y = d.getHeight();   
		     } 
		// The icon is one seventh of the screen width wide and 1.45 times that tall; a 1080 px
		// screen gives 154 by 223.
		final float screenWidth = mPoint.x;
		img.getLayoutParams().width = (int)(screenWidth/7);
		img.getLayoutParams().height = (int)((int)(screenWidth/7)*1.45f);
		TextView text = (TextView) container.findViewById(R.id.tv_title);
		
		
		
		// A null icon or title is hidden with GONE so it takes no space.
		if (icon != null) {
			img.setImageDrawable(icon);
		} else {
			img.setVisibility(View.GONE);
		}
		
		if (title != null) {
			text.setText(title);
		} else {
			text.setVisibility(View.GONE);
		}
		
		// Captured before itemCount increments, so the first item gets 0.
		final int pos =  itemCount;
		final int actionId = action.getItemId();
		
		container.setOnClickListener(new ItemClickListener(this, pos, actionId));
		
		container.setFocusable(true);
		container.setClickable(true);
		
		// Horizontal menus get a separator before every item except the first, so views alternate
		// item, separator, item. The third item's separator goes in at index 3 and the item at 4.
		if (orientation == HORIZONTAL && itemCount != 0) {
			View separator = inflater.inflate(R.layout.horiz_separator, null);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
			
			separator.setPadding(5, 0, 5, 0);
			
			separator.setLayoutParams(params);
			tracksContainer.addView(separator, viewCount);
			
			viewCount++;
		}
		
		tracksContainer.addView(container, viewCount);
		
		itemCount++;
		viewCount++;
	}
	
	/**
	 * setContentView and grab references.
	 */
	public void inflateLayout(int resource) {
		// Calling this again rebinds every view field to a fresh layout, so items must be added
		// after the last call.
		rootView 	   = (ViewGroup)	inflater.inflate(resource, null);
		tracksContainer = (ViewGroup)	rootView.findViewById(R.id.tracks);
		arrowDown	   = (ImageView)  	rootView.findViewById(R.id.arrow_down);
		arrowUp		   = (ImageView)	rootView.findViewById(R.id.arrow_up);
		scroller	   = (ScrollView) 	rootView.findViewById(R.id.scroller);
		
		rootView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setContent(rootView);
	}
	 
	/**
     * Show popup. Popup is automatically positioned, on top or bottom of anchor view.
     */
	public void showAt(View anchor) {
    	 preShow();   
    	 
    	 actionSelected = false; 
    	 
    	 int[] location     				= new int[2];
    	
    		 anchor.getLocationOnScreen(location);
         
    		 Rect anchorRect    			= new Rect(location[0], location[1], location[0] + anchor.getWidth(), location[1] + anchor.getHeight());
    	 
    	 
    	 
    	 rootView.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    
    	 
    	 int rootHeight     			= rootView.getMeasuredHeight();
		
    	 // Measured width is stored only once.
    	 if (popupWidth == 0) {
    		 popupWidth				= rootView.getMeasuredWidth();
    	 }
    	 
    	 int screenWidth    			= windowManager.getDefaultDisplay().getWidth();
    	 int screenHeight   			= windowManager.getDefaultDisplay().getHeight();
    	
    	 int xPos, yPos, arrowPos;	 
    	 
    	 // If the popup would run past the right edge, its right edge is aligned with the anchor's
    	 // and clamped at 0. Otherwise it centres on a wider anchor or aligns with the anchor's
    	 // left edge. For example, with a 1080 px screen, an anchor at 900 that is 100 wide, and a
    	 // 300 px popup: 1200 > 1080, so xPos is 700 and arrowPos is 950 - 700 = 250.
    	 if ((anchorRect.left + popupWidth) > screenWidth) {
			xPos 						= anchorRect.left - (popupWidth - anchor.getWidth());
			xPos 						= (xPos < 0) ? 0 : xPos;
    	 	
			arrowPos 					= anchorRect.centerX()-xPos;
 
    	 } else {
    		 if (anchor.getWidth() > popupWidth) {
    			 xPos = anchorRect.centerX() - (popupWidth/2);
    		 } else {
    			 xPos = anchorRect.left;
    		 }

    		 arrowPos = anchorRect.centerX()-xPos;

    	 }
    	 
    	 int dyTop			= anchorRect.top;
    	 int dyBottom		= screenHeight - anchorRect.bottom;

    	 // The side with more room wins; equal room places the popup below.
    	 boolean onTop		= (dyTop > dyBottom) ? true : false;

    	 if (onTop) {
    		 // If the popup is too tall for the space above, it sits at y 15 and the scroller is
    		 // cut to that space minus the anchor's height. Otherwise the popup's bottom meets the
    		 // anchor's top.
    		 if (rootHeight > dyTop) {
    			 yPos 				= 15;
        		 LayoutParams l 	= scroller.getLayoutParams();
        		 l.height			= dyTop - anchor.getHeight();
    		 } else {
    			 yPos = anchorRect.top - rootHeight;
    		 }
    	 } else {
    		 yPos = anchorRect.bottom;
    		 
    		 // Below the anchor only the scroller shrinks; yPos stays at the anchor's bottom.
    		 if (rootHeight > dyBottom) { 
        		 LayoutParams l 	= scroller.getLayoutParams();
        		 l.height			= dyBottom;
    		 }


    	 }
    	 
    	 // The down arrow points at the anchor from above, and the up arrow from below.
    	 int arrowId 					= 0;

    	 if (onTop) {
    		 arrowId 					= R.id.arrow_down; 
    	 } else {
    		 arrowId 					= R.id.arrow_up; 
    	 }
    	 
    	 positionArrow(arrowId, arrowPos)	;
    	 
    	 // Passes the anchor's screen centre rather than arrowPos, so style 5 follows the anchor's
    	 // place on screen.
    	 applyAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
    	 
    	 popup.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
     }

	@Override
	public void onDismiss() {
		// Only a dismissal not triggered by an item click reaches the callback.
		if (!actionSelected) {
			if (dismissCallback != null) {
				dismissCallback.onDismissed();
			}
		}
	}
	
}
