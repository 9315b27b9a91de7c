/* Stand-in for the ad service (stubs/): no ad ever loads; the failure callbacks run. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    public static class Builder {
        /**
         * Ignores the colour in this stub, unlike the real builder, which keeps it.
         */
        public Builder withMainBackgroundColor(ColorDrawable background) {
            return this;
        }

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
