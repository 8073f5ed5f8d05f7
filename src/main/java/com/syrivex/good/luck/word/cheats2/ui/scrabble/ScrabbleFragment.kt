/*
 * Drives a word-finder screen: it builds the layout and wires its listeners, restores the rack and
 * board inputs from preferences, runs searches and shows the results in a list. onCreateView must
 * run first, because it fills the lateinit views and the companion fields that the click
 * listeners, text watchers and broadcast receiver reach. performSearch counts searches in
 * preferences, may open a purchase overlay with a countdown, and sends the score and distribution
 * tables, the two inputs, sortMode and the blank count to MainActivity. It parses the "="/"|"
 * delimited reply into foundWords. renderBoardTiles draws the letter tiles in flBlock,
 * toggleResultList sorts and filters foundWords into the list, and updateAll reapplies widths, the
 * adapter and the theme colors. The receiver is registered in onStart and unregistered in onStop.
 */
package com.syrivex.good.luck.word.cheats2.ui.scrabble

import app.board.ActionClickListener
import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.internal.ads.es0
import androidx.viewbinding.ViewBindings
import com.syrivex.good.luck.word.cheats2.WordDatabase
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import databinding.FragmentScrabbleBinding
import adapter.ItemClickListener
import androidx.lifecycle.ViewModelProvider
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.floor
import app.callbacks.ReviewNotNowListener
import app.callbacks.ResultItemClickListener
import scrabble.EndSpannableFactory
import app.scrabble.FlagAdapter
import app.scrabble.PurchaseListAdapter
import app.scrabble.ScrabbleBroadcastReceiver
import app.scrabble.ScrabbleDialogListener
import app.scrabble.ScrabbleClickListener
import scrabble.ScrabbleTextWatcher
import scrabble.ScrabbleTextWatcher2
import scrabble.ScrabbleViewModel
import app.scrabble.ScrabbleWordAdapter
import app.scrabble.SearchTimerTask
import app.scrabble.SubscriptionListAdapter
import scrabble.TimerSpannableFactory
import sorting.SortComparator
import helpers.CheatTables
import helpers.ScrabbleTextUtils
import provider.SwitchedProvider
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.jvm.internal.Ref

class ScrabbleFragment : Fragment() {
    companion object {
        /**
         * The companion holds one set of shared references, so the latest onCreateView overwrites
         * whatever an earlier view stored here.
         */
        lateinit var myAdapterList: ScrabbleWordAdapter
        lateinit var lifeTimeLabel: TextView
        lateinit var subscriptionLabel: TextView
        lateinit var resultListView: ListView
        lateinit var totalLabel: TextView
        lateinit var txt1: EditText
        lateinit var txt2: EditText
        /**
         * Set true in onCreateView right after the text watchers are attached, before the saved
         * searches are written back into the fields.
         */
        @JvmField var initialized: Boolean = false
        @JvmField var initialized2: Boolean = false
        lateinit var activity: Activity
        lateinit var instance: ScrabbleFragment
        lateinit var preferences: SharedPreferences
        @JvmField var selectedTile: String = ""
        var firstLoad: Boolean = true
        /**
         * toggleResultList sorts and filters this list next to foundWords but keeps neither
         * result.
         */
        val emptyList: ArrayList<Array<Any?>> = ArrayList()
        /**
         * performSearch sets this to 5 when the purchase overlay opens. The value doubles as the
         * countdown length in seconds, which updatePurchaseCounter compares against
         * elapsedSeconds.
         */
        @JvmField var purchaseState: Int = 2
        /**
         * The same key is read in performSearch as a boolean preference that marks a completed pro
         * purchase.
         */
        const val packageName: String = MainActivity.proSku

        /**
         * The companion as the helper classes reach it: preferences, input fields and list.
         */
        @JvmField val views = SwitchedProvider()
        /**
         * A second name for the same provider instance, not a copy.
         */
        @JvmField val switchedProvider = views

        /**
         * Returns true whenever the system reports an active network, without checking that it
         * reaches the internet; performSearch uses it to gate the review prompt.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return connectivityManager.activeNetwork != null
        }
    }

    /**
     * Gives purchaseTitle its spannable text during the purchase countdown.
     */
    val endSpannableFactory = EndSpannableFactory(this)

    lateinit var manager: ReviewManager

    /**
     * Gives lblPurchaseTimer its spannable text in performSearch.
     */
    @JvmField val timerSpannableFactory = TimerSpannableFactory(this)

    var binding: FragmentScrabbleBinding? = null

    var tileIndex: Int = 0

    /**
     * 0, 1 or 2 selects which of lblStart, lblMiddle and lblEnd updateAll highlights. The value is
     * also passed to the search, and other values leave the three labels as they are.
     */
    var sortMode: Int = 1

    var sortAscending: Boolean = true

    var sortByLength: Boolean = false

    /**
     * toggleResultList reads this to pick the sort direction and flips it on every call, so
     * successive calls alternate.
     */
    @JvmField var sortByScore: Boolean = false

    /**
     * These three headers hold at most four characters each, as cut by truncateHeader.
     */
    var wordHeader: String = ""

    var lengthHeader: String = ""

    var scoreHeader: String = ""

    lateinit var viewSpanish: ConstraintLayout

    lateinit var lblES1: TextView

    lateinit var lblES2: TextView

    lateinit var lblES3: TextView

    /**
     * The sorted and pattern-filtered copy of foundWords that toggleResultList shows and counts in
     * totalLabel.
     */
    var filteredResults: ArrayList<Array<Any?>> = ArrayList()

    lateinit var dictionaryView: View

    lateinit var dictionaryTitle: TextView

    lateinit var dictionaryListView: ListView

    lateinit var dictionaryCross: TextView

    lateinit var dictBackLabel: TextView

    /**
     * Stops showDictionary from adding a second overlay; onDestroyView clears it.
     */
    var isDictionaryShown: Boolean = false

    val receiver = ScrabbleBroadcastReceiver(this)

    /**
     * Seconds counted by the search timers. updatePurchaseCounter closes the overlay once this
     * reaches purchaseState, and performSearch resets it whenever it restarts searchTimer.
     */
    @JvmField var elapsedSeconds: Int = 0

    lateinit var searchTimerPurchase: Handler

    lateinit var searchTimerRunnable: Runnable

    lateinit var searchTimerPurchaseRunnable: Runnable

    /**
     * The review prompt is only considered once the stored search count is above this, so from the
     * 11th search on.
     */
    val reviewThreshold: Int = 10

    /**
     * The overlay opens on counts above 15 that divide by this, for example 18, 24 and 30, but not
     * 16 or 17.
     */
    val purchaseInterval: Int = 6

    lateinit var searchTimer: Handler

    lateinit var clHeader: ConstraintLayout

    lateinit var lblPurchase: TextView

    lateinit var lblShare: TextView

    /**
     * Each row holds a word, a second field, and an Int score parsed in performSearch.
     */
    var foundWords: ArrayList<Array<Any?>> = ArrayList()

    lateinit var clHeaderDictionary: ConstraintLayout

    lateinit var lblHeaderGame: TextView

    lateinit var lblHeaderDictionary: TextView

    lateinit var imgFlag: ImageView

    lateinit var txt1Cross: TextView

    lateinit var txt2Cross: TextView

    lateinit var lblExample: TextView

    lateinit var lblStart: TextView

    lateinit var lblMiddle: TextView

    lateinit var lblEnd: TextView

    lateinit var cl_scrabble_all: ConstraintLayout

    lateinit var clListViewTop: ConstraintLayout

    lateinit var topWord: TextView

    lateinit var topLength: TextView

    lateinit var topScore: TextView

    lateinit var flBlock: FrameLayout

    lateinit var lblPurchaseTimer: TextView

    lateinit var purchaseTitle: TextView

    lateinit var purchaseListView1: ListView

    lateinit var purchaseListView2: ListView

    lateinit var purchaseCross: TextView

    /**
     * Guards showPurchase against stacking overlays; updatePurchaseCounter clears it when it
     * removes the overlay.
     */
    @JvmField var purchaseShown: Boolean = false

    lateinit var purchaseView: View

    lateinit var wiktionaryView: View

    lateinit var wiktionaryTitle: TextView

    lateinit var wiktionaryWebView: WebView

    lateinit var wiktionaryCross: TextView

    var wiktionaryOpen: Boolean = false

    /**
     * Read-only accessors for the three sort-position labels, for code that should not reassign
     * the lateinit fields.
     */
    val startLabel: TextView get() = lblStart

    val middleLabel: TextView get() = lblMiddle

    val endLabel: TextView get() = lblEnd

    /**
     * Inflates the layout and throws if any required child is absent. It then binds every view,
     * attaches click listeners with numeric codes and the two text watchers, and restores the
     * saved inputs and the game's flag, names and font from preferences. On first open it shows
     * the game chooser, then calls updateAll before returning the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val scrabbleViewModel = ViewModelProvider(this).get(ScrabbleViewModel::class.java)
        // The companion keeps the activity and this fragment so the helper classes can reach them;
        // each new view overwrites both.
        ScrabbleFragment.activity = requireActivity()
        instance = this
        val view = inflater.inflate(R.layout.fragment_scrabble, container, false)
        // Every view the binding relies on must exist in the inflated layout.
        val flBlockView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flBlock)
        // Checks the ids in a fixed order and yields the first one not found, or 0 when every view
        // is present.
        val missingId = when {
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl3lbl) == null -> R.id.cl3lbl
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clHeader) == null -> R.id.clHeader
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clHeaderDictionary) == null -> R.id.clHeaderDictionary
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clListViewTop) == null -> R.id.clListViewTop
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clOfEditTexts) == null -> R.id.clOfEditTexts
            flBlockView == null -> R.id.flBlock
            ViewBindings.findChildViewById<ImageView>(view, R.id.imgFlag) == null -> R.id.imgFlag
            ViewBindings.findChildViewById<TextView>(view, R.id.lblBoardTiles) == null -> R.id.lblBoardTiles
            ViewBindings.findChildViewById<TextView>(view, R.id.lblES1) == null -> R.id.lblES1
            ViewBindings.findChildViewById<TextView>(view, R.id.lblES2) == null -> R.id.lblES2
            ViewBindings.findChildViewById<TextView>(view, R.id.lblES3) == null -> R.id.lblES3
            ViewBindings.findChildViewById<TextView>(view, R.id.lblEnd) == null -> R.id.lblEnd
            ViewBindings.findChildViewById<TextView>(view, R.id.lblExample) == null -> R.id.lblExample
            ViewBindings.findChildViewById<TextView>(view, R.id.lblHeaderDictionary) == null -> R.id.lblHeaderDictionary
            ViewBindings.findChildViewById<TextView>(view, R.id.lblHeaderGame) == null -> R.id.lblHeaderGame
            ViewBindings.findChildViewById<TextView>(view, R.id.lblMiddle) == null -> R.id.lblMiddle
            ViewBindings.findChildViewById<TextView>(view, R.id.lblPurchase) == null -> R.id.lblPurchase
            ViewBindings.findChildViewById<TextView>(view, R.id.lblPurchaseTimer) == null -> R.id.lblPurchaseTimer
            ViewBindings.findChildViewById<TextView>(view, R.id.lblRackTiles) == null -> R.id.lblRackTiles
            ViewBindings.findChildViewById<TextView>(view, R.id.lblShare) == null -> R.id.lblShare
            ViewBindings.findChildViewById<TextView>(view, R.id.lblStart) == null -> R.id.lblStart
            ViewBindings.findChildViewById<TextView>(view, R.id.lblTitle) == null -> R.id.lblTitle
            ViewBindings.findChildViewById<ListView>(view, R.id.listView) == null -> R.id.listView
            ViewBindings.findChildViewById<TextView>(view, R.id.topLength) == null -> R.id.topLength
            ViewBindings.findChildViewById<TextView>(view, R.id.topScore) == null -> R.id.topScore
            ViewBindings.findChildViewById<TextView>(view, R.id.topWord) == null -> R.id.topWord
            ViewBindings.findChildViewById<EditText>(view, R.id.txt1) == null -> R.id.txt1
            ViewBindings.findChildViewById<TextView>(view, R.id.txt1Cross) == null -> R.id.txt1Cross
            ViewBindings.findChildViewById<EditText>(view, R.id.txt2) == null -> R.id.txt2
            ViewBindings.findChildViewById<TextView>(view, R.id.txt2Cross) == null -> R.id.txt2Cross
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.viewSpanish) == null -> R.id.viewSpanish
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.viewSpanishContainer) == null -> R.id.viewSpanishContainer
            else -> 0
        }
        if (missingId != 0) {
            // The exception carries the full resource name of the first missing id, not the
            // numeric id.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The binding keeps the root and flBlock; onDestroyView sets it back to null.
        binding = FragmentScrabbleBinding(view as ConstraintLayout, flBlockView)
        preferences = requireActivity().getSharedPreferences("", Context.MODE_PRIVATE)
        manager = ReviewManagerFactory.create(requireContext())
        val root = binding!!.root
        // For example, a header text of "Length" becomes "Leng", and "Word" stays "Word".
        wordHeader = truncateHeader(getString(R.string.word))
        lengthHeader = truncateHeader(getString(R.string.length))
        scoreHeader = truncateHeader(getString(R.string.score))
        cl_scrabble_all = root.findViewById(R.id.cl_scrabble_all)!!
        clHeader = root.findViewById(R.id.clHeader)!!
        lblPurchase = root.findViewById(R.id.lblPurchase)!!
        lblShare = root.findViewById(R.id.lblShare)!!
        val lblTitle: TextView = root.findViewById(R.id.lblTitle)!!
        clHeaderDictionary = root.findViewById(R.id.clHeaderDictionary)!!
        lblHeaderGame = root.findViewById(R.id.lblHeaderGame)!!
        lblHeaderDictionary = root.findViewById(R.id.lblHeaderDictionary)!!
        imgFlag = root.findViewById(R.id.imgFlag)!!
        lblPurchaseTimer = root.findViewById(R.id.lblPurchaseTimer)!!
        val clOfEditTexts: ConstraintLayout = root.findViewById(R.id.clOfEditTexts)!!
        val lblRackTiles: TextView = root.findViewById(R.id.lblRackTiles)!!
        txt1 = root.findViewById(R.id.txt1)!!
        txt1Cross = root.findViewById(R.id.txt1Cross)!!
        val lblBoardTiles: TextView = root.findViewById(R.id.lblBoardTiles)!!
        txt2 = root.findViewById(R.id.txt2)!!
        txt2Cross = root.findViewById(R.id.txt2Cross)!!
        lblExample = root.findViewById(R.id.lblExample)!!
        val cl3lbl: ConstraintLayout = root.findViewById(R.id.cl3lbl)!!
        lblStart = root.findViewById(R.id.lblStart)!!
        lblMiddle = root.findViewById(R.id.lblMiddle)!!
        lblEnd = root.findViewById(R.id.lblEnd)!!
        clListViewTop = root.findViewById(R.id.clListViewTop)!!
        topWord = root.findViewById(R.id.topWord)!!
        topLength = root.findViewById(R.id.topLength)!!
        topScore = root.findViewById(R.id.topScore)!!
        resultListView = root.findViewById(R.id.listView)!!
        flBlock = root.findViewById(R.id.flBlock)!!
        viewSpanish = root.findViewById(R.id.viewSpanish)!!
        lblES1 = root.findViewById(R.id.lblES1)!!
        lblES2 = root.findViewById(R.id.lblES2)!!
        lblES3 = root.findViewById(R.id.lblES3)!!
        // The purchase timer and the Spanish panel stay hidden until performSearch or a click
        // listener shows them.
        lblPurchaseTimer.visibility = View.GONE
        viewSpanish.visibility = View.GONE
        // The integer given to each ScrabbleClickListener selects which action that listener
        // performs; every view in this class gets its own code.
        lblES1.setOnClickListener(ScrabbleClickListener(this, 4))
        lblES2.setOnClickListener(ScrabbleClickListener(this, 12))
        lblES3.setOnClickListener(ScrabbleClickListener(this, 13))
        // Because totalLabel is a header view, it takes ListView position 0, so item-click
        // positions run one ahead of the adapter's rows. It reads "Total 0" here because
        // foundWords is still empty.
        totalLabel = TextView(requireContext())
        totalLabel.text = " " + getString(R.string.total) + " " + foundWords.size
        totalLabel.setPadding(ScrabbleWordAdapter.toDp(5), 0, 0, 0)
        totalLabel.setBackgroundColor(Color.WHITE)
        totalLabel.setTextColor(Color.BLACK)
        totalLabel.typeface = Typeface.DEFAULT_BOLD
        totalLabel.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        totalLabel.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        resultListView.addHeaderView(totalLabel)
        resultListView.setOnItemClickListener(ResultItemClickListener(3, this))
        lblExample.setOnClickListener(ScrabbleClickListener(this, 14))
        // The initial highlight matches sortMode 1, the middle label, which is the same pattern
        // updateAll applies for that mode.
        lblStart.setBackgroundResource(R.drawable.deselected)
        lblMiddle.setBackgroundResource(R.drawable.selected)
        lblEnd.setBackgroundResource(R.drawable.deselected)
        if (MainActivity.darkMode) {
            lblStart.setTextColor(Color.WHITE)
            lblMiddle.setTextColor(Color.BLACK)
            lblEnd.setTextColor(Color.WHITE)
        } else {
            lblStart.setTextColor(requireActivity().getColor(R.color.orange))
            lblMiddle.setTextColor(Color.WHITE)
            lblEnd.setTextColor(requireActivity().getColor(R.color.orange))
        }
        sortMode = 1
        lblStart.setOnClickListener(ScrabbleClickListener(this, 15))
        lblMiddle.setOnClickListener(ScrabbleClickListener(this, 16))
        lblEnd.setOnClickListener(ScrabbleClickListener(this, 17))
        // The word column starts with the up marker, while the length and score columns carry no
        // marker.
        topWord.text = wordHeader + "\u25b2"
        topLength.text = lengthHeader
        topScore.text = scoreHeader
        sortAscending = false
        sortByLength = false
        sortByScore = false
        topWord.setOnClickListener(ScrabbleClickListener(this, 18))
        topLength.setOnClickListener(ScrabbleClickListener(this, 19))
        topScore.setOnClickListener(ScrabbleClickListener(this, 5))
        lblShare.setOnClickListener(ActionClickListener(8))
        lblPurchase.setOnClickListener(ScrabbleClickListener(this, 6))
        lblHeaderGame.setOnClickListener(ScrabbleClickListener(this, 7))
        lblHeaderDictionary.setOnClickListener(ScrabbleClickListener(this, 8))
        imgFlag.setOnClickListener(ScrabbleClickListener(this, 9))
        txt1Cross.setOnClickListener(ScrabbleClickListener(this, 10))
        txt2Cross.setOnClickListener(ScrabbleClickListener(this, 11))
        // The dictionary header takes half the screen width in pixels.
        clHeaderDictionary.layoutParams.width = MainActivity.screenWidth / 2
        // The watchers are attached before the saved text is restored, so the two setText calls
        // below already reach them.
        txt1.addTextChangedListener(ScrabbleTextWatcher(this))
        txt2.addTextChangedListener(ScrabbleTextWatcher2(this))
        initialized = true
        initialized2 = true
        txt1.setText(preferences.getString(MainActivity.search1Key, ""))
        txt2.setText(preferences.getString(MainActivity.search2Key, ""))
        // Puts the cursor at the end of the restored board text.
        txt2.setSelection(txt2.text.length)
        val isFirstOpenKey = MainActivity.isFirstOpenKey
        // Skipped on first open. Otherwise the flag path drops "nb_", "nn_" and "-latin" from the
        // stored language, so "nb_no" loads "Flags/no.png" and "sr-latin" loads "Flags/sr.png".
        if (!preferences.getBoolean(isFirstOpenKey, true)) {
            val gameLang = preferences.getString(MainActivity.gameLangKey, "en")!!
            imgFlag.setImageBitmap(MainActivity.loadAssetBitmap("Flags/" + gameLang.replace("nb_", "").replace("nn_", "").replace("-latin", "") + ".png"))
            val gameName = preferences.getString(MainActivity.gameNameKey, "en")!!
            lblHeaderGame.text = gameName
            val gameDictionary = preferences.getString(MainActivity.gameDictionaryKey, "en")!!
            lblHeaderDictionary.text = gameDictionary
            val typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")
            txt1.typeface = typeface
            txt2.typeface = typeface
        }
        txt1.hint = getString(R.string.type_blank).uppercase()
        txt2.hint = getString(R.string.optional_blank).uppercase()
        // Built once per view and added later as list headers in showPurchase.
        lifeTimeLabel = TextView(requireContext())
        lifeTimeLabel.text = "   " + getString(R.string.life_time) + "   "
        lifeTimeLabel.setPadding(ScrabbleWordAdapter.toDp(5), 0, 0, 0)
        lifeTimeLabel.setBackgroundColor(Color.WHITE)
        lifeTimeLabel.setTextColor(Color.BLACK)
        lifeTimeLabel.typeface = Typeface.DEFAULT_BOLD
        lifeTimeLabel.gravity = Gravity.CENTER_VERTICAL
        lifeTimeLabel.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        subscriptionLabel = TextView(requireContext())
        subscriptionLabel.text = "   " + getString(R.string.subscription) + "   "
        subscriptionLabel.setPadding(ScrabbleWordAdapter.toDp(5), 0, 0, 0)
        subscriptionLabel.setBackgroundColor(Color.WHITE)
        subscriptionLabel.setTextColor(Color.BLACK)
        subscriptionLabel.typeface = Typeface.DEFAULT_BOLD
        subscriptionLabel.gravity = Gravity.CENTER_VERTICAL
        subscriptionLabel.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        if (!preferences.getBoolean(isFirstOpenKey, true)) {
            val gameLang = preferences.getString(MainActivity.gameLangKey, "en")!!
            imgFlag.setImageBitmap(MainActivity.loadAssetBitmap("Flags/" + gameLang.replace("nb_", "").replace("nn_", "").replace("-latin", "") + ".png"))
            val gameName = preferences.getString(MainActivity.gameNameKey, "en")!!
            lblHeaderGame.text = gameName
            val gameDictionary = preferences.getString(MainActivity.gameDictionaryKey, "en")!!
            lblHeaderDictionary.text = gameDictionary
            val typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")
            txt1.typeface = typeface
            txt2.typeface = typeface
        }
        // On first open the game chooser overlay appears at once, before any search.
        if (preferences.getBoolean(isFirstOpenKey, true)) {
            showDictionary()
        }
        updateAll()
        return root
    }

    /**
     * Clears isDictionaryShown because the dictionary overlay belonged to the destroyed view tree,
     * so the next view can add it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        isDictionaryShown = false
    }

    /**
     * Registers one receiver for five actions. RECEIVER_NOT_EXPORTED keeps broadcasts from other
     * apps away from it.
     */
    override fun onStart() {
        super.onStart()
        val purchaseFilter = IntentFilter(MainActivity.purchaseChangeKey)
        val dictionaryFilter = IntentFilter(MainActivity.dictionaryChangeKey)
        val hideKeyboardFilter = IntentFilter(MainActivity.hideKeyboardKey)
        val showKeyboardFilter = IntentFilter(MainActivity.showKeyboardKey)
        val interstitialFilter = IntentFilter(MainActivity.interstitialHideKey)
        val context = requireContext()
        ContextCompat.registerReceiver(context, receiver, purchaseFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireContext(), receiver, dictionaryFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireContext(), receiver, hideKeyboardFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireContext(), receiver, showKeyboardFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(requireContext(), receiver, interstitialFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        super.onStop()
        // A single unregister call covers all five filters, since they share one receiver; a null
        // context skips it.
        context?.unregisterReceiver(receiver)
    }

    fun renderBoardTiles() {
        val rack = txt1.text.toString()
        val allLetters = (rack + txt2.text.toString()).toCharArray()
        // Keeps first-seen order, so a rack of "ABA?" with a board of "CA" gives "AB?C".
        var uniqueLetters = ""
        for (c in allLetters) {
            if (!uniqueLetters.contains(c)) {
                uniqueLetters = uniqueLetters + c
            }
        }
        // Starts from every key of letterScores, sorted and joined with spaces removed, then drops
        // each typed letter regardless of case. With keys A to Z and the input "AB?C", this leaves
        // "DEF…Z".
        var remaining = CheatTables.letterScores.keys.sorted().joinToString("").replace(" ", "")
        val rackLetters = uniqueLetters.replace("?", "")
        val rackLetterList = rackLetters.map { it }
        for (c in rackLetterList.sorted()) {
            remaining = remaining.replace(c.toString(), "", true)
        }
        val remainingLetters = remaining.map { it }
        // Only a "?" in the rack adds the alphabet letters; a "?" in the board field does not.
        val hasBlank = rack.contains("?")
        // Removing the old tiles first keeps repeated calls from stacking duplicates.
        flBlock.removeAllViews()
        val plainTiles = "\u2573" + uniqueLetters.replace("?", "").toCharArray().toList().joinToString("")
        val darkGreen = Color.rgb(0, 99, 0)
        // All layout math below works in dp and is converted to pixels per tile.
        var areaWidth = dpFromPixels(MainActivity.screenWidth)
        if (hasBlank) {
            // The typed letters are sorted here, unlike the first-seen order of plainTiles.
            val tiles = "\u2573" + uniqueLetters.replace("?", "").map { it }.sorted().joinToString("") + remainingLetters.joinToString("")
            val tileSize = ScrabbleTextUtils.computeLayout(tiles)["widthHeight"]
            var left: Int
            var top: Int
            if (tileSize != null) {
                // Tiles up to 30 dp go on one row, centered in a 60 dp band, when they fit.
                // Otherwise they take two rows. For example, 8 tiles of 30 dp in 360 dp give top
                // 15 and left (360 - 240) / 2 = 60.
                if (tileSize <= 30) {
                    if (tiles.length * tileSize <= areaWidth) {
                        top = (60 - tileSize) / 2
                        left = (areaWidth - tiles.length * tileSize) / 2
                    } else {
                        top = (60 - tileSize * 2) / 2
                        // When two rows are needed, the first row is centered on the number of
                        // whole tiles that fit. For example, 360 / 25 = 14 tiles gives left (360 -
                        // 350) / 2 = 5.
                        val perRow = floor(areaWidth.toDouble() / tileSize).toInt()
                        left = (areaWidth - tileSize * perRow) / 2
                    }
                } else {
                    top = (60 - tileSize) / 2
                    left = (areaWidth - tiles.length * tileSize) / 2
                }
            } else {
                top = 1
                left = 1
            }
            // Narrows the wrap width to one tile more than the row. With 8 tiles of 30 dp,
            // areaWidth drops from 360 to 270, so the row breaks only after left has moved more
            // than 240 dp past rowStart.
            if (tileSize!! * (tiles.length + 1) < areaWidth) {
                areaWidth = (tiles.length + 1) * tileSize
            }
            val lastIndex = tiles.length - 1
            if (lastIndex >= 0) {
                var index = 0
                var rowStart = left
                while (true) {
                    if (index == tileIndex) {
                        val tile = TextView(requireContext())
                        val params = FrameLayout.LayoutParams(pixelsFromDp(tileSize), pixelsFromDp(tileSize))
                        params.leftMargin = pixelsFromDp(left)
                        params.topMargin = pixelsFromDp(top)
                        tile.gravity = Gravity.CENTER
                        tile.layoutParams = params
                        tile.text = tiles[index].toString()
                        // Tiles before the appended alphabet letters (the cross and the typed
                        // letters) are green; the appended letters are red.
                        if (index < tiles.length - remainingLetters.size) {
                            tile.setBackgroundResource(R.drawable.green0selected)
                        } else {
                            tile.setBackgroundResource(R.drawable.red0selected)
                        }
                        // Letters are drawn at 1.2 times the tile size, and the leading cross at
                        // 0.8 times.
                        tile.textSize = (tileSize * 1.2).toFloat()
                        if (index == 0) {
                            tile.textSize = (tileSize * 0.8).toFloat()
                        }
                        tile.typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")
                        if (MainActivity.darkMode) {
                            if (index < tiles.length - remainingLetters.size) {
                                tile.setTextColor(MainActivity.getActivity().getColor(R.color.dark_green))
                            } else {
                                tile.setTextColor(Color.RED)
                            }
                        } else {
                            tile.setTextColor(Color.WHITE)
                        }
                        // The tag carries the tile index for the click listener, which gets code 0
                        // for the selected tile and 1 for the others.
                        tile.tag = index
                        tile.setOnClickListener(ScrabbleClickListener(this, 0))
                        flBlock.addView(tile)
                        left += tileSize
                        // When a row fills, the next row is centered over the tiles still to come.
                        // With areaWidth 270, tileSize 30 and 2 tiles left, rowStart becomes (270
                        // - 60) / 2 = 105.
                        if (left - rowStart > areaWidth - tileSize) {
                            top += tileSize
                            val tilesLeft = tiles.length - index - 1
                            rowStart = (areaWidth - tileSize * tilesLeft) / 2
                            left = rowStart
                        }
                    } else {
                        val tile = TextView(requireContext())
                        val params = FrameLayout.LayoutParams(pixelsFromDp(tileSize), pixelsFromDp(tileSize))
                        params.leftMargin = pixelsFromDp(left)
                        params.topMargin = pixelsFromDp(top)
                        tile.gravity = Gravity.CENTER
                        tile.layoutParams = params
                        tile.text = tiles[index].toString()
                        tile.tag = index
                        flBlock.addView(tile)
                        if (index < tiles.length - remainingLetters.size) {
                            tile.setTextColor(darkGreen)
                            tile.setBackgroundResource(R.drawable.green0unselected)
                        } else {
                            tile.setBackgroundResource(R.drawable.red0unselected)
                            tile.setTextColor(Color.RED)
                        }
                        tile.textSize = (tileSize * 1.2).toFloat()
                        if (index == 0) {
                            tile.textSize = (tileSize * 0.8).toFloat()
                        }
                        tile.typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")
                        tile.setOnClickListener(ScrabbleClickListener(this, 1))
                        left += tileSize
                        if (left - rowStart > areaWidth - tileSize) {
                            top += tileSize
                            val tilesLeft = tiles.length - index - 1
                            rowStart = (areaWidth - tileSize * tilesLeft) / 2
                            left = rowStart
                        }
                    }
                    // Leaves the method after drawing the last tile.
                    if (index == lastIndex) {
                        return
                    }
                    index++
                }
            }
        } else {
            // Without a blank, the same layout runs over plainTiles, and every tile gets the green
            // style, since no alphabet letters are appended.
            val tileSize = ScrabbleTextUtils.computeLayout(plainTiles)["widthHeight"]
            var top: Int
            var left: Int
            if (tileSize != null) {
                if (tileSize <= 30) {
                    if (plainTiles.length * tileSize <= areaWidth) {
                        top = (60 - tileSize) / 2
                        left = (areaWidth - plainTiles.length * tileSize) / 2
                    } else {
                        top = (60 - tileSize * 2) / 2
                        val perRow = floor(areaWidth.toDouble() / tileSize).toInt()
                        left = (areaWidth - tileSize * perRow) / 2
                    }
                } else {
                    top = (60 - tileSize) / 2
                    left = (areaWidth - plainTiles.length * tileSize) / 2
                }
            } else {
                top = 1
                left = 1
            }
            val length = plainTiles.length
            // This branch narrows the width to tileSize × length + 1, and its wrapped rows below
            // start 1 dp further right than in the blank branch.
            if (tileSize!! * length + 1 < areaWidth) {
                areaWidth = tileSize * plainTiles.length + 1
            }
            val lastIndex = plainTiles.length - 1
            if (lastIndex >= 0) {
                var index = 0
                var rowStart = left
                while (true) {
                    if (index == tileIndex) {
                        val tile = TextView(requireContext())
                        val params = FrameLayout.LayoutParams(pixelsFromDp(tileSize), pixelsFromDp(tileSize))
                        params.leftMargin = pixelsFromDp(left)
                        params.topMargin = pixelsFromDp(top)
                        tile.gravity = Gravity.CENTER
                        tile.layoutParams = params
                        tile.text = plainTiles[index].toString()
                        tile.tag = index
                        tile.text = plainTiles[index].toString()
                        if (index < plainTiles.length) {
                            tile.setBackgroundResource(R.drawable.green0selected)
                        } else {
                            tile.setBackgroundResource(R.drawable.red0selected)
                        }
                        tile.textSize = (tileSize * 1.2).toFloat()
                        if (index == 0) {
                            tile.textSize = (tileSize * 0.8).toFloat()
                        }
                        tile.typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")
                        if (MainActivity.darkMode) {
                            if (index < plainTiles.length) {
                                tile.setTextColor(MainActivity.getActivity().getColor(R.color.dark_green))
                            } else {
                                tile.setTextColor(Color.RED)
                            }
                        } else {
                            tile.setTextColor(Color.WHITE)
                        }
                        // Listener codes 2 and 3 mark the selected and unselected tiles of this
                        // branch, keeping them apart from codes 0 and 1 in the blank branch.
                        tile.setOnClickListener(ScrabbleClickListener(this, 2))
                        tile.tag = index
                        flBlock.addView(tile)
                        left += tileSize
                        if (left - rowStart > areaWidth - tileSize) {
                            top += tileSize
                            val tilesLeft = plainTiles.length - index - 1
                            rowStart = (areaWidth - tileSize * tilesLeft) / 2 + 1
                            left = rowStart
                        }
                    } else {
                        val tile = TextView(requireContext())
                        val params = FrameLayout.LayoutParams(pixelsFromDp(tileSize), pixelsFromDp(tileSize))
                        params.leftMargin = pixelsFromDp(left)
                        params.topMargin = pixelsFromDp(top)
                        tile.gravity = Gravity.CENTER
                        tile.layoutParams = params
                        tile.text = plainTiles[index].toString()
                        tile.tag = index
                        flBlock.addView(tile)
                        if (index < plainTiles.length) {
                            tile.setTextColor(darkGreen)
                            tile.setBackgroundResource(R.drawable.green0unselected)
                        } else {
                            tile.setTextColor(Color.RED)
                            tile.setBackgroundResource(R.drawable.red0unselected)
                        }
                        tile.textSize = (tileSize * 1.2).toFloat()
                        tile.setOnClickListener(ScrabbleClickListener(this, 3))
                        if (index == 0) {
                            tile.textSize = (tileSize * 0.8).toFloat()
                        }
                        tile.typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")
                        left += tileSize
                        if (left - rowStart > areaWidth - tileSize) {
                            top += tileSize
                            val tilesLeft = plainTiles.length - index - 1
                            rowStart = (areaWidth - tileSize * tilesLeft) / 2 + 1
                            left = rowStart
                        }
                    }
                    if (index == lastIndex) {
                        return
                    }
                    index++
                }
            }
        }
    }

    /**
     * Hides the keyboard and, if no dictionary overlay is shown, inflates one over cl_scrabble_all
     * with a FlagAdapter over WordDatabase.games. Its close and back labels and the list's
     * ItemClickListener handle the rest.
     */
    fun showDictionary() {
        hideKeyboard(txt1)
        hideKeyboard(txt2)
        if (!isDictionaryShown) {
            isDictionaryShown = true
            // Set on each opening, so the companion flag signals a fresh overlay to whatever reads
            // it.
            firstLoad = true
            dictionaryView = LayoutInflater.from(requireActivity()).inflate(R.layout.dictionary_view, cl_scrabble_all, false)
            dictionaryTitle = dictionaryView.findViewById(R.id.lblDictionary)!!
            dictionaryTitle.text = getString(R.string.game)
            dictionaryListView = dictionaryView.findViewById(R.id.listView1)!!
            dictionaryCross = dictionaryView.findViewById(R.id.lblCross)!!
            dictBackLabel = dictionaryView.findViewById(R.id.lblDictBack)!!
            // The back label stays hidden until the list listener shows it.
            dictBackLabel.visibility = View.GONE
            dictBackLabel.text = "<"
            cl_scrabble_all.addView(dictionaryView)
            dictionaryCross.bringToFront()
            dictionaryCross.setOnClickListener(ScrabbleClickListener(this, 23))
            dictBackLabel.setOnClickListener(ScrabbleClickListener(this, 24))
            // These Ref holders are shared by reference with ItemClickListener, so changes it
            // makes persist between clicks. The position starts at 100, the rows start empty and
            // clicks start allowed.
            val clickedPosition = Ref.IntRef()
            clickedPosition.element = 100
            val dictionaryRows = Ref.ObjectRef<Array<Array<Any>>>()
            dictionaryRows.element = arrayOf<Array<Any>>()
            dictionaryListView.adapter = FlagAdapter(requireActivity(), WordDatabase.games.toTypedArray())
            dictionaryListView.isSmoothScrollbarEnabled = true
            val allowClick = Ref.BooleanRef()
            allowClick.element = true
            dictionaryListView.setOnItemClickListener(ItemClickListener(dictionaryRows, this, clickedPosition, allowClick, 2))
        }
    }

    /**
     * Inflates the purchase overlay once, with a lifetime list and a subscription list whose
     * headers are the companion labels. It wires the privacy, terms and close labels. updateAll
     * then runs even when the overlay was already shown.
     */
    fun showPurchase() {
        hideKeyboard(txt1)
        hideKeyboard(txt2)
        if (!purchaseShown) {
            purchaseShown = true
            purchaseView = LayoutInflater.from(requireContext()).inflate(R.layout.purchase_view, cl_scrabble_all, false)
            val clClues: ConstraintLayout = purchaseView.findViewById(R.id.clClues)!!
            purchaseTitle = purchaseView.findViewById(R.id.lblWord)!!
            purchaseTitle.text = getString(R.string.purchase)
            val hiddenProgressBar: ProgressBar = purchaseView.findViewById(R.id.progressBar)!!
            hiddenProgressBar.visibility = View.GONE
            purchaseCross = purchaseView.findViewById(R.id.lblCross)!!
            val lblPrivacy = purchaseView.findViewById<TextView>(R.id.lblPrivacy)!!
            val lblTerms = purchaseView.findViewById<TextView>(R.id.lblTerms)!!
            lblPrivacy.setOnClickListener(ScrabbleClickListener(this, 20))
            lblTerms.setOnClickListener(ScrabbleClickListener(this, 21))
            purchaseListView1 = purchaseView.findViewById(R.id.listView1)!!
            purchaseListView1.adapter = PurchaseListAdapter(requireContext(), MainActivity.getPrimaryList().toTypedArray(), preferences)
            purchaseListView2 = purchaseView.findViewById(R.id.listView2)!!
            purchaseListView2.adapter = SubscriptionListAdapter(requireContext(), MainActivity.getSecondaryList().toTypedArray(), preferences)
            purchaseListView1.isSmoothScrollbarEnabled = true
            purchaseListView2.isSmoothScrollbarEnabled = true
            purchaseListView1.addHeaderView(lifeTimeLabel)
            purchaseListView2.addHeaderView(subscriptionLabel)
            // Looks up the same progress bar as hiddenProgressBar above; only the GONE visibility
            // set earlier applies.
            val progressBar: ProgressBar = purchaseView.findViewById(R.id.progressBar)!!
            cl_scrabble_all.addView(purchaseView)
            purchaseCross.bringToFront()
            purchaseCross.setOnClickListener(ScrabbleClickListener(this, 22))
        }
        updateAll()
    }

    /**
     * Caps the result list and its header row at 420 dp, rebuilds the adapter from foundWords, and
     * reapplies the rounded backgrounds, the sort-label highlight for sortMode, and the dark or
     * light colors from MainActivity.darkMode.
     */
    fun updateAll() {
        val widthDp = dpFromPixels(MainActivity.screenWidth)
        // For example, 1080 px at density 2.625 is 411 dp, so the list takes the full width; 1600
        // px at density 2.0 is 800 dp, so the list is capped at 840 px.
        if (widthDp > 420) {
            resultListView.layoutParams.width = pixelsFromDp(420)
            clListViewTop.layoutParams.width = pixelsFromDp(420)
        } else {
            resultListView.layoutParams.width = MainActivity.screenWidth
            clListViewTop.layoutParams.width = MainActivity.screenWidth
        }
        // Rebuilt from foundWords rather than filteredResults, so this call shows the full result
        // in its stored order, as wide as the list was just made.
        myAdapterList = ScrabbleWordAdapter(requireContext(), foundWords.toTypedArray(), dpFromPixels(resultListView.layoutParams.width))
        resultListView.adapter = myAdapterList
        lblExample.background = requireActivity().getDrawable(R.drawable.round0)
        txt1Cross.background = requireActivity().getDrawable(R.drawable.round5orange)
        txt2Cross.background = requireActivity().getDrawable(R.drawable.round5orange)
        txt1.background = requireActivity().getDrawable(R.drawable.round5)
        txt2.background = requireActivity().getDrawable(R.drawable.round5)
        clListViewTop.background = requireActivity().getDrawable(R.drawable.round0)
        // The selected label's text turns black in dark mode and white in light mode; the others
        // turn white in dark mode and orange in light mode.
        if (sortMode == 0) {
            lblStart.setBackgroundResource(R.drawable.selected)
            lblMiddle.setBackgroundResource(R.drawable.deselected)
            lblEnd.setBackgroundResource(R.drawable.deselected)
            if (MainActivity.darkMode) {
                lblStart.setTextColor(Color.BLACK)
                lblMiddle.setTextColor(Color.WHITE)
                lblEnd.setTextColor(Color.WHITE)
            } else {
                lblStart.setTextColor(Color.WHITE)
                lblMiddle.setTextColor(requireActivity().getColor(R.color.orange))
                lblEnd.setTextColor(requireActivity().getColor(R.color.orange))
            }
        } else if (sortMode == 1) {
            lblStart.setBackgroundResource(R.drawable.deselected)
            lblMiddle.setBackgroundResource(R.drawable.selected)
            lblEnd.setBackgroundResource(R.drawable.deselected)
            if (MainActivity.darkMode) {
                lblStart.setTextColor(Color.WHITE)
                lblMiddle.setTextColor(Color.BLACK)
                lblEnd.setTextColor(Color.WHITE)
            } else {
                lblStart.setTextColor(requireActivity().getColor(R.color.orange))
                lblMiddle.setTextColor(Color.WHITE)
                lblEnd.setTextColor(requireActivity().getColor(R.color.orange))
            }
        } else if (sortMode == 2) {
            lblStart.setBackgroundResource(R.drawable.deselected)
            lblMiddle.setBackgroundResource(R.drawable.deselected)
            lblEnd.setBackgroundResource(R.drawable.selected)
            if (MainActivity.darkMode) {
                lblStart.setTextColor(Color.WHITE)
                lblMiddle.setTextColor(Color.WHITE)
                lblEnd.setTextColor(Color.BLACK)
            } else {
                lblStart.setTextColor(requireActivity().getColor(R.color.orange))
                lblMiddle.setTextColor(requireActivity().getColor(R.color.orange))
                lblEnd.setTextColor(Color.WHITE)
            }
        }
        if (MainActivity.darkMode) {
            clHeader.setBackgroundColor(Color.BLACK)
            cl_scrabble_all.setBackgroundColor(Color.BLACK)
            lblPurchaseTimer.setBackgroundColor(Color.BLACK)
            txt1.setTextColor(Color.WHITE)
            txt1.setHintTextColor(Color.LTGRAY)
            txt2.setTextColor(Color.WHITE)
            txt2.setHintTextColor(Color.LTGRAY)
            totalLabel.setTextColor(Color.WHITE)
            totalLabel.setBackgroundColor(Color.BLACK)
            resultListView.setBackgroundColor(Color.DKGRAY)
        } else {
            clHeader.setBackgroundColor(Color.parseColor("#FF5722"))
            cl_scrabble_all.setBackgroundColor(Color.parseColor("#00bfff"))
            lblPurchaseTimer.setBackgroundColor(Color.WHITE)
            txt1.setTextColor(Color.BLACK)
            txt1.setHintTextColor(Color.GRAY)
            txt2.setTextColor(Color.BLACK)
            txt2.setHintTextColor(Color.GRAY)
            totalLabel.setTextColor(Color.BLACK)
            totalLabel.setBackgroundColor(Color.WHITE)
            resultListView.setBackgroundColor(Color.parseColor("#00bfff"))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes widths and colors from MainActivity.screenWidth and darkMode as they stand
        // when the configuration changes.
        updateAll()
    }

    /**
     * Hides the keyboard through the window token of the given field.
     */
    fun hideKeyboard(text: EditText) {
        val inputMethodManager = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(text.windowToken, 0)
    }

    fun performSearch() {
        j4.a_2.t(j4.a_2.j(), t0.a_2.C)
        // Every call raises the stored search count, even with an empty rack. commit writes
        // synchronously, so the reads below see the new count.
        val successAttemptKey = MainActivity.successAttemptKey
        val attempts = preferences.getInt(successAttemptKey, 0)
        val editor = preferences.edit()
        editor.putInt(successAttemptKey, attempts + 1)
        editor.commit()
        // Purchase prompts apply only when the interstitial credit count is 0.
        if (preferences.getInt(MainActivity.interstitialCreditCountKey, 0) == 0) {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val subscriptionKey = MainActivity.subscriptionKey
            val expiryDate = format.parse(preferences.getString(MainActivity.subscriptionExpiryKey + "_" + subscriptionKey, ""))
            val now = Date()
            // Free users only: no pro purchase and no running subscription.
            if (!preferences.getBoolean(MainActivity.proSku, false)
                && (!preferences.getBoolean(subscriptionKey, false) || now.time >= expiryDate.time)
            ) {
                val count = preferences.getInt(successAttemptKey, 0)
                // The overlay opens with the close label hidden, so it stays until
                // updatePurchaseCounter removes it after purchaseState seconds.
                if (count > 15 && count % purchaseInterval == 0) {
                    hideKeyboard(txt1)
                    hideKeyboard(txt2)
                    showPurchase()
                    purchaseState = 5
                    purchaseTitle.setSpannableFactory(endSpannableFactory)
                    val seconds = purchaseState
                    purchaseTitle.width
                    purchaseTitle.height
                    purchaseTitle.setText(buildTimerText(seconds), TextView.BufferType.SPANNABLE)
                    purchaseCross.visibility = View.GONE
                }
                // A previous search timer is cancelled and the elapsed count reset before a new
                // one starts; on the first search the handler is not yet created.
                if (::searchTimer.isInitialized) {
                    searchTimer.removeCallbacksAndMessages(null)
                    elapsedSeconds = 0
                }
                searchTimerRunnable = SearchTimerTask(this, 0)
                // The countdown handler starts only when the overlay title exists and
                // purchaseState is 5, and its first tick comes after 1080 ms.
                if (::purchaseTitle.isInitialized && purchaseState == 5) {
                    searchTimerPurchaseRunnable = SearchTimerTask(this, 1)
                    updatePurchaseCounter()
                    searchTimerPurchase = Handler(Looper.getMainLooper())
                    searchTimerPurchase.postDelayed(searchTimerPurchaseRunnable, 1080L)
                }
                // The search timer ticks first after 1000 ms, and lblPurchaseTimer shows
                // buildTimerText of purchaseState.
                searchTimer = Handler(Looper.getMainLooper())
                searchTimer.postDelayed(searchTimerRunnable, 1000L)
                lblPurchaseTimer.visibility = View.VISIBLE
                lblPurchaseTimer.setSpannableFactory(timerSpannableFactory)
                val seconds = purchaseState
                lblPurchaseTimer.width
                lblPurchaseTimer.height
                lblPurchaseTimer.setText(buildTimerText(seconds), TextView.BufferType.SPANNABLE)
            }
        }
        // The review prompt and the search itself run only when the rack field holds text.
        if (txt1.text.toString().length > 0) {
            // Asks for a review only after more than reviewThreshold searches, when no review is
            // recorded as done and a network is active.
            if (preferences.getInt(successAttemptKey, 0) > reviewThreshold
                && !preferences.getBoolean(MainActivity.isReviewDoneKey, false)
                && isNetworkAvailable(requireContext())
            ) {
                val reviewIndex = Ref.IntRef()
                reviewIndex.element = preferences.getInt(MainActivity.reviewRequestFibonacciIndexKey, 0)
                // The stored value is compared as epoch milliseconds, so the default 0 lets the
                // dialog show at the first eligible search.
                if (preferences.getLong(MainActivity.reviewRequestDateKey, 0L) < Date().time) {
                    val dialog = es0(requireContext())
                    dialog.v(getString(R.string.alert))
                    dialog.p(getString(R.string.review_this_app) + "\n" + getString(R.string.write_a_review))
                    dialog.t(getString(R.string.yes), ScrabbleDialogListener(this, 0))
                    dialog.q(getString(R.string.not_now), ReviewNotNowListener(reviewIndex, 2))
                    dialog.w()
                }
            }
            // Builds "key|value" pairs joined by "=". {A:1, B:3} gives "A|1=B|3=", and dropLast
            // trims the trailing "=", giving "A|1=B|3". The pairs follow the map's key order.
            var letterScoresText = ""
            for (key in CheatTables.letterScores.keys) {
                letterScoresText = letterScoresText + key + "|" + CheatTables.letterScores[key] + "="
            }
            val letterScoresParam = letterScoresText.dropLast(1)
            var distributionText = ""
            for (key in CheatTables.letterDistribution.keys) {
                distributionText = distributionText + key + "|" + CheatTables.letterDistribution[key] + "="
            }
            val distributionParam = distributionText.dropLast(1)
            // The tables, search mode and limit are handed to MainActivity before the search call
            // that relies on them.
            MainActivity.setVariableSearch(letterScoresParam, distributionParam, CheatTables.searchMode, CheatTables.searchLimit)
            val rackUpper = txt1.text.toString().uppercase()
            val rack = rackUpper.replace("?", "")
            val rackChars = rack.replace("?", "").toCharArray()
            // letters starts as the distinct rack letters, sorted, then ordered by
            // sortLettersByFrequency; the loop appends any rack letter still missing.
            var letters = ScrabbleTextUtils.sortLettersByFrequency(rackChars.toSet().sorted().joinToString(""))
            for (i in 0 until rack.length) {
                if (!letters.contains(rack[i])) {
                    letters = letters + rack[i]
                }
            }
            val rackInput = txt1.text.toString()
            val rackLettersOnly = txt1.text.toString().uppercase().replace("?", "")
            val searchKey: String
            // The board letters are merged in when present. If the distinct letters exceed half of
            // alphabetSize, the key becomes an exclusion pattern; otherwise it is the
            // frequency-ordered letters. For example, 14 distinct letters with a 26-letter
            // alphabet take excludeCharsPattern.
            if (txt2.text.toString() == "") {
                searchKey = if (letters.length > CheatTables.alphabetSize / 2) ScrabbleTextUtils.excludeCharsPattern(letters) else ScrabbleTextUtils.sortLettersByFrequency(letters)
            } else {
                val board = txt2.text.toString().uppercase().replace("?", "")
                for (i in 0 until board.length) {
                    if (!letters.contains(board[i])) {
                        letters = letters + board[i]
                    }
                }
                searchKey = if (letters.length > CheatTables.alphabetSize / 2) ScrabbleTextUtils.excludeCharsPattern(letters) else ScrabbleTextUtils.sortLettersByFrequency(letters)
            }
            // Counts the "?" in the rack: "AB??" gives 4 - 2 = 2.
            val blankCount = txt1.text.toString().length - txt1.text.toString().replace("?", "").length
            // The raw rack and board text go to the search, including any "?", along with
            // sortMode, the blank count and the key.
            val result = MainActivity.searchFinderNextAdvance12_1W(txt1.text.toString(), txt2.text.toString(), sortMode, blankCount, searchKey)
            // Rows are separated by "=" and fields by "|". Each row needs at least three fields,
            // and the third must be an integer, or toInt throws. An empty result empties
            // foundWords.
            foundWords = ArrayList()
            if (result.length > 0) {
                val rows = result.split("=")
                val parsedRows = rows.map { it.split("|").toTypedArray<Any?>() }
                foundWords = parsedRows.toMutableList() as ArrayList<Array<Any?>>
                val lastRow = foundWords.size - 1
                val converted = ArrayList<Array<Any?>>()
                // Each row is cut to three entries, and any further fields are dropped.
                for (row in 0..lastRow) {
                    val entry = arrayOfNulls<Any>(3)
                    entry[0] = foundWords[row][0]
                    entry[1] = foundWords[row][1]
                    entry[2] = (foundWords[row][2] as String).toInt()
                    converted.add(entry)
                }
                foundWords = converted
            }
            // Only the count label changes here; the list shows the new rows once updateAll or
            // toggleResultList rebuilds its adapter.
            totalLabel.text = " " + getString(R.string.total) + " " + foundWords.size
            // The tile selection returns to the leading cross tile.
            selectedTile = "\u2573"
            tileIndex = 0
        }
    }

    /**
     * Shows purchaseState minus elapsedSeconds as the remaining time, for example 5 - 3 = 2. Once
     * elapsedSeconds reaches purchaseState, it removes the overlay and clears purchaseShown, so
     * the next showPurchase inflates a new one.
     */
    fun updatePurchaseCounter() {
        if (::purchaseTitle.isInitialized) {
            if (purchaseState > elapsedSeconds) {
                purchaseTitle.setSpannableFactory(endSpannableFactory)
                val remaining = purchaseState - elapsedSeconds
                purchaseTitle.width
                purchaseTitle.height
                purchaseTitle.setText(buildTimerText(remaining), TextView.BufferType.SPANNABLE)
            } else {
                cl_scrabble_all.removeView(purchaseView)
                purchaseShown = false
            }
        }
    }

    /**
     * Returns the first four characters, or the whole text when it is shorter; "Score" becomes
     * "Scor".
     */
    fun truncateHeader(text: String): String {
        if (text.length < 4) {
            return text
        }
        return text.substring(0, 4)
    }

    /**
     * Wraps the string in a new Editable from the default factory, in the form EditText.text
     * expects.
     */
    fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }

    /**
     * Alternates on each call. With sortByScore set, it sorts foundWords by comparator 17,
     * reverses the order, marks the score header with an up arrow and clears sortByScore.
     * Otherwise it sorts by comparator 19, marks a down arrow and sets sortByScore. Either way the
     * rows are filtered by selectedTile and shown with a fresh adapter.
     */
    fun toggleResultList() {
        val scoreSorted = sortByScore
        val extraResults = emptyList
        if (scoreSorted) {
            topWord.text = wordHeader
            topLength.text = lengthHeader
            topScore.text = scoreHeader + "\u25b2"
            val sortedResults = foundWords.sortedWith(SortComparator(17)).reversed().toMutableList() as ArrayList<Array<Any?>>
            filteredResults = ScrabbleTextUtils.filterByPattern(selectedTile, sortedResults)
            val sortedExtra = extraResults.sortedWith(SortComparator(18)).reversed().toMutableList() as ArrayList<Array<Any?>>
            ScrabbleTextUtils.filterByPattern(selectedTile, sortedExtra)
            sortAscending = false
            sortByLength = false
            sortByScore = false
        } else {
            topWord.text = wordHeader
            topLength.text = lengthHeader
            topScore.text = scoreHeader + "\u25bc"
            sortAscending = false
            sortByLength = false
            sortByScore = true
            val sortedResults = foundWords.sortedWith(SortComparator(19)).toMutableList() as ArrayList<Array<Any?>>
            filteredResults = ScrabbleTextUtils.filterByPattern(selectedTile, sortedResults)
            val sortedExtra = extraResults.sortedWith(SortComparator(20)).toMutableList() as ArrayList<Array<Any?>>
            ScrabbleTextUtils.filterByPattern(selectedTile, sortedExtra)
        }
        // The total shows the filtered count, which can be lower than the number of found words.
        totalLabel.text = " " + getString(R.string.total) + " " + filteredResults.toTypedArray().size
        // Uses the list's measured width, which is 0 before layout, unlike updateAll, which uses
        // the layout width.
        myAdapterList = ScrabbleWordAdapter(context, filteredResults.toTypedArray(), dpFromPixels(resultListView.width))
        resultListView.adapter = myAdapterList
    }

    /**
     * Uses the system display density, truncating the result: 1080 px at 2.625 gives 411 dp.
     */
    fun dpFromPixels(pixels: Int): Int {
        return (pixels / Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * 420 dp at density 2.625 is 1102.5, truncated to 1102 px.
     */
    fun pixelsFromDp(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    fun buildTimerText(remainingSeconds: Int): String {
        return "\u23f3 " + remainingSeconds + " q " + MainActivity.getActivity().getString(R.string.purchase)
    }
}
