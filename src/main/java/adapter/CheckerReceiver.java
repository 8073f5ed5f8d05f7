/*
 * Receives broadcasts from the main activity and updates the checker screen according to the
 * action. A purchase change rebuilds the two purchase lists. A dictionary change refreshes the
 * flag, the header labels and the input font. Keyboard hide and show events toggle viewSpanish and
 * move the word list's bottom edge. Hiding the keyboard on tab index 2 also saves the current
 * word, with its validity flag and score label, at the top of the fragment's word list. Each
 * action is tested with its own if rather than else-if, and views come from the held fragment,
 * while the purchase branch first checks the static fragment instance.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.MyBroadcast;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;

import app.util.FontPathBuilder;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import provider.SwitchedProvider;
import androidx.constraintlayout.widget.ConstraintSet;

public final class CheckerReceiver extends MyBroadcast {
    /**
     * Fragment whose views are updated; its view fields must be set before a broadcast arrives, or
     * the checks below throw UninitializedPropertyAccessException.
     */
    public final CheckerFragment fragment;

    public CheckerReceiver(CheckerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the intent must be non-null; the context parameter is never read.
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        MainActivity.Companion companion = MainActivity.COMPANION;
        Intrinsics.areEqual(action, MainActivity.interstitialHideKey);
        if (Intrinsics.areEqual(intent.getAction(), MainActivity.purchaseChangeKey)) {
            SwitchedProvider dialogProvider = CheckerFragment.COMPANION;
            CheckerFragment activityThis = CheckerFragment.instance;
            // CheckerFragment.instance is static and must already be set; when it is null the
            // Kotlin helper throws, so the following throw null is never reached.
            if (activityThis == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity_this");
                throw null;
            }

            // The lists are rebuilt only when the static instance has a purchaseCross, yet the
            // list views themselves are taken from the held fragment.
            if (activityThis.purchaseCross != null) {
                ListView listView2 = fragment.purchaseListView1;
                if (listView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseListView1");
                    throw null;
                }
                Context listContext = fragment.requireContext();
                Collection primaryList = (Collection) MainActivity.Companion.getPrimaryList();
                String[][] arrayOfStrings1 = new String[0][];
                // Passing a zero-length String[][] makes toArray allocate a String[][] sized to
                // the collection, so the cast below succeeds; an element that is not a String[]
                // would raise ArrayStoreException.
                Object[] nullArray = primaryList.toArray(arrayOfStrings1);
                String[][] stringArray = (String[][]) nullArray;
                // Both adapters receive the provider's SharedPreferences; SubscriptionAdapter
                // reads the subscription flag and expiry from it.
                listView2.setAdapter(new PurchaseListAdapter(listContext, stringArray, dialogProvider.getPreferences()));

                ListView listView3 = fragment.purchaseListView2;
                if (listView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseListView2");
                    throw null;
                }
                Context listContext2 = fragment.requireContext();
                Collection purchaseSubs = (Collection) MainActivity.Companion.getSecondaryList();
                String[][] arrayOfStrings2 = new String[0][];
                Object[] subsArray = purchaseSubs.toArray(arrayOfStrings2);
                String[][] subsStringArray = (String[][]) subsArray;
                listView3.setAdapter(new SubscriptionAdapter(listContext2, subsStringArray, dialogProvider.getPreferences()));
            }
        }
        if (Intrinsics.areEqual(intent.getAction(), MainActivity.dictionaryChangeKey)) {
            SwitchedProvider dialogProvider = CheckerFragment.COMPANION;
            SharedPreferences preferences = dialogProvider.getPreferences();
            // The default true means a missing flag counts as a first open, so nothing is
            // refreshed until the flag has been stored as false.
            if (!preferences.getBoolean(MainActivity.isFirstOpenKey, true)) {
                ImageView imgFlag = fragment.imgFlag;
                if (imgFlag == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("imgFlag");
                    throw null;
                }
                String dialogLauncher = dialogProvider.getPreferences().getString(MainActivity.gameLangKey, "en");
                Intrinsics.checkNotNull(dialogLauncher);
                // Strips the nb_ and nn_ prefixes and the -latin suffix, case-sensitively, to form
                // the asset path; for example nn_xx-latin becomes Flags/xx.png, and the default en
                // gives Flags/en.png.
                Bitmap flagBitmap = MainActivity.Companion.loadAssetBitmap("Flags/" + (StringsKt.replace(StringsKt.replace(StringsKt.replace(dialogLauncher, "nb_", "", false), "nn_", "", false), "-latin", "", false) + ".png"));
                imgFlag.setImageBitmap(flagBitmap);

                TextView lblHeaderGame = fragment.lblHeaderGame;
                if (lblHeaderGame == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lblHeaderGame");
                    throw null;
                }
                // The same default en is used for a missing game name, so the header would show
                // en.
                String gameName = dialogProvider.getPreferences().getString(MainActivity.gameNameKey, "en");
                Intrinsics.checkNotNull(gameName);
                lblHeaderGame.setText(gameName);

                TextView lblHeaderDictionary = fragment.lblHeaderDictionary;
                if (lblHeaderDictionary == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lblHeaderDictionary");
                    throw null;
                }
                String dictionaryName = dialogProvider.getPreferences().getString(MainActivity.gameDictionaryKey, "en");
                Intrinsics.checkNotNull(dictionaryName);
                lblHeaderDictionary.setText(dictionaryName);

                AssetManager assets = fragment.getResources().getAssets();
                StringBuilder dataBuilder = new StringBuilder("Fonts/");
                // buildPath gets the preferences, the font name key, an empty default, the Fonts/
                // prefix builder and the .ttf suffix; createFromAsset throws a RuntimeException if
                // the resulting asset does not exist.
                String dynamicFontName = FontPathBuilder.buildPath(dialogProvider.getPreferences(), MainActivity.gameFontNameKey, "", dataBuilder, ".ttf");
                Typeface typeface = Typeface.createFromAsset(assets, dynamicFontName);
                // The input field is reached through SwitchedProvider's static getter, not through
                // the held fragment.
                TextView inputText = SwitchedProvider.getInputText();
                inputText.setTypeface(typeface);
            }
        }
        // Hiding the keyboard always hides viewSpanish and lifts the list bottom by 60dp; a word
        // is saved only when tab index 2 is selected.
        if (Intrinsics.areEqual(intent.getAction(), MainActivity.hideKeyboardKey)) {
            View viewSpanish = fragment.viewSpanish;
            if (viewSpanish == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewSpanish");
                throw null;
            }
            viewSpanish.setVisibility(View.GONE);

            if (MainActivity.Companion.getSelectedTabIndex() == 2) {
                CheckerFragment checkerFragment = fragment;
                SwitchedProvider dialogProvider = CheckerFragment.COMPANION;
                // The text is trimmed for this test, so input made only of whitespace is not
                // saved.
                String text = StringsKt.trim(SwitchedProvider.getInputText().getText().toString()).toString();
                if (!Intrinsics.areEqual(text, "")) {
                    List wordList = checkerFragment.getWordList();
                    // Each saved row is {input text, validity flag set by CheckerTextWatcher,
                    // score text from label22}; the text stored here is read again without the
                    // trim.
                    Object[] itemData = new Object[3];
                    itemData[0] = SwitchedProvider.getInputText().getText().toString();
                    itemData[1] = CheckerFragment.isWordValid;
                    CharSequence lbl22Text = checkerFragment.getLabel22().getText();
                    Intrinsics.checkNotNullExpressionValue(lbl22Text, "lbl22.text");
                    itemData[2] = lbl22Text;
                    // Inserting at index 0 keeps the newest word first.
                    wordList.add(0, itemData);
                    SwitchedProvider.getInputText().setText(checkerFragment.toEditable(""));

                    ListView listView = checkerFragment.getListView();
                    // A new adapter is built from a snapshot array of the whole list, with the
                    // list's pixel width converted to dp, so the new row shows at the top.
                    ClueListAdapter clueAdapter = new ClueListAdapter(
                            checkerFragment.requireContext(),
                            (Object[][]) ((Collection) checkerFragment.getWordList()).toArray(new Object[0][]),
                            checkerFragment.pxToDp(checkerFragment.getListView().getWidth())
                    );
                    listView.setAdapter(clueAdapter);
                }
            }

            // 60dp in pixels from the system display density, truncated to int; at density 2.75
            // this gives 165 pixels.
            int bottomMargin = (int) (60 * Resources.getSystem().getDisplayMetrics().density);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(fragment.getClCheckerAll());
            // Clearing the list's bottom constraint first drops whatever it was anchored to, so
            // only the new anchor to the container's bottom remains.
            constraintSet.clear(R.id.listView, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.listView, ConstraintSet.BOTTOM, R.id.cl_checker_all, ConstraintSet.BOTTOM, bottomMargin);
            // Edits to the cloned set take effect only once applied back to the same layout.
            constraintSet.applyTo(fragment.getClCheckerAll());
        }
        // Showing the keyboard reveals viewSpanish for one dictionary name only, and puts the list
        // bottom flush with the container.
        if (Intrinsics.areEqual(intent.getAction(), MainActivity.showKeyboardKey)) {
            SwitchedProvider dialogProvider = CheckerFragment.COMPANION;
            SharedPreferences preferences = dialogProvider.getPreferences();
            String dictionary = preferences.getString(MainActivity.gameDictionaryKey, "");
            // The literal is written with a combining tilde escape, so a name stored with a
            // precomposed letter would not be equal to it.
            if (Intrinsics.areEqual(dictionary, "Espan\u0303ol2")) {
                View viewSpanish = fragment.viewSpanish;
                if (viewSpanish == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewSpanish");
                    throw null;
                }
                viewSpanish.setVisibility(View.VISIBLE);
            }

            // Zero times any density is 0, so the list bottom sits directly on the container
            // bottom.
            int bottomMargin = (int) (0 * Resources.getSystem().getDisplayMetrics().density);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(fragment.getClCheckerAll());
            constraintSet.clear(R.id.listView, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.listView, ConstraintSet.BOTTOM, R.id.cl_checker_all, ConstraintSet.BOTTOM, bottomMargin);
            constraintSet.applyTo(fragment.getClCheckerAll());
        }
    }
}
