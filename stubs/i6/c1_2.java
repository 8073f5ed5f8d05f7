// Stand-in for Dagger's Preconditions.checkNotNull
package i6;

public final class c1_2 {
    public static <T> T w(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
