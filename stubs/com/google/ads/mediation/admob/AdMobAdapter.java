// Stand-in for Google's Mobile Ads SDK: the AdMob network, whose extras carry "npa".
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
