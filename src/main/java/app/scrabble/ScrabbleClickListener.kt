/*
 * Handles clicks on many views of the Scrabble screen with one class, where the mode fixed at
 * construction picks the action for that view. Actions write shared state on the fragment and on
 * ScrabbleFragment's companion, such as the selected tile, tile index, sort flags, result list and
 * adapter, and then ask the fragment to redraw or to swap a panel. The header sort modes re-sort
 * foundWords, filter the result by the selected tile, refresh the total label and install a new
 * ScrabbleWordAdapter. Several modes show an interstitial ad before acting. Any mode without its
 * own branch, including negative values, closes the wiktionary panel.
 */
package app.scrabble

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.callbacks.DialogClickListener
import sorting.SortComparator
import helpers.ScrabbleTextUtils
import com.google.android.gms.internal.ads.es0
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.WordDatabase
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

/**
 * Each instance is bound to a single mode, so one listener instance is needed for each view whose
 * action differs.
 */
class ScrabbleClickListener(val fragment: ScrabbleFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // For modes 0 to 3 the clicked view must be a TextView whose tag is an Int, or the
                // casts throw. The tile index and text are stored before renderBoardTiles, so the
                // redraw sees the new selection. sortByScore is set before toggleResultList runs.
                fragment.tileIndex = v.tag as Int
                ScrabbleFragment.selectedTile = (v as TextView).text.toString()
                fragment.renderBoardTiles()
                fragment.sortByScore = true
                fragment.toggleResultList()
            }

            1 -> {
                fragment.tileIndex = v.tag as Int
                ScrabbleFragment.selectedTile = (v as TextView).text.toString()
                fragment.renderBoardTiles()
                fragment.sortByScore = true
                fragment.toggleResultList()
            }

            2 -> {
                fragment.tileIndex = v.tag as Int
                ScrabbleFragment.selectedTile = (v as TextView).text.toString()
                fragment.renderBoardTiles()
                fragment.sortByScore = true
                fragment.toggleResultList()
            }

            3 -> {
                fragment.tileIndex = v.tag as Int
                ScrabbleFragment.selectedTile = (v as TextView).text.toString()
                fragment.renderBoardTiles()
                fragment.sortByScore = true
                fragment.toggleResultList()
            }

            // Appends a digit only while the field holds fewer than 15 characters. At 14
            // characters one more press gives 15, and any later press changes nothing.
            4 -> if (ScrabbleFragment.txt1.isInEditMode) {
                if (ScrabbleFragment.txt1.text.length < 15) ScrabbleFragment.txt1.text = fragment.toEditable(ScrabbleFragment.txt1.text.toString() + "1")
            } else {
                if (ScrabbleFragment.txt1.text.length < 15) ScrabbleFragment.txt1.text = fragment.toEditable(ScrabbleFragment.txt1.text.toString() + "1")
            }

            5 -> {
                // The ad is requested before the result list is toggled.
                MainActivity.showInterstitialAd()
                fragment.toggleResultList()
            }

            6 -> fragment.showPurchase()
            7 -> fragment.showDictionary()
            8 -> fragment.showDictionary()
            9 -> fragment.showDictionary()
            // Modes 10 and 11 clear the first and second input fields by writing an empty Editable
            // through fragment.toEditable.
            10 -> ScrabbleFragment.txt1.text = fragment.toEditable("")
            11 -> ScrabbleFragment.txt2.text = fragment.toEditable("")
            12 -> if (ScrabbleFragment.txt1.isInEditMode) {
                if (ScrabbleFragment.txt1.text.length < 15) ScrabbleFragment.txt1.text = fragment.toEditable(ScrabbleFragment.txt1.text.toString() + "2")
            } else {
                if (ScrabbleFragment.txt1.text.length < 15) ScrabbleFragment.txt1.text = fragment.toEditable(ScrabbleFragment.txt1.text.toString() + "2")
            }

            13 -> if (ScrabbleFragment.txt1.isInEditMode) {
                if (ScrabbleFragment.txt1.text.length < 15) ScrabbleFragment.txt1.text = fragment.toEditable(ScrabbleFragment.txt1.text.toString() + "3")
            } else {
                if (ScrabbleFragment.txt1.text.length < 15) ScrabbleFragment.txt1.text = fragment.toEditable(ScrabbleFragment.txt1.text.toString() + "3")
            }

            14 -> {
                // Two ScrabbleDialogListener instances, numbered 1 and 2, are given to the
                // builder. Their labels are R.string.example followed by " 1" and " 2".
                val builder = es0(fragment.requireActivity())
                builder.p(fragment.getString(R.string.example))
                builder.t(
                    fragment.getString(R.string.example) + " 1",
                    ScrabbleDialogListener(fragment, 1)
                )
                // The second button is set on the builder's params directly
                val negativeText = fragment.getString(R.string.example) + " 2"
                val negativeListener = ScrabbleDialogListener(fragment, 2)
                builder.q(negativeText, negativeListener)
                val alertDialog = builder.l()
                // Because the dialog is not cancelable, pressing back or touching outside it does
                // not dismiss it.
                alertDialog.setCancelable(false)
                alertDialog.setTitle(fragment.getString(R.string.alert))
                alertDialog.show()
            }

            15 -> {
                // Modes 15 to 17 act as a three-way selector. Exactly one label gets the selected
                // drawable and the other two get the deselected one. The chosen label's text is
                // black in dark mode and white in light mode, while the others are white or
                // orange. sortMode records the choice as 0, 1 or 2.
                fragment.startLabel.setBackgroundResource(R.drawable.selected)
                fragment.middleLabel.setBackgroundResource(R.drawable.deselected)
                fragment.endLabel.setBackgroundResource(R.drawable.deselected)
                if (MainActivity.darkMode) {
                    fragment.startLabel.setTextColor(Color.BLACK)
                    fragment.middleLabel.setTextColor(Color.WHITE)
                    fragment.endLabel.setTextColor(Color.WHITE)
                } else {
                    fragment.startLabel.setTextColor(Color.WHITE)
                    fragment.middleLabel.setTextColor(fragment.requireActivity().getColor(R.color.orange))
                    fragment.endLabel.setTextColor(fragment.requireActivity().getColor(R.color.orange))
                }
                fragment.sortMode = 0
            }

            16 -> {
                fragment.startLabel.setBackgroundResource(R.drawable.deselected)
                fragment.middleLabel.setBackgroundResource(R.drawable.selected)
                fragment.endLabel.setBackgroundResource(R.drawable.deselected)
                fragment.sortMode = 1
                if (MainActivity.darkMode) {
                    fragment.startLabel.setTextColor(Color.WHITE)
                    fragment.middleLabel.setTextColor(Color.BLACK)
                    fragment.endLabel.setTextColor(Color.WHITE)
                } else {
                    fragment.startLabel.setTextColor(fragment.requireActivity().getColor(R.color.orange))
                    fragment.middleLabel.setTextColor(Color.WHITE)
                    fragment.endLabel.setTextColor(fragment.requireActivity().getColor(R.color.orange))
                }
            }

            17 -> {
                fragment.startLabel.setBackgroundResource(R.drawable.deselected)
                fragment.middleLabel.setBackgroundResource(R.drawable.deselected)
                fragment.endLabel.setBackgroundResource(R.drawable.selected)
                fragment.sortMode = 2
                if (MainActivity.darkMode) {
                    fragment.startLabel.setTextColor(Color.WHITE)
                    fragment.middleLabel.setTextColor(Color.WHITE)
                    fragment.endLabel.setTextColor(Color.BLACK)
                } else {
                    fragment.startLabel.setTextColor(fragment.requireActivity().getColor(R.color.orange))
                    fragment.middleLabel.setTextColor(fragment.requireActivity().getColor(R.color.orange))
                    fragment.endLabel.setTextColor(Color.WHITE)
                }
            }

            18 -> {
                // Each press flips the word-column direction and clears sortByLength and
                // sortByScore. Starting from sortAscending false, the else branch shows ▼ and sets
                // the flag to true. The next press shows ▲ and sets it back to false.
                MainActivity.showInterstitialAd()
                if (fragment.sortAscending) {
                    fragment.topWord.setText(fragment.wordHeader + "▲")
                    fragment.topLength.text = fragment.lengthHeader
                    fragment.topScore.text = fragment.scoreHeader
                    fragment.sortAscending = false
                    fragment.sortByLength = false
                    fragment.sortByScore = false
                    // sortedWith returns a new list, so foundWords keeps its order. Only the
                    // sorted and filtered copy becomes filteredResults.
                    fragment.filteredResults = ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        fragment.foundWords.sortedWith(SortComparator(9)).reversed().toMutableList()
                    )
                    ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        ScrabbleFragment.emptyList.sortedWith(SortComparator(10)).reversed().toMutableList()
                    )
                } else {
                    fragment.topWord.setText(fragment.wordHeader + "▼")
                    fragment.topLength.text = fragment.lengthHeader
                    fragment.topScore.text = fragment.scoreHeader
                    fragment.sortAscending = true
                    fragment.sortByLength = false
                    fragment.sortByScore = false
                    fragment.filteredResults = ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        fragment.foundWords.sortedWith(SortComparator(11)).toMutableList()
                    )
                    ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        ScrabbleFragment.emptyList.sortedWith(SortComparator(12)).toMutableList()
                    )
                }
                // The label gets a leading space, then the total string, then the count. For
                // example, with 12 filtered words it reads " " + total + " 12".
                ScrabbleFragment.totalLabel.text =
                    " " + fragment.getString(R.string.total) + " " + fragment.filteredResults
                        .toTypedArray().size
                // A new adapter is built for each re-sort. The list's current pixel width is
                // passed through fragment.dpFromPixels.
                ScrabbleFragment.myAdapterList = ScrabbleWordAdapter(
                    fragment.requireContext(), fragment.filteredResults.toTypedArray(),
                    fragment.dpFromPixels(ScrabbleFragment.resultListView.width)
                )
                ScrabbleFragment.resultListView.setAdapter(ScrabbleFragment.myAdapterList)
            }

            19 -> {
                // Works like the word header but for the length column. sortByLength flips on each
                // press, and sortAscending and sortByScore end up false in both branches.
                MainActivity.showInterstitialAd()
                if (fragment.sortByLength) {
                    fragment.topWord.setText(fragment.wordHeader)
                    fragment.topLength.text = fragment.lengthHeader + "▲"
                    fragment.topScore.text = fragment.scoreHeader
                    fragment.sortAscending = false
                    fragment.sortByLength = false
                    fragment.sortByScore = false
                    fragment.filteredResults = ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        fragment.foundWords.sortedWith(SortComparator(13)).reversed().toMutableList()
                    )
                    ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        ScrabbleFragment.emptyList.sortedWith(SortComparator(14)).reversed().toMutableList()
                    )
                } else {
                    fragment.topWord.setText(fragment.wordHeader)
                    fragment.topLength.text = fragment.lengthHeader + "▼"
                    fragment.topScore.text = fragment.scoreHeader
                    fragment.sortAscending = false
                    fragment.sortByLength = true
                    fragment.sortByScore = false
                    fragment.filteredResults = ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        fragment.foundWords.sortedWith(SortComparator(15)).toMutableList()
                    )
                    ScrabbleTextUtils.filterByPattern(
                        ScrabbleFragment.selectedTile,
                        ScrabbleFragment.emptyList.sortedWith(SortComparator(16)).toMutableList()
                    )
                }
                ScrabbleFragment.totalLabel.text =
                    " " + fragment.getString(R.string.total) + " " + fragment.filteredResults
                        .toTypedArray().size
                ScrabbleFragment.myAdapterList = ScrabbleWordAdapter(
                    fragment.activity, fragment.filteredResults.toTypedArray(),
                    fragment.dpFromPixels(ScrabbleFragment.resultListView.width)
                )
                ScrabbleFragment.resultListView.setAdapter(ScrabbleFragment.myAdapterList)
            }

            // Modes 20 and 21 open fixed web pages with an ACTION_VIEW intent, which the system
            // hands to an app that can display them.
            20 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-publisher.example/Privacy.html")
                )
            )

            21 -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://app-publisher.example/Terms.html")
                )
            )

            22 -> {
                MainActivity.showInterstitialAd()
                // The view is hidden and removed from cl_scrabble_all, and purchaseShown is reset
                // so the purchase panel can be shown again later.
                fragment.purchaseView.visibility = View.GONE
                fragment.cl_scrabble_all.removeView(fragment.purchaseView)
                fragment.purchaseShown = false
            }

            // The preference defaults to true, so when the key has never been stored the dialog
            // path is taken instead of closing the dictionary panel.
            23 -> if (ScrabbleFragment.preferences.getBoolean(MainActivity.isFirstOpenKey, true)) {
                val builder = es0(fragment.requireActivity())
                builder.u()
                builder.o(R.string.select_dict)
                builder.r(DialogClickListener(26))
                val dialog: Dialog = builder.l()
                // The dialog cannot be dismissed by pressing back or touching outside it.
                dialog.setCancelable(false)
                dialog.show()
            } else {
                // The flag is cleared before the view is removed, so the fragment's record matches
                // what is on screen.
                fragment.isDictionaryShown = false
                fragment.cl_scrabble_all.removeView(fragment.dictionaryView)
            }

            24 -> {
                // Returns the dictionary chooser to its first level. The back label is hidden,
                // firstLoad is set, and a FlagAdapter is installed over an array copy of
                // WordDatabase.games, titled with the game string.
                fragment.dictBackLabel.visibility = View.GONE
                ScrabbleFragment.firstLoad = true
                fragment.dictionaryListView.setAdapter(
                    FlagAdapter(
                        fragment.requireActivity(),
                        WordDatabase.games.toTypedArray()
                    )
                )
                fragment.dictionaryTitle.text = fragment.getString(R.string.game)
            }

            else -> {
                // The wiktionary panel is closed after the ad request, and wiktionaryOpen is
                // cleared to match.
                MainActivity.showInterstitialAd()
                fragment.wiktionaryOpen = false
                fragment.cl_scrabble_all.removeView(fragment.wiktionaryView)
            }
        }
    }
}
