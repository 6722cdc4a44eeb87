// Stand-in for imagespickers (not served by Maven Central): the members this app calls, written
// from its callers.
package com.jaiky.imagespickers;

import android.content.Context;
import android.widget.ImageView;

import java.io.Serializable;

/** Loads a picked image's path into an ImageView; the app supplies the implementation. */
public interface ImageLoader extends Serializable {
    void displayImage(Context context, String path, ImageView imageView);
}
