package com.welrero.widget;

import androidx.fragment.app.DialogFragment;

/**
 * Task dialog of a given type. The money-making guide builds one per row with type 1.
 */
public class TaskDialog extends DialogFragment {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
