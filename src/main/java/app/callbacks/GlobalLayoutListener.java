/*
 * Watches the layout passes of a view tree and decides from heights alone whether the soft
 * keyboard is open, then reshapes one of three screens to match. kind picks the screen and target
 * holds its activity or fragment. Each screen keeps its own boolean so that the real work runs
 * once per open or close transition rather than on every layout pass. The main screen hides its
 * bottom navigation and broadcasts the change, and the word list toggles the view kept for the
 * Español2 dictionary. The board screen swaps input panels, rewires constraints and rebuilds
 * adapters, and on closing it saves the board and may show a loaded ad.
 */
package app.callbacks;

import android.graphics.Color;
import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.R;
import com.syrivex.good.luck.word.cheats2.WordList;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;

import ads.AdState;
import app.board.BoardHelper;
import app.board.BoardTimerRunnable;
import app.board.WordArrayAdapter;
import app.board.WordRecyclerAdapter;
import provider.SwitchedProvider;
import app.util.FontPathBuilder;

import kotlin.text.StringsKt;

/**
 * One instance serves one screen: target must be of the type that kind selects, or the cast in
 * onGlobalLayout throws ClassCastException on the first layout pass.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * 0 selects MainActivity, 1 selects WordList, and any other value falls to the BoardFragment
     * branch.
     */
    public final int kind;
    public final Object target;

    // In every case the soft keyboard counts as shown once it covers more than 15% of the root view
    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                o7.f_2.k("this$0", activity);
                MainActivity.Companion companion = MainActivity.Companion;
                // Example of the height test: a root view of 2000 px and a content root of 1400 px
                // give a difference of 600, which beats 0.15 × 2000 = 300, so the keyboard counts
                // as shown; a 100 px difference would not.
                int rootHeight = ((ConstraintLayout) MainActivity.Companion.getBinding().root).getRootView().getHeight();
                int heightDiff = ((ConstraintLayout) MainActivity.Companion.getBinding().root).getRootView().getHeight() - ((ConstraintLayout) MainActivity.Companion.getBinding().root).getHeight();
                // The navigation view is looked up on the activity held by MainActivity.Companion,
                // not on target.
                View navView = MainActivity.Companion.getActivity().findViewById(R.id.nav_view);
                o7.f_2.j("activity!!.findViewById(R.id.nav_view)", navView);
                View bottomNav = (BottomNavigationView) navView;
                // The navigation bar's visibility is set on every pass in both branches, while the
                // broadcasts are gated by paused.
                if (heightDiff > rootHeight * 0.15) {
                    bottomNav.setVisibility(View.GONE);
                    // paused acts as the edge detector and changes only here, so each
                    // showKeyboardKey or hideKeyboardKey broadcast is sent once per transition.
                    if (!activity.paused) {
                        activity.sendBroadcast(new Intent(MainActivity.showKeyboardKey));
                        activity.paused = true;
                    }
                } else {
                    if (activity.paused) {
                        activity.sendBroadcast(new Intent(MainActivity.hideKeyboardKey));
                        activity.paused = false;
                    }
                    bottomNav.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                WordList list = (WordList) target;
                WordList.Companion companion = WordList.Companion;
                o7.f_2.k("this$0", list);
                int rootHeight = list.getAllWordlist().getRootView().getHeight();
                // This is the same 15% test as case 0, measured against the allWordlist view
                // instead of the activity's root binding.
                if (list.getAllWordlist().getRootView().getHeight() - list.getAllWordlist().getHeight() > rootHeight * 0.15) {
                    // stateFlag is set on opening even when another dictionary is chosen, so the
                    // dictionary preference is read once per opening, not on every pass.
                    if (!list.stateFlag) {
                        // This is an exact match on the decomposed Español2 spelling used in
                        // DictionaryAlphabets; the board branch below uses a prefix match instead.
                        if (o7.f_2.b(WordList.Companion.getPreferences().getString(MainActivity.gameDictionaryKey, ""), "Espan\u0303ol2")) {
                            View spanishView = list.spanishView;
                            if (spanishView != null) {
                                spanishView.setVisibility(View.VISIBLE);
                            } else {
                                // Reached only when spanishView is null; the throw null ends the
                                // handler with a NullPointerException if the call before it
                                // returns.
                                o7.f_2.P("viewSpanish");
                                throw null;
                            }
                        }
                        list.stateFlag = true;
                    }
                } else if (list.stateFlag) {
                    View spanishView = list.spanishView;
                    if (spanishView != null) {
                        spanishView.setVisibility(View.GONE);
                        // The flag is cleared only after the view has been hidden, so a missing
                        // view leaves the screen still marked as open.
                        list.stateFlag = false;
                    } else {
                        o7.f_2.P("viewSpanish");
                        throw null;
                    }
                }
                break;
            }
            default: {
                BoardFragment fragment = (BoardFragment) target;
                o7.f_2.k("this$0", fragment);
                int rootHeight = fragment.getAll().getRootView().getHeight();
                // This is the same 15% test, measured against the fragment's all layout.
                int heightDiff = fragment.getAll().getRootView().getHeight() - fragment.getAll().getHeight();
                // The focus of both text fields is sampled on every pass, before the open test, so
                // the opening branch sees which field took focus; the closing branch then
                // overwrites both with false.
                fragment.autoFillEnabled = BoardHelper.getTxt1().isFocused();
                fragment.blankTileMode = BoardHelper.getTxt2().isFocused();
                if (heightDiff > rootHeight * 0.15) {
                    // isActive is the board screen's edge flag: the block below runs once when the
                    // keyboard opens, and the else-if runs once when it closes.
                    if (!fragment.isActive) {
                        fragment.isActive = true;
                        // With a purchase, the top container, collection header and collection
                        // list are hidden while typing and are shown again on closing.
                        if (BoardFragment.hasPurchase) {
                            View topContainer = fragment.viewTopContainer;
                            if (topContainer != null) {
                                topContainer.setVisibility(View.GONE);
                                fragment.getLblCollectionHeader().setVisibility(View.GONE);
                                fragment.getCollectionView().setVisibility(View.GONE);
                            } else {
                                o7.f_2.P("viewTopContainer");
                                throw null;
                            }
                        }
                        View allView = fragment.boardLayout;
                        if (allView != null) {
                            allView.setVisibility(View.GONE);
                            // isFinished is cleared and a refresh scheduled only when the second
                            // text field has focus, and this happens before the cells are reset.
                            if (fragment.blankTileMode) {
                                fragment.isFinished = false;
                                fragment.scheduleRefresh();
                            }
                            fragment.resetBoardCells();
                            // Exactly one input panel is made visible. The non-random games pick
                            // the Español2 special panel or the common panel, and the random-board
                            // games pick the footer or the random board view. The second random
                            // test goes through FontPathBuilder.prefEquals rather than a direct
                            // string compare.
                            String part = BoardHelper.getSharedPref().getString(MainActivity.gameKey, "");
                            if (!o7.f_2.b(part, "wordfeud_random") && !FontPathBuilder.prefEquals(MainActivity.gameKey, "", "worddomination_random")) {
                                String value = BoardHelper.getSharedPref().getString(MainActivity.gameDictionaryKey, "");
                                o7.f_2.h(value);
                                // startsWith with ignoreCase false matches, case-sensitively, any
                                // dictionary value that begins with the decomposed Español2
                                // spelling.
                                if (StringsKt.startsWith(value, "Espan\u0303ol2", false)) {
                                    View spanishSpecial = fragment.boardContainer;
                                    if (spanishSpecial != null) {
                                        spanishSpecial.setVisibility(View.VISIBLE);
                                    } else {
                                        o7.f_2.P("viewSpanishSpecial");
                                        throw null;
                                    }
                                } else {
                                    View common = fragment.viewCommon;
                                    if (common != null) {
                                        common.setVisibility(View.VISIBLE);
                                    } else {
                                        o7.f_2.P("viewCommon");
                                        throw null;
                                    }
                                }
                            } else {
                                String value = BoardHelper.getSharedPref().getString(MainActivity.gameDictionaryKey, "");
                                o7.f_2.h(value);
                                if (StringsKt.startsWith(value, "Espan\u0303ol2", false)) {
                                    View footer = fragment.layoutFooter;
                                    if (footer != null) {
                                        footer.setVisibility(View.VISIBLE);
                                    } else {
                                        o7.f_2.P("viewWordfeudESView");
                                        throw null;
                                    }
                                } else {
                                    fragment.getViewRandomBoard().setVisibility(View.VISIBLE);
                                }
                            }
                            // Each ConstraintSet clones the current constraints of the all layout
                            // and clears the edges it is about to reattach, so stale anchors do
                            // not remain. It then connects the new edges and applies the result
                            // back; views not mentioned keep their constraints. Margins are
                            // converted through dpToPx.
                            if (BoardFragment.hasPurchase) {
                                ConstraintSet constraints = new ConstraintSet();
                                constraints.clone(fragment.getAll());
                                constraints.clear(R.id.viewBoardContainer, ConstraintSet.TOP);
                                constraints.clear(R.id.viewBoardContainer, ConstraintSet.BOTTOM);
                                constraints.clear(R.id.txt1, ConstraintSet.BOTTOM);
                                constraints.clear(R.id.txt1, ConstraintSet.START);
                                constraints.connect(R.id.txt1, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(40));
                                // Example of the start margin: a boardPadding of 200 gives 200 / 2
                                // - 75 = 25 dp. Integer division makes 151 give 0, and any value
                                // under 150 gives a negative margin.
                                constraints.connect(R.id.txt1, ConstraintSet.START, R.id.all, ConstraintSet.START, fragment.dpToPx(BoardFragment.boardPadding / 2 - 75));
                                constraints.connect(R.id.viewBoardContainer, ConstraintSet.TOP, R.id.all, ConstraintSet.TOP, 0);
                                constraints.connect(R.id.viewBoardContainer, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(80));
                                constraints.applyTo(fragment.getAll());
                            } else {
                                // Without a purchase, the board container keeps its top anchor,
                                // and txt1 sits 65 dp past the board container's end instead of
                                // against the parent's start.
                                ConstraintSet constraints = new ConstraintSet();
                                constraints.clone(fragment.getAll());
                                constraints.clear(R.id.viewBoardContainer, ConstraintSet.BOTTOM);
                                constraints.clear(R.id.txt1, ConstraintSet.BOTTOM);
                                constraints.clear(R.id.txt1, ConstraintSet.START);
                                constraints.connect(R.id.txt1, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(40));
                                constraints.connect(R.id.txt1, ConstraintSet.START, R.id.viewBoardContainer, ConstraintSet.END, fragment.dpToPx(65));
                                constraints.connect(R.id.viewBoardContainer, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(50));
                                constraints.applyTo(fragment.getAll());
                            }
                            // All four panels get the light gray background, not only the one made
                            // visible above, so whichever one is showing matches. Each nested null
                            // check guards the next panel field that is read.
                            View panel = fragment.layoutFooter;
                            if (panel != null) {
                                panel.setBackgroundColor(Color.LTGRAY);
                                fragment.getViewRandomBoard().setBackgroundColor(Color.LTGRAY);
                                panel = fragment.boardContainer;
                                if (panel != null) {
                                    panel.setBackgroundColor(Color.LTGRAY);
                                    panel = fragment.viewCommon;
                                    if (panel != null) {
                                        panel.setBackgroundColor(Color.LTGRAY);
                                        fragment.getTxt1Cross().setVisibility(View.VISIBLE);
                                        fragment.cellCount = 300001;
                                        // Each adapter gets its own array, because toArray
                                        // allocates a new one when given a zero-length array; both
                                        // lists show the same rows.
                                        fragment.getCollectionView().setAdapter((new WordRecyclerAdapter((Object[][]) fragment.cachedValues.toArray(new Object[0][]))));
                                        fragment.getTblCollection().setAdapter(new WordArrayAdapter(fragment.requireContext(), (Object[][]) fragment.cachedValues.toArray(new Object[0][])));
                                        // post queues the runnable on the view's UI thread, so it
                                        // runs after this layout pass finishes rather than inside
                                        // it.
                                        fragment.getView1().post(new BoardTimerRunnable(fragment, 8));
                                    } else {
                                        o7.f_2.P("viewCommon");
                                        throw null;
                                    }
                                } else {
                                    o7.f_2.P("viewSpanishSpecial");
                                    throw null;
                                }
                            } else {
                                o7.f_2.P("viewWordfeudESView");
                                throw null;
                            }
                        } else {
                            o7.f_2.P("viewAll");
                            throw null;
                        }
                    }
                } else if (fragment.isActive) {
                    // Closing resets all four flags, overriding the focus values sampled above for
                    // this pass, and saves the board before any panel is hidden.
                    fragment.isActive = false;
                    fragment.autoFillEnabled = false;
                    fragment.blankTileMode = false;
                    fragment.isFinished = false;
                    fragment.getTxt1Cross().setVisibility(View.GONE);
                    fragment.saveBoard();
                    // Every input panel is hidden, not only the one the opening branch chose, so
                    // the preferences need not be read again.
                    fragment.getViewRandomBoard().setVisibility(View.GONE);
                    View panel = fragment.boardContainer;
                    if (panel != null) {
                        panel.setVisibility(View.GONE);
                        panel = fragment.layoutFooter;
                        if (panel != null) {
                            panel.setVisibility(View.GONE);
                            panel = fragment.viewCommon;
                            if (panel != null) {
                                panel.setVisibility(View.GONE);
                                if (BoardFragment.hasPurchase) {
                                    View topContainer = fragment.viewTopContainer;
                                    if (topContainer != null) {
                                        topContainer.setVisibility(View.VISIBLE);
                                        fragment.getLblCollectionHeader().setVisibility(View.VISIBLE);
                                        fragment.getCollectionView().setVisibility(View.VISIBLE);
                                    } else {
                                        o7.f_2.P("viewTopContainer");
                                        throw null;
                                    }
                                }
                                panel = fragment.boardLayout;
                                if (panel != null) {
                                    panel.setVisibility(View.VISIBLE);
                                    // Both closing layouts put txt1 143 dp above the parent's
                                    // bottom and 50 dp in from viewAll's start. With a purchase,
                                    // the board container is hung between the top container and
                                    // the collection header; otherwise its bottom goes back to the
                                    // parent's bottom with no margin.
                                    if (BoardFragment.hasPurchase) {
                                        ConstraintSet constraints = new ConstraintSet();
                                        constraints.clone(fragment.getAll());
                                        constraints.clear(R.id.txt1, ConstraintSet.BOTTOM);
                                        constraints.clear(R.id.txt1, ConstraintSet.START);
                                        constraints.connect(R.id.txt1, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(143));
                                        constraints.connect(R.id.txt1, ConstraintSet.START, R.id.viewAll, ConstraintSet.START, fragment.dpToPx(50));
                                        constraints.connect(R.id.viewBoardContainer, ConstraintSet.TOP, R.id.viewTopContainer, ConstraintSet.BOTTOM, 0);
                                        constraints.connect(R.id.viewBoardContainer, ConstraintSet.BOTTOM, R.id.lblCollectionHeader, ConstraintSet.TOP, fragment.dpToPx(0));
                                        constraints.applyTo(fragment.getAll());
                                    } else {
                                        ConstraintSet constraints = new ConstraintSet();
                                        constraints.clone(fragment.getAll());
                                        constraints.clear(R.id.viewBoardContainer, ConstraintSet.BOTTOM);
                                        constraints.clear(R.id.txt1, ConstraintSet.BOTTOM);
                                        constraints.clear(R.id.txt1, ConstraintSet.START);
                                        constraints.connect(R.id.txt1, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(143));
                                        constraints.connect(R.id.txt1, ConstraintSet.START, R.id.viewAll, ConstraintSet.START, fragment.dpToPx(50));
                                        constraints.connect(R.id.viewBoardContainer, ConstraintSet.BOTTOM, R.id.all, ConstraintSet.BOTTOM, fragment.dpToPx(0));
                                        constraints.applyTo(fragment.getAll());
                                    }
                                    fragment.getView1().post(new BoardTimerRunnable(fragment, 9));
                                    // 2 marks a loaded ad that is ready to be shown
                                    if (AdState.loadState == 2) {
                                        // AdLoadCallback sets loadState to 2 when it stores a
                                        // loaded interstitial and resets it to 0 on failure, so an
                                        // ad is shown here only after a successful load; in every
                                        // other case updateGameState runs instead.
                                        MainActivity.Companion companion = MainActivity.Companion;
                                        MainActivity.Companion.showAd();
                                    } else {
                                        fragment.updateGameState();
                                    }

                                    // The adapters are rebuilt after closing too, from the same
                                    // cachedValues, with cellCount set to the same value as on
                                    // opening.
                                    fragment.cellCount = 300001;
                                    fragment.getCollectionView().setAdapter((new WordRecyclerAdapter((Object[][]) fragment.cachedValues.toArray(new Object[0][]))));
                                    fragment.getTblCollection().setAdapter(new WordArrayAdapter(fragment.requireContext(), (Object[][]) fragment.cachedValues.toArray(new Object[0][])));
                                } else {
                                    o7.f_2.P("viewAll");
                                    throw null;
                                }
                            } else {
                                o7.f_2.P("viewCommon");
                                throw null;
                            }
                        } else {
                            o7.f_2.P("viewWordfeudESView");
                            throw null;
                        }
                    } else {
                        o7.f_2.P("viewSpanishSpecial");
                        throw null;
                    }
                }
            }
        }
    }

    /**
     * Stores kind and target as given; nothing checks that they agree until the first layout pass.
     */
    public GlobalLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
