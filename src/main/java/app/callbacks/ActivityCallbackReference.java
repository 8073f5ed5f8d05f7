package app.callbacks;

import com.syrivex.good.luck.word.cheats2.MainActivity;

public final class ActivityCallbackReference extends x7.e_2 implements w7.a_2 {
    public final int variant;

    public ActivityCallbackReference(int variant, Object l) {
        super(
                l,
                variant == 1 || variant == 3 || variant == 5 ? "remainingInterstitialCredit" : "interstitialOnLoadCallBack",
                variant == 1 || variant == 3 || variant == 5 ? "remainingInterstitialCredit()V" : "interstitialOnLoadCallBack()V"
        );
        this.variant = variant;
    }

    public final void dispatch() {
        switch (this.variant) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.l;
                if (mainActivity.timerInterstitial != null) {
                    mainActivity.getTimerHandler().removeCallbacksAndMessages(null);
                }
                break;
            case 1:
                ((MainActivity) this.l).showAdCreditsDialog();
                break;
            case 2:
                MainActivity mainActivity2 = (MainActivity) this.l;
                if (mainActivity2.timerInterstitial != null) {
                    mainActivity2.getTimerHandler().removeCallbacksAndMessages(null);
                }
                break;
            case 3:
                ((MainActivity) this.l).showAdCreditsDialog();
                break;
            case 4:
                MainActivity mainActivity4 = (MainActivity) this.l;
                if (mainActivity4.timerInterstitial != null) {
                    mainActivity4.getTimerHandler().removeCallbacksAndMessages(null);
                }
                break;
            default:
                ((MainActivity) this.l).showAdCreditsDialog();
                break;
        }
    }

    @Override
    public final Object j() {
        o7.i_2 unit = o7.i_2.a;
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
