/*
 * One row of a multi-type list: getItemType returns the constructor's itemType, which the adapter
 * library uses to pick the row layout. The row carries a list record, a native express ad, or
 * both, exactly as passed in.
 */
package com.welrero.mvp.model;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FindAdBean implements MultiItemEntity {

    /**
     * 6 lies outside the 1 to 5 ad layout values below, so list rows do not collide with ad rows.
     */
    public static final int FIND_TYPE = 6;

    public static final int ITEM_VIEW_TYPE_GROUP_PIC_AD = 1;//一组大图广告
    public static final int ITEM_VIEW_TYPE_SMALL_PIC_AD = 2;//左边文字右边图片
    public static final int ITEM_VIEW_TYPE_LARGE_PIC_AD = 3;//大图

    public static final int ITEM_VIEW_TYPE_VIDEO = 4;
    public static final int ITEM_VIEW_TYPE_VERTICAL_IMG = 5;

    private int itemType;

    public TTNativeExpressAd adBean;

    public FindBean.ListBean findBean;


    public FindAdBean(int itemType, FindBean.ListBean data, TTNativeExpressAd bean) {
        this.itemType = itemType;
        this.findBean = data;
        this.adBean = bean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
