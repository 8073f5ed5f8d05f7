// Stand-in for a FullScreenContentCallback that runs the show and dismiss callbacks
package com.google.ads.mediation;

public final class d_2 {
    public final kotlin.jvm.functions.Function0<Object> onShow;
    public final kotlin.jvm.functions.Function0<Object> onDismiss;

    public d_2(kotlin.jvm.functions.Function0<Object> onShow, kotlin.jvm.functions.Function0<Object> onDismiss) {
        this.onShow = onShow;
        this.onDismiss = onDismiss;
    }

    public void onAdShowedFullScreenContent() {
        onShow.invoke();
    }

    public void onAdDismissedFullScreenContent() {
        onDismiss.invoke();
    }
}
