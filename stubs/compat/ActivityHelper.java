// Stand-in for androidx.core's ActivityCompat helper class (its initialisation marker)
package compat;

public final class ActivityHelper {
    public static final Object marker = new Object();
}
