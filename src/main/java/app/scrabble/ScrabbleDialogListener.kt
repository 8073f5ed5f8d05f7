/*
 * Handles the ScrabbleFragment dialog buttons. Option 0 passes a review-flow request to
 * ReviewFlowListener. The other options load a sample for the stored language into both input
 * fields, select the middle tile label, search, redraw the tiles and give the results to a new
 * list adapter. The two sample branches run the same steps and differ only in their tables. State
 * is shared through ScrabbleFragment's static fields and the fragment instance passed in.
 */
package app.scrabble

import android.content.DialogInterface
import android.graphics.Color

import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

import app.board.ReviewFlowListener

/**
 * Option 0 asks for a review flow. Option 1 and every other value fill the inputs with a
 * language-specific sample and run a search.
 */
class ScrabbleDialogListener(
    private val that: ScrabbleFragment,
    private val option: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, button: Int) {
        if (option == 0) {
            // The listener is built with code 1 and receives the request's task when it completes,
            // whether or not it succeeded.
            that.manager.requestReviewFlow().addOnCompleteListener(ReviewFlowListener(1, that))
        } else if (option == 1) {
            // A missing preference reads as "", which falls to the else branch and loads the same
            // samples as "pl". Lowercasing lets codes such as "EN" match.
            val langCode = ScrabbleFragment.preferences.getString(
                MainActivity.langCodeKey,
                ""
            )!!.lowercase()
            // The dictionary name is only compared for the es and no codes.
            val dictionary = ScrabbleFragment.preferences.getString(
                MainActivity.gameDictionaryKey,
                ""
            )!!
            // Sample input for the selected game language
            val tiles: Array<Any> = when (langCode) {
                "da" -> arrayOf("\u00c6L", "B?E", "B", 1)
                "de" -> arrayOf("AFL??", "P?E", "R", 1)
                "en" -> arrayOf("APL??", "P?E", "A", 1)
                "es" -> if (dictionary == "Espan\u0303ol1") {
                    arrayOf("MANAA??", "Z?N", "A", 1)
                } else {
                    arrayOf("MANAA??", "Z?N", "A", 1)
                }
                "fi" -> arrayOf("OEA??", "M?N", "A", 1)
                "fr" -> arrayOf("PMM??", "O??E", "E", 1)
                "it" -> arrayOf("ML??", "E?A", "I", 1)
                "nl" -> arrayOf("APE??", "P?L", "A", 1)
                "no" -> if (dictionary == "Bokma\u030al") {
                    arrayOf("EL??", "P?E", "L", 1)
                } else {
                    arrayOf("EL??", "P?E", "L", 1)
                }
                "pl" -> arrayOf("JABK??", "\u0141?O", "O", 1)
                "pt" -> arrayOf("M\u00c7??", "A?A", "A", 1)
                "sv" -> arrayOf("\u00c4PL??", "P?E", "E", 1)
                else -> arrayOf("JABK??", "\u0141?O", "O", 1)
            }
            // Both flags are set before the fields are changed, so they are already true when the
            // text changes.
            ScrabbleFragment.initialized = true
            ScrabbleFragment.initialized2 = true
            // Element 0 of the sample fills txt1 and element 1 fills txt2, each cast to String;
            // txt1 is set first.
            ScrabbleFragment.txt1.setText(tiles[0] as String)
            ScrabbleFragment.txt2.setText(tiles[1] as String)
            // Puts the cursor at the end of the second field.
            ScrabbleFragment.txt2.setSelection(ScrabbleFragment.txt2.text.length)

            // Index 1 matches the middle label, which is the one marked selected below.
            that.tileIndex = 1

            that.startLabel.setBackgroundResource(R.drawable.deselected)
            // setBackgroundResource replaces each label's background, so an earlier selection on
            // the start or end label is cleared.
            that.middleLabel.setBackgroundResource(R.drawable.selected)
            that.endLabel.setBackgroundResource(R.drawable.deselected)

            // In dark mode the selected label takes black text and the others white; in light mode
            // the selected label takes white and the others orange.
            if (MainActivity.darkMode) {
                that.startLabel.setTextColor(Color.WHITE)
                that.middleLabel.setTextColor(Color.BLACK)
                that.endLabel.setTextColor(Color.WHITE)
            } else {
                that.startLabel.setTextColor(that.resources.getColor(R.color.orange))
                that.middleLabel.setTextColor(Color.WHITE)
                that.endLabel.setTextColor(that.resources.getColor(R.color.orange))
            }
            // The search must run before the adapter is built, because the adapter reads
            // foundWords.
            that.sortMode = 1
            that.performSearch()
            // Runs after the fields, tileIndex and sortMode are set, so it sees the sample values.
            that.renderBoardTiles()

            // toTypedArray takes a copy, so later changes to foundWords are not shown until a new
            // adapter is set. The list width is 0 if the list has not been laid out yet.
            ScrabbleFragment.resultListView.adapter = ScrabbleWordAdapter(
                that.requireContext(),
                that.foundWords.toTypedArray(),
                that.dpFromPixels(ScrabbleFragment.resultListView.width)
            )
        } else {
            // This branch covers option 2 and any value other than 0 or 1.
            val langCode = ScrabbleFragment.preferences.getString(
                MainActivity.langCodeKey,
                ""
            )!!.lowercase()
            // As in option 1, a missing or unknown code falls to else and gets the pl samples, and
            // the dictionary is compared only for es and no.
            val dictionary = ScrabbleFragment.preferences.getString(
                MainActivity.gameDictionaryKey,
                ""
            )!!
            // Sample input for the selected game language
            val tiles: Array<Any> = when (langCode) {
                "da" -> arrayOf("F\u00d8DSELSD", "S?AG", "F", 1)
                "de" -> arrayOf("LEHEI??", "RR??CH", "R", 1)
                "en" -> arrayOf("UIFUL?", "BEA?T", "A", 1)
                "es" -> if (dictionary == "Espan\u0303ol1") {
                    arrayOf("EUCTIVO", "D??A", "E", 1)
                } else {
                    arrayOf("EUCTIVO", "D??A", "E", 1)
                }
                "fi" -> arrayOf("SYNTYMPIV", "M\u00c4P\u00c4?\u00c4", "S", 1)
                "fr" -> arrayOf("EUIF?", "D?CAT", "E", 1)
                "it" -> arrayOf("POSIIVO", "SI?I", "I", 1)
                "nl" -> arrayOf("LERAAM??", "E??Z", "Z", 1)
                "no" -> if (dictionary == "Bokma\u030al") {
                    arrayOf("UTLSE??", "DSNNE??E", "U", 1)
                } else {
                    arrayOf("UTLSE??", "DSNNE??E", "U", 1)
                }
                "pl" -> arrayOf("YTWNY??", "POZ??Y", "O", 1)
                "pt" -> arrayOf("JETSO??", "I?O", "I", 1)
                "sv" -> arrayOf("PEGOGI??", "DA????SK", "O", 1)
                else -> arrayOf("YTWNY??", "POZ??Y", "O", 1)
            }
            // From here the steps match option 1 one for one: flags first, then the fields, the
            // middle label, the search and a fresh adapter.
            ScrabbleFragment.initialized = true
            ScrabbleFragment.initialized2 = true
            ScrabbleFragment.txt1.setText(tiles[0] as String)
            ScrabbleFragment.txt2.setText(tiles[1] as String)
            ScrabbleFragment.txt2.setSelection(ScrabbleFragment.txt2.text.length)

            that.tileIndex = 1

            that.startLabel.setBackgroundResource(R.drawable.deselected)
            that.middleLabel.setBackgroundResource(R.drawable.selected)
            that.endLabel.setBackgroundResource(R.drawable.deselected)

            if (MainActivity.darkMode) {
                that.startLabel.setTextColor(Color.WHITE)
                that.middleLabel.setTextColor(Color.BLACK)
                that.endLabel.setTextColor(Color.WHITE)
            } else {
                that.startLabel.setTextColor(that.resources.getColor(R.color.orange))
                that.middleLabel.setTextColor(Color.WHITE)
                that.endLabel.setTextColor(that.resources.getColor(R.color.orange))
            }
            that.sortMode = 1
            that.performSearch()
            that.renderBoardTiles()

            // Built after performSearch returns, so its copy of foundWords is taken after this
            // search.
            ScrabbleFragment.resultListView.adapter = ScrabbleWordAdapter(
                that.requireContext(),
                that.foundWords.toTypedArray(),
                that.dpFromPixels(ScrabbleFragment.resultListView.width)
            )
        }
    }
}
