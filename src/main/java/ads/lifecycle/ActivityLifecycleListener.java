/*
 * Receives application activity callbacks and acts in one of two ways chosen by kind. With kind 0
 * the target is a ServiceHolder: each callback is wrapped in an ActivityEventTask or
 * ActivityCallbackTask and handed to runTask, and saving instance state waits for a Bundle to
 * merge into the outgoing state. With any other kind the target is an im0. Pausing stores a time
 * in its field k, and resuming subtracts that time from the current one, compares the gap with a
 * timeout read from its field o, and calls its a method when the gap is larger. The remaining
 * callbacks only pass their arguments to o7.f_2.k.
 */
package ads.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.im0;

import d7.z_2;

import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    // 0 forwards every event to a ServiceHolder; otherwise tracks time spent in the background
    public final int kind;

    /**
     * Cast to ServiceHolder when kind is 0 and to im0 otherwise; a target of the wrong type fails
     * with ClassCastException on the first callback that casts it.
     */
    public final Object target;

    public ActivityLifecycleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                ((ServiceHolder) this.target).runTask(new ActivityCallbackTask(this, bundle, activity));
                break;
            default:
                o7.f_2.k("activity", activity);
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ServiceHolder) target).runTask(new ActivityEventTask(this, activity, 4));
                break;
            default:
                o7.f_2.k("activity", activity);
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ServiceHolder) target).runTask(new ActivityEventTask(this, activity, 2));
                break;
            default: {
                o7.f_2.k("activity", activity);
                im0 tracker = (im0) target;
                ((v6.d_2) (z_2) tracker.l).getClass();
                int ignoredDuration = f8.a_2.n;
                // The value o7.f_2.S builds from the current elapsedRealtime is kept in tracker.k,
                // so the next resume measures from the most recent pause.
                tracker.k = o7.f_2.S(SystemClock.elapsedRealtime(), f8.c_2.MILLISECONDS);
                break;
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((ServiceHolder) target).runTask(new ActivityEventTask(this, activity, 1));
                break;
            default: {
                o7.f_2.k("activity", activity);
                im0 tracker = (im0) target;
                ((v6.d_2) (z_2) tracker.l).getClass();
                int ignoredDuration = f8.a_2.n;
                // starts as the current time and ends as the time since the last pause
                long elapsed = o7.f_2.S(SystemClock.elapsedRealtime(), f8.c_2.MILLISECONDS);
                // Example of the negation below: pausedAt 11 has payload 5 (11 >> 1) and flag 1;
                // the payload negated and shifted gives -10, plus the flag gives -9, whose payload
                // -9 >> 1 is -5.
                long pausedAt = tracker.k;
                // negate the pause time, keeping its low flag bit
                long negatedPausedAt = (-(pausedAt >> 1) << 1) + ((int) pausedAt & 1);
                int ignoredUnits = f8.b_2.a;
                // Operands for which f8.a_2.d is true are not added: a flagged elapsed is kept as
                // is, a flagged negated pause replaces it, and both flagged with opposite signs
                // (their XOR is negative) throw.
                if (f8.a_2.d(elapsed)) {
                    if (f8.a_2.d(negatedPausedAt) && (negatedPausedAt ^ elapsed) < 0L) {
                        throw new IllegalArgumentException("Summing infinite durations of different signs yields an undefined result.");
                    }
                } else if (f8.a_2.d(negatedPausedAt)) {
                    elapsed = negatedPausedAt;
                } else {
                    // Matching flags add the two payloads directly. Example: elapsed 30 (payload
                    // 15, flag 0) and negated pause -10 (payload -5, flag 0) give sum 10, inside
                    // the range, so elapsed becomes 20.
                    int flagBit = (int) elapsed & 1;
                    if (flagBit == ((int) negatedPausedAt & 1)) {
                        long sum = (elapsed >> 1) + (negatedPausedAt >> 1);
                        if (flagBit == 0) {
                            if (!new LongRange(-4611686018426999999L, 4611686018426999999L).contains(sum)) {
                                // A flag-0 sum outside the range is divided by 1000000 and passed
                                // to o7.f_2.t.
                                elapsed = o7.f_2.t(sum / 1000000);
                            } else {
                                elapsed = sum << 1;
                            }
                        } else if (!new LongRange(-4611686018426L, 4611686018426L).contains(sum)) {
                            elapsed = o7.f_2.t(RangesKt.coerceIn(sum, -4611686018427387903L, 4611686018427387903L));
                        } else {
                            sum *= (long) 1000000;
                            elapsed = sum << 1;
                        }
                    } else if (flagBit == 1) {
                        elapsed = f8.a_2.a(elapsed >> 1, negatedPausedAt >> 1);
                    } else {
                        elapsed = f8.a_2.a(negatedPausedAt >> 1, elapsed >> 1);
                    }
                }
                // first positive finite timeout from the settings, else 30 minutes
                f7.l_2 settings = (f7.l_2) tracker.o;
                f8.a_2 firstTimeout = settings.a.c();
                long timeout;
                resolve: {
                    if (firstTimeout != null) {
                        timeout = firstTimeout.k;
                        if (timeout > 0L && !f8.a_2.d(timeout)) {
                            break resolve;
                        }
                    }
                    // Reached when the first setting is null or fails the check; a null second
                    // setting goes straight to the 30 minute default.
                    f8.a_2 fallbackTimeout = settings.b.c();
                    if (fallbackTimeout != null) {
                        timeout = fallbackTimeout.k;
                        if (!(timeout > 0L && !f8.a_2.d(timeout))) {
                            timeout = o7.f_2.R(30, f8.c_2.MINUTES);
                        }
                    } else {
                        timeout = o7.f_2.R(30, f8.c_2.MINUTES);
                    }
                }
                // Only a strictly positive comparison result calls tracker.a(), so a gap equal to
                // the timeout does not.
                if (f8.a_2.c(elapsed, timeout) > 0) {
                    tracker.a();
                }
                break;
            }
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (this.kind) {
            case 0:
                BundleResultHolder bundleResultHolder = new BundleResultHolder();
                ((ServiceHolder) this.target).runTask(new ActivityCallbackTask(this, activity, bundleResultHolder));
                // outState must be filled before this callback returns, so the task's result is
                // awaited here with the bound 50L. A null result leaves the bundle unchanged;
                // otherwise putAll copies every entry in, replacing any with the same key.
                Bundle result = bundleResultHolder.awaitResult(50L);
                if (result != null) {
                    bundle.putAll(result);
                    break;
                }
                break;
            default:
                o7.f_2.k("activity", activity);
                o7.f_2.k("outState", bundle);
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        switch (this.kind) {
            case 0:
                ((ServiceHolder) this.target).runTask(new ActivityEventTask(this, activity, 0));
                break;
            default:
                o7.f_2.k("activity", activity);
                break;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        switch (this.kind) {
            case 0:
                ((ServiceHolder) this.target).runTask(new ActivityEventTask(this, activity, 3));
                break;
            default:
                o7.f_2.k("activity", activity);
                break;
        }
    }
}
