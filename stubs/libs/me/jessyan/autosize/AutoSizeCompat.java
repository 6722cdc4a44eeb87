// Stand-in for AndroidAutoSize (not served by Maven Central): the member this app calls, written
// from its callers.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    /**
     * AutoSize rescales the density of the given Resources to the design width the app declares in
     * its manifest (meta-data design_width_in_dp). Without that declaration there is no design
     * size to scale to, so the resources keep the device's own density and nothing is changed.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
