/* Stand-in for the ad service (stubs/): no ad ever loads; the failure callbacks run. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Returns a size with no dimensions, ignoring width.
        return new AdSize();
    }
}
