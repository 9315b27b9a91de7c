/* Stand-in for the ad service (stubs/): no ad ever loads; the failure callbacks run. */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
