// Stand-in for Mobile Ads RequestConfiguration (a = tagForChildDirectedTreatment, b = tagForUnderAgeOfConsent)
package e3;

public final class q_2 {
    public int a = -1;
    public int b = -1;
}
