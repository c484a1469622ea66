package ib.player.pages;

import android.view.View;

import ib.player.base.BaseFragment;

/**
 * Moves focus after toggleMenu: 0 (menu opened, hideMenu false) folds the full menu away and
 * focuses the content, or the drawer without content; 1 (menu closed, hideMenu true) shows the
 * full menu and focuses the current tab's row.
 */
public final class MenuFocusRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MenuFocusRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.container.setVisibility(View.GONE);
            BaseFragment fragment = activity.getCurrentFragment();
            // A fragment whose view is not created yet cannot take focus, so the drawer gets it
            // instead.
            if (fragment != null && fragment.getView() != null) {
                fragment.focusContent();
            } else {
                activity.drawerList.requestFocus();
            }
            return;
        }
        activity.container.setVisibility(View.VISIBLE);
        int position = 0;
        // The last row whose tag equals currentTab wins; with no match the first row stays
        // selected.
        for (int index = 0; index < activity.gridAdapter.items.size(); index++) {
            if (((TabItem) activity.gridAdapter.items.get(index)).tag.equals(activity.currentTab)) position = index;
        }
        activity.verticalGridView.setSelectedPosition(position);
    }
}
