/*
 * Popup list window that reuses the menu drop-down list view and relays hover events from its rows
 * to an optional callback. createDropDownList registers this window as the list's hover listener,
 * after which hovers reach onMenuItemHover or onItemDataHover and are forwarded when callback is
 * set. A static initializer resolves PopupWindow.setTouchModal by reflection once per class load.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import androidx.appcompat.widget.MenuPopupWindow$MenuDropDownListView;

import java.lang.reflect.Method;

public final class OverflowPopupWindow
        extends ListPopupBase implements HoverListener {
    /**
     * Null on API levels above 28 or when the method cannot be found, so any caller must check
     * before invoking it.
     */
    public static final Method setTouchModalMethod;

    static {
        // The hidden setTouchModal method is only looked up on API 28 and below.
        Method method = null;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod(
                        "setTouchModal", boolean.class);
            }
        } catch (NoSuchMethodException e) {
            // A missing method is only logged; the class still loads with the field left null.
            Log.i("MenuPopupWindow",
                    "Could not find method setTouchModal() on "
                            + "PopupWindow. Oh well.");
        }
        setTouchModalMethod = method;
    }

    public MenuItemCallback callback;

    @Override
    public final void onMenuItemHover(PopupMenuModel menu, MenuItem item) {
        // Reading the field once into a local makes the null check and the call use the same
        // callback.
        MenuItemCallback callback = this.callback;
        if (callback != null) {
            callback.onMenuItemHover(menu, item);
        }
    }

    @Override
    public final void onItemDataHover(PopupMenuModel menu,
                                     MenuItemData menuItem) {
        MenuItemCallback callback = this.callback;
        if (callback != null) {
            callback.onItemDataHover(menu, menuItem);
        }
    }

    @Override
    public final DropDownList createDropDownList(Context context, boolean hoverListener) {
        MenuPopupWindow$MenuDropDownListView listView = new MenuPopupWindow$MenuDropDownListView(context, hoverListener);
        // Without this registration, hovers over list rows would never reach the two hover
        // methods.
        listView.setHoverListener(this);
        return listView;
    }

    public OverflowPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
