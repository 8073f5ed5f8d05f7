/*
 * Handles every click on the checker screen and picks the effect from the action code fixed at
 * construction, so one class serves many buttons. Digit keys append to the shared input field, one
 * key empties it and another clears the result list. Other codes open or close overlays that are
 * inflated into the fragment's root layout. The purchase overlay is guarded by the fragment's
 * isPurchaseShown flag and the word lookup view by isWebLoaded: the branch that adds a view sets
 * its flag, and the matching close action removes the view, clears the flag and shows an
 * interstitial ad.
 */
package adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.DialogClickListener;

import com.google.android.gms.internal.ads.es0;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.WordDatabase;
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment;

import java.util.Collection;

import o7.f_2;

import provider.SwitchedProvider;

// Click handler shared by the checker screen; the action selects what a click does.
public final class CheckerClickListener implements View.OnClickListener {
    /**
     * Selects the branch of onClick. Codes 0 to 13 have their own cases. Any other value runs the
     * default branch, such as the 14 that CheckerDialogListener gives to the lookup view's close
     * label.
     */
    public final int action;
    /**
     * Fragment whose views, lists and flags every branch reads or changes; action 4 hands the same
     * instance on to the listeners it creates.
     */
    public final CheckerFragment fragment;

    /**
     * Holds no state beyond these two final values, so repeated clicks on the same view run the
     * same branch every time.
     */
    public CheckerClickListener(CheckerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
       switch (this.action) {
            case 0:
                CheckerFragment checkerfragment = this.fragment;
                SwitchedProvider provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                SwitchedProvider checkerProvider = CheckerFragment.COMPANION;
                CharSequence text = SwitchedProvider.getInputText().getText();
                f_2.j("txt.text", text);
                // Cases 0, 1 and 2 append the digits 1, 2 and 3 only while the text is shorter
                // than 15 characters, which caps input at 15. A 14-character entry grows to 15,
                // and a click on a 15-character entry changes nothing.
                if (text.length() < 15) {
                    // The new text is the current text plus the digit, passed back through
                    // toEditable. It replaces the whole content, so the digit always lands at the
                    // end rather than at the cursor.
                    SwitchedProvider.getInputText().setText(checkerfragment.toEditable(((Object) SwitchedProvider.getInputText().getText()) + "1"));
                    return;
                }
                return;

            case 1:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerProvider = CheckerFragment.COMPANION;
                text = SwitchedProvider.getInputText().getText();
                f_2.j("txt.text", text);
                if (text.length() < 15) {
                    SwitchedProvider.getInputText().setText(checkerfragment.toEditable(((Object) SwitchedProvider.getInputText().getText()) + "2"));
                    return;
                }
                return;

            case 2:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerProvider = CheckerFragment.COMPANION;
                text = SwitchedProvider.getInputText().getText();
                f_2.j("txt.text", text);
                if (text.length() < 15) {
                    SwitchedProvider.getInputText().setText(checkerfragment.toEditable(((Object) SwitchedProvider.getInputText().getText()) + "3"));
                    return;
                }
                return;

            case 3:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                MainActivity.Companion companion = MainActivity.COMPANION;
                // Clears the results. After the ad call the word list is emptied and the list view
                // gets a fresh ClueListAdapter over the now empty array, so no rows remain on
                // screen.
                MainActivity.Companion.showInterstitialAd();
                checkerfragment.getWordList().clear();
                ListView listView = checkerfragment.getListView();
                Context context = checkerfragment.requireContext();
                // Passing a zero-length Object[][] to toArray lets the collection allocate an
                // array of the right size. Each element is the Object[] row that ClueListAdapter
                // reads as word, validity flag and score.
                Object[][] rows = (Object[][]) ((Collection) checkerfragment.getWordList()).toArray(new Object[0][]);
                // The list's current width is in pixels and goes through pxToDp, because
                // ClueListAdapter takes its column width in dp and converts it back with dpToPx.
                listView.setAdapter(new ClueListAdapter(context, rows, checkerfragment.pxToDp(checkerfragment.getListView().getWidth())));
                return;
            case 4:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerProvider = CheckerFragment.COMPANION;
                // The keyboard is hidden before the flag check, so it closes even when the overlay
                // is already open.
                checkerfragment.hideKeyboard(SwitchedProvider.getInputText());
                // The overlay is inflated and added only while isPurchaseShown is false. Action
                // 11 resets the flag, so repeated clicks do not stack copies.
                if (!checkerfragment.isPurchaseShown) {
                    checkerfragment.isPurchaseShown = true;
                    // Inflated with attachToRoot false, so the root's layout params apply but the
                    // view is only added after its children are set up. The result is stored in
                    // the static CheckerFragment.purchaseView before the child lookups below.
                    View inflated = LayoutInflater.from(checkerfragment.requireContext()).inflate(R.layout.purchase_view, checkerfragment.getClCheckerAll(), false);
                    f_2.j("from(this.requireContext\u2026w, cl_checker_all, false)", inflated);
                    CheckerFragment.purchaseView = inflated;
                    View cluesView = SwitchedProvider.getPurchaseView().findViewById(R.id.clClues);
                    f_2.j("purchaseView.findViewById(R.id.clClues)", cluesView);
                    ConstraintLayout clClues = (ConstraintLayout) cluesView;
                    // The shared layout's word label is reused as the overlay title and shows the
                    // purchase string.
                    View wordView = SwitchedProvider.getPurchaseView().findViewById(R.id.lblWord);
                    f_2.j("purchaseView.findViewById(R.id.lblWord)", wordView);
                    ((TextView) wordView).setText(checkerfragment.getString(R.string.purchase));
                    View progressView = SwitchedProvider.getPurchaseView().findViewById(R.id.progressBar);
                    f_2.j("purchaseView.findViewById(R.id.progressBar)", progressView);
                    ProgressBar progressBar = (ProgressBar) progressView;
                    // GONE hides the spinner and frees its space.
                    progressBar.setVisibility(View.GONE);
                    View crossView = SwitchedProvider.getPurchaseView().findViewById(R.id.lblCross);
                    f_2.j("purchaseView.findViewById(R.id.lblCross)", crossView);
                    checkerfragment.purchaseCross = (TextView) crossView;
                    TextView privacyLabel = (TextView) SwitchedProvider.getPurchaseView().findViewById(R.id.lblPrivacy);
                    TextView termsLabel = (TextView) SwitchedProvider.getPurchaseView().findViewById(R.id.lblTerms);
                    // The privacy and terms labels reuse this class with actions 9 and 10, which
                    // open the matching web pages.
                    privacyLabel.setOnClickListener(new CheckerClickListener(checkerfragment, 9));
                    termsLabel.setOnClickListener(new CheckerClickListener(checkerfragment, 10));
                    View firstListView = SwitchedProvider.getPurchaseView().findViewById(R.id.listView1);
                    f_2.j("purchaseView.findViewById(R.id.listView1)", firstListView);
                    ListView purchaseList1 = (ListView) firstListView;
                    checkerfragment.purchaseListView1 = purchaseList1;
                    Context primaryContext = checkerfragment.requireContext();
                    companion = MainActivity.COMPANION;
                    // Rows for the first list come from the main activity's primary list and are
                    // drawn by PurchaseListAdapter. The second list uses the secondary list with
                    // SubscriptionAdapter. Both adapters get the same preferences, which
                    // PurchaseListAdapter reads for the purchased flag.
                    String[][] primaryItems = (String[][]) ((Collection) MainActivity.Companion.getPrimaryList()).toArray(new String[0][]);
                    SharedPreferences primaryPreferences = checkerProvider.getPreferences();
                    purchaseList1.setAdapter(new PurchaseListAdapter(primaryContext, primaryItems, primaryPreferences));
                    View secondListView = SwitchedProvider.getPurchaseView().findViewById(R.id.listView2);
                    f_2.j("purchaseView.findViewById(R.id.listView2)", secondListView);
                    ListView purchaseList2 = (ListView) secondListView;
                    checkerfragment.purchaseListView2 = purchaseList2;
                    Context secondaryContext = checkerfragment.requireContext();
                    String[][] secondaryItems = (String[][]) ((Collection) MainActivity.Companion.getSecondaryList()).toArray(new String[0][]);
                    SharedPreferences secondaryPreferences = checkerProvider.getPreferences();
                    purchaseList2.setAdapter(new SubscriptionAdapter(secondaryContext, secondaryItems, secondaryPreferences));
                    ListView firstList = checkerfragment.purchaseListView1;
                    // Each nested check reads back a field assigned above. A null value ends the
                    // branch by throwing, before the overlay is attached.
                    if (firstList != null) {
                        firstList.setSmoothScrollbarEnabled(true);
                        ListView secondList = checkerfragment.purchaseListView2;
                        if (secondList != null) {
                            secondList.setSmoothScrollbarEnabled(true);
                            ListView firstHeaderList = checkerfragment.purchaseListView1;
                            if (firstHeaderList != null) {
                                // One header per list comes from the fragment's getters and is
                                // added after the adapters are set.
                                firstHeaderList.addHeaderView(checkerfragment.getLvPurchase1Header());
                                ListView secondHeaderList = checkerfragment.purchaseListView2;
                                if (secondHeaderList != null) {
                                    secondHeaderList.addHeaderView(checkerfragment.getLvPurchase2Header());
                                    View secondProgressView = SwitchedProvider.getPurchaseView().findViewById(R.id.progressBar);
                                    f_2.j("purchaseView.findViewById(R.id.progressBar)", secondProgressView);
                                    ProgressBar secondProgressBar = (ProgressBar) secondProgressView;
                                    // The overlay is attached to the root only once both lists are
                                    // filled. The close label is then raised above its siblings
                                    // inside the overlay so the list views do not cover it.
                                    checkerfragment.getClCheckerAll().addView(SwitchedProvider.getPurchaseView());
                                    TextView crossLabel = checkerfragment.purchaseCross;
                                    if (crossLabel != null) {
                                        crossLabel.bringToFront();
                                        TextView crossButton = checkerfragment.purchaseCross;
                                        if (crossButton != null) {
                                            // Action 11 removes this overlay and clears
                                            // isPurchaseShown.
                                            crossButton.setOnClickListener(new CheckerClickListener(checkerfragment, 11));
                                        } else {
                                            f_2.P("purchaseCross");
                                            throw null;
                                        }
                                    } else {
                                        f_2.P("purchaseCross");
                                        throw null;
                                    }
                                } else {
                                    f_2.P("purchaseListView2");
                                    throw null;
                                }
                            } else {
                                f_2.P("purchaseListView1");
                                throw null;
                            }
                        } else {
                            f_2.P("purchaseListView2");
                            throw null;
                        }
                    } else {
                        f_2.P("purchaseListView1");
                        throw null;
                    }
                }
                // refreshLayout runs on every action 4 click, whether the overlay was just built
                // or was already showing.
                checkerfragment.refreshLayout();
                return;
            case 5:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                // Actions 5, 6 and 7 all call showDictionary, so three different views open the
                // dictionary with the same effect.
                checkerfragment.showDictionary();
                return;
            case 6:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerfragment.showDictionary();
                return;
            case 7:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerfragment.showDictionary();
                return;
            case 8:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerProvider = CheckerFragment.COMPANION;
                // Action 8 empties the input field by replacing its text with an empty Editable.
                SwitchedProvider.getInputText().setText(checkerfragment.toEditable(""));
                return;
            case 9:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                // Actions 9 and 10 start an ACTION_VIEW intent for a fixed web address, and the
                // system hands it to an app that can open it.
                checkerfragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/Privacy.html")));
                return;
            case 10:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                checkerfragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://developer.example/Terms.html")));
                return;
            case 12:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                // The first-open preference defaults to true, so when no value is stored a dialog
                // appears instead of the dictionary closing. setCancelable(false) stops back
                // presses and outside touches from dismissing that dialog.
                if (CheckerFragment.COMPANION.getPreferences().getBoolean(MainActivity.isFirstOpenKey, true)) {
                    FragmentActivity activity = checkerfragment.requireActivity();
                    es0 builder = new es0(activity);
                    builder.u();
                    builder.o(R.string.select_dict);
                    builder.r(new DialogClickListener(16));
                    Dialog dialog = builder.l();
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    // Otherwise the dictionary view is removed from the root layout and
                    // isDictionaryShown is cleared.
                    checkerfragment.getClCheckerAll().removeView(checkerfragment.getDictionaryView());
                    checkerfragment.isDictionaryShown = false;
                }
                return;
            case 13:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                // Action 13 returns the dictionary to its top level. It hides the back label, sets
                // isFirstLoad, refills the list with WordDatabase's game list through
                // WordListAdapter and sets the title to the game string.
                checkerfragment.getDictBackLabel().setVisibility(View.GONE);
                CheckerFragment.isFirstLoad = true;
                ListView dictionaryListView = checkerfragment.getDictionaryListView();
                FragmentActivity dictionaryActivity = checkerfragment.requireActivity();
                Object[][] games = (Object[][]) WordDatabase.gameList.toArray(new Object[0][]);
                dictionaryListView.setAdapter(new WordListAdapter(dictionaryActivity, games));
                TextView titleView = checkerfragment.dictionaryTitle;
                if (titleView != null) {
                    titleView.setText(checkerfragment.getString(R.string.game));
                    return;
                } else {
                    f_2.P("dictionaryTitle");
                    throw null;
                }
            case 11:
                checkerfragment = this.fragment;
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", checkerfragment);
                // Clearing the flag lets the next action 4 click inflate a new overlay rather than
                // skip the build. The ad is shown only after the overlay has been removed.
                ViewGroup clCheckerAll = checkerfragment.getClCheckerAll();
                checkerProvider = CheckerFragment.COMPANION;
                clCheckerAll.removeView(SwitchedProvider.getPurchaseView());
                checkerfragment.isPurchaseShown = false;
                companion = MainActivity.COMPANION;
                MainActivity.Companion.showInterstitialAd();
                return;
            default:
                // The default branch closes the lookup view that CheckerDialogListener adds. It
                // shows an ad, clears isWebLoaded so a later lookup inflates a new view, and then
                // removes the view from the root.
                provider = CheckerFragment.COMPANION;
                f_2.k("this$0", this.fragment);
                companion = MainActivity.COMPANION;
                MainActivity.Companion.showInterstitialAd();
                this.fragment.isWebLoaded = false;
                this.fragment.getClCheckerAll().removeView(this.fragment.getWiktionaryView());
                return;
        }
    }
}
