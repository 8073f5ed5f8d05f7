/*
 * The interstitial is requested before the panel goes. After removal, wl.wiktionaryView still
 * holds the removed view.
 */
package app.callbacks

import android.view.View
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.WordList

/**
 * Close label of the WordList Wiktionary panel (kind 11): shows an interstitial, clears the panel
 * flag and removes the panel.
 */
class ButtonClickListener(
    val wl: WordList,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        MainActivity.showInterstitialAd()
        wl.hasFilter = false
        wl.allWordlist.removeView(wl.wiktionaryView)
    }
}
