/*
 * Shows the Learn screen: a header with the game flag, game name and dictionary name above a list
 * of word-table categories and their sizes. onCreateView binds the views and fills the header from
 * shared preferences once the first-open flag is false. It then wires the click handlers, builds
 * the tables through loadTables and applies colours through refreshView. On first open it also
 * overlays the dictionary picker through showDictionary. loadTables stores each section of
 * MainActivity.returnLearnArray in CheatTables as word and score pairs, and sets arr, which
 * refreshView turns back into the list adapter.
 */
package com.syrivex.good.luck.word.cheats2.ui.learn

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import androidx.viewbinding.ViewBindings
import databinding.FragmentLearnBinding
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.WordDatabase

import androidx.lifecycle.ViewModelProvider

import helpers.CheatTables
import helpers.ScrabbleTextUtils

import app.callbacks.ResultItemClickListener
import app.board.ActionClickListener
import adapter.ItemClickListener
import app.learn.LearnClickHandler
import app.learn.LearnRowAdapter
import app.learn.LearnBroadcastReceiver
import app.learn.HomeViewModel
import app.learn.StringPairAdapter

import androidx.core.content.ContextCompat

import kotlin.jvm.internal.Ref

/**
 * Most view fields are lateinit and are set in onCreateView or showDictionary, so reading them
 * before those calls throws.
 */
class LearnFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * outside that span.
     */
    private var _binding: FragmentLearnBinding? = null
    private val binding get() = _binding!!
    @JvmField
    var purchaseShown = false
    @JvmField
    var purchaseCross: TextView? = null
    @JvmField
    var purchaseListView1: ListView? = null
    @JvmField
    var purchaseListView2: ListView? = null
    /**
     * Built in onCreateView as bold, white-backed header text views with the lifetime and
     * subscription titles.
     */
    lateinit var lvPurchase1Header: TextView
    lateinit var lvPurchase2Header: TextView
    lateinit var purchaseTitle: TextView
    lateinit var purchaseView: View
    /**
     * Source of the first-open flag and the language, game name and dictionary name shown in the
     * header.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * Null until onCreateView runs, then points at this instance.
     */
    var selfRef: LearnFragment? = null
    /**
     * Category rows of display name and table size, in the order the item click listener's
     * positions follow; set by loadTables and reused by refreshView.
     */
    private lateinit var arr: List<Array<Any>>
    private lateinit var clHeader: ConstraintLayout
    private lateinit var lblPurchase: TextView
    private lateinit var lblShare: TextView
    lateinit var listView: ListView
    private lateinit var clHeaderDictionary: ConstraintLayout
    lateinit var lblHeaderGame: TextView
    lateinit var lblHeaderDictionary: TextView
    lateinit var imgFlag: ImageView
    lateinit var learnAllContainer: ConstraintLayout

    /**
     * This and the dictionary fields below are assigned only inside showDictionary, the first time
     * it runs.
     */
    lateinit var dictionaryView: View
    lateinit var dictionaryListView: ListView
    private lateinit var dictionaryCross: TextView
    lateinit var dictionaryTitle: TextView
    lateinit var dictBackLabel: TextView
    lateinit var secondaryListView: ListView
    /**
     * Becomes true on the first showDictionary call and is not reset in this class, so the picker
     * is inflated and added at most once per fragment instance.
     */
    @JvmField
    var dictionaryAdded = false

    /**
     * A single receiver instance, created with the fragment and given it as a callback target;
     * onResume registers it for three actions.
     */
    private val broadcastReceiver = LearnBroadcastReceiver(this)

    lateinit var rowListView: ListView

    /**
     * Order matters here: the binding and lateinit views are set before click handlers and
     * loadTables use them, and loadTables runs before refreshView because refreshView reads arr.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val homeViewModel = ViewModelProvider(this).get(
            HomeViewModel::class.java
        )

        val view = inflater.inflate(R.layout.fragment_learn, container, false)
        // Reports the id of the first required child view that the layout lacks
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Each required child is looked up, and a missing one fails at once with an exception
        // naming its resource.
        val boundHeader = ViewBindings.findChildViewById(view, R.id.clHeader) as ConstraintLayout?
            ?: throw missingView(R.id.clHeader)
        val boundHeaderDictionary = ViewBindings.findChildViewById(view, R.id.clHeaderDictionary) as ConstraintLayout?
            ?: throw missingView(R.id.clHeaderDictionary)
        // The layout root must itself be a ConstraintLayout; it fills two binding slots.
        val boundLearnAll = view as ConstraintLayout
        val boundFlag = ViewBindings.findChildViewById(view, R.id.imgFlag) as ImageView?
            ?: throw missingView(R.id.imgFlag)
        val boundHeaderDictionaryLabel = ViewBindings.findChildViewById(view, R.id.lblHeaderDictionary) as TextView?
            ?: throw missingView(R.id.lblHeaderDictionary)
        val boundHeaderGameLabel = ViewBindings.findChildViewById(view, R.id.lblHeaderGame) as TextView?
            ?: throw missingView(R.id.lblHeaderGame)
        val boundPurchase = ViewBindings.findChildViewById(view, R.id.lblPurchase) as TextView?
            ?: throw missingView(R.id.lblPurchase)
        val boundShare = ViewBindings.findChildViewById(view, R.id.lblShare) as TextView?
            ?: throw missingView(R.id.lblShare)
        val boundTitle = ViewBindings.findChildViewById(view, R.id.lblTitle) as TextView?
            ?: throw missingView(R.id.lblTitle)
        val boundList = ViewBindings.findChildViewById(view, R.id.listView) as ListView?
            ?: throw missingView(R.id.listView)
        _binding = FragmentLearnBinding(
            boundLearnAll, boundHeader, boundHeaderDictionary, boundLearnAll, boundFlag,
            boundHeaderDictionaryLabel, boundHeaderGameLabel, boundPurchase, boundShare, boundTitle, boundList
        )
        sharedPref = requireActivity().getSharedPreferences("", Context.MODE_PRIVATE)
        selfRef = this
        val root: View = binding.root
        // Views are looked up again from the root and kept in fields; the !! turns a missing view
        // into an immediate failure.
        clHeader = root.findViewById(R.id.clHeader)!!
        lblPurchase = root.findViewById(R.id.lblPurchase)!!
        lblShare = root.findViewById(R.id.lblShare)!!
        val lblTitle: TextView = root.findViewById(R.id.lblTitle)!!
        clHeaderDictionary = root.findViewById(R.id.clHeaderDictionary)!!
        lblHeaderGame = root.findViewById(R.id.lblHeaderGame)!!
        lblHeaderDictionary = root.findViewById(R.id.lblHeaderDictionary)!!
        imgFlag = root.findViewById(R.id.imgFlag)!!
        // learnAllContainer is the parent that showDictionary adds the picker overlay to.
        learnAllContainer = root.findViewById(R.id.cl_learn_all)!!
        listView = root.findViewById(R.id.listView)!!

        // The four LearnClickHandler instances share this fragment and differ only by their
        // integer code.
        lblShare.setOnClickListener(ActionClickListener(6))
        lblPurchase.setOnClickListener(LearnClickHandler(this, 0))
        lblHeaderGame.setOnClickListener(LearnClickHandler(this, 1))
        lblHeaderDictionary.setOnClickListener(LearnClickHandler(this, 2))
        imgFlag.setOnClickListener(LearnClickHandler(this, 3))

        val prefs = sharedPref
        // The first-open flag defaults to true, so on a fresh install the header keeps its layout
        // defaults. Otherwise the language code is stripped to a flag file name, e.g. "en-latin"
        // becomes "Flags/en.png".
        if (!prefs.getBoolean(MainActivity.isFirstOpenKey, true)) {
            imgFlag.setImageBitmap(
                MainActivity.loadAssetBitmap(
                    "Flags/" + prefs.getString(
                        MainActivity.gameLangKey,
                        "en"
                    )!!
                        .replace("nb_", "")
                        .replace("nn_", "")
                        .replace("-latin", "") + ".png"
                )
            )
            // The "en" default is used when the key is absent; with a non-null default, the !!
            // only satisfies the platform type.
            lblHeaderGame.setText(prefs.getString(MainActivity.gameNameKey, "en")!!)
            lblHeaderDictionary.setText(
                prefs.getString(
                    MainActivity.gameDictionaryKey,
                    "en"
                )!!
            )
        }
        val flagText = requireContext()
        // The title is padded with spaces on both sides to widen the header view.
        lvPurchase1Header = TextView(flagText)
        lvPurchase1Header.setText("   " + getString(R.string.life_time) + "   ")
        var dp = 5f
        // Start padding is 5 dp converted with the system density, e.g. 5 × 2.0 = 10 px on a
        // density of 2.0; the other sides stay 0.
        lvPurchase1Header.setPadding(
            (dp * Resources.getSystem().getDisplayMetrics().density).toInt(),
            0,
            0,
            0
        )
        lvPurchase1Header.setBackgroundColor(Color.WHITE)
        lvPurchase1Header.setTextColor(Color.BLACK)
        lvPurchase1Header.setTypeface(Typeface.DEFAULT_BOLD)
        lvPurchase1Header.setGravity(16)
        lvPurchase1Header.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        val subFlag = requireContext()
        lvPurchase2Header = TextView(subFlag)
        lvPurchase2Header.setText("   " + getString(R.string.subscription) + "   ")
        lvPurchase2Header.setPadding(
            (dp * Resources.getSystem().getDisplayMetrics().density).toInt(),
            0,
            0,
            0
        )
        lvPurchase2Header.setBackgroundColor(Color.WHITE)
        lvPurchase2Header.setTextColor(Color.BLACK)
        lvPurchase2Header.setTypeface(Typeface.DEFAULT_BOLD)
        lvPurchase2Header.setGravity(16)
        lvPurchase2Header.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)
        if (!sharedPref.getBoolean(MainActivity.isFirstOpenKey, true)) {
            imgFlag.setImageBitmap(
                MainActivity.loadAssetBitmap(
                    "Flags/" + prefs.getString(
                        MainActivity.gameLangKey,
                        "en"
                    )!!
                        .replace("nb_", "")
                        .replace("nn_", "")
                        .replace("-latin", "") + ".png"
                )
            )
            lblHeaderGame.setText(prefs.getString(MainActivity.gameNameKey, "en")!!)
            lblHeaderDictionary.setText(
                prefs.getString(
                    MainActivity.gameDictionaryKey,
                    "en"
                )!!
            )
        }
        // Sets the dictionary header to half the screen width, e.g. 540 px on a 1080 px screen;
        // integer division drops the odd pixel.
        val layoutParams = clHeaderDictionary.getLayoutParams()
        layoutParams.width = MainActivity.screenWidth / 2
        // Must run before refreshView, which reads arr.
        loadTables()
        // The positions this listener receives map to the rows of arr in loadTables order.
        listView.setOnItemClickListener(ResultItemClickListener(2, this))
        // On first open, the dictionary picker is overlaid straight away.
        if (sharedPref.getBoolean(MainActivity.isFirstOpenKey, true)) showDictionary()
        refreshView()
        return root
    }

    /**
     * Builds the Learn tables and counts from the native lists of the loaded dictionary; also run
     * by the receiver when the dictionary changes.
     */
    fun loadTables() {
        // Sections are separated by "===", rows by "=" and columns by "|"
        val rawValue: Array<String> = MainActivity.returnLearnArray().split("===").toTypedArray<String>()
        // Sections 0 to 6 fill the seven word tables in this order, so the string needs at least
        // seven sections or the indexing throws. A section such as "AA|x=AB|y" becomes rows [AA,
        // x] and [AB, y], and translateRows keeps AA and AB with their scores. An empty section
        // still yields one row holding the empty string, so its count shows 1.
        CheatTables.twoLetterWords = translateRows(
            ArrayList(rawValue[0].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        CheatTables.threeLetterWords = translateRows(
            ArrayList(rawValue[1].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        CheatTables.allVowelWords = translateRows(
            ArrayList(rawValue[2].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        CheatTables.allConsonantWords = translateRows(
            ArrayList(rawValue[3].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        CheatTables.highWords = translateRows(
            ArrayList(rawValue[4].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        CheatTables.prefixWords = translateRows(
            ArrayList(rawValue[5].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        CheatTables.suffixWords = translateRows(
            ArrayList(rawValue[6].split("=").map { entry -> entry.split("|").toTypedArray<Any>() })
        )
        // One distribution row per letter-score key, shown as "?" where the key holds a space; row
        // order follows the map's key order.
        val entries = ArrayList<Array<Any?>>()
        for (key in CheatTables.letterScores.keys.toList()) {
            entries.add(
                arrayOf(
                    key.replace(" ", "?"),
                    CheatTables.letterScores[key]!!
                )
            )
        }
        CheatTables.distributionRows = entries
        // The row order here fixes the positions the item click listener receives.
        arr = arrayOf<Array<Any>>(
            arrayOf(getString(R.string.two_letter), CheatTables.twoLetterWords.size),
            arrayOf(getString(R.string.three_letter), CheatTables.threeLetterWords.size),
            arrayOf(getString(R.string.all_vowel), CheatTables.allVowelWords.size),
            arrayOf(getString(R.string.all_consonant), CheatTables.allConsonantWords.size),
            arrayOf(getString(R.string.high), CheatTables.highWords.size),
            arrayOf(getString(R.string.prefixes), CheatTables.prefixWords.size),
            arrayOf(getString(R.string.suffixes), CheatTables.suffixWords.size),
            arrayOf(getString(R.string.distribution), CheatTables.distributionRows.size)
        ).asList()
        // Setting the adapter here means a reload from the receiver refreshes the list without
        // calling refreshView.
        listView.setAdapter(
            StringPairAdapter(
                requireContext(),
                arr.toTypedArray<Array<Any>>(),
                MainActivity.screenWidth
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the getter no longer reaches the destroyed view hierarchy.
        _binding = null
    }

    /**
     * The one receiver is registered under three filters while the fragment is resumed.
     * RECEIVER_NOT_EXPORTED keeps it from receiving broadcasts sent by other apps.
     */
    override fun onResume() {
        super.onResume()
        val purchaseFilter = IntentFilter(MainActivity.purchaseChangeKey)
        val dictFilter = IntentFilter(MainActivity.dictionaryChangeKey)
        val interstitialFilter = IntentFilter(MainActivity.interstitialHideKey)
        ContextCompat.registerReceiver(
            requireContext(),
            broadcastReceiver,
            purchaseFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            requireContext(),
            broadcastReceiver,
            dictFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            requireContext(),
            broadcastReceiver,
            interstitialFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onPause() {
        super.onPause()
        // A single unregister call removes the receiver from every filter it was registered with;
        // context is null-checked because the fragment may already be detached.
        context?.unregisterReceiver(broadcastReceiver)
    }

    /**
     * Inflates the dictionary picker over the Learn screen and lists WordDatabase entries in it.
     * The dictionaryAdded guard makes later calls do nothing. It also sets the shared
     * dictionaryShown flag.
     */
    fun showDictionary() {
        if (!dictionaryAdded) {
            dictionaryAdded = true
            dictionaryShown = true
            dictionaryView =
                LayoutInflater.from(requireActivity()).inflate(R.layout.dictionary_view, learnAllContainer, false)
            dictionaryTitle = dictionaryView.findViewById(R.id.lblDictionary)!!
            dictionaryTitle.setText(getString(R.string.game))
            dictionaryListView = dictionaryView.findViewById(R.id.listView1)!!
            dictionaryCross = dictionaryView.findViewById(R.id.lblCross)!!
            dictBackLabel = dictionaryView.findViewById(R.id.lblDictBack)!!
            // The back label starts hidden with "<" as its text; its handler carries code 5 and
            // the close label's handler carries code 4.
            dictBackLabel.setVisibility(View.GONE)
            dictBackLabel.setText("<")
            learnAllContainer.addView(dictionaryView)
            // Raises the close label above its siblings in the inflated view so that overlapping
            // views do not take its taps.
            dictionaryCross.bringToFront()
            dictionaryCross.setOnClickListener(LearnClickHandler(this, 4))
            dictBackLabel.setOnClickListener(LearnClickHandler(this, 5))
            // These Ref boxes are mutable holders passed to ItemClickListener, so their values can
            // change across clicks: state starts at 100, history starts empty and the flag starts
            // true.
            val state = Ref.IntRef().apply { element = 100 }
            val history = Ref.ObjectRef<Array<Array<Any>>>().apply { element = emptyArray() }
            dictionaryListView.setAdapter(
                LearnRowAdapter(
                    requireActivity(),
                    WordDatabase.entries.toTypedArray()
                )
            )
            dictionaryListView.setSmoothScrollbarEnabled(true)
            val listener = Ref.BooleanRef().apply { element = true }
            dictionaryListView.setOnItemClickListener(
                ItemClickListener(
                    history,
                    this, state, listener, 1
                )
            )
        }
    }

    /**
     * Rebuilds the category adapter from arr and reapplies the colours for the current
     * MainActivity.darkMode. It runs at the end of onCreateView and on every configuration change,
     * and it throws if loadTables has not yet set arr.
     */
    fun refreshView() {
        listView.setAdapter(
            StringPairAdapter(
                requireContext(),
                arr.toTypedArray<Array<Any>>(),
                MainActivity.screenWidth
            )
        )
        if (MainActivity.darkMode) {
            clHeader.setBackgroundColor(Color.BLACK)
            learnAllContainer.setBackgroundColor(Color.BLACK)
            listView.setBackgroundColor(-12303292)
        } else {
            clHeader.setBackgroundColor(Color.parseColor("#FF5722"))
            learnAllContainer.setBackgroundColor(Color.parseColor("#00bfff"))
            listView.setBackgroundColor(Color.parseColor("#00bfff"))
        }
    }

    /**
     * Re-reads MainActivity.darkMode and screenWidth by rebuilding the adapter and colours.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshView()
    }

    companion object {
        @JvmField
        var dictionaryShown: Boolean = true

        /**
         * Keeps only the first column of each row and pairs it with ScrabbleTextUtils.scoreWord of
         * that column; all other columns are dropped. Row order is preserved, an empty input gives
         * an empty list, and a non-String first column makes the cast throw.
         */
        private fun translateRows(rawRows: ArrayList<Array<Any>>): ArrayList<Array<Any?>> {
            val translatedRows = ArrayList<Array<Any?>>()
            for (row in rawRows) {
                translatedRows.add(
                    arrayOf(
                        row[0],
                        ScrabbleTextUtils.scoreWord(row[0] as String)
                    )
                )
            }
            return translatedRows
        }
    }
}
