/*
 * Shows each word of a ScratchBean as a row. Words whose word_type is "1" are drawn in green with
 * the selected marker shown; all others are black with the marker hidden.
 */
package com.welrero.ui.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrero.R;
import com.welrero.mvp.model.ScratchBean;

import java.util.List;

public class IdiomAdapter extends BaseQuickAdapter<ScratchBean.WordsBean, BaseViewHolder> {

    public IdiomAdapter(int layoutResId, @Nullable List<ScratchBean.WordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScratchBean.WordsBean item) {
        helper.setText(R.id.tvIdiom, item.getWord());
        helper.setTextColor(R.id.tvIdiom, ContextCompat.getColor(mContext, item.getWord_type().equals("1") ? R.color.color_2aba84 : R.color.black));
        // In this library setGone shows the view when the flag is true and removes it from layout
        // when it is false.
        helper.setGone(R.id.ivSelected, item.getWord_type().equals("1"));
    }

}
