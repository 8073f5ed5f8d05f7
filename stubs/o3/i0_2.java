// Stand-in for the GMS Ads stored app settings (enabled flag and settings JSON under one lock)
package o3;

public final class i0_2 {
    public final Object a = new Object();
    public boolean A;
    public String B = "";

    public void m() {
    }

    public void a(boolean enabled) {
        synchronized (a) {
            A = enabled;
        }
    }

    public void u(String value) {
        synchronized (a) {
            B = value;
        }
    }
}
