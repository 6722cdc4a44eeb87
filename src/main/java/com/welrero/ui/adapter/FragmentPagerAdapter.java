/*
 * Feeds a ViewPager2 hosted inside a fragment from a fixed list of BaseFragment pages. The page
 * count is the list size, and each position returns the list entry at that index.
 */
package com.welrero.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.welrero.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments = new ArrayList<>();

    public FragmentPagerAdapter(Fragment fragment, List<BaseFragment> fragments) {
        super(fragment);
        // Keeps the caller's list object itself in place of the empty default, so the pager reads
        // that list's current contents.
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
