// Stand-in for Crashlytics' common worker executor
package g6;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class w_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
