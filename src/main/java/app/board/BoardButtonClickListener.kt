/*
 * Turns board screen clicks into actions through one listener class whose integer action code,
 * fixed at construction, picks the single branch each click runs. Most branches hand off to
 * BoardFragment methods or add and remove overlay views on fragment.all. Others assemble dialogs
 * with es0, whose options route to BoardActionListener, DialogClickListener and
 * DialogOptionClickListener under their own codes. The longest branch places the selected cached
 * move: it empties the move cache and both lists, removes fragment.emptyText's characters from
 * BoardHelper.txt1, writes the word into boardValues and altCells, restyles the tiles and saves.
 * State is shared through fragment fields, static BoardFragment flags and BoardHelper's text
 * fields and preferences.
 */
package app.board

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.internal.ads.es0
import androidx.core.view.children
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.WordDatabase
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment
import app.callbacks.DialogCancelListener
import app.callbacks.DialogClickListener
import app.callbacks.DialogDismissListener
import app.callbacks.DialogOptionClickListener
import dialogs.DialogParams
import holders.ArrayHolder
import ads.AdState
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * Each instance serves one code for its whole life. Codes 0 through 20 each have a branch, and any
 * other value falls through to the last branch, which removes the wiktionary view. Some pairs of
 * codes lead to the same action: 1 and 13, 11 and 15, 9 and 14.
 */
class BoardButtonClickListener(private val fragment: BoardFragment, private val action: Int) :
    View.OnClickListener {

    /**
     * clickedView is never read, so the listener behaves the same whichever view it is attached
     * to; only action decides.
     */
    override fun onClick(clickedView: View?) {
        when (action) {
            0 -> {

                // Showing dictionaries
                fragment.showDictionary()
            }

            3 -> {

                // Share app
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                sendIntent.setType("text/plain")
                sendIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.example.app"
                )
                // The chooser lets the user pick the app that receives the plain-text share; its
                // title argument is an empty string.
                fragment.startActivity(Intent.createChooser(sendIntent, ""))
            }

            4 -> {
                // Exactly one of the ad call and updateGameState runs per click. When loadState
                // equals 2, this branch does not call updateGameState itself.
                if (AdState.loadState == 2) {
                    MainActivity.showInterstitialAd()
                } else {
                    fragment.updateGameState()
                }
            }

            5 -> {

                // Delete button click
                val onDeleteAlert = es0(
                    fragment.requireContext()
                )
                onDeleteAlert.v(
                    fragment.getString(R.string.alert)
                )
                onDeleteAlert.p(
                    fragment.getString(R.string.doyouwant_delete)
                )
                // The OK label is paired with BoardActionListener code 0 and the cancel label with
                // DialogClickListener code 4, so what OK does is decided by that listener's code 0
                // branch, not here.
                onDeleteAlert.t(
                    fragment.getString(R.string.ok),
                    BoardActionListener(fragment, 0)
                )
                onDeleteAlert.q(
                    fragment.getString(R.string.cancel), DialogClickListener(4)
                )
                onDeleteAlert.w()
            }

            6 -> {

                // Edit button clicked. Changing game title
                fragment.hideKeyboard(BoardHelper.txt1)
                // Both BoardHelper text fields drop the keyboard before the title dialog opens;
                // the dialog's own field gets the keyboard back at the end of this branch.
                fragment.hideKeyboard(BoardHelper.txt2)
                val inflater = LayoutInflater.from(
                    fragment.requireContext()
                )
                // Inflating with fragment.all as parent and attachToRoot false gives the layout
                // parent-based params without adding it to the board; the view is handed to the
                // dialog through DialogParams below.
                val textFieldDialogView =
                    inflater.inflate(R.layout.alert_text_field, fragment.all, false)
                // The EditText sits in a Ref holder so ClearTextClickListener and this branch work
                // on the same field reference.
                val gameNameEditTextHolder = Ref.ObjectRef<EditText>()
                gameNameEditTextHolder.element = textFieldDialogView.findViewById<EditText>(
                    R.id.editText
                )
                // The field starts out holding the current game title from lblBoardPlayName.
                gameNameEditTextHolder.element.setText(
                    fragment.toEditable(
                        fragment.lblBoardPlayName.text.toString()
                    )
                )
                gameNameEditTextHolder.element.setInputType(16385)
                textFieldDialogView.findViewById<TextView>(
                    R.id.txtCross
                )!!
                    .setOnClickListener(
                        ClearTextClickListener(fragment, gameNameEditTextHolder)
                    )
                val optionDialog = es0(
                    fragment.requireContext()
                )
                optionDialog.v(
                    fragment.getString(
                        R.string.enter
                    )
                )
                optionDialog.p(
                    fragment.getString(R.string.game_title)
                )
                (optionDialog.m as DialogParams).view = textFieldDialogView
                // DialogOptionClickListener receives the live EditText inside an ArrayHolder
                // rather than its text at this moment, so it sees later edits.
                optionDialog.r(DialogOptionClickListener(fragment, ArrayHolder().apply { value = gameNameEditTextHolder.element }))
                val gameNameDialogInstance = optionDialog.l()
                gameNameDialogInstance.show()
                // The cursor goes to the end of the prefilled title; for example, a title of "Game
                // 1" gives setSelection(6).
                gameNameEditTextHolder.element.setSelection(
                    gameNameEditTextHolder.element.text.toString().length
                )
                BoardFragment.showKeyboard(gameNameEditTextHolder.element)
            }

            7 -> {
                MainActivity.showInterstitialAd()
                fragment.resetBoardCells()
            }

            8 -> {

                // Option chooser
                val selectionDialog = es0(
                    fragment.requireActivity()
                )
                selectionDialog.v(
                    fragment.getString(
                        R.string.select_option
                    )
                )
                // Reordering this array changes which label sits at each position handed to
                // BoardActionListener code 1. "Wiktionary" is the one label not taken from string
                // resources.
                val options = arrayOf<CharSequence>(
                    fragment.getString(R.string.block),
                    fragment.getString(R.string.copy),
                    fragment.getString(R.string.speak),
                    "Wiktionary",
                    fragment.getString(R.string.cancel)
                )
                val optionListener = BoardActionListener(fragment, 1)
                val dialogParams = selectionDialog.m as DialogParams
                dialogParams.items = options
                dialogParams.itemsListener = optionListener
                val optionDialog: Dialog = selectionDialog.l()
                // Cancel and dismiss both report code 1. Cancelling a dialog also dismisses it, so
                // one cancel can reach both listeners.
                optionDialog.setOnCancelListener(DialogCancelListener(1))
                optionDialog.setOnDismissListener(DialogDismissListener(1))
                optionDialog.show()
            }

            10 -> {

                // Placing the cached word on the board
                MainActivity.showInterstitialAd()
                // Placement runs only when selectedMove indexes an existing cached entry. Otherwise
                // only saveBoard below runs.
                if (fragment.cachedValues.size > 0 &&
                    fragment.cachedValues.size > fragment.selectedMove
                ) {
                    // Each cached entry holds the word at index 0 and a packed cell Int at index
                    // 1. unpackCell's result gives the direction at index 1, the column at 2 and
                    // the row at 3.
                    val anyWordValue =
                        fragment.cachedValues[fragment.selectedMove][0] as String
                    val anyWordPackedCell =
                        BoardHelper.unpackCell(
                            fragment.cachedValues[fragment.selectedMove][1] as Int
                        )
                    val anyWordDirection = anyWordPackedCell[1] as String
                    val anyWordCol: Int = anyWordPackedCell.get(2) as Int
                    val anyWordRow: Int = anyWordPackedCell.get(3) as Int
                    fragment.lblCollectionHeader.text = "0/0"
                    fragment.tbHeader.text = "0/0"
                    // The cache is cleared only after the word, direction, column and row have
                    // been read above. Both list adapters are then rebuilt from the empty list, so
                    // they show nothing.
                    fragment.cachedValues.clear()
                    fragment.collectionView.adapter = WordRecyclerAdapter(
                        fragment.cachedValues.toTypedArray()
                    )
                    fragment.tblCollection.adapter = WordArrayAdapter(
                        fragment.requireContext(), fragment.cachedValues.toTypedArray()
                    )
                    fragment.lblWord.text = ""
                    fragment.lblScore.text = ""
                    // Each character of emptyText removes its first occurrence from word11: itself
                    // when it equals its Locale.ROOT uppercase form, and "?" otherwise. Digits and
                    // symbols equal their uppercase form, so they are removed as themselves. For
                    // example, "aB" removes a "?" and then a "B". Locale.ROOT keeps the result
                    // independent of the device language.
                    var word11: String = BoardHelper.txt1.text.toString()
                    run {
                        var k: Int = 0
                        val length: Int = fragment.emptyText.length
                        while (k < length) {
                            word11 = if (fragment.emptyText.get(k).toString() == fragment.emptyText.get(k)
                                    .toString()
                                    .uppercase(Locale.ROOT)
                            ) {
                                word11.replaceFirst(
                                    fragment.emptyText.get(k).toString(), "", false
                                )
                            } else {
                                word11.replaceFirst("?", "", false)
                            }
                            k++
                        }
                    }
                    BoardFragment.boardLoaded = true
                    BoardHelper.txt1.setText(
                        fragment.toEditable(
                            word11
                        )
                    )
                    // Keeps the cursor at the end of the shortened text.
                    BoardHelper.txt1.setSelection(BoardHelper.txt1.getText().length)

                    // Only cells holding "." take the word's letter in boardValues and altCells;
                    // cells that already hold a letter keep it, yet every cell the word spans is
                    // restyled. For "CAT" at row 7, column 3, cells (7,3), (7,4) and (7,5) are
                    // visited; with a boardSize of 15, the first tile is grid child 7*15+3=108. No
                    // bounds check is made, so the word must fit within the row.
                    if (anyWordDirection == "-") { // horizontal
                        var t4: Int = 0
                        val l2: Int = anyWordValue.length
                        while (t4 < l2) {
                            if (fragment.boardValues[anyWordRow][anyWordCol + t4] == ".") {
                                fragment.boardValues[anyWordRow][anyWordCol + t4] = anyWordValue
                                    .get(t4).toString()
                                fragment.altCells[anyWordRow][anyWordCol + t4] = anyWordValue
                                    .get(t4).toString()
                            }
                            fragment.styleTile(
                                anyWordRow, anyWordCol + t4,
                                fragment.boardGrid.children.elementAt(
                                    anyWordRow * BoardFragment.boardSize + anyWordCol + t4
                                ) as TextView
                            )
                            t4++
                        }
                    } else if (anyWordDirection == "|") { // vertical
                        var u4: Int = 0
                        val l3: Int = anyWordValue.length
                        while (u4 < l3) {
                            if (fragment.boardValues[anyWordRow + u4][anyWordCol] == ".") {
                                fragment.boardValues[anyWordRow + u4][anyWordCol] = anyWordValue
                                    .get(u4).toString()
                                fragment.altCells[anyWordRow + u4][anyWordCol] = anyWordValue
                                    .get(u4).toString()
                            }
                            fragment.styleTile(
                                anyWordRow + u4, anyWordCol,
                                fragment.boardGrid.children.elementAt(
                                    (anyWordRow + u4) * BoardFragment.boardSize + anyWordCol
                                ) as TextView
                            )
                            u4++
                        }
                    }

                    // Hiding all cell buttons
                    for (i3 in BoardFragment.boardSize * BoardFragment.boardSize + 1 until fragment.boardGrid.childCount) {
                        (fragment.boardGrid.children.elementAt(i3) as TextView)
                            .visibility = View.GONE
                    }
                    // cachedValues is now empty and selectedMove is 300001, so a repeat tap skips
                    // placement and only saves.
                    fragment.highlightedMove = 300001
                    fragment.selectedMove = fragment.highlightedMove
                }
                // saveBoard runs on every code 10 click, whether or not a move was placed.
                fragment.saveBoard()
            }

            // markAtTile is reached from codes 11 and 15, and markHalfTile from codes 13 and 1.
            11 -> {

                // Mark at tile
                fragment.markAtTile()
            }

            13 -> {

                // Mark half tile
                fragment.markHalfTile()
            }

            1 -> {

                // Mark half tile
                fragment.markHalfTile()
            }

            15 -> {

                // Mark at tile
                fragment.markAtTile()
            }

            12 -> {
                fragment.blockCell()
            }

            14 -> {
                // Codes 14 and 9 both lead to applyCellFraction.
                fragment.applyCellFraction()
            }

            9 -> {
                fragment.applyCellFraction()
            }

            18 -> {

                // Closing purchase view
                MainActivity.showInterstitialAd()
                // The purchase view is detached from fragment.all after the ad call; code 2 below
                // is the branch that shows it.
                fragment.all.removeView(fragment.purchaseView)
            }

            // Opens the page in whatever app handles ACTION_VIEW for that URI. If no app can
            // handle it, startActivity throws ActivityNotFoundException.
            16 -> {

                // Opening privacy policy
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://company.example/Privacy.html")
                    )
                )
            }

            17 -> {

                // Opening terms of use
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://company.example/Terms.html")
                    )
                )
            }

            20 -> {

                // Returning to the list of categories
                fragment.dictLblDictBack.visibility = View.GONE
                // Setting dictionaryShown back to true makes DictionaryItemClickListener treat the
                // next tap as a dictionary pick again, matching the entries list restored here.
                BoardFragment.dictionaryShown = true
                fragment.dictionaryListView.adapter = FlagWordAdapter(
                    fragment.requireContext(), WordDatabase.entries.toTypedArray()
                )
                fragment.dictionaryTitle.text = fragment.getString(R.string.game)
            }

            2 -> {

                // Showing purchase view
                fragment.showPurchaseView()
            }

            19 -> {

                // Closing dictionary view, asking first for a dictionary choice
                val seen: SharedPreferences = BoardHelper.sharedPref
                // A missing key reads as true, so until the key is stored the dictionary view
                // stays open. A prompt that cannot be cancelled is shown instead, paired with
                // DialogClickListener code 11.
                if (seen.getBoolean(
                        MainActivity.isFirstOpenKey, true
                    )
                ) {
                    val instructionsDialog = es0(
                        fragment.requireContext()
                    )
                    instructionsDialog.u()
                    instructionsDialog.o(R.string.select_dict)
                    instructionsDialog.r(DialogClickListener(11))
                    val dlg = instructionsDialog.l()
                    dlg.setCancelable(false)
                    dlg.show()
                } else {
                    MainActivity.showInterstitialAd()
                    // dictionaryInflated is cleared together with removing the view, so the
                    // fragment's flag matches the view hierarchy.
                    fragment.dictionaryInflated = false

                    // Removing dictionary view from view hierarchy
                    fragment.all.removeView(fragment.dictionaryView)
                }
            }

            else -> {

                // Removing wiktionary view from view hierarchy
                fragment.all.removeView(fragment.wiktionaryView)
                // Any unlisted code also clears isWiktionaryShown after removing the wiktionary view.
                fragment.isWiktionaryShown = false
                // Here the ad call comes last, after the view is removed and the flag cleared; in
                // codes 7, 10 and 18 the ad call comes first.
                MainActivity.showInterstitialAd()
            }
        }
    }
}
