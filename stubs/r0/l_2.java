// Stand-in for R8's API-26 outline of the Notification.Builder class check
package r0;

public final class l_2 {
    public static void c() {
    }
}
