// Stand-in for an outlined StringBuilder helper: new StringBuilder(a).append(b).append(c)
package androidx.activity;

public final class e_2 {
    public static StringBuilder n(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
