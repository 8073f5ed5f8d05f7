// Stand-in for Crashlytics' CrashlyticsReportWithSessionId (report a, session id b)
package g6;

import i6.s1_2;

public final class a_2 {
    public final s1_2 a;
    public final String b;

    public a_2(s1_2 a, String b) {
        this.a = a;
        this.b = b;
    }
}
