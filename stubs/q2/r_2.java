// Stand-in for Play Billing's BillingResult constants (response codes as documented for BillingResponseCode)
package q2;

public final class r_2 {
    public static final g_2 i = new g_2(0, "");
    public static final g_2 d = new g_2(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 j = new g_2(-1, "Service disconnected.");
    public static final g_2 c = new g_2(3, "Billing service unavailable on device.");
    public static final g_2 g = new g_2(5, "Invalid purchase token.");
    public static final g_2 b = new g_2(-2, "Client does not support this feature.");
    public static final g_2 k = new g_2(-3, "Timeout communicating with service.");
}
