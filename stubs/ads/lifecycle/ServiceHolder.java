// Stand-in for the Measurement client: holds the remote service and runs tasks against it
package ads.lifecycle;

import android.os.RemoteException;
import android.util.Log;

public class ServiceHolder {
    public ServiceInterface service;

    public ServiceHolder(ServiceInterface service) {
        this.service = service;
    }

    public void runTask(ServiceTask task) {
        try {
            task.execute();
        } catch (RemoteException e) {
            Log.w("Measurement", "Service call failed", e);
        }
    }
}
