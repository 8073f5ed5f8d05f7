// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (the real one)
package t4;

import com.google.android.gms.tasks.TaskCompletionSource;

public class i_2 extends TaskCompletionSource<Object> {
    public void b(Exception e) {
        setException(e);
    }

    public void c(Object result) {
        setResult(result);
    }
}
