/*
 * Handles clicks in a two-step dictionary chooser shared by three fragments, with kind picking the
 * host: 0 for CheckerFragment, 1 for LearnFragment, any other value for ScrabbleFragment. State
 * between the two clicks lives in the Ref holders the caller passes in and in a static step flag
 * on each fragment class. The first click fills arrays with the variants of a game, swaps the list
 * adapter and saves the game position in index. The second click passes index, the clicked
 * position and arrays to MainActivity.applyGameSettings, then removes the chooser view and
 * restores the flag.
 */
package adapter

import android.view.View
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import app.learn.LearnRowAdapter
import app.scrabble.FlagAdapter
import helpers.GameTables
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.WordDatabase
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment
import com.syrivex.good.luck.word.cheats2.ui.learn.LearnFragment
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment
import kotlin.jvm.internal.Ref

/**
 * kind must match the runtime class of host, because each branch casts host and a mismatch throws
 * ClassCastException.
 */
class ItemClickListener(val arrays: Ref.ObjectRef<Array<Array<Any>>>, val host: Fragment, val index: Ref.IntRef,
                        val onlyOnce: Ref.BooleanRef, val kind: Int): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(kind){
            0 -> {
                host as CheckerFragment
                // Selection takes two steps. The first click picks a WordDatabase.words entry,
                // whose item 0 goes to GameTables.gameVariants and whose item 1 becomes the
                // title. The next click picks a row of that list.
                if (CheckerFragment.isFirstLoad) {
                    // Replaces the shared array, so later clicks and applyGameSettings see this
                    // game's variants rather than any earlier list.
                    arrays.element = GameTables.gameVariants(WordDatabase.words[position][0] as String).toTypedArray()
                    // The flag is cleared before the adapter is built because WordListAdapter
                    // reads it to choose the flagged row layout.
                    CheckerFragment.isFirstLoad = false
                    host.dictBackLabel.visibility = View.VISIBLE
                    host.dictionaryListView.adapter = WordListAdapter(host.requireActivity(), arrays.element)
                    index.element = position
                    host.dictionaryTitle.text = WordDatabase.words[position][1] as String
                } else {
                    // The choice is applied at most once, since this listener never sets onlyOnce
                    // back to true; later clicks in this step do nothing.
                    if (onlyOnce.element) {
                        onlyOnce.element = false
                        // Here position indexes the variant list in arrays, while index still
                        // holds the game row from the first click.
                        MainActivity.applyGameSettings(index.element, position, arrays.element)
                        host.clCheckerAll.removeView(host.dictionaryView)
                        host.isDictionaryShown = false
                        CheckerFragment.isFirstLoad = true
                    }
                }
            }
            1 -> {
                host as LearnFragment
                // For this host the flag is true during the first step, goes false once the
                // variants load, and becomes true again after a choice.
                if (LearnFragment.dictionaryShown) {
                    arrays.element = GameTables.gameVariants(WordDatabase.words[position][0] as String).toTypedArray()
                    LearnFragment.dictionaryShown = false
                    host.dictBackLabel.visibility = View.VISIBLE
                    host.dictionaryListView.adapter = LearnRowAdapter(host.requireActivity(), arrays.element)
                    index.element = position
                    host.dictionaryTitle.text = WordDatabase.words[position][1] as String
                } else {
                    if (onlyOnce.element) {
                        onlyOnce.element = false
                        MainActivity.applyGameSettings(index.element, position, arrays.element)
                        host.dictionaryAdded = false
                        host.learnAllContainer.removeView(host.dictionaryView)
                        LearnFragment.dictionaryShown = true
                    }
                }
            }
            else -> {
                host as ScrabbleFragment
                // The same two steps run here as in the other branches, with FlagAdapter building
                // the variant rows.
                if (ScrabbleFragment.firstLoad) {
                    arrays.element = GameTables.gameVariants(WordDatabase.words[position][0] as String).toTypedArray()
                    ScrabbleFragment.firstLoad = false
                    host.dictBackLabel.visibility = View.VISIBLE
                    host.dictionaryListView.adapter = FlagAdapter(host.requireActivity(), arrays.element)
                    index.element = position
                    host.dictionaryTitle.text = WordDatabase.words[position][1] as String
                } else {
                    if (onlyOnce.element) {
                        onlyOnce.element = false
                        MainActivity.applyGameSettings(index.element, position, arrays.element)
                        host.isDictionaryShown = false
                        host.cl_scrabble_all.removeView(host.dictionaryView)
                        ScrabbleFragment.firstLoad = true
                    }
                }
            }
        }

    }
}
