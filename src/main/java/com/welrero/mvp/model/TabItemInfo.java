/*
 * Bundles a fragment instance, a display name and an int icon resource so one object describes a
 * tab. The constructor sets all three, and each has its own setter.
 */
package com.welrero.mvp.model;

import com.welrero.base.BaseFragment;

public class TabItemInfo {

    private int iconResource;
    private String name;
    /**
     * Despite the name, this holds a BaseFragment object rather than a Class, so each TabItemInfo
     * carries a ready fragment.
     */
    private BaseFragment fragmentClass;

    public TabItemInfo(BaseFragment fragmentClass, String name, int iconResource) {
        this.fragmentClass = fragmentClass;
        this.name = name;
        this.iconResource = iconResource;
    }

    public BaseFragment getFragmentClass() {
        return fragmentClass;
    }

    public int getIconResource() {
        return iconResource;
    }

    public String getName() {
        return name;
    }

    public void setFragmentClass(BaseFragment fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public void setName(String name) {
        this.name = name;
    }
}
