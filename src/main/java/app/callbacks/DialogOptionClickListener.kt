/*
 * Handles taps on a word menu's options and on a board-name dialog, and kind picks the branch: 0
 * acts for a WordList screen, 1 for a BoardFragment, and any other value for a ScrabbleFragment.
 * The owner is cast to the class that kind selects. wordBox.value is read as a String word in the
 * word branches and as an EditText for kind 1, so whoever builds the listener must store the
 * matching type. For words, item 0 sends the word to switchWord, 1 copies it, 2 speaks it and 3
 * opens a Wiktionary overlay inside the owner's layout; any other item index does nothing.
 */
package app.callbacks

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import app.board.BoardHelper
import app.scrabble.ScrabbleClickListener
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.WordList
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment
import holders.ArrayHolder
import provider.SwitchedProvider
import helpers.CheatTables
import java.net.URLEncoder

/**
 * kind decides both the branch in onClick and the cast applied to owner, so an owner that does not
 * match kind makes onClick throw ClassCastException.
 */
class DialogOptionClickListener(
    val wordBox: ArrayHolder,
    val owner: Any,
    val kind: Int
) : DialogInterface.OnClickListener {

    /**
     * Board form: it passes kind 1, so onClick treats wordBox as holding the EditText with the new
     * play name.
     */
    constructor(
        bf: BoardFragment, wordBox: ArrayHolder,
    ) : this(wordBox, bf, 1)


    /**
     * item is the index of the tapped entry; the kind 1 branch never reads it and acts the same
     * for any index.
     */
    override fun onClick(dialogInterface: DialogInterface, item: Int) {
        when (kind) {
            0 -> {
                val wl = owner as WordList

                when (item) {
                    0 -> {
                        MainActivity.openInstalledApp()
                        // The saved prefix is read with an empty default and uppercased, then
                        // joined to the word with "=": prefix "ab" and word "QUIZ" give "AB=QUIZ",
                        // and with no saved prefix the result is "=QUIZ".
                        val prefix = WordList.switchedProvider.getPreferences()
                            .getString(MainActivity.switchPrefixKey, "").toString().uppercase()
                        MainActivity.switchWord(prefix + "=" + (wordBox.value as String))
                    }

                    3 -> {
                        val word = wordBox.value as String

                        // hasFilter marks that an overlay is already shown, so repeated taps on
                        // Wiktionary do not add a second view.
                        if (!wl.hasFilter) {
                            wl.hasFilter = true

                            val view = LayoutInflater.from(wl)
                            // Inflated with attachToRoot false so that allWordlist supplies the
                            // layout parameters, while addView below does the actual attaching.
                            wl.wiktionaryView =
                                view.inflate(
                                    com.syrivex.good.luck.word.cheats2.R.layout.wiktionary_view,
                                    wl.allWordlist,
                                    false
                                )

                            wl.wiktionaryTitle = (wl.wiktionaryView.findViewById<View>(com.syrivex.good.luck.word.cheats2.R.id.lblWord) as TextView)
                            wl.wiktionaryWebView = (wl.wiktionaryView.findViewById<View>(com.syrivex.good.luck.word.cheats2.R.id.webView) as WebView)
                            wl.wiktionaryCross = (wl.wiktionaryView.findViewById<View>(com.syrivex.good.luck.word.cheats2.R.id.lblCross) as TextView)
                            wl.allWordlist.addView(wl.wiktionaryView)
                            // Raised above its siblings so the close label stays drawn and
                            // tappable on top of the web page.
                            wl.wiktionaryCross.bringToFront()
                            wl.wiktionaryCross
                                .setOnClickListener(ButtonClickListener(wl, 11))

                            val searchField = wl.searchField
                            val inputMethodManager = searchField.context.getSystemService(
                                Context.INPUT_METHOD_SERVICE
                            ) as InputMethodManager
                            // The soft keyboard is hidden from the search field's window so it
                            // does not cover the overlay.
                            inputMethodManager.hideSoftInputFromWindow(
                                searchField.windowToken,
                                0
                            )

                            var langCode = "en"
                            langCode = langCode.replace("nb_", "")
                            langCode = langCode.replace("nn_", "")
                            langCode = langCode.replace("-latin", "")

                            val url =
                                "https://" + langCode + ".wiktionary.org/wiki/" + word.lowercase()

                            URLEncoder.encode(url, "UTF-8") // Encode the URL

                            // The web client is set before loadUrl, so the first page load already
                            // goes through it.
                            wl.wiktionaryWebView.webViewClient = WiktionaryWebClient(0)
                            // The page path uses the lowercased word while the title shows it
                            // uppercased: "Quiz" requests the page for "quiz" and is titled
                            // "QUIZ".
                            wl.wiktionaryWebView
                                .loadUrl("https://" + langCode + ".wiktionary.org/wiki/" + word.lowercase())
                            wl.wiktionaryTitle.text = word.uppercase()
                        }
                    }

                    2 -> MainActivity.speakWord(wordBox.value as String)
                    1 -> {
                        val word = wordBox.value as String
                        // The word is copied first, and only then is showInterstitialAd called.
                        MainActivity.copyToClipboard(word)
                        MainActivity.showInterstitialAd()
                    }
                }
            }

            1 -> {
                val bf = owner as BoardFragment
                // For this kind wordBox holds the EditText itself, not a String, so its text is
                // read at the moment of the tap.
                val editText = wordBox.value as EditText

                // The board label shows the new name at once, and the file write below stores it.
                bf.getLblBoardPlayName().text = editText.text

                val gameKey = BoardHelper.getSharedPref().getString(MainActivity.gameKey, "")
                // For gameKey "g", dictionary "Twl" and slot 3, the file is "g_Twl_3_gameName.txt".
                // A missing gameKey gives a name starting with "_".
                val path = gameKey + "_" + CheatTables.dictionary + "_" + bf.boardSlot + "_gameName.txt"

                // The name is stored with a trailing "=", so "Game 1" is passed to
                // writeEncodedFile as "Game 1=".
                MainActivity.writeEncodedFile(editText.text.toString() + "=", path)
                MainActivity.showInterstitialAd()
            }


            else -> {
                // Any kind other than 0 or 1 lands here; ResultItemClickListener's kind 2 reaches
                // the ScrabbleFragment branch this way.
                val sf = owner as ScrabbleFragment


                when (item) {
                    0 -> {
                        MainActivity.openInstalledApp()
                        val prefix = ScrabbleFragment.switchedProvider.getPreferences()
                            .getString(MainActivity.switchPrefixKey, "").toString().uppercase()
                        MainActivity.switchWord(prefix + "=" + (wordBox.value as String))
                    }

                    3 -> {
                        val word = wordBox.value as String

                        // Both input fields give up the keyboard before the overlay check, so the
                        // keyboard closes even when an overlay is already open.
                        sf.hideKeyboard(SwitchedProvider.getInputText1())
                        sf.hideKeyboard(SwitchedProvider.getInputText2())

                        // wiktionaryOpen does the same job as hasFilter in the word-list branch,
                        // so only one overlay is open at a time.
                        if (!sf.wiktionaryOpen) {
                            sf.wiktionaryOpen = true

                            // Inflated with the fragment's context, with cl_scrabble_all as the
                            // parent for layout parameters, and then added explicitly.
                            val view = LayoutInflater.from(sf.requireContext())
                            sf.wiktionaryView = view.inflate(
                                com.syrivex.good.luck.word.cheats2.R.layout.wiktionary_view,
                                sf.cl_scrabble_all,
                                false
                            )

                            sf.wiktionaryTitle = (sf.wiktionaryView
                                .findViewById<View>(com.syrivex.good.luck.word.cheats2.R.id.lblWord) as TextView)
                            sf.wiktionaryWebView = (sf.wiktionaryView.findViewById<View>(com.syrivex.good.luck.word.cheats2.R.id.webView) as WebView)
                            sf.wiktionaryCross = (sf.wiktionaryView.findViewById<View>(com.syrivex.good.luck.word.cheats2.R.id.lblCross) as TextView)
                            sf.cl_scrabble_all.addView(sf.wiktionaryView)

                            sf.wiktionaryCross.bringToFront()
                            sf.wiktionaryCross.setOnClickListener(
                                ScrabbleClickListener(sf, 25)
                            )

                            sf.hideKeyboard(SwitchedProvider.getInputText1())
                            sf.hideKeyboard(SwitchedProvider.getInputText2())

                            var langCode = "en"
                            langCode = langCode.replace("nb_", "")
                            langCode = langCode.replace("nn_", "")
                            langCode = langCode.replace("-latin", "")

                            val url =
                                "https://" + langCode + ".wiktionary.org/wiki/" + word.lowercase()

                            URLEncoder.encode(url, "UTF-8") // Encode the URL

                            sf.wiktionaryWebView.webViewClient = WiktionaryWebClient(3)
                            sf.wiktionaryWebView
                                .loadUrl("https://" + langCode + ".wiktionary.org/wiki/" + word.lowercase())
                            sf.wiktionaryTitle.text = word.uppercase()
                        }
                    }

                    2 -> MainActivity.speakWord(wordBox.value as String)
                    1 -> {
                        val word = wordBox.value as String
                        MainActivity.copyToClipboard(word)
                        MainActivity.showInterstitialAd()
                    }
                }
            }
        }
    }
}
