package com.syrivex.good.luck.word.cheats2;

public final class InterstitialShowCallback extends x7.e_2 implements w7.a_2 {
    public InterstitialShowCallback(MainActivity activity) {
        super(activity, "interstitialShowCallBack", "interstitialShowCallBack()V");
    }

    @Override
    public final Object j() {
        MainActivity activity = (MainActivity) this.l;
        activity.getClass();
        return o7.i_2.a;
    }
}
