/*
 * Wraps a MainActivity as a zero-argument Kotlin function whose behaviour is fixed by an integer
 * variant chosen at construction. Variants 0, 2 and 4 cancel everything pending on the activity's
 * timer handler, but only when an interstitial timer exists. Variants 1, 3, 5 and any other value
 * show the ad credits dialog. invoke() always routes through dispatch() and returns Unit.
 */
package app.callbacks;

import com.syrivex.good.luck.word.cheats2.MainActivity;

public final class ActivityCallbackReference extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0 {
    /**
     * Picks the branch in dispatch(); any value outside 0 to 5 falls to its default branch.
     */
    public final int variant;

    public ActivityCallbackReference(int variant, Object activity) {
        // These arguments only describe the reference: arity 0, the bound activity as receiver,
        // the owner class, and a name plus JVM signature. The name is remainingInterstitialCredit
        // for 1, 3 and 5 and interstitialOnLoadCallBack for every other variant.
        super(
                0,
                activity,
                MainActivity.class,
                variant == 1 || variant == 3 || variant == 5 ? "remainingInterstitialCredit" : "interstitialOnLoadCallBack",
                variant == 1 || variant == 3 || variant == 5 ? "remainingInterstitialCredit()V" : "interstitialOnLoadCallBack()V",
                0
        );
        this.variant = variant;
    }

    public final void dispatch() {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.receiver;
                // removeCallbacksAndMessages(null) drops every callback and message queued on that
                // handler, not just the interstitial timer's.
                if (mainActivity.timerInterstitial != null) {
                    mainActivity.getTimerHandler().removeCallbacksAndMessages(null);
                }
                break;
            case 1:
                ((MainActivity) this.receiver).showAdCreditsDialog();
                break;
            case 2:
                MainActivity mainActivity2 = (MainActivity) this.receiver;
                if (mainActivity2.timerInterstitial != null) {
                    mainActivity2.getTimerHandler().removeCallbacksAndMessages(null);
                }
                break;
            case 3:
                ((MainActivity) this.receiver).showAdCreditsDialog();
                break;
            case 4:
                MainActivity mainActivity4 = (MainActivity) this.receiver;
                if (mainActivity4.timerInterstitial != null) {
                    mainActivity4.getTimerHandler().removeCallbacksAndMessages(null);
                }
                break;
            // Reached by variant 5 and by any unexpected variant.
            default:
                ((MainActivity) this.receiver).showAdCreditsDialog();
                break;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch does the same thing; the Unit return is what the Function0 contract
        // expects.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            case 4:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }
}
