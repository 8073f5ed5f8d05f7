// Stand-in for the Measurement tasks for activity created (with its state) and save-state (filling a holder)
package ads.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import k4.ActivityWrapper;

public final class ActivityCallbackTask extends ServiceTask {
    public final Activity activity;
    public final Bundle state;
    public final BundleResultHolder holder;

    public ActivityCallbackTask(ActivityLifecycleListener listener, Bundle state, Activity activity) {
        super((ServiceHolder) listener.target, true);
        this.activity = activity;
        this.state = state;
        this.holder = null;
    }

    public ActivityCallbackTask(ActivityLifecycleListener listener, Activity activity, BundleResultHolder holder) {
        super((ServiceHolder) listener.target, true);
        this.activity = activity;
        this.state = null;
        this.holder = holder;
    }

    @Override
    public void execute() throws RemoteException {
        RemoteServiceProxy proxy = (RemoteServiceProxy) serviceHolder.service;
        Parcel parcel = proxy.obtainParcel();
        ParcelWriter.writeBinder(parcel, new ActivityWrapper(activity));
        if (holder == null) {
            parcel.writeBundle(state);
            parcel.writeLong(timestamp);
            proxy.transact(parcel, 27);
        } else {
            // Here save-state sends no receiver and always gives the holder null, while the
            // Measurement call passes a receiver that the service fills.
            parcel.writeLong(timestamp);
            proxy.transact(parcel, 31);
            holder.setResult(null);
        }
    }
}
