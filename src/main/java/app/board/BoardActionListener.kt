/*
 * Runs the board dialogs' button actions, choosing by the code given at construction; which only
 * matters for code 1. Code 0 resets the board and saves it, code 1 acts on the word in lblWord,
 * and any other code requests a review flow. All work goes through the fragment and BoardHelper's
 * shared preferences and search field, so those must be set before a click arrives.
 */
package app.board

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import helpers.GameTables
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

/**
 * Dialog buttons of the board. code 0: the delete confirmation clears the slot; code 1: the word
 * options (0 block, 1 copy, 2 speak, 3 Wiktionary, 4 cancel) for the selected move; code 2: the
 * review prompt's yes.
 */
class BoardActionListener(private val fragment: BoardFragment, private val code: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (code) {
            0 -> {
                // With no stored game, the empty string is what goes to GameTables.boardDesign.
                val game = BoardHelper.sharedPref.getString(MainActivity.gameKey, "")!!
                fragment.boardValues = MutableList(BoardFragment.boardSize) { Array(BoardFragment.boardSize) { "." } }
                // Rows are copied, so later edits to altCells leave the rows that boardDesign
                // returned unchanged.
                fragment.altCells = GameTables.boardDesign(game).map { it.copyOf() }.toMutableList()
                BoardFragment.boardLoaded = true
                BoardHelper.txt1.setText(fragment.toEditable(""))
                fragment.lblBoardPlayName.text = fragment.getString(R.string.untitle)
                fragment.cachedValues.clear()
                fragment.unSelectRackTiles()
                fragment.resetBoardCells()
                // Saved only after every field and view is reset, so the stored board is the
                // cleared one.
                fragment.saveBoard()
            }
            1 -> {
                val word = fragment.lblWord.text.toString()
                if (word.isEmpty()) return
                when (which) {
                    0 -> {
                        val blocked = BoardHelper.sharedPref.getString(MainActivity.blockTextKey, "")
                        // With no earlier list, the saved text starts with "|"; commit finishes
                        // the write before the cache is filtered.
                        BoardHelper.sharedPref.edit().putString(MainActivity.blockTextKey, "$blocked|$word").commit()
                        // Entries are uppercased but word is not, so only a label holding
                        // uppercase text removes its cached moves.
                        fragment.cachedValues.removeAll { (it[0] as String).uppercase() == word }
                        fragment.unSelectRackTiles()
                    }
                    1 -> MainActivity.copyToClipboard(word)
                    2 -> MainActivity.speakWord(word)
                    3 -> if (!fragment.isWiktionaryShown) {
                        fragment.isWiktionaryShown = true
                        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.wiktionary_view, fragment.all, false)
                        fragment.wiktionaryView = view
                        view.findViewById<TextView>(R.id.lblWord)!!.text = word
                        // The prefixes and the suffix are stripped to form the Wiktionary
                        // subdomain, e.g. "nb_x" gives "x".
                        val language = BoardHelper.sharedPref.getString(MainActivity.gameLangKey, "en")!!
                            .replace("nb_", "").replace("nn_", "").replace("-latin", "")
                        val webView = view.findViewById<WebView>(R.id.webView)!!
                        webView.webViewClient = WebViewClient()
                        webView.loadUrl("https://" + language + ".wiktionary.org/wiki/" + word.lowercase())
                        val cross = view.findViewById<View>(R.id.lblCross)!!
                        cross.setOnClickListener(BoardButtonClickListener(fragment, 21))
                        fragment.all.addView(view)
                        // Raised after attaching, so the close label draws above the page.
                        cross.bringToFront()
                    }
                }
            }
            else -> fragment.manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(0, fragment))
        }
    }
}
