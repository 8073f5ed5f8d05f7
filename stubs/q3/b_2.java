// Stand-in for Mobile Ads InterstitialAdLoadCallback (y = onAdFailedToLoad, z = onAdLoaded)
package q3;

public abstract class b_2 {
    public abstract void y(e3.l_2 error);

    public abstract void z(Object ad);
}
