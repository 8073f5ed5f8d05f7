// Stand-in for the view binding generated from fragment_learn.xml (FragmentLearnBinding)
package com.google.android.gms.internal.ads;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class w8 {
    public final ConstraintLayout a;

    public w8(ConstraintLayout rootView, ConstraintLayout clHeader, ConstraintLayout clHeaderDictionary,
              ConstraintLayout clLearnAll, ImageView imgFlag, TextView lblHeaderDictionary, TextView lblHeaderGame,
              TextView lblPurchase, TextView lblShare, TextView lblTitle, ListView listView) {
        this.a = rootView;
    }
}
