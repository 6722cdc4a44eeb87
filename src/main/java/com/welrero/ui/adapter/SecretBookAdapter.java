/*
 * Renders sections that each have a title and a horizontal strip of images, with left and right
 * arrows that scroll the strip and a link that opens the main screen. Each bind builds a new
 * ImageListAdapter and horizontal layout manager for that row's nested list.
 */
package com.welrero.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.SecretBookBean;
import com.welrero.ui.activity.MainActivity;
import com.welrero.ui.customview.SpeedRecyclerView;
import com.welrero.widget.TaskDialog;

import java.util.List;

public class SecretBookAdapter extends BaseQuickAdapter<SecretBookBean, BaseViewHolder> {


    /**
     * Replaced on every bind, so it holds the adapter of whichever row was bound last.
     */
    private  ImageListAdapter imageAdapter;


    public SecretBookAdapter(int layoutResId, List<SecretBookBean> data) {
        super(layoutResId, data);
    }


    /**
     * Scrolls 500 pixels to the right; RecyclerView stops at the end of the content.
     */
    private static void scrollRight(SpeedRecyclerView recycleView, View v) {
        recycleView.scrollBy(500, 0);
    }

    /**
     * Scrolls 500 pixels to the left, stopping at the start of the content.
     */
    private static void scrollLeft(SpeedRecyclerView recycleView, View v) {
        recycleView.scrollBy(-500, 0);
    }

    private void openTaskPage(View v) {
        MainActivity.start(mContext);
    }


    @Override
    protected void convert(BaseViewHolder helper, SecretBookBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        SpeedRecyclerView recycleView = helper.getView(R.id.recycleView);
        // A new child adapter and layout manager are created on each bind, so a recycled row shows
        // the new section's images and starts at the first image.
        imageAdapter = new ImageListAdapter(R.layout.adapter_secretbook_item, item.getImageList());
        recycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recycleView.setAdapter(imageAdapter);
        TaskDialog taskDialog = new TaskDialog();
        taskDialog.setType(1);
        helper.getView(R.id.tv_totask).setOnClickListener(this::openTaskPage);
        helper.getView(R.id.iv_left).setOnClickListener(v -> scrollLeft(recycleView, v));
        helper.getView(R.id.iv_right).setOnClickListener(v ->scrollRight(recycleView, v));


    }
}
