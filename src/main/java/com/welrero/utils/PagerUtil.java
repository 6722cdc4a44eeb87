package com.welrero.utils;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welrero.R;
import com.welrero.ui.customview.NoScrollViewPager;

/**
 * Opens the main pager on the page its Intent asks for. MainActivity.startAtPage puts the page in
 * the "currentPage" extra; onNewIntent handles it for a running screen, and this handles it for a
 * newly created one, once the pages' adapter is set.
 */
public class PagerUtil {

    public static void init(Activity activity, NoScrollViewPager viewPager) {
        int page = activity.getIntent().getIntExtra("currentPage", 0);
        if (page <= 0) {
            return;
        }
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null || newAdapter == null || page >= newAdapter.getCount()) {
                return;
            }
            pager.setCurrentItem(page, false);
            BottomNavigationView navigationView = activity.findViewById(R.id.bottom_navigation);
            if (navigationView != null && page < navigationView.getMenu().size()) {
                navigationView.getMenu().getItem(page).setChecked(true);
            }
        });
    }
}
