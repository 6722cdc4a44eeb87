package com.welrero.utils;

import android.widget.RatingBar;

/**
 * The task screens' star bar: it only shows the rating and cannot be changed by touch.
 */
public class RatingBarUtils {

    /**
     * Makes the bar display-only and fills it to its full number of stars.
     */
    public static void init(RatingBar ratingBar) {
        if (ratingBar == null) {
            return;
        }
        ratingBar.setIsIndicator(true);
        ratingBar.setRating(ratingBar.getNumStars());
    }
}
