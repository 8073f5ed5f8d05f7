// Stand-in for Mobile Ads AdRequest.Builder
package e3;

public final class e_2 {
}
