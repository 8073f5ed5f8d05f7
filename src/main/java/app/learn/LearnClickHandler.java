/*
 * One click listener serves several learn-screen controls, and the int action fixed at
 * construction picks its behaviour. Action 0 builds the purchase overlay once from purchase_view
 * and fills its two lists from MainActivity's primary and secondary lists. It then wires the
 * overlay's privacy, terms and cross labels to new handlers with actions 6, 7 and 8, and adds the
 * overlay to the learn container. The default branch, reached by 8, removes the overlay and clears
 * purchaseShown so that the next action 0 builds a new one. Actions 1 to 5 drive the dictionary
 * view, and the fragment's fields plus the static dictionaryShown hold all shared state.
 */
package app.learn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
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
import com.syrivex.good.luck.word.cheats2.ui.learn.LearnFragment;

import o7.f_2;

import java.util.Collection;

public final class LearnClickHandler implements View.OnClickListener {
    /**
     * Cases 0 to 7 each have their own branch, and any other value falls to the default branch, as
     * the 8 given to the purchase cross does.
     */
    public final int action;
    public final LearnFragment fragment;

    public LearnClickHandler(LearnFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // z stays false and is only passed as attachToRoot to inflate, so the inflated overlay is
        // not attached there.
        boolean z = false;
        switch (action) {
            case 0:
                View purchaseView;
                boolean z4 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                // purchaseShown stops repeated clicks from inflating and adding a second overlay;
                // refreshView runs in both cases.
                if (!fragment.purchaseShown) {
                    fragment.purchaseShown = true;
                    LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
                    // Passing the container as parent without attaching gives the root view layout
                    // params suited to that container; the actual addView happens only after the
                    // lists are set up.
                    purchaseView = layoutInflater.inflate(R.layout.purchase_view, fragment.getLearnAllContainer(), z);
                    f_2.j("from(this.requireContext\u2026iew, cl_learn_all, false)", purchaseView);
                    fragment.purchaseView = purchaseView;
                    purchaseView = fragment.getPurchaseView().findViewById(R.id.clClues);
                    f_2.j("purchaseView.findViewById(R.id.clClues)", purchaseView);
                    ConstraintLayout constraintLayout = (ConstraintLayout) purchaseView;

                    // The overlay reuses a layout whose word label shows the purchase string here,
                    // and whose progress bar is hidden just below.
                    View purchaseChild = fragment.getPurchaseView().findViewById(R.id.lblWord);
                    f_2.j("purchaseView.findViewById(R.id.lblWord)", purchaseChild);
                    ((TextView) purchaseChild).setText(fragment.getString(R.string.purchase));
                    purchaseChild = fragment.getPurchaseView().findViewById(R.id.progressBar);
                    f_2.j("purchaseView.findViewById(R.id.progressBar)", purchaseChild);
                    View progressBar = (ProgressBar) purchaseChild;
                    progressBar.setVisibility(View.GONE);
                    View findViewById = fragment.getPurchaseView().findViewById(R.id.lblCross);
                    f_2.j("purchaseView.findViewById(R.id.lblCross)", findViewById);
                    // The cross label is stored on the fragment because it is read back below to
                    // bring it to front and to attach the close handler.
                    fragment.purchaseCross = (TextView) findViewById;
                    findViewById = (TextView) fragment.getPurchaseView().findViewById(R.id.lblPrivacy);
                    View findViewById2 = (TextView) fragment.getPurchaseView().findViewById(R.id.lblTerms);
                    // Each link label gets its own handler instance: 6 opens the privacy page and
                    // 7 opens the terms page.
                    findViewById.setOnClickListener(new LearnClickHandler(fragment, 6));
                    findViewById2.setOnClickListener(new LearnClickHandler(fragment, 7));
                    findViewById = fragment.getPurchaseView().findViewById(R.id.listView1);
                    f_2.j("purchaseView.findViewById(R.id.listView1)", findViewById);
                    ListView listView = fragment.purchaseListView1 = (ListView) findViewById;
                    Context requireContext = fragment.requireContext();
                    MainActivity.Companion companion = MainActivity.Companion;
                    // The list is copied into a String[][]; toArray with a zero-length array
                    // allocates one of the right size, and any element that is not a String[]
                    // makes it throw ArrayStoreException.
                    Collection primaryList = (Collection) MainActivity.Companion.getPrimaryList();
                    String[][] primaryArray = (String[][]) primaryList.toArray(new String[0][]);
                    SharedPreferences sharedPref = fragment.getSharedPref();
                    // Both adapters receive the same fragment SharedPreferences instance, so they
                    // read the same stored values.
                    PurchaseAdapter purchaseAdapter = new PurchaseAdapter(requireContext, primaryArray, sharedPref);
                    listView.setAdapter(purchaseAdapter);
                    findViewById = fragment.getPurchaseView().findViewById(R.id.listView2);
                    f_2.j("purchaseView.findViewById(R.id.listView2)", findViewById);
                    ListView listView2 = fragment.purchaseListView2 = (ListView) findViewById;
                    requireContext = fragment.requireContext();
                    Collection secondaryList = (Collection) MainActivity.Companion.getSecondaryList();
                    String[][] secondaryArray = (String[][]) secondaryList.toArray(new String[0][]);
                    sharedPref = fragment.getSharedPref();
                    SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(requireContext, secondaryArray, sharedPref);
                    listView2.setAdapter(subscriptionAdapter);
                    // The list fields were assigned just above and are re-read here, each behind a
                    // null check whose branch ends in throw null.
                    listView = fragment.purchaseListView1;
                    if (listView == null) {
                        f_2.P("purchaseListView1");
                        throw null;
                    }
                    listView.setSmoothScrollbarEnabled(true);
                    listView = fragment.purchaseListView2;
                    if (listView == null) {
                        f_2.P("purchaseListView2");
                        throw null;
                    }
                    listView.setSmoothScrollbarEnabled(true);
                    listView = fragment.purchaseListView1;
                    if (listView == null) {
                        f_2.P("purchaseListView1");
                        throw null;
                    }
                    // Each header comes from a fragment getter and is added after its adapter is
                    // set.
                    listView.addHeaderView(fragment.getLvPurchase1Header());
                    listView = fragment.purchaseListView2;
                    if (listView == null) {
                        f_2.P("purchaseListView2");
                        throw null;
                    }
                    listView.addHeaderView(fragment.getLvPurchase2Header());
                    findViewById = fragment.getPurchaseView().findViewById(R.id.progressBar);
                    f_2.j("purchaseView.findViewById(R.id.progressBar)", findViewById);
                    findViewById2 = (ProgressBar) findViewById;
                    // The overlay appears only at this point, after both lists, adapters and
                    // headers are in place.
                    fragment.getLearnAllContainer().addView(fragment.getPurchaseView());
                    findViewById = fragment.purchaseCross;
                    if (findViewById == null) {
                        f_2.P("purchaseCross");
                        throw null;
                    }
                    // bringToFront moves the cross to the end of its parent's child order, so it
                    // draws above the lists and gets touches first where they overlap.
                    findViewById.bringToFront();
                    findViewById = fragment.purchaseCross;
                    if (findViewById == null) {
                        f_2.P("purchaseCross");
                        throw null;
                    }
                    // Action 8 has no case of its own, so clicking the cross reaches the default
                    // branch, which removes the overlay again.
                    findViewById.setOnClickListener(new LearnClickHandler(fragment, 8));
                }
                // This runs whether the overlay was just built or was already showing.
                fragment.refreshView();
                return;

            case 1:
                boolean z2 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                // Cases 1, 2 and 3 behave the same, so three different controls can open the
                // dictionary.
                fragment.showDictionary();
                return;

            case 2:
                boolean z3 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                fragment.showDictionary();
                return;

            case 3:
                boolean z5 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                fragment.showDictionary();
                return;

            case 4:
                boolean z6 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                // getBoolean defaults to true, so a missing key counts as a first open and shows
                // the dialog instead of removing the dictionary view.
                if (fragment.getSharedPref().getBoolean(MainActivity.isFirstOpenKey, true)) {
                    FragmentActivity requireActivity = fragment.requireActivity();
                    es0 builder = new es0(requireActivity);
                    builder.u();
                    builder.o(R.string.select_dict);
                    builder.r(new DialogClickListener(21));
                    Dialog dialog = builder.l();
                    // A non-cancelable dialog cannot be dismissed by the back key or by a touch
                    // outside it.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    // dictionaryAdded is cleared together with the removal so that the flag keeps
                    // matching what the container holds.
                    fragment.dictionaryAdded = false;
                    fragment.getLearnAllContainer().removeView(fragment.getDictionaryView());
                }
                return;

            case 5:
                boolean z7 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                fragment.getDictBackLabel().setVisibility(View.GONE);

                // dictionaryShown is static, so this value is seen by every LearnFragment
                // instance, not just this one.
                LearnFragment.dictionaryShown = true;
                ListView dictionaryListView = fragment.getDictionaryListView();
                FragmentActivity activity = fragment.requireActivity();
                Collection words = WordDatabase.words;
                // WordDatabase.words is copied into an Object[][] for the row adapter; an element
                // that is not an Object[] makes toArray throw ArrayStoreException.
                Object[][] wordArray = (Object[][]) words.toArray(new Object[0][]);
                dictionaryListView.setAdapter(new LearnRowAdapter(activity, wordArray));
                TextView textView = fragment.dictionaryTitle;
                if (textView != null) {
                    textView.setText(fragment.getString(R.string.game));
                } else {
                    f_2.P("dictionaryTitle");
                    throw null;
                }
                return;

            case 6:
                boolean z8 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                // startActivity throws ActivityNotFoundException if no installed app handles a
                // VIEW intent for this page.
                Uri parse = Uri.parse("https://app-maker.example/Privacy.html");
                fragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;

            case 7:
                boolean z9 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                Uri parse2 = Uri.parse("https://app-maker.example/Terms.html");
                fragment.startActivity(new Intent("android.intent.action.VIEW", parse2));
                return;

            default:
                boolean z10 = LearnFragment.dictionaryShown;
                f_2.k("this$0", fragment);
                MainActivity.Companion companion2 = MainActivity.Companion;
                // The ad call comes first, then purchaseShown is cleared so that the next action 0
                // inflates a fresh overlay instead of skipping the build.
                MainActivity.Companion.showInterstitialAd();
                fragment.purchaseShown = false;
                fragment.getLearnAllContainer().removeView(fragment.getPurchaseView());

                return;

        }
    }
}
