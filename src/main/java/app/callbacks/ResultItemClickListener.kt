/*
 * Reacts to taps on result-list rows, and kind says what the owner is: 0 a WordList, 1 a
 * CheckerFragment, 2 a LearnFragment, and anything else a ScrabbleFragment. For the three menu
 * kinds it reads the word from the tapped row, builds an options menu and passes the chosen item
 * to a DialogOptionClickListener, or to a CheckerDialogListener for the checker. Each menu gets
 * cancel and dismiss listeners whose code matches its screen. The learn kind opens the WordList
 * activity for the tapped position instead.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.TextView
import adapter.CheckerDialogListener
import com.google.android.gms.internal.ads.es0
import androidx.core.view.children
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.WordList
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment
import com.syrivex.good.luck.word.cheats2.ui.learn.LearnFragment
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment
import dialogs.DialogParams
import holders.ArrayHolder

/**
 * owner must be the class that matches kind, because each branch casts it directly.
 */
class ResultItemClickListener(
    val kind: Int,
    val owner: Any
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val result = owner as WordList

                try {
                    val wordBox = ArrayHolder()

                    // Each row is a FrameLayout whose first child is the TextView holding the
                    // word; a null v or a different row layout throws, the catch below takes the
                    // exception and no menu appears.
                    wordBox.value =
                        (((v as FrameLayout).children.elementAt(0) as TextView).text.toString())

                    val dialog: es0 = es0(result)
                    dialog.v(result.getString(com.syrivex.good.luck.word.cheats2.R.string.select_option))

                    // This order sets the indexes DialogOptionClickListener expects: switch 0,
                    // copy 1, speak 2, Wiktionary 3. Cancel at 4 matches no branch there and
                    // triggers no action.
                    val options = arrayOf<CharSequence>(
                        result.getString(com.syrivex.good.luck.word.cheats2.R.string.switch1),
                        result.getString(com.syrivex.good.luck.word.cheats2.R.string.copy),
                        result.getString(com.syrivex.good.luck.word.cheats2.R.string.speak),
                        "Wiktionary",
                        result.getString(com.syrivex.good.luck.word.cheats2.R.string.cancel)
                    )

                    // set the items and the click listener.
                    val params = dialog.m as DialogParams
                    params.items = options
                    // Kind 0 selects the WordList branch of DialogOptionClickListener.
                    params.itemsListener = DialogOptionClickListener(wordBox, result, 0)
                    val alertDialog = dialog.l()
                    // OnCancelListener
                    alertDialog.setOnCancelListener(
                        DialogCancelListener(0)
                    )
                    // Code 0 is used for both cancel and dismiss here, matching the WordList
                    // owner; the checker uses 2 and the Scrabble screen uses 3.
                    alertDialog.setOnDismissListener(DialogDismissListener(0))
                    alertDialog.show()
                } catch (e: Exception) {

                }
            }

            1 -> {
                val cr = owner as CheckerFragment

                try {
                    val wordBox = ArrayHolder()

                    wordBox.value =
                        (((v as FrameLayout).children.elementAt(0) as TextView).text.toString())

                    val dialog: es0 = es0(cr.requireActivity())
                    dialog.v(cr.getString(com.syrivex.good.luck.word.cheats2.R.string.select_option))

                    // Delete comes first, which moves every other entry up by one (switch 1, copy
                    // 2, speak 3, Wiktionary 4, cancel 5), so CheckerDialogListener reads these
                    // indexes rather than DialogOptionClickListener.
                    val options = arrayOf<CharSequence>(
                        cr.getString(com.syrivex.good.luck.word.cheats2.R.string.delete),
                        cr.getString(com.syrivex.good.luck.word.cheats2.R.string.switch1),
                        cr.getString(com.syrivex.good.luck.word.cheats2.R.string.copy),
                        cr.getString(com.syrivex.good.luck.word.cheats2.R.string.speak),
                        "Wiktionary",
                        cr.getString(com.syrivex.good.luck.word.cheats2.R.string.cancel)
                    )

                    // set the items and the click listener.
                    val params = dialog.m as DialogParams
                    params.items = options
                    // The adapter position of the tapped row is passed along with the word.
                    params.itemsListener = CheckerDialogListener(cr, position, wordBox)
                    val alertDialog = dialog.l()

                    // OnCancelListener
                    alertDialog.setOnCancelListener(
                        DialogCancelListener(2)
                    )
                    alertDialog.setOnDismissListener(DialogDismissListener(2))
                    alertDialog.show()
                } catch (e: Exception) {

                }
            }

            2 -> {
                val lf = owner as LearnFragment

                // A missing or empty game font name both read as "", and either one ends the tap
                // before any activity starts.
                if(lf.sharedPref.getString(MainActivity.gameFontNameKey, "") == ""){
                    return
                }

                val context = lf.requireActivity()
                // The Intent is built with the application context, started from the activity, and
                // carries the tapped row index under "position".
                val i = Intent(context.applicationContext, WordList::class.java)

                i.putExtra("position", position)
                context.startActivity(i)
            }

            else -> {
                val sf = owner as ScrabbleFragment

                try {
                    val wordBox = ArrayHolder()

                    wordBox.value =
                        (((v as FrameLayout).children.elementAt(0) as TextView).text.toString())

                    val dialog: es0 = es0(sf.requireActivity())
                    dialog.v(sf.getString(com.syrivex.good.luck.word.cheats2.R.string.select_option))

                    val options = arrayOf<CharSequence>(
                        sf.getString(com.syrivex.good.luck.word.cheats2.R.string.switch1),
                        sf.getString(com.syrivex.good.luck.word.cheats2.R.string.copy),
                        sf.getString(com.syrivex.good.luck.word.cheats2.R.string.speak),
                        "Wiktionary",
                        sf.getString(com.syrivex.good.luck.word.cheats2.R.string.cancel)
                    )

                    // set the items and the click listener.
                    val params = dialog.m as DialogParams
                    params.items = options
                    // Kind 2 is neither 0 nor 1, so DialogOptionClickListener handles it in its
                    // ScrabbleFragment branch.
                    params.itemsListener = DialogOptionClickListener(wordBox, sf, 2)
                    val alertDialog = dialog.l()

                    // OnCancelListener
                    alertDialog.setOnCancelListener(
                        DialogCancelListener(3)
                    )
                    alertDialog.setOnDismissListener(DialogDismissListener(3))
                    alertDialog.show()
                } catch (e: Exception) {

                }
            }
        }
    }
}
