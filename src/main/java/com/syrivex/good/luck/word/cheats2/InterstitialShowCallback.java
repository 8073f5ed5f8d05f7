/*
 * Function reference to the activity's interstitialShowCallBack; invoke returns Unit without
 * calling that method or touching the activity.
 */
package com.syrivex.good.luck.word.cheats2;

public final class InterstitialShowCallback extends kotlin.jvm.internal.FunctionReference implements kotlin.jvm.functions.Function0 {
    public InterstitialShowCallback(MainActivity activity) {
        super(0, activity, MainActivity.class, "interstitialShowCallBack", "interstitialShowCallBack()V", 0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
