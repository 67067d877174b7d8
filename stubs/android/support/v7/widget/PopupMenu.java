package android.support.v7.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/**
 * Stand-in for appcompat-v7's PopupMenu; it hands on to the platform android.widget.PopupMenu.
 */
public class PopupMenu {

    /**
     * Told about the item picked from the menu.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }

    private final android.widget.PopupMenu popup;

    public PopupMenu(Context context, View anchor) {
        // The menu is the platform PopupMenu under the platform theme, unlike appcompat's, which
        // builds and styles its own popup.
        popup = new android.widget.PopupMenu(context, anchor);
    }

    public Menu getMenu() {
        return popup.getMenu();
    }

    public MenuInflater getMenuInflater() {
        return popup.getMenuInflater();
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
        if (listener == null) {
            popup.setOnMenuItemClickListener(null);
            return;
        }
        popup.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return listener.onMenuItemClick(item);
            }
        });
    }

    public void show() {
        popup.show();
    }
}
