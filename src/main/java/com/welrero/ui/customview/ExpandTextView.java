/*
 * Stacks a content text above a toggle text. setText first shows the whole text, then after layout
 * counts its lines and, when there are more than COLLAPSED_LINES, folds it to that many and shows
 * the toggle. Tapping the toggle flips between the folded and unlimited line count, and the
 * expanded flag records which one is in effect.
 */
package com.welrero.ui.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Long text shown folded to a few lines, with a "展开"/"收起" toggle under it when the text is
 * longer than that.
 */
public class ExpandTextView extends LinearLayout {

    private static final int COLLAPSED_LINES = 3;

    private TextView contentView;
    private TextView toggleView;
    private boolean expanded;

    public ExpandTextView(Context context) {
        super(context);
        init(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#666666"));
        contentView.setLineSpacing(0, 1.2f);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#0083FF"));
        toggleView.setGravity(Gravity.END);
        // Padding values are raw pixels, not dp.
        toggleView.setPadding(0, 8, 0, 8);
        toggleView.setVisibility(GONE);
        // Reads expanded at tap time, so each tap inverts the current state.
        toggleView.setOnClickListener(v -> setExpanded(!expanded));
        addView(toggleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        // The unlimited line count is set before the posted check so it counts all of the new
        // text's lines, not the ones left by an earlier fold.
        expanded = false;
        contentView.setText(text);
        contentView.setMaxLines(Integer.MAX_VALUE);
        // The line count is known only after layout; the toggle shows only for longer text.
        contentView.post(() -> {
            // Example: 5 lines is more than 3, so the text folds to 3 and the toggle reads 展开;
            // exactly 3 lines leaves the toggle hidden.
            boolean foldable = contentView.getLineCount() > COLLAPSED_LINES;
            toggleView.setVisibility(foldable ? VISIBLE : GONE);
            if (foldable) {
                setExpanded(false);
            }
        });
    }

    public void setIsSelectable(boolean selectable) {
        contentView.setTextIsSelectable(selectable);
    }

    private void setExpanded(boolean expand) {
        expanded = expand;
        // Integer.MAX_VALUE lifts the line limit entirely.
        contentView.setMaxLines(expand ? Integer.MAX_VALUE : COLLAPSED_LINES);
        toggleView.setText(expand ? "收起" : "展开");
    }
}
