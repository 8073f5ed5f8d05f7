/*
 * All fields are static, so the whole process shares one interstitial, its load state and both
 * times.
 */
package ads;

/**
 * The one interstitial state holder. loadState: 0 none or failed, 1 loading, 2 loaded.
 */
public final class AdState {
    public static int loadState;
    public static q3.a_2 interstitialAd;
    public static long loadTime;
    public static long lastShownTime;
}
