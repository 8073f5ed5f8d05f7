/*
 * Handles taps in the dictionary list, which serves two levels in turn. While
 * BoardFragment.dictionaryShown is true, the list holds WordDatabase.entries, and a tap loads that
 * entry's game variants into the shared arrayHolder and switches the list to them. With the flag
 * false, a tap on a variant passes the remembered segment, the tapped position and the held
 * variants to MainActivity.applyGameSettings, then removes the dictionary view and restores the
 * flag. arrayHolder and onlyOneTime are Ref objects, so their state lasts between taps.
 */
package app.board

import android.view.View
import android.widget.AdapterView
import helpers.GameTables
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.WordDatabase
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment
import kotlin.jvm.internal.Ref

class DictionaryItemClickListener(
    private val arrayHolder: Ref.ObjectRef<Array<Array<Any>>>,
    private val fragment: BoardFragment,
    private val onlyOneTime: Ref.BooleanRef
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (BoardFragment.dictionaryShown) {
            arrayHolder.element = GameTables.gameVariants(
                WordDatabase.entries[position][0] as String
            ).toTypedArray()
            BoardFragment.dictionaryShown = false
            fragment.dictLblDictBack.visibility = View.VISIBLE

            // Displaying categories of a dictionary
            fragment.dictionaryListView.adapter = FlagWordAdapter(
                fragment.requireContext(), arrayHolder.element
            )
            BoardFragment.activeSegment = position
            fragment.dictionaryTitle.text = WordDatabase.entries[BoardFragment.activeSegment][1] as String
        } else {
            // After the first applied variant, onlyOneTime stays false, so later variant taps on
            // this listener do nothing.
            if (onlyOneTime.element) {
                onlyOneTime.element = false

                // Applying chosen game settings
                MainActivity.applyGameSettings(BoardFragment.activeSegment, position, arrayHolder.element)

                fragment.all.removeView(fragment.dictionaryView)
                fragment.dictionaryInflated = false
                BoardFragment.dictionaryShown = true
            }
        }
    }
}
