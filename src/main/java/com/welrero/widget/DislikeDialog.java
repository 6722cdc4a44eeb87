/*
 * Builds the dialog body in code when it is created: a white vertical list with one black text row
 * per filter word, in the order given. Tapping a row passes that word to the listener, if one is
 * set, and then closes the dialog. The click reads the listener field at tap time, so the listener
 * can be set or replaced any time before the tap.
 */
package com.welrero.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own dislike dialog for an express ad: lists the ad's filter words; tapping one reports
 * it to the listener and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    public interface FilterWordListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    private final List<FilterWord> words = new ArrayList<>();
    private FilterWordListener filterWordListener;

    public DislikeDialog(Activity activity, List<FilterWord> words) {
        super(activity);
        // A null list leaves the dialog with no rows. The words are copied in, so later changes to
        // the caller's list do not show.
        if (words != null) {
            this.words.addAll(words);
        }
    }

    public void setFilterWordListener(FilterWordListener listener) {
        this.filterWordListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        for (FilterWord word : words) {
            TextView item = new TextView(getContext());
            item.setText(word.getName());
            item.setTextColor(Color.BLACK);
            item.setPadding(40, 30, 40, 30);
            item.setOnClickListener(v -> {
                if (filterWordListener != null) {
                    filterWordListener.onFilterWordSelected(word);
                }
                // The dialog is dismissed with or without a listener, so any tap on a row closes
                // it.
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(list);
    }
}
