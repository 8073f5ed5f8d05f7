/*
 * Shows one of eight fixed word tables, chosen by the launching intent's "position" extra, as a
 * list the user can search and sort. onCreate binds the views, loads the table into allWords,
 * copies it into shownWords and wires the listeners. Every filter or sort rewrites shownWords,
 * updates the total header and gives the list a new WordListAdapter built from an array copy of
 * it. applyFilter always rebuilds from allWords through a wildcard regex shaped by filterMode,
 * while the three column headers reorder whatever is currently shown. The companion holds the
 * shared preferences and a static reference to the live activity, set in onCreate and cleared in
 * onDestroy.
 */
package com.syrivex.good.luck.word.cheats2

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.appcompat.app.AppCompatActivity
import app.callbacks.GlobalLayoutListener
import app.callbacks.ResultItemClickListener
import provider.SwitchedProvider
import helpers.CheatTables
import java.util.regex.Pattern

class WordList : AppCompatActivity() {
    lateinit var allWordlist: ConstraintLayout
    private lateinit var header: ConstraintLayout
    private lateinit var backLabel: TextView
    private lateinit var titleLabel: TextView
    lateinit var searchField: EditText
    private lateinit var crossButton: TextView
    lateinit var startLabel: TextView
    lateinit var middleLabel: TextView
    lateinit var endLabel: TextView
    private lateinit var listTopLayout: ConstraintLayout
    lateinit var topWordLabel: TextView
    lateinit var topLengthLabel: TextView
    lateinit var topScoreLabel: TextView
    lateinit var wordListView: ListView
    lateinit var listHeader: TextView
    lateinit var spanishView: ConstraintLayout
    private lateinit var spanishLabel1: TextView
    private lateinit var spanishLabel2: TextView
    private lateinit var spanishLabel3: TextView

    private var searchActive: Boolean = false
    @JvmField
    var stateFlag = false
    @JvmField
    var filterPending = false

    /**
     * The full table for the chosen position. It stays empty when the position is outside 0 to 7,
     * so the list then shows only a total of 0.
     */
    private var allWords: List<Array<Any?>> = arrayListOf()
    /**
     * The rows now on screen. Each row is the same array object as in allWords, and filtering and
     * sorting change only this list, never allWords.
     */
    private var shownWords: ArrayList<Array<Any?>> = arrayListOf()
    private var filterMode = FILTER_MODE_MIDDLE // 0: start, 1: middle, 2: end

    lateinit var wiktionaryView: View
    lateinit var wiktionaryWebView: WebView
    lateinit var wiktionaryCross: TextView
    lateinit var wiktionaryTitle: TextView

    var hasFilter = false

    /**
     * Sort state. sortDescending decides which way the next tap on the word header goes,
     * sortByScore is set by the score header and sortByWord by the length header.
     */
    private var sortDescending = false
    private var sortByScore = false
    private var sortByWord = false

    /**
     * Header captions cut to four characters in onCreate. Sort arrows are added to these stored
     * strings rather than to the current view text, so an arrow never doubles up.
     */
    private var wordLabelText = ""
    private var lengthLabelText = ""
    private var scoreLabelText = ""

    /**
     * "Length" gives "Leng", while "Word" or any shorter string comes back unchanged.
     */
    private fun firstFour(text: String): String {
        if (text.length < 4) return text
        return text.substring(0, 4)
    }

    /**
     * Lets a plain string be assigned to the search field's text, as the clear button does.
     */
    private fun toEditable(text: String): Editable {
        return Editable.Factory.getInstance().newEditable(text)
    }

    /**
     * Alternates the word sort. From sortDescending false, a tap sorts Z to A and shows ▼. The
     * next tap sorts A to Z and shows ▲. The other two headers lose their arrows.
     */
    fun toggleSort() {
        if (sortDescending) {
            topWordLabel.setText(wordLabelText + "▲")
            topLengthLabel.setText(lengthLabelText)
            topScoreLabel.setText(scoreLabelText)
            sortDescending = false
            sortByScore = false
            sortByWord = false
            // The comparator takes its arguments swapped, so it sorts descending, and reversed()
            // turns that ascending: "cat", "ant", "bee" gives "cat", "bee", "ant" and then "ant",
            // "bee", "cat". compareTo is by character code, so uppercase words come before
            // lowercase ones.
            shownWords = ArrayList(shownWords.sortedWith(Comparator<Array<Any?>> { arr1, arr2 ->
                (arr2[0] as String).compareTo(arr1[0] as String)
            }).reversed())
        } else {
            topWordLabel.setText(wordLabelText + "▼")
            topLengthLabel.setText(lengthLabelText)
            topScoreLabel.setText(scoreLabelText)
            sortDescending = true
            sortByScore = false
            sortByWord = false
            // Same swapped comparator without reversing, giving Z to A order.
            shownWords = ArrayList(shownWords.sortedWith(Comparator<Array<Any?>> { arr1, arr2 ->
                (arr2[0] as String).compareTo(arr1[0] as String)
            }))
        }
        listHeader.setText(" " + getString(R.string.total) + " " + shownWords.size)
        // toTypedArray copies the list, so later changes to shownWords reach the screen only when
        // a new adapter is set.
        wordListView.adapter = WordListAdapter(SwitchedProvider.getActivity(), shownWords.toTypedArray(), wordListView.width)
    }

    /**
     * Caps the list and its column header at 420 dp, then reapplies the drawables and the colours
     * for the current filter mode and dark or light theme. At density 2.0, a 1080 px screen is 540
     * dp, above the cap, so the width becomes 840 px. A 720 px screen is 360 dp and keeps 720 px.
     */
    fun updateLayout() {
        // screenWidth is in pixels, and dividing by density converts it to dp for the 420
        // comparison.
        if ((MainActivity.screenWidth / Resources.getSystem().displayMetrics.density).toInt() > 420) {
            wordListView.layoutParams.width = (420 * Resources.getSystem().displayMetrics.density).toInt()
            listTopLayout.layoutParams.width = (420 * Resources.getSystem().displayMetrics.density).toInt()
        } else {
            wordListView.layoutParams.width = MainActivity.screenWidth
            listTopLayout.layoutParams.width = MainActivity.screenWidth
        }
        wordListView.adapter = WordListAdapter(this@WordList, shownWords.toTypedArray(), wordListView.width)
        listTopLayout.background = getDrawable(R.drawable.round0)
        crossButton.background = getDrawable(R.drawable.round5orange)
        searchField.background = getDrawable(R.drawable.round5)
        // The selected mode gets the "selected" drawable. In dark mode it gets black text and the
        // others white. In light mode it gets white text and the others orange.
        if (filterMode == FILTER_MODE_START) {
            startLabel.setBackgroundResource(R.drawable.selected)
            middleLabel.setBackgroundResource(R.drawable.deselected)
            endLabel.setBackgroundResource(R.drawable.deselected)
            if (MainActivity.darkMode) {
                startLabel.setTextColor(Color.BLACK)
                middleLabel.setTextColor(Color.WHITE)
                endLabel.setTextColor(Color.WHITE)
            } else {
                startLabel.setTextColor(Color.WHITE)
                middleLabel.setTextColor(getColor(R.color.orange))
                endLabel.setTextColor(getColor(R.color.orange))
            }
        } else if (filterMode == FILTER_MODE_MIDDLE) {
            startLabel.setBackgroundResource(R.drawable.deselected)
            middleLabel.setBackgroundResource(R.drawable.selected)
            endLabel.setBackgroundResource(R.drawable.deselected)
            if (MainActivity.darkMode) {
                startLabel.setTextColor(Color.WHITE)
                middleLabel.setTextColor(Color.BLACK)
                endLabel.setTextColor(Color.WHITE)
            } else {
                startLabel.setTextColor(getColor(R.color.orange))
                middleLabel.setTextColor(Color.WHITE)
                endLabel.setTextColor(getColor(R.color.orange))
            }
        } else if (filterMode == FILTER_MODE_END) {
            startLabel.setBackgroundResource(R.drawable.deselected)
            middleLabel.setBackgroundResource(R.drawable.deselected)
            endLabel.setBackgroundResource(R.drawable.selected)
            if (MainActivity.darkMode) {
                startLabel.setTextColor(Color.WHITE)
                middleLabel.setTextColor(Color.WHITE)
                endLabel.setTextColor(Color.BLACK)
            } else {
                startLabel.setTextColor(getColor(R.color.orange))
                middleLabel.setTextColor(getColor(R.color.orange))
                endLabel.setTextColor(Color.WHITE)
            }
        }
        if (MainActivity.darkMode) {
            header.setBackgroundColor(Color.BLACK)
            allWordlist.setBackgroundColor(Color.BLACK)
            searchField.setTextColor(Color.WHITE)
            searchField.setHintTextColor(Color.LTGRAY)
            wordListView.setBackgroundColor(Color.DKGRAY)
        } else {
            header.setBackgroundColor(Color.parseColor("#FF5722"))
            allWordlist.setBackgroundColor(Color.parseColor("#00bfff"))
            searchField.setTextColor(Color.BLACK)
            searchField.setHintTextColor(Color.GRAY)
            wordListView.setBackgroundColor(Color.parseColor("#00bfff"))
        }
    }

    /**
     * Clears the static reference so code reading WordList.instance sees null once this activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        // Reapplies the width cap and the colours for the new configuration.
        updateLayout()
    }

    /**
     * Order matters here. Preferences are set first, views are bound before any listener or
     * updateLayout touches the lateinit fields, and updateLayout runs last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The companion preferences are assigned before anything else so they are ready when the
        // font is loaded further down.
        preferences = getSharedPreferences("", Context.MODE_PRIVATE)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_word_list)

        // The !! throws when the intent carries no extras. An intent with extras but no "position"
        // key gives 0, the two-letter table.
        val position = intent.extras!!.getInt("position")
        // Published now so other classes can reach this activity through the companion while it
        // lives.
        instance = this

        val title: String
        // Positions 0 to 7 each pick a title string and the matching CheatTables list.
        when (position) {
            0 -> {
                title = getString(R.string.two_letter)
                allWords = CheatTables.twoLetterWords
            }

            1 -> {
                title = getString(R.string.three_letter)
                allWords = CheatTables.threeLetterWords
            }

            2 -> {
                title = getString(R.string.all_vowel)
                allWords = CheatTables.allVowelWords
            }

            3 -> {
                title = getString(R.string.all_consonant)
                allWords = CheatTables.allConsonantWords
            }

            4 -> {
                title = getString(R.string.high)
                allWords = CheatTables.highWords
            }

            5 -> {
                title = getString(R.string.prefixes)
                allWords = CheatTables.prefixWords
            }

            6 -> {
                title = getString(R.string.suffixes)
                allWords = CheatTables.suffixWords
            }

            7 -> {
                title = getString(R.string.distribution)
                allWords = CheatTables.distributionRows
            }

            else -> {
                // Any other position leaves allWords empty and the title blank.
                title = ""
            }
        }

        wordLabelText = firstFour(getString(R.string.word))
        lengthLabelText = firstFour(getString(R.string.length))
        scoreLabelText = firstFour(getString(R.string.score))

        // Each !! fails at once if the layout lacks the id, rather than later at first use.
        allWordlist = findViewById(R.id.all_wordlist)!!
        header = findViewById(R.id.clHeader)!!
        backLabel = findViewById(R.id.lblBack)!!
        titleLabel = findViewById(R.id.lblWordListTitle)!!
        searchField = findViewById(R.id.txtWordlist)!!
        crossButton = findViewById(R.id.txtWordlistCross)!!
        val startMidEndLayout = findViewById<ConstraintLayout>(R.id.clStartMidEnd)
        startLabel = findViewById(R.id.lblWL_Start)!!
        middleLabel = findViewById(R.id.lblWL_Middle)!!
        endLabel = findViewById(R.id.lblWL_End)!!
        listTopLayout = findViewById(R.id.clListTop)!!
        topWordLabel = findViewById(R.id.topWordWL)!!
        topLengthLabel = findViewById(R.id.topLengthWL)!!
        topScoreLabel = findViewById(R.id.topScoreWL)!!
        wordListView = findViewById(R.id.listWordList)!!
        wordListView.setOnItemClickListener(ResultItemClickListener(0, this))
        spanishView = findViewById(R.id.viewSpanish)!!
        spanishLabel1 = findViewById(R.id.lblES1)!!
        spanishLabel2 = findViewById(R.id.lblES2)!!
        spanishLabel3 = findViewById(R.id.lblES3)!!
        // The three extra-letter buttons start hidden.
        spanishView.visibility = View.GONE

        // Setting the text fires the TextWatcher, so clearing the field re-runs applyFilter and
        // brings back every word.
        crossButton.setOnClickListener {
            searchField.text = toEditable("")
        }

        // Appending also fires the TextWatcher, so each tap re-filters with the added letter.
        spanishLabel1.setOnClickListener {
            searchField.append(spanishLabel1.text)
        }
        spanishLabel2.setOnClickListener {
            searchField.append(spanishLabel2.text)
        }
        spanishLabel3.setOnClickListener {
            searchField.append(spanishLabel3.text)
        }

        // Built in code and added as a ListView header, so it takes list position 0 and the
        // adapter rows begin at position 1.
        listHeader = TextView(SwitchedProvider.getActivity())
        listHeader.text = " " + getString(R.string.total) + " " + allWords.size
        // The padding is 5 dp, truncated to whole pixels: 10 px at density 2.0, 15 px at 3.0.
        listHeader.setPadding((5 * Resources.getSystem().displayMetrics.density).toInt(), 0, 0, 0)
        listHeader.setBackgroundColor(Color.WHITE)
        listHeader.setTextColor(Color.BLACK)
        listHeader.typeface = Typeface.DEFAULT_BOLD
        listHeader.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        listHeader.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        wordListView.addHeaderView(listHeader)
        backLabel.setOnClickListener {
            finish()
        }
        // Starts in middle mode, the same styling updateLayout gives FILTER_MODE_MIDDLE.
        startLabel.setBackgroundResource(R.drawable.deselected)
        middleLabel.setBackgroundResource(R.drawable.selected)
        endLabel.setBackgroundResource(R.drawable.deselected)
        if (MainActivity.darkMode) {
            startLabel.setTextColor(Color.WHITE)
            middleLabel.setTextColor(Color.BLACK)
            endLabel.setTextColor(Color.WHITE)
        } else {
            startLabel.setTextColor(getColor(R.color.orange))
            middleLabel.setTextColor(Color.WHITE)
            endLabel.setTextColor(getColor(R.color.orange))
        }
        filterMode = 1
        // Each mode button sets filterMode, restyles all three buttons the way updateLayout does,
        // then re-filters with the current search text.
        startLabel.setOnClickListener {
            filterMode = 0
            startLabel.setBackgroundResource(R.drawable.selected)
            middleLabel.setBackgroundResource(R.drawable.deselected)
            endLabel.setBackgroundResource(R.drawable.deselected)
            if (MainActivity.darkMode) {
                startLabel.setTextColor(Color.BLACK)
                middleLabel.setTextColor(Color.WHITE)
                endLabel.setTextColor(Color.WHITE)
            } else {
                startLabel.setTextColor(Color.WHITE)
                middleLabel.setTextColor(getColor(R.color.orange))
                endLabel.setTextColor(getColor(R.color.orange))
            }
            applyFilter()
        }
        middleLabel.setOnClickListener {
            filterMode = 1
            startLabel.setBackgroundResource(R.drawable.deselected)
            middleLabel.setBackgroundResource(R.drawable.selected)
            endLabel.setBackgroundResource(R.drawable.deselected)
            if (MainActivity.darkMode) {
                startLabel.setTextColor(Color.WHITE)
                middleLabel.setTextColor(Color.BLACK)
                endLabel.setTextColor(Color.WHITE)
            } else {
                startLabel.setTextColor(getColor(R.color.orange))
                middleLabel.setTextColor(Color.WHITE)
                endLabel.setTextColor(getColor(R.color.orange))
            }
            applyFilter()
        }
        endLabel.setOnClickListener {
            filterMode = 2
            startLabel.setBackgroundResource(R.drawable.deselected)
            middleLabel.setBackgroundResource(R.drawable.deselected)
            endLabel.setBackgroundResource(R.drawable.selected)
            if (MainActivity.darkMode) {
                startLabel.setTextColor(Color.WHITE)
                middleLabel.setTextColor(Color.WHITE)
                endLabel.setTextColor(Color.BLACK)
            } else {
                startLabel.setTextColor(getColor(R.color.orange))
                middleLabel.setTextColor(getColor(R.color.orange))
                endLabel.setTextColor(Color.WHITE)
            }
            applyFilter()
        }
        topWordLabel.setOnClickListener {
            toggleSort()
        }
        // sortBy is stable and sorts in place, so words of equal length keep their current
        // relative order. The sort is always shortest first.
        topLengthLabel.setOnClickListener {
            topWordLabel.setText(wordLabelText)
            topLengthLabel.setText(lengthLabelText + "▲")
            topScoreLabel.setText(scoreLabelText)
            sortDescending = false
            sortByScore = false
            sortByWord = true
            shownWords.sortBy { (it[0] as String).length }
            listHeader.setText(" " + getString(R.string.total) + " " + shownWords.size)
            wordListView.adapter = WordListAdapter(SwitchedProvider.getActivity(), shownWords.toTypedArray(), wordListView.width)
        }
        topScoreLabel.setOnClickListener {
            topWordLabel.setText(wordLabelText)
            topLengthLabel.setText(lengthLabelText)
            topScoreLabel.setText(scoreLabelText + "▲")
            sortByScore = true
            sortByWord = false
            sortDescending = false
            // Sorts by the row's last element read as an integer. A value such as 12 sorts as 12,
            // and anything that does not parse, including null, counts as 0.
            shownWords.sortBy { it.last().toString().toIntOrNull() ?: 0 }
            listHeader.setText(" " + getString(R.string.total) + " " + shownWords.size)
            wordListView.adapter = WordListAdapter(SwitchedProvider.getActivity(), shownWords.toTypedArray(), wordListView.width)
        }

        // A separate list over the same row arrays, so clearing or sorting shownWords never
        // touches allWords.
        shownWords = ArrayList(allWords.map { it })

        // Before the first layout pass the list's width is still 0, so posting lets the adapter
        // receive the measured width.
        wordListView.post {
            wordListView.adapter = WordListAdapter(SwitchedProvider.getActivity(), shownWords.toTypedArray(), wordListView.width)
        }
        // The first filter and word sort also run after the first layout pass (b_2 kind 11).
        filterPending = true
        wordListView.post(androidx.activity.b_2(11, this))
        titleLabel.text = title
        // Only afterTextChanged acts, re-filtering after every edit, whether typed, cleared or
        // appended.
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                applyFilter()
            }
        })

        // Typeface.createFromAsset throws when no font asset by the stored name exists under
        // "Fonts/".
        val typeface: Typeface = Typeface.createFromAsset(resources.assets, "Fonts/" + preferences.getString(MainActivity.gameFontNameKey, "") + ".ttf")

        searchField.typeface = typeface
        searchField.hint = getString(R.string.type).uppercase()

        // The listener is attached to the root layout, so it fires on every layout pass of the
        // screen.
        allWordlist.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(1, this))
        // Run once here so the initial width cap and colours match the current theme before the
        // first frame.
        updateLayout()
    }

    /**
     * Called on every text change and mode tap, and it always scans the whole of allWords.
     */
    fun applyFilter() {
        // The search text becomes a regex in which each "?" is a one-letter wildcard and every
        // other character stands for itself. Because matches() must cover the whole word, start
        // mode with "c?t" gives "^c.t.*" and keeps "cat" and "cots" but not "scat". An empty field
        // matches every word in all three modes.
        val typed = searchField.text.toString().split("?").joinToString(".") { Pattern.quote(it) }
        // With "ing" in end mode, the pattern is "^.*\Qing\E". "sing" and "ring" match, but
        // "singer" does not.
        val pattern: Pattern = Pattern.compile("^" + when (filterMode) {
            0 -> // start
                typed + ".*"
            1 -> // middle
                ".*" + typed + ".*"
            2 -> // end
                ".*" + typed
            else ->
                ""
        })
        // The list is rebuilt from allWords in its original order, so any earlier sort is lost
        // after each filter and the headers drop their sort arrows.
        topWordLabel.setText(wordLabelText)
        topLengthLabel.setText(lengthLabelText)
        topScoreLabel.setText(scoreLabelText)
        // Cleared and refilled in place, so shownWords keeps the same list object.
        shownWords.clear()
        for (arr in allWords) {
            // Matching is case-sensitive, so "Cat" in the field does not keep "cat". The word is
            // always element 0 of the row.
            if (pattern.matcher(arr[0] as String).matches()) {
                shownWords.add(arr)
            }
        }
        listHeader.setText(" " + getString(R.string.total) + " " + shownWords.size)
        // Rebuilt so the list shows the filtered rows, and the total header above reflects the new
        // count.
        wordListView.adapter = WordListAdapter(SwitchedProvider.getActivity(), shownWords.toTypedArray(), wordListView.width)
    }

    /**
     * Shared across instances: the preferences, the live activity and the filter-mode codes that
     * filterMode holds.
     */
    companion object {
        /**
         * Assigned in onCreate, so reading it before any WordList has been created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var preferences: SharedPreferences
        var instance: WordList? = null
        val switchedProvider = SwitchedProvider(26)
        var emptyText = ""

        /**
         * Start, middle and end codes. They match the literals 0, 1 and 2 used in onCreate's
         * listeners and in applyFilter's when.
         */
        const val FILTER_MODE_START: Int = 0
        const val FILTER_MODE_MIDDLE: Int = 1
        const val FILTER_MODE_END: Int = 2
    }
}
