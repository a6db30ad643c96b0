/*
 * Forms the shared base for menu popups: subclasses implement anchoring, offsets, gravity, icon
 * display and dismissal, while this class handles clicks on list items and offers two static
 * helpers used when sizing and laying out menus. A click travels from the list through onItemClick
 * to the menu behind the adapter. The presenter callbacks for submenus, ids and action items do
 * nothing here and return false or 0.
 */
package support.menu;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

/** Base class for menu popups. */
public abstract class MenuPopupBase implements MenuPresenter, MenuItemSelectListener, AdapterView.OnItemClickListener {

     public Rect epicenterBounds;

     public abstract void setAnchorView(View anchor);

     public abstract void setHorizontalOffset(int x);

     public abstract void setVerticalOffset(int y);

     public abstract void setForceShowIcon(boolean forceShow);

     public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

     public abstract void initMenu(OptionsMenu menu);

     public abstract void setDropDownGravity(int gravity);

     public abstract void setOverlapAnchor(boolean overlapAnchor);

     @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        final ComponentImpl menuAdapter;
        // A list with header or footer views wraps the menu adapter, so it is unwrapped to reach
        // the menu; getItem still goes to the outer adapter, whose positions include the headers
        // just as the click position does.
        if (adapter instanceof HeaderViewListAdapter) {
            final HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) adapter;
            menuAdapter = (ComponentImpl)
                    headerAdapter.getWrappedAdapter();
        } else {
            menuAdapter = (ComponentImpl) adapter;
        }

        final MenuItem item = (MenuItem) adapter.getItem(position);
        menuAdapter.adapterMenu.performItemAction(item, this,
                this instanceof CascadingMenuPopup ? 4 : 0);
    }

    @Override
	 public final boolean onSubMenuSelected(FileAttachmentViewHolder subMenu) {
        return false;
    }

    @Override
	 public final void initForMenu(Context context, OptionsMenu menu) {
    }

    @Override
	 public final int getId() {
        return 0;
    }

    @Override
	 public final boolean flagActionItems(FileAttachmentViewHolder subMenu) {
        return false;
    }

    /**
     * Measures each row with no size limit and returns the widest width, stopping early at
     * maxAllowed. For example, rows of 120, 300 and 500 pixels with a limit of 400 return 400 at
     * the third row, and with a limit of 600 they return 500. An empty adapter returns 0.
     */
    public static int measureContentWidth(ComponentImpl menuAdapter, Context context, int maxAllowed) {
        int width = 0;
        View itemView = null;
        FrameLayout itemParent = null;
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int count = menuAdapter.getCount();
        for (int i = 0, prevType = 0; i < count; i++) {
            final int positionType = menuAdapter.getItemViewType(i);
            // A recycled view can only be reused for a row of the same view type, so a change of
            // type drops it and the adapter creates a new one.
            if (positionType != prevType) {
                prevType = positionType;
                itemView = null;
            }

            // Created lazily, one parent gives getView a ViewGroup to inflate against; it is never
            // attached to the screen.
            if (itemParent == null) {
                itemParent = new FrameLayout(context);
            }

            itemView = menuAdapter.getView(i, itemView, itemParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);

            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxAllowed) {
                return maxAllowed;
            } else if (itemWidth > width) {
                width = itemWidth;
            }
        }

        return width;
    }

	/**
	 * Returns true only if some visible item has an icon; hidden items with icons are ignored, and
	 * an empty menu gives false.
	 */
	public static boolean hasVisibleIconItem(OptionsMenu menu) {
        final int count = menu.size();
        for (int i = 0; i < count; i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }
 }
