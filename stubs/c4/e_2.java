// Stand-in for Crashlytics' OnDemandCounter (counts recorded and dropped on-demand reports)
package c4;

public final class e_2 {
}
