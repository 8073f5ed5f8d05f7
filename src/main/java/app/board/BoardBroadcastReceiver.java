/*
 * Reacts to app-wide broadcasts on behalf of one BoardFragment, keyed on MainActivity action
 * constants. The action checks are separate if statements, not else-if, so each block whose
 * constant matches runs. The dictionary-change block does most of the work: it refreshes the flag,
 * labels and rack font from shared preferences, resets the found-word lists, restores segment
 * highlights and any saved board for slot 0 from files, picks the board and cell size, then
 * schedules a fresh TimerRunnable on a new main-looper Handler. The dictionary-change-begin block
 * removes that runnable from the fragment's handler, so a pending timer from an earlier load is
 * dropped while a new dictionary is set up.
 */
package app.board;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import helpers.GameTables;
import androidx.core.view.ViewGroupKt;
import com.syrivex.good.luck.word.cheats2.MainActivity;
import com.syrivex.good.luck.word.cheats2.MyBroadcast;
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment;
import helpers.CheatTables;
import app.timer.TimerRunnable;
import app.util.FontPathBuilder;
import kotlin.sequences.SequencesKt;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import o7.f_2;

import java.util.Collection;

public final class BoardBroadcastReceiver extends MyBroadcast {
    public final BoardFragment fragment;
    /**
     * Length of the arrays passed to toArray below; a zero-length array makes toArray allocate one
     * of the collection's own size.
     */
    public static final int zero = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        f_2.k("intent", intent);
        if (f_2.b(intent.getAction(), MainActivity.interstitialHideKey)) {
            // The attach check uses the fragment held by BoardHelper, while the refresh goes to
            // this receiver's own fragment.
            if (BoardHelper.getBoardFragment().isAdded()) {
                this.fragment.updateGameState();
            }
        }
        if (f_2.b(intent.getAction(), MainActivity.dictionaryChangeBeginKey)) {
            // Cancels only when a handler has been created; a handler with no timerRunnable set
            // ends in the exception below rather than being skipped.
            Handler handler = this.fragment.timer;
            if (handler != null) {
                Handler handler2 = this.fragment.timer;
                if (handler2 != null) {
                    Runnable runnable = this.fragment.timerRunnable;
                    if (runnable != null) {
                        handler2.removeCallbacks(runnable);
                    } else {
                        f_2.P("timerRunnable");
                        throw null;
                    }
                } else {
                    f_2.P("timer");
                    throw null;
                }
            }
        }
        if (f_2.b(intent.getAction(), MainActivity.purchaseChangeKey)) {
            // Lists are rebuilt only once the purchase view exists. Each entry becomes a String[]
            // row, and SubscriptionAdapter shows indexes 0 and 1, so rows need at least two
            // strings.
            if (BoardHelper.getBoardFragment().purchaseView != null) {
                this.fragment.getPurchaseListView1().setAdapter(new PurchaseListAdapter(this.fragment.requireContext(),
                        (String[][]) ((Collection) MainActivity.Companion.getInAppPurchases()).toArray(new String[zero][]), BoardHelper.getSharedPref()));
                this.fragment.getPurchaseListView2().setAdapter(new SubscriptionAdapter(this.fragment.requireContext(),
                        (String[][]) ((Collection) MainActivity.Companion.getSubscriptions()).toArray(new String[zero][]), BoardHelper.getSharedPref()));
            }
        }
        if (f_2.b(intent.getAction(), MainActivity.dictionaryChangeKey)) {
            // Skipped until the first-open flag is cleared; a missing flag defaults to true and
            // also skips the reload.
            if (!BoardHelper.getSharedPref().getBoolean(MainActivity.isFirstOpenKey, true)) {
                // If imgFlag, lblGame or lblDictionary is null, the block stops with an exception
                // and nothing after it is reset.
                ImageView imageView = this.fragment.imgFlag;
                if (imageView != null) {
                    String language = BoardHelper.getSharedPref().getString(MainActivity.gameLangKey, "en");
                    f_2.h(language);
                    // The flag file name drops the nb_ and nn_ prefixes and the -latin suffix, so
                    // nb_no loads Flags/no.png and sr-latin loads Flags/sr.png.
                    imageView.setImageBitmap(MainActivity.Companion.loadAssetBitmap("Flags/" + StringsKt.replace(StringsKt.replace(StringsKt.replace(language, "nb_", "", false), "nn_", "", false), "-latin", "", false) + ".png"));
                    TextView textView = this.fragment.lblGame;
                    if (textView != null) {
                        String gameName = BoardHelper.getSharedPref().getString(MainActivity.gameNameKey, "en");
                        f_2.h(gameName);
                        textView.setText(gameName);
                        TextView textView2 = this.fragment.lblDictionary;
                        if (textView2 != null) {
                            String dictionary = BoardHelper.getSharedPref().getString(MainActivity.gameDictionaryKey, "en");
                            f_2.h(dictionary);
                            textView2.setText(dictionary);
                            AssetManager assets = this.fragment.getResources().getAssets();
                            StringBuilder builder = new StringBuilder("Fonts/");
                            // The font path comes from the gameFontNameKey preference with Fonts/
                            // and .ttf passed as prefix and suffix; createFromAsset throws if no
                            // such asset exists.
                            Typeface typeface = Typeface.createFromAsset(assets, FontPathBuilder.buildPath(BoardHelper.getSharedPref(), MainActivity.gameFontNameKey, "", builder, ".ttf"));
                            BoardHelper.getTxt1().setTypeface(typeface);
                            SharedPreferences sharedPref = BoardHelper.getSharedPref();
                            String str = MainActivity.gameKey;
                            String game = sharedPref.getString(str, "");
                            f_2.h(game);
                            // altCells gets the game's default design and tileScores then points
                            // at the very same list, so a change through either shows in both
                            // until tileScores is replaced further down.
                            this.fragment.altCells = ArraysKt.toMutableList(GameTables.boardDesign(game));
                            this.fragment.tileScores = this.fragment.altCells;
                            // Clearing cachedValues before the adapters are built gives both word
                            // lists empty arrays, matching the 0/0 headers.
                            this.fragment.cachedValues.clear();
                            BoardFragment.matchCount = 0;
                            this.fragment.getCollectionView().setAdapter(new WordRecyclerAdapter((Object[][]) this.fragment.cachedValues.toArray(new Object[0][])));
                            this.fragment.getTblCollection().setAdapter(new WordArrayAdapter(this.fragment.requireContext(), (Object[][]) this.fragment.cachedValues.toArray(new Object[0][])));
                            this.fragment.getLblCollectionHeader().setText("0/0");
                            this.fragment.getTbHeader().setText("0/0");
                            // Slot 0 is set before the saved-board file names below are built,
                            // since each name includes the slot.
                            this.fragment.boardSlot = 0;
                            // Bits 0 to 6 of this per-game, per-dictionary int mark which of the
                            // segment view's first seven children are highlighted; 5 (binary 101)
                            // paints children 0 and 2 light gray and clears the rest. The segment
                            // view needs at least seven children, or elementAt throws.
                            int segments = BoardHelper.getSharedPref().getInt(FontPathBuilder.keyBuilder(BoardHelper.getSharedPref().getString(str, ""), '_').append(CheatTables.dictionary).toString(), 0);
                            for (int index = 0; index < 7; index++) {
                                if ((segments >> index & 1) == 1) {
                                    SequencesKt.elementAt(ViewGroupKt.getChildren(this.fragment.getSegmentView()), index).setBackgroundColor(Color.LTGRAY);
                                } else {
                                    SequencesKt.elementAt(ViewGroupKt.getChildren(this.fragment.getSegmentView()), index).setBackgroundColor(Color.TRANSPARENT);
                                }
                            }
                            String dictionaryName = BoardHelper.getSharedPref().getString(MainActivity.gameDictionaryKey, "");
                            f_2.h(dictionaryName);
                            // A saved board is loaded only when a dictionary name is stored. Its
                            // file names combine the saved game, the dictionary and the slot.
                            if (dictionaryName.length() > 0) {
                                String savedGame = BoardHelper.getSharedPref().getString(MainActivity.gameKey, "");
                                // Each name is the saved game joined by keyBuilder with '_', then
                                // the dictionary, '_', the slot and a suffix, so slot 0 reads a
                                // name ending _0_boardValue.txt. altCells is also replaced from
                                // its file, overriding the default design set above.
                                this.fragment.boardValues = ArraysKt.toMutableList(BoardFragment.parseBoard(MainActivity.Companion.readFileText(FontPathBuilder.keyBuilder(savedGame, '_').append(CheatTables.dictionary)
                                        .append('_').append(this.fragment.boardSlot).append("_boardValue.txt").toString())));
                                this.fragment.altCells = ArraysKt.toMutableList(BoardFragment.parseBoard(MainActivity.Companion.readFileText(FontPathBuilder.keyBuilder(savedGame, '_').append(CheatTables.dictionary)
                                        .append('_').append(this.fragment.boardSlot).append("_boardDesign.txt").toString())));
                                // Set just before txt1 is filled so LetterTextWatcher skips
                                // onTextEntered for this programmatic change; the watcher clears
                                // the flag on that same change.
                                BoardFragment.boardLoaded = true;
                                // Only the text before the first '=' is used: a file holding
                                // ABC=12 puts ABC in the rack, and one without '=' is used whole.
                                BoardHelper.getTxt1().setText(this.fragment.toEditable((String) StringsKt.split(MainActivity.Companion.readFileText(FontPathBuilder.keyBuilder(savedGame, '_')
                                        .append(CheatTables.dictionary).append('_').append(this.fragment.boardSlot).append("_rackTiles.txt").toString()),
                                        new String[]{"="}, false, 0).get(0)));
                                this.fragment.getLblBoardPlayName().setText((CharSequence) StringsKt.split(MainActivity.Companion.readFileText(FontPathBuilder.keyBuilder(savedGame, '_')
                                        .append(CheatTables.dictionary).append('_').append(this.fragment.boardSlot).append("_gameName.txt").toString()),
                                        new String[]{"="}, false, 0).get(0));
                                int savedSegments = BoardHelper.getSharedPref().getInt(FontPathBuilder.keyBuilder(savedGame, '_').append(CheatTables.dictionary).toString(), 0);
                                for (int index = 0; index < 7; index++) {
                                    if ((savedSegments >> index & 1) == 1) {
                                        SequencesKt.elementAt(ViewGroupKt.getChildren(this.fragment.getSegmentView()), index).setBackgroundColor(Color.LTGRAY);
                                    } else {
                                        SequencesKt.elementAt(ViewGroupKt.getChildren(this.fragment.getSegmentView()), index).setBackgroundColor(Color.TRANSPARENT);
                                    }
                                }
                                // Size is picked from the game key: 9 for three keys, 11 for three
                                // others, 15 for the rest.
                                BoardFragment.boardSize = 15;
                                String currentGame = BoardHelper.getSharedPref().getString(str, "");
                                if (!f_2.b(currentGame, "worddomination")
                                        && !FontPathBuilder.prefEquals(str, "", "worddomination_random") && !FontPathBuilder.prefEquals(str, "", "wordwars_9")) {
                                    if (FontPathBuilder.prefEquals(str, "", "wwffast") || FontPathBuilder.prefEquals(str, "", "wwfmessenger")
                                            || FontPathBuilder.prefEquals(str, "", "scrabble_go_duels")) {
                                        BoardFragment.boardSize = 11;
                                    }
                                } else {
                                    BoardFragment.boardSize = 9;
                                }
                            }
                            String gameKeyValue = BoardHelper.getSharedPref().getString(str, "");
                            f_2.h(gameKeyValue);
                            // A new default-design list, so from here tileScores no longer shares
                            // its list with altCells.
                            this.fragment.tileScores = ArraysKt.toMutableList(GameTables.boardDesign(gameKeyValue));
                            // The size is picked again here whether or not a saved board was
                            // loaded, so this choice is the one cellSize uses.
                            BoardFragment.boardSize = 15;
                            if (!FontPathBuilder.prefEquals(str, "", "worddomination") && !FontPathBuilder.prefEquals(str, "", "worddomination_random")
                                    && !FontPathBuilder.prefEquals(str, "", "wordwars_9")) {
                                if (FontPathBuilder.prefEquals(str, "", "wwffast") || FontPathBuilder.prefEquals(str, "", "wwfmessenger")
                                        || FontPathBuilder.prefEquals(str, "", "scrabble_go_duels")) {
                                    BoardFragment.boardSize = 11;
                                }
                            } else {
                                BoardFragment.boardSize = 9;
                            }
                            // Cell size shrinks as the board grows: with a boardPadding of 900, a
                            // 15-wide board gives 60 and a 9-wide board gives 100.
                            this.fragment.cellSize = BoardFragment.boardPadding / BoardFragment.boardSize;
                            // The new Handler replaces the field; the dictionary-change-begin
                            // block removes timerRunnable from whichever handler the field holds
                            // at that time.
                            this.fragment.timer = new Handler(Looper.getMainLooper());
                            this.fragment.timerRunnable = new TimerRunnable(3);
                            // TimerRunnable(3) runs on the main thread 7000 ms after this reload.
                            this.fragment.timer.postDelayed(this.fragment.timerRunnable, 7000L);
                            // Posted to view1, so BoardTimerRunnable(2) runs on the UI thread only
                            // after this receiver has returned.
                            this.fragment.getView1().post(new BoardTimerRunnable(this.fragment, 2));
                        } else {
                            f_2.P("lblDictionary");
                            throw null;
                        }
                    } else {
                        f_2.P("lblGame");
                        throw null;
                    }
                } else {
                    f_2.P("imgFlag");
                    throw null;
                }
            }
        }
        if (f_2.b(intent.getAction(), MainActivity.showKeyboardKey)) {
        }
        if (f_2.b(intent.getAction(), MainActivity.hideKeyboardKey)) {
        }
    }

    public BoardBroadcastReceiver(BoardFragment boardFragment) {
        this.fragment = boardFragment;
    }
}
