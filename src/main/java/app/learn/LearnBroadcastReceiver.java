/*
 * Refreshes a LearnFragment when broadcasts arrive, reading every value from the fragment's shared
 * preferences at the moment of receipt. The purchase-change action rebuilds both purchase list
 * adapters. The dictionary-change action reloads the language flag, the game and dictionary header
 * labels and the tables. The fragment is passed in at construction and its views are read on each
 * receipt, so those views must exist before a matching broadcast is delivered.
 */
package app.learn;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.MyBroadcast;
import com.syrivex.good.luck.word.cheats2.ui.learn.LearnFragment;

import kotlin.text.StringsKt;

import o7.f_2;

import java.util.Collection;

public final class LearnBroadcastReceiver extends MyBroadcast {
    public LearnBroadcastReceiver(LearnFragment parent_layout) {
        this.m_parent = parent_layout;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainActivity.Companion companion = MainActivity.Companion;
        boolean handled = f_2.b(intent.getAction(), MainActivity.interstitialHideKey);
        // The two action checks are separate ifs with no early return, so one intent runs both
        // blocks when f_2.b reports true for both keys.
        if (f_2.b(intent.getAction(), MainActivity.purchaseChangeKey)) {
            LearnFragment activityThis = this.m_parent;
            // Builds new adapters so the rows read current preferences again. This is skipped
            // until the purchase overlay was built.
            if (activityThis.purchaseCross != null) {
                // Each list is copied into a String[][] by toArray with a zero-length template, so
                // a list of three rows becomes a three-element array of rows. The adapter shows
                // those rows as its items.
                this.m_parent.purchaseListView1.setAdapter(new PurchaseAdapter(this.m_parent.requireContext(), (String[][]) ((Collection) MainActivity.Companion.getPrimaryList()).toArray(new String[0][]), this.m_parent.getSharedPref()));
                this.m_parent.purchaseListView2.setAdapter(new SubscriptionAdapter(this.m_parent.requireContext(), (String[][]) ((Collection) MainActivity.Companion.getSecondaryList()).toArray(new String[0][]), this.m_parent.getSharedPref()));
            }
        }

        if (f_2.b(intent.getAction(), MainActivity.dictionaryChangeKey)) {
            // A missing first-open flag counts as true, so nothing is reloaded until that
            // preference has been stored as false.
            if (!this.m_parent.getSharedPref().getBoolean(MainActivity.isFirstOpenKey, true)) {
                // Flag file names drop the "nb_", "nn_" and "-latin" parts of the language code
                this.m_parent.imgFlag.setImageBitmap(MainActivity.Companion.loadAssetBitmap("Flags/" + StringsKt.replace(StringsKt.replace(StringsKt.replace(this.m_parent.getSharedPref().getString(MainActivity.gameLangKey, "en"), "nb_", "", false), "nn_", "", false), "-latin", "", false) + ".png"));
                TextView headerLabel = this.m_parent.lblHeaderGame;
                String headerText = this.m_parent.getSharedPref().getString(MainActivity.gameNameKey, "en");
                headerLabel.setText(headerText);
                headerLabel = this.m_parent.lblHeaderDictionary;
                headerText = this.m_parent.getSharedPref().getString(MainActivity.gameDictionaryKey, "en");
                headerLabel.setText(headerText);
                this.m_parent.loadTables();
            }
        }
    }

    public final LearnFragment m_parent;
}
