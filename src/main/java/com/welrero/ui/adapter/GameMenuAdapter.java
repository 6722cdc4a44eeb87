/*
 * Renders a vertical menu where one item is highlighted and tells a GameListView which item was
 * picked. selectedPosition starts at 0, so the first item is highlighted before any click. A click
 * on another item moves the highlight with a full refresh and then calls showLinked with the new
 * position. Titles with certain text replace the text header with icon images.
 */
package com.welrero.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.GameMenuBean;
import com.welrero.mvp.view.GameListView;

import java.util.List;

public class GameMenuAdapter extends BaseQuickAdapter<GameMenuBean, BaseViewHolder> {

    private GameListView gameListView;
    private int selectedPosition;

    public GameMenuAdapter(int layoutResId, List<GameMenuBean> data, GameListView gameListView) {
        super(layoutResId, data);
        this.gameListView = gameListView;
    }


    @Override
    protected void convert(BaseViewHolder helper, GameMenuBean item) {
        TextView tvMenu = helper.getView(R.id.tv_menu);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        ImageView ivTitle = helper.getView(R.id.ivTitle);
        View vSelected = helper.getView(R.id.vSelected);
        LinearLayout llTitle = helper.getView(R.id.llTitle);
        View contentView = helper.getView(R.id.contentView);
        tvMenu.setText(item.title);
        // The selected item gets a white background, black 14sp text and a visible marker; all
        // others get a light background, grey 13sp text and a hidden marker. Every bind sets both
        // branches, so recycled rows never keep a stale style.
        if (helper.getPosition() == selectedPosition) {
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            tvMenu.setTextColor(mContext.getResources().getColor(R.color.black));
            tvMenu.setTextSize(14);
            vSelected.setVisibility(View.VISIBLE);
        } else {
            contentView.setBackgroundColor(mContext.getResources().getColor(R.color.fafafa));
            tvMenu.setTextColor(mContext.getResources().getColor(R.color.c888888));
            tvMenu.setTextSize(13);
            vSelected.setVisibility(View.INVISIBLE);
        }

        // A title containing the first marker text takes priority over an exact match of the
        // second, and each picks its own tag and title images. Any other title hides both images
        // and shows the text header.
        if (item.title.contains("立返") || item.title.equals("正在进行")) {
            iv_tag.setVisibility(View.VISIBLE);
            ivTitle.setVisibility(View.VISIBLE);
            llTitle.setVisibility(View.GONE);
            if (item.title.contains("立返")) {
                iv_tag.setImageResource(R.mipmap.icon_rw_fan);
                ivTitle.setImageResource(R.drawable.ic_qwh_rechange);
            } else {
                iv_tag.setImageResource(R.mipmap.icon_rw_jxz);
                ivTitle.setImageResource(R.drawable.ic_qwh_running_task);
            }
        } else {
            iv_tag.setVisibility(View.GONE);
            ivTitle.setVisibility(View.GONE);
            llTitle.setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.contentView).setOnClickListener(v ->
                onMenuClick(helper, v));

    }


    private void onMenuClick(BaseViewHolder helper, View v) {

        // Clicking the item that is already selected does nothing, so showLinked is not called
        // again.
        if (helper.getPosition() == selectedPosition) {
            return;
        }
        setSelectedPosition(helper.getPosition());
        selectedPosition = helper.getPosition();
        if (gameListView != null) {
            // The listener may be null, in which case only the highlight moves.
            gameListView.showLinked(helper.getPosition());
        }

    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

        // Refreshes the whole list so the previously highlighted row rebinds in the unselected
        // style.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
