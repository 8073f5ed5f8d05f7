// Stand-in for a FullScreenContentCallback that runs the show and dismiss callbacks
package com.google.ads.mediation;

public final class d_2 {
    public final w7.a_2 onShow;
    public final w7.a_2 onDismiss;

    public d_2(w7.a_2 onShow, w7.a_2 onDismiss) {
        this.onShow = onShow;
        this.onDismiss = onDismiss;
    }

    public void onAdShowedFullScreenContent() {
        onShow.j();
    }

    public void onAdDismissedFullScreenContent() {
        onDismiss.j();
    }
}
