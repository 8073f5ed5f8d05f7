// Stand-in for the Measurement client's queued service call (stamped with its creation time)
package ads.lifecycle;

import android.os.RemoteException;

public abstract class ServiceTask {
    public final ServiceHolder serviceHolder;
    public final long timestamp;

    public ServiceTask(ServiceHolder holder, boolean reportErrors) {
        this.serviceHolder = holder;
        this.timestamp = System.currentTimeMillis();
    }

    public abstract void execute() throws RemoteException;
}
