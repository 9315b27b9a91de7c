/* Stand-in for the ad service (stubs/): no ad ever loads; the failure callbacks run. */
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}
