// Stand-in for the GMS Ads dynamite loading exception
package p3;

public final class h_2 extends Exception {
    public h_2(Throwable cause) {
        super(cause);
    }
}
