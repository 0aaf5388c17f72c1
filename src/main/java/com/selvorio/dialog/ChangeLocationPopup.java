/*
 * Shows a two-item PopupMenu at the anchor view and routes the choice to a listener: item id 1
 * calls onSelect and any other id calls onReset. Call setAnchorView before show, and setListener
 * before a tap. Each show builds a fresh menu, so repeated calls never stack items.
 */
package com.selvorio.dialog;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

/**
 * The "more" menu of a home or company entry: change it or reset it.
 */
public class ChangeLocationPopup {

    private final Context context;
    private ChangeLocationListener listener;
    private View anchorView;

    public interface ChangeLocationListener {
        void onReset();

        void onSelect();
    }

    public ChangeLocationPopup(Context context) {
        this.context = context;
    }

    public void setListener(ChangeLocationListener listener) {
        this.listener = listener;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
    }

    public void show() {
        PopupMenu popupMenu = new PopupMenu(context, anchorView);
        popupMenu.getMenu().add(0, 1, 0, "修改");
        popupMenu.getMenu().add(0, 2, 1, "重置");
        // The listener is called without a null check; returning true marks the click as handled.
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                listener.onSelect();
            } else {
                listener.onReset();
            }
            return true;
        });
        popupMenu.show();
    }
}
