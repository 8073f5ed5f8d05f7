package app.scrabble;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.MyBroadcast;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment;

import java.util.Collection;
import java.util.Objects;

import kotlin.text.StringsKt;

import provider.SwitchedProvider;

/**
 * Handles MainActivity broadcasts for the Scrabble screen:
 *  - interstitial hide
 *  - purchase change
 *  - dictionary change
 *  - hide/show system keyboard
 */
public final class ScrabbleBroadcastReceiver extends MyBroadcast {
    public final ScrabbleFragment fragment;

    public ScrabbleBroadcastReceiver(ScrabbleFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each action is tested on its own. A null or unknown action matches none of them and does
        // nothing.
        final String action = intent.getAction();

        // --- Interstitial hidden (currently a no-op hook) ---
        if (Objects.equals(action, MainActivity.interstitialHideKey)) {

        }

        // --- Purchase state changed: refresh the purchase list views ---
        if (Objects.equals(action, MainActivity.purchaseChangeKey)) {
            final ScrabbleFragment activity = ScrabbleFragment.instance;
            // The lists are rebuilt only if purchaseCross exists on the shared instance
            // instance. Each rebuild reads the current lists from MainActivity.
            if (activity.purchaseCross != null) {
                fragment.purchaseListView1.setAdapter(new PurchaseListAdapter(
                        fragment.requireContext(),
                        (String[][]) ((Collection) MainActivity.Companion.getPrimaryList()).toArray(new String[0][]),
                        ScrabbleFragment.views.getPreferences()));
                fragment.purchaseListView2.setAdapter(new SubscriptionListAdapter(
                        fragment.requireContext(),
                        (String[][]) ((Collection) MainActivity.Companion.getSecondaryList()).toArray(new String[0][]),
                        ScrabbleFragment.views.getPreferences()));
            }
        }

        // --- Dictionary changed: reload header/flag/fonts/state for the new dictionary ---
        if (Objects.equals(action, MainActivity.dictionaryChangeKey)) {
            final SwitchedProvider views = ScrabbleFragment.views;
            // On first open, including when the flag was never stored, nothing is reloaded.
            if (!views.getPreferences().getBoolean(MainActivity.isFirstOpenKey, true)) {
                // The flag image name is derived from the game language, which defaults to en.
                fragment.imgFlag.setImageBitmap(
                        MainActivity.Companion.loadAssetBitmap(
                                "Flags/" +
                                        StringsKt.replace(StringsKt.replace(StringsKt.replace(Objects.requireNonNull(views.getPreferences().getString(MainActivity.gameLangKey, "en")), "nb_", "", false), "nn_", "", false), "-latin", "", false) +
                                        ".png"
                        )
                );
                fragment.lblHeaderGame.setText(Objects.requireNonNull(views.getPreferences().getString(MainActivity.gameNameKey, "en")));
                fragment.lblHeaderDictionary.setText(Objects.requireNonNull(views.getPreferences().getString(MainActivity.gameDictionaryKey, "en")));
                final Typeface type = Typeface.createFromAsset(fragment.getResources().getAssets(),
                        "Fonts/" + views.getPreferences().getString(MainActivity.gameFontNameKey, "") + ".ttf");
                views.getInputText1().setTypeface(type);
                views.getInputText2().setTypeface(type);

                ScrabbleFragment.initialized = true;
                ScrabbleFragment.initialized2 = true;

                // The saved search text is restored for both inputs, empty when none is stored.
                views.getInputText1().setText(views.getPreferences().getString(MainActivity.search1Key, ""));
                views.getInputText2().setText(views.getPreferences().getString(MainActivity.search2Key, ""));
                // Places the cursor at the end of the restored text.
                views.getInputText2().setSelection(views.getInputText2().getText().length());
            }
        }

        // --- Keyboard hidden: hide the Spanish bar and keep the
        //     result list 60dp above the bottom ---
        if (Objects.equals(action, MainActivity.hideKeyboardKey)) {
            fragment.viewSpanish.setVisibility(View.GONE);

            // A fresh search, board and expanded list happen only while tab index 1 is selected.
            if (MainActivity.Companion.getSelectedTabIndex() == 1) {
                fragment.performSearch();
                fragment.renderBoardTiles();
                fragment.sortByScore = true;
                fragment.toggleResultList();
            }

            final ConstraintSet scrabbleAll = new ConstraintSet();
            scrabbleAll.clone(fragment.getCl_scrabble_all());
            // The list's bottom is cleared, then tied to the root's bottom 60 dp up. Applying the
            // cloned set leaves every other constraint as it was.
            scrabbleAll.clear(R.id.listView, ConstraintSet.BOTTOM);
            scrabbleAll.connect(R.id.listView,
                    ConstraintSet.BOTTOM,
                    R.id.cl_scrabble_all,
                    ConstraintSet.BOTTOM,
                    fragment.pixelsFromDp(60));
            scrabbleAll.applyTo(fragment.getCl_scrabble_all());
        }

        // --- Keyboard shown: for the Spanish dictionary show the Spanish bar
        //     again, and pin the result list to the bottom ---
        if (Objects.equals(action, MainActivity.showKeyboardKey)) {
            // Only the exact dictionary name Español2 (n with a combining tilde, as the variant
            // tables spell it) brings the bar back. Otherwise its visibility is left unchanged.
            if (Objects.equals(ScrabbleFragment.views.getPreferences().getString(MainActivity.gameDictionaryKey, ""), "Espan\u0303ol2")) {
                fragment.viewSpanish.setVisibility(View.VISIBLE);
            }

            final ConstraintSet scrabbleAll = new ConstraintSet();
            scrabbleAll.clone(fragment.getCl_scrabble_all());
            // Same re-anchoring as for a hidden keyboard, but with no margin.
            scrabbleAll.clear(R.id.listView, ConstraintSet.BOTTOM);
            scrabbleAll.connect(R.id.listView,
                    ConstraintSet.BOTTOM,
                    R.id.cl_scrabble_all,
                    ConstraintSet.BOTTOM,
                    fragment.pixelsFromDp(0));
            scrabbleAll.applyTo(fragment.getCl_scrabble_all());
        }
    }
}
