/*
 * Turns one activity lifecycle event into one call on a remote service. An
 * ActivityLifecycleListener of kind 0 builds one task per callback and hands it to its
 * ServiceHolder's runTask. execute then writes a wrapper of the activity and the timestamp
 * inherited from ServiceTask into a Parcel, and transacts it with a code picked by eventType. The
 * casts in the constructor and in execute need the listener's target to be a ServiceHolder and its
 * service to be a RemoteServiceProxy; otherwise they throw ClassCastException.
 */
package ads.lifecycle;

import android.app.Activity;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.l01;

import k4.ActivityWrapper;

public final class ActivityEventTask extends ServiceTask {
    // 0 started, 1 resumed, 2 paused, 3 stopped, anything else destroyed
    public final int eventType;

    public final Activity owner;

    /**
     * Read again on each execute, so the task uses whatever service the ServiceHolder holds when
     * it runs, not when the task was built.
     */
    public final ActivityLifecycleListener target;

    public ActivityEventTask(ActivityLifecycleListener activityLifecycleListener, Activity activity, int eventType) {
        // Kind 0 listeners carry a ServiceHolder as their target; a listener of any other kind
        // fails this cast with ClassCastException.
        super((ServiceHolder) activityLifecycleListener.target, true);
        // Every eventType, inside 1 to 4 or not, stores the same three fields, so no value is
        // rejected here and unknown ones reach the default branch of execute.
        switch (eventType) {
            case 1:
            case 2:
            case 3:
            case 4:
                this.target = activityLifecycleListener;
                this.owner = activity;
                this.eventType = eventType;
                return;
            default:
                this.target = activityLifecycleListener;
                this.owner = activity;
                this.eventType = eventType;
                return;
        }
    }

    @Override // ads.lifecycle.ServiceTask
    public final void execute() throws RemoteException {
        int eventType = this.eventType;
        Activity activity = this.owner;
        // Transaction codes by eventType: 0 gives 25, 1 gives 30, 2 gives 29, 3 gives 26, and any
        // other value, including the 4 sent for a destroyed activity, gives 28.
        switch (eventType) {
            case 0: {
                ServiceInterface serviceInterface = ((ServiceHolder) this.target.target).service;
                // The service is passed to l01.j before any Parcel is obtained or written.
                l01.j(serviceInterface);
                ActivityWrapper activityWrapper = new ActivityWrapper(activity);
                long timestamp = this.timestamp;
                RemoteServiceProxy remoteServiceProxy = (RemoteServiceProxy) serviceInterface;
                Parcel parcel = remoteServiceProxy.obtainParcel();
                // The binder is written before the timestamp, so the receiver must read them in
                // that order; each branch differs only in the code given to transact.
                ParcelWriter.writeBinder(parcel, activityWrapper);
                parcel.writeLong(timestamp);
                remoteServiceProxy.transact(parcel, 25);
                break;
            }
            case 1: {
                ServiceInterface serviceInterface = ((ServiceHolder) this.target.target).service;
                l01.j(serviceInterface);
                ActivityWrapper activityWrapper = new ActivityWrapper(activity);
                long timestamp = this.timestamp;
                RemoteServiceProxy remoteServiceProxy = (RemoteServiceProxy) serviceInterface;
                Parcel parcel = remoteServiceProxy.obtainParcel();
                ParcelWriter.writeBinder(parcel, activityWrapper);
                parcel.writeLong(timestamp);
                remoteServiceProxy.transact(parcel, 30);
                break;
            }
            case 2: {
                ServiceInterface serviceInterface = ((ServiceHolder) this.target.target).service;
                l01.j(serviceInterface);
                ActivityWrapper activityWrapper = new ActivityWrapper(activity);
                long timestamp = this.timestamp;
                RemoteServiceProxy remoteServiceProxy = (RemoteServiceProxy) serviceInterface;
                Parcel parcel = remoteServiceProxy.obtainParcel();
                ParcelWriter.writeBinder(parcel, activityWrapper);
                parcel.writeLong(timestamp);
                remoteServiceProxy.transact(parcel, 29);
                break;
            }
            case 3: {
                ServiceInterface serviceInterface = ((ServiceHolder) this.target.target).service;
                l01.j(serviceInterface);
                ActivityWrapper activityWrapper = new ActivityWrapper(activity);
                long timestamp = this.timestamp;
                RemoteServiceProxy remoteServiceProxy = (RemoteServiceProxy) serviceInterface;
                Parcel parcel = remoteServiceProxy.obtainParcel();
                ParcelWriter.writeBinder(parcel, activityWrapper);
                parcel.writeLong(timestamp);
                remoteServiceProxy.transact(parcel, 26);
                break;
            }
            default: {
                ServiceInterface serviceInterface = ((ServiceHolder) this.target.target).service;
                l01.j(serviceInterface);
                ActivityWrapper activityWrapper = new ActivityWrapper(activity);
                long timestamp = this.timestamp;
                RemoteServiceProxy remoteServiceProxy = (RemoteServiceProxy) serviceInterface;
                Parcel parcel = remoteServiceProxy.obtainParcel();
                ParcelWriter.writeBinder(parcel, activityWrapper);
                parcel.writeLong(timestamp);
                remoteServiceProxy.transact(parcel, 28);
                break;
            }
        }
    }
}
