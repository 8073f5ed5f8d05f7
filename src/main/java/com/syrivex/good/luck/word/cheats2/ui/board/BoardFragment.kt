/*
 * The board tab of a word-game solver. It keeps the board as boardValues (letters) and altCells
 * (premium codes), and draws both into a grid of TextViews built once per board size. Keys typed
 * into the hidden txt2 fill the cell under a cursor, and the rack in txt1 feeds updateGameState.
 * That method encodes both tables into MainActivity's solver and fills cachedValues with
 * word/packed-cell pairs, which the strip, the table and the on-board markers all read through
 * selectedMove. Seven slots per game and dictionary are saved to files, with a bitmask in
 * preferences; broadcasts are received only between onStart and onStop.
 */
package com.syrivex.good.luck.word.cheats2.ui.board

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.board.BoardActionListener
import app.board.BoardBroadcastReceiver
import app.board.BoardButtonClickListener
import app.board.BoardClickListener
import app.board.BoardDragListener
import app.board.BoardHelper
import app.board.BoardTimerRunnable
import app.board.BoardTouchListener
import app.board.CrashKeysLambda
import app.board.CustomTypefaceSpan
import app.board.DictionaryItemClickListener
import app.board.EnterKeyListener
import app.board.FlagWordAdapter
import app.board.LetterTextWatcher
import app.board.MoveListItemClickListener
import app.board.PurchaseListAdapter
import app.board.SubscriptionAdapter
import app.board.WordArrayAdapter
import app.board.WordRecyclerAdapter
import app.callbacks.ReviewNotNowListener
import app.callbacks.GlobalLayoutListener
import com.google.android.gms.internal.ads.es0
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.WordDatabase
import helpers.CheatTables
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The board tab: a grid of cells for the game's board, a rack (txt1), a hidden key field (txt2)
 * that types onto the cell under the cursor, the solver's moves in a strip and a table, and seven
 * saved slots per game and dictionary.
 */
class BoardFragment : Fragment() {

    /**
     * Static state read and written by the listeners, watchers and BoardHelper, which reach this
     * fragment through instance.
     */
    companion object {
        lateinit var instance: BoardFragment

        /**
         * Side of the square board; the grid has boardSize*boardSize cells, one cursor and
         * boardSize markers, so changing it makes hasGrid false until buildGrid runs again.
         */
        @JvmField
        var boardSize = 15

        // Board width in dp
        @JvmField
        var boardPadding = 0

        // The next txt1 change is a load, not typing
        @JvmField
        var boardLoaded = false

        // The next txt2 change is its refill
        @JvmField
        var isRefilling = false

        @JvmField
        var inputCleared = false

        /**
         * Set to cachedValues.size after every solve, after blocked words are dropped.
         */
        @JvmField
        var matchCount = 0

        // Length of the free-user countdown
        @JvmField
        var searchSeconds = 2

        @JvmField
        var hasPurchase = false

        var suppressClick = false
        var currentMove = 0

        // Highlighted move of the strip and of the table; 300001 = none
        var tableSelection = 300001
        var listSelection = 300001

        // The chooser shows the game level
        var dictionaryShown = true

        // Game chosen in the chooser (index into WordDatabase.entries)
        var activeSegment = 0

        /** Inverse of MainActivity.encodeTable: rows split on "=", cells on "|". */
        @JvmStatic
        fun parseBoard(text: String): Array<Array<String>> {
            // Trailing NUL characters are trimmed and empty rows dropped, so "A|.=.|B=" gives
            // [["A","."],[".","B"]] and an empty string gives an empty array.
            return text.trimEnd('\u0000').split("=").filter { it.isNotEmpty() }
                .map { it.split("|").toTypedArray() }.toTypedArray()
        }

        /**
         * Focus is requested first because the input method service shows the keyboard for the
         * focused view; SHOW_IMPLICIT asks for it without forcing it.
         */
        fun showKeyboard(editText: EditText) {
            editText.requestFocus()
            val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        }

        fun focusInput(editText: EditText) {
            showKeyboard(editText)
        }

        /**
         * Clamps instead of wrapping: with boardSize 15, -1 becomes 0 and 15 becomes 14, so the
         * cursor stops at the board edge.
         */
        fun toCoordinate(index: Int): Int {
            return index.coerceIn(0, boardSize - 1)
        }
    }

    // Views
    lateinit var all: ConstraintLayout
    /**
     * Root of the inflated layout; find looks every id up under it, so it must be set before any
     * find call.
     */
    lateinit var view1: View
    lateinit var viewTopContainer: View
    lateinit var imgFlag: android.widget.ImageView
    lateinit var lblGame: TextView
    lateinit var lblDictionary: TextView
    lateinit var timerText: TextView
    lateinit var segmentView: LinearLayout

    /**
     * Renames the generated getter so it does not clash with the explicit getLblBoardPlayName
     * function below, which has the same JVM signature.
     */
    @get:JvmName("lblBoardPlayNameView")
    lateinit var lblBoardPlayName: TextView

    // The lower controls (R.id.viewAll), hidden while the keyboard is up
    lateinit var boardLayout: View
    lateinit var boardGrid: FrameLayout
    lateinit var lblWord: TextView
    lateinit var lblScore: TextView
    lateinit var resultsLayout: LinearLayout
    lateinit var lblCollectionHeader: TextView
    lateinit var collectionView: RecyclerView
    lateinit var tbHeader: TextView
    lateinit var tblCollection: ListView
    lateinit var txt1Cross: TextView

    // Keyboard accessory panels
    lateinit var viewCommon: View
    lateinit var boardContainer: View
    lateinit var layoutFooter: View
    lateinit var viewRandomBoard: View

    // Overlays
    lateinit var dictionaryView: View
    lateinit var dictionaryListView: ListView
    lateinit var dictionaryTitle: TextView
    lateinit var dictLblDictBack: TextView
    lateinit var wiktionaryView: View
    lateinit var purchaseListView1: ListView
    lateinit var purchaseListView2: ListView
    lateinit var purchaseTitle: TextView
    lateinit var purchaseCross: TextView

    /**
     * Null until showPurchaseView first runs; a detached view (parent null) is inflated again on
     * the next call.
     */
    @JvmField
    var purchaseView: View? = null
    val rootLayout: ConstraintLayout get() = all
    val bonusView: View? get() = purchaseView

    // Board, rack and moves
    @JvmField
    val cachedValues = ArrayList<Array<Any>>()

    /**
     * boardSize rows of boardSize strings: "." for empty, an upper-case letter for a tile, a
     * lower-case letter for a blank tile.
     */
    @JvmField
    var boardValues: MutableList<Array<String>> = ArrayList()

    // The slot's design: premium codes, with the letters placed on them
    @JvmField
    var altCells: MutableList<Array<String>> = ArrayList()

    // The game's pristine design
    @JvmField
    var tileScores: MutableList<Array<String>> = ArrayList()

    /**
     * Slot 0..6, matching the segment's position in segmentView and its bit in the saved used-slot
     * mask.
     */
    @JvmField
    var boardSlot = 0

    @JvmField
    var selectedMode = 0

    /**
     * Side of one cell in dp, recomputed by buildGrid from boardPadding.
     */
    @JvmField
    var cellSize = 20

    @JvmField
    var cellCount = 300001
    /**
     * Index into cachedValues, or 300001 when no move is selected; that value is never a valid
     * index, so showMoves prints 0 for it.
     */
    var selectedMove = 300001
    var highlightedMove = 300001

    // Letters of the selected move that come from the rack
    var emptyText = ""
    /**
     * The grid child at index boardSize*boardSize; initialized only once buildGrid has run.
     */
    lateinit var cursor: TextView
    /**
     * Doubles as the typing direction: a right arrow means across, a down arrow means down, and
     * onKeyEntered compares against it.
     */
    var cursorText = "\u2192"
    /**
     * The cursor starts at row 7, column 7, which is the middle cell when boardSize is 15.
     */
    var selectedColumn = 7
    var selectedRow = 7

    // Keyboard state (GlobalLayoutListener)
    @JvmField
    var isActive = false

    @JvmField
    var autoFillEnabled = false

    @JvmField
    var blankTileMode = false

    @JvmField
    var isFinished = false
    var dictionaryInflated = false

    // A Wiktionary overlay is open
    var isWiktionaryShown = false

    // Timers
    @JvmField
    var timer: Handler? = null

    @JvmField
    var timerRunnable: Runnable? = null

    /**
     * Drives the free-user countdown; countSearch clears and replaces it on every counted search.
     */
    @JvmField
    var searchTimer: Handler? = null

    @JvmField
    var searchTimerPurchase: Handler? = null

    @JvmField
    var searchTimerRunnable: Runnable? = null

    @JvmField
    var searchTimerPurchaseRunnable: Runnable? = null

    /**
     * Reset to 0 in countSearch; updatePurchaseTimer shows searchSeconds minus this value.
     */
    @JvmField
    var elapsedSeconds = 0

    @JvmField
    var timeBonus: View? = null

    @JvmField
    var bonusViewShown = false

    @JvmField
    val spannableFactory: Spannable.Factory = Spannable.Factory.getInstance()
    /**
     * Created in onCreateView.
     */
    lateinit var manager: ReviewManager
    /**
     * Created in onCreateView, which runs before onStart, so the registration in onStart always
     * finds it set.
     */
    lateinit var receiver: BoardBroadcastReceiver

    /**
     * Order matters: static handles first, then view lookups (which need view1), then the empty
     * tables, listeners and the posted load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Listeners and other classes reach the fragment through this static handle; each new view
        // replaces it.
        instance = this
        BoardHelper.boardFragment = this
        BoardHelper.sharedPref = requireActivity().getSharedPreferences("", Context.MODE_PRIVATE)
        manager = ReviewManagerFactory.create(requireContext())
        val root = inflater.inflate(R.layout.fragment_board, container, false)
        view1 = root
        all = root as ConstraintLayout
        viewTopContainer = find(R.id.viewTopContainer)
        imgFlag = find(R.id.imgFlag)
        lblGame = find(R.id.lblGame)
        lblDictionary = find(R.id.lblDictionary)
        timerText = find(R.id.lblPurchaseTimer)
        segmentView = find(R.id.segmentView)
        lblBoardPlayName = find(R.id.lblBoardPlayName)
        boardLayout = find(R.id.viewAll)
        boardGrid = find(R.id.boardGrid)
        lblWord = find(R.id.lblWord)
        lblScore = find(R.id.lblScore)
        resultsLayout = find(R.id.resultsLayout)
        lblCollectionHeader = find(R.id.lblCollectionHeader)
        collectionView = find(R.id.collectionView)
        tbHeader = find(R.id.tbHeader)
        tblCollection = find(R.id.tblCollection)
        txt1Cross = find(R.id.txt1Cross)
        viewCommon = find(R.id.viewCommon)
        boardContainer = find(R.id.viewSpanishSpecial)
        layoutFooter = find(R.id.viewWordfeudESView)
        viewRandomBoard = find(R.id.viewRandomBoard)
        BoardHelper.txt1 = find(R.id.txt1)
        BoardHelper.txt2 = find(R.id.txt2)
        // Both tables start as all "." so styleTile and onKeyEntered can index them before any
        // slot is loaded.
        boardValues = MutableList(boardSize) { Array(boardSize) { "." } }
        altCells = MutableList(boardSize) { Array(boardSize) { "." } }

        BoardHelper.txt1.addTextChangedListener(LetterTextWatcher(this, 0))
        BoardHelper.txt2.addTextChangedListener(LetterTextWatcher(this, 1))
        BoardHelper.txt1.setOnKeyListener(EnterKeyListener(this))
        txt1Cross.setOnClickListener(BoardClickListener(this, 21))
        boardGrid.setOnTouchListener(BoardTouchListener(this))
        boardGrid.setOnDragListener(BoardDragListener(this))
        collectionView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        tblCollection.onItemClickListener = MoveListItemClickListener()
        // With cachedValues still empty, this installs empty adapters and sets both headers to
        // "0/0".
        showMoves()

        // Segment i gets click code slotIds[i], so segmentView must have at most seven children.
        val slotIds = intArrayOf(19, 20, 22, 23, 24, 25, 26)
        for ((slot, segment) in segmentView.children.withIndex()) {
            segment.setOnClickListener(BoardClickListener(this, slotIds[slot]))
        }
        find<View>(R.id.lblInfo).setOnClickListener(BoardClickListener(this, 18))
        lblBoardPlayName.setOnClickListener(BoardButtonClickListener(this, 6))
        for (id in intArrayOf(R.id.imgFlag, R.id.lblGame, R.id.lblDictionary)) {
            find<View>(id).setOnClickListener(BoardButtonClickListener(this, 0))
        }
        find<View>(R.id.lblPurchase).setOnClickListener(BoardButtonClickListener(this, 2))
        find<View>(R.id.lblShare).setOnClickListener(BoardButtonClickListener(this, 3))
        find<View>(R.id.lblDirection).setOnClickListener(BoardClickListener(this, 0))
        find<View>(R.id.lblSolve).setOnClickListener(BoardButtonClickListener(this, 4))
        find<View>(R.id.lblPlace).setOnClickListener(BoardButtonClickListener(this, 10))
        find<View>(R.id.lblOptions).setOnClickListener(BoardButtonClickListener(this, 8))
        find<View>(R.id.lblReset).setOnClickListener(BoardButtonClickListener(this, 7))
        find<View>(R.id.lblDelete).setOnClickListener(BoardButtonClickListener(this, 5))
        lblWord.setOnClickListener(BoardClickListener(this, 27))
        lblScore.setOnClickListener(BoardClickListener(this, 28))
        // Panel buttons in order: clear, fill, then shuffle, order, previous, next (plain panels)
        // or the four premium marks (random-board panels).
        val panels = arrayOf(viewCommon, boardContainer, layoutFooter, viewRandomBoard)
        // Within each panel, the first panelClicks[p].size children get BoardClickListener codes
        // and the rest get BoardButtonClickListener codes from panelMarks. For viewRandomBoard (p
        // = 3), child 0 gets 4, child 1 gets 8 and children 2..5 get 15, 1, 9 and 12. A panel with
        // more children than the two arrays cover would go out of range.
        val panelClicks = arrayOf(intArrayOf(1, 5, 9, 14, 12, 13), intArrayOf(2, 6, 11, 17, 15, 16), intArrayOf(3, 7), intArrayOf(4, 8))
        val panelMarks = arrayOf(intArrayOf(), intArrayOf(), intArrayOf(11, 13, 14, 12), intArrayOf(15, 1, 9, 12))
        for (p in panels.indices) {
            for ((i, button) in (panels[p] as ViewGroup).children.withIndex()) {
                button.setOnClickListener(
                    if (i < panelClicks[p].size) BoardClickListener(this, panelClicks[p][i])
                    else BoardButtonClickListener(this, panelMarks[p][i - panelClicks[p].size])
                )
            }
        }
        all.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(2, this))
        // Kept as fields so the same runnable can be posted again by the countdown handlers.
        searchTimerRunnable = BoardTimerRunnable(this, 3)
        searchTimerPurchaseRunnable = BoardTimerRunnable(this, 6)

        // Header, design, slot 0 and board size, the same way a game change loads them; posted,
        // because MainActivity restores the chosen game's tables only after inflating this screen
        receiver = BoardBroadcastReceiver(this)
        boardGrid.post { receiver.onReceive(requireContext(), Intent(MainActivity.dictionaryChangeKey)) }
        boardGrid.post(BoardTimerRunnable(this, 1))
        // The first launch opens the game chooser over the board; the flag defaults to true when
        // it is absent.
        if (BoardHelper.sharedPref.getBoolean(MainActivity.isFirstOpenKey, true)) {
            showDictionary()
        }
        return root
    }

    /**
     * Registration is paired with unregistration in onStop, so the board reacts to these
     * broadcasts only while it is started.
     */
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        for (action in arrayOf(
            MainActivity.interstitialHideKey, MainActivity.dictionaryChangeBeginKey, MainActivity.purchaseChangeKey,
            MainActivity.dictionaryChangeKey, MainActivity.showKeyboardKey, MainActivity.hideKeyboardKey
        )) {
            filter.addAction(action)
        }
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within the app.
        ContextCompat.registerReceiver(requireContext(), receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(receiver)
    }

    /**
     * The !! turns a missing id into an immediate exception at inflation time.
     */
    private fun <T : View> find(id: Int): T = view1.findViewById<T>(id)!!

    fun getLblBoardPlayName(): TextView = lblBoardPlayName

    fun boardLayout(): ViewGroup = boardGrid
    fun moveTable(): ViewGroup = collectionView
    fun moveListView(): ViewGroup = tblCollection

    /**
     * Truncates: 1080 px at density 2.75 gives 392 dp.
     */
    fun pxToDp(px: Int): Int = (px / resources.displayMetrics.density).toInt()
    fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    fun toEditable(text: String): Editable = Editable.Factory.getInstance().newEditable(text)

    fun styledText(text: String): CharSequence {
        val styled = SpannableString(text)
        // The span covers the whole string with txt1's typeface; INCLUSIVE_INCLUSIVE stretches it
        // over text later inserted at either end.
        styled.setSpan(CustomTypefaceSpan(BoardHelper.txt1.typeface), 0, text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return styled
    }

    fun hideKeyboard(editText: EditText) {
        val manager = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    // ---- Grid -------------------------------------------------------------------------------

    fun isLayoutReady(): Boolean = boardGrid.width > 0

    /**
     * Falls back to the screen width when the grid has not been measured. For a 392 dp width,
     * boardPadding becomes 388 and buildGrid then gets a cellSize of 25 on a 15 board.
     */
    fun onLayoutReady() {
        val width = if (boardGrid.width > 0) boardGrid.width else resources.displayMetrics.widthPixels
        boardPadding = pxToDp(width) - 4
        buildGrid()
    }

    /** Cells (row-major), then the cursor, then boardSize markers for the selected move. */
    private fun buildGrid() {
        // Integer division: 388 / 15 = 25, and the 13 dp left over is simply unused.
        cellSize = boardPadding / boardSize
        boardGrid.removeAllViews()
        // The height is boardSize*cellSize plus 3 dp of edge; for 15 cells of 25 dp that is 378
        // dp.
        boardGrid.layoutParams.height = dpToPx(boardSize * cellSize + 3)
        // Child layout: indices 0..n*n-1 are cells in row-major order, n*n is the cursor, and the
        // next n are move markers. A 15 board has 225 + 1 + 15 = 241 children, which is the count
        // hasGrid checks.
        for (index in 0 until boardSize * boardSize + 1 + boardSize) {
            val cell = TextView(requireContext())
            cell.gravity = Gravity.CENTER
            cell.setTextSize(TypedValue.COMPLEX_UNIT_DIP, cellSize * 0.55f)
            boardGrid.addView(cell)
            if (index < boardSize * boardSize) {
                placeCell(cell, index / boardSize, index % boardSize)
                styleTile(index / boardSize, index % boardSize, cell)
            } else {
                // The cursor and markers start hidden; moveCursor and highlightSelectedMove show
                // them.
                cell.visibility = View.GONE
            }
        }
        cursor = boardGrid.getChildAt(boardSize * boardSize) as TextView
        cursor.setBackgroundColor(requireContext().getColor(R.color.board_cursor))
    }

    private fun placeCell(view: View, row: Int, col: Int) {
        // Each view is one dp smaller than its cell, leaving a gap, and is offset 2 dp from the
        // edge: column 3 with cellSize 25 gets a 77 dp left margin and a 24 dp width.
        val params = FrameLayout.LayoutParams(dpToPx(cellSize - 1), dpToPx(cellSize - 1))
        params.leftMargin = dpToPx(col * cellSize + 2)
        params.topMargin = dpToPx(row * cellSize + 2)
        view.layoutParams = params
    }

    fun styleTile(row: Int, col: Int, cell: TextView) {
        val letter = boardValues[row][col]
        val design = altCells[row][col]
        // A placed letter hides the premium code beneath it; the code shows again once the cell
        // returns to ".".
        if (letter != ".") {
            // Lower case marks a blank tile
            val blank = letter != letter.uppercase()
            cell.text = letter.uppercase()
            cell.setTextColor(requireContext().getColor(if (blank) R.color.board_blank_text else R.color.board_tile_text))
            cell.setBackgroundColor(requireContext().getColor(R.color.board_tile))
        } else {
            val colour = when (design) {
                "DL" -> R.color.board_2l
                "TL" -> R.color.board_3l
                "DW" -> R.color.board_2w
                "TW" -> R.color.board_3w
                else -> R.color.board_empty
            }
            // Only the four premium codes are written in the cell; "." and any other value give an
            // empty cell.
            cell.text = if (colour == R.color.board_empty) "" else design
            cell.setTextColor(requireContext().getColor(R.color.board_tile_text))
            cell.setBackgroundColor(requireContext().getColor(colour))
        }
    }

    /**
     * A grid built for another board size fails this check, so the redraw helpers skip it and
     * refreshBoard rebuilds it.
     */
    private fun hasGrid(): Boolean = boardGrid.childCount == boardSize * boardSize + 1 + boardSize

    fun resetBoardCells() {
        // Does nothing before the first build.
        if (!hasGrid()) return
        for (index in 0 until boardSize * boardSize) {
            styleTile(index / boardSize, index % boardSize, boardGrid.getChildAt(index) as TextView)
        }
        hideMarkers()
    }

    private fun hideMarkers() {
        // Starts one past the cursor, so the cursor keeps its state.
        for (index in boardSize * boardSize + 1 until boardGrid.childCount) {
            boardGrid.getChildAt(index).visibility = View.GONE
        }
    }

    fun scheduleRefresh() {
        boardGrid.post(BoardTimerRunnable(this, 2))
    }

    /** Redraws the board, building the cells again when the game's board size changed. */
    fun refreshBoard() {
        // boardPadding is still 0 until onLayoutReady runs, so nothing is built before the width
        // is known.
        if (boardPadding > 0 && !hasGrid()) {
            buildGrid()
        } else {
            resetBoardCells()
        }
        isFinished = true
    }

    private fun moveCursor() {
        if (!hasGrid()) return
        placeCell(cursor, selectedRow, selectedColumn)
        cursor.text = cursorText
        cursor.visibility = View.VISIBLE
    }

    /**
     * Cells are row-major: row 2, column 4 on a 15 board is child 34.
     */
    private fun redrawCell(row: Int, col: Int) {
        if (!hasGrid()) return
        styleTile(row, col, boardGrid.getChildAt(row * boardSize + col) as TextView)
    }

    // ---- Editing ----------------------------------------------------------------------------

    /** A key typed on the board: a letter fills the cell and advances, "" steps back and clears. */
    fun onKeyEntered(field: EditText, key: String) {
        // For a delete (an empty key) on an empty cell, the cursor first steps back one cell, then
        // that cell is cleared. Across at (7,9) empty with "A" at (7,8), the "A" is cleared and
        // the cursor stays at column 8. A filled cell is cleared without moving.
        val across = cursorText == "\u2192"
        if (key == "") {
            if (boardValues[selectedRow][selectedColumn] == ".") {
                if (across) selectedColumn = toCoordinate(selectedColumn - 1) else selectedRow = toCoordinate(selectedRow - 1)
            }
            boardValues[selectedRow][selectedColumn] = "."
        } else {
            // Only the first character is checked; digits and symbols are ignored, and a space
            // clears the cell and still advances.
            if (!Character.isLetter(key[0]) && key != " ") return
            boardValues[selectedRow][selectedColumn] = if (key == " ") "." else key.uppercase()
            redrawCell(selectedRow, selectedColumn)
            // At the last row or column the clamp keeps the cursor in place, so the next letter
            // overwrites the same cell.
            if (across) selectedColumn = toCoordinate(selectedColumn + 1) else selectedRow = toCoordinate(selectedRow + 1)
        }
        // Redraws the cell the cursor ends on, which after a delete is the cleared cell.
        redrawCell(selectedRow, selectedColumn)
        moveCursor()
    }

    /** Rack typing: kept in upper case, "?" for a blank. */
    fun onTextEntered(field: EditText, lastChar: String, text: String) {
        // "ab1?" becomes "AB?". Writing it back fires the watcher again, but then rack equals
        // text, so there is no second rewrite.
        val rack = text.uppercase().filter { Character.isLetter(it) || it == '?' }
        if (rack != text) {
            // Flags the write-back so the watcher treats it as a load rather than typing.
            boardLoaded = true
            field.setText(toEditable(rack))
            // Puts the caret back at the end, because setText moves it.
            field.setSelection(rack.length)
        }
    }

    fun onInputSwitched() {
        BoardHelper.txt1.clearFocus()
    }

    fun searchFor(input: String) {
        hideKeyboard(BoardHelper.txt1)
        // The solve runs only when isActive is false.
        if (!isActive) {
            updateGameState()
        }
    }

    fun toggleDirection() {
        // The cursor view exists only after buildGrid, hence the check; the direction still
        // toggles before that.
        cursorText = if (cursorText == "\u2192") "\u2193" else "\u2192"
        if (::cursor.isInitialized) cursor.text = cursorText
    }

    /** Clears the cell under the cursor. */
    fun clearSelection() {
        boardValues[selectedRow][selectedColumn] = "."
        redrawCell(selectedRow, selectedColumn)
    }

    /** Turns the tile under the cursor into a blank, or back. */
    fun fillSelection() {
        val letter = boardValues[selectedRow][selectedColumn]
        // "A" becomes "a" and back; "." stays "." because both cases are equal.
        boardValues[selectedRow][selectedColumn] = if (letter == letter.uppercase()) letter.lowercase() else letter.uppercase()
        redrawCell(selectedRow, selectedColumn)
    }

    fun shuffleTiles() {
        // setRack sets boardLoaded, so the rack watcher sees a load, not typing.
        setRack(BoardHelper.txt1.text.toString().toList().shuffled().joinToString(""))
    }

    fun toggleShuffle() {
        setRack(BoardHelper.txt1.text.toString().toList().sorted().joinToString(""))
    }

    private fun setRack(rack: String) {
        boardLoaded = true
        BoardHelper.txt1.setText(toEditable(rack))
    }

    private fun markCell(code: String) {
        // Marking a cell with the code it already has clears it to "."; a different code replaces
        // it. Only altCells changes, and the code shows only while the cell holds no letter.
        altCells[selectedRow][selectedColumn] = if (altCells[selectedRow][selectedColumn] == code) "." else code
        redrawCell(selectedRow, selectedColumn)
    }

    fun markAtTile() = markCell("DL")
    fun markHalfTile() = markCell("TL")
    fun applyCellFraction() = markCell("DW")
    fun blockCell() = markCell("TW")

    fun openSettings() {
        showDictionary()
    }

    /**
     * From no selection (300001) or from 0 this selects 0; from 3 it selects 2.
     */
    fun showPreviousPage() = selectMove(if (selectedMove in 1 until cachedValues.size) selectedMove - 1 else 0)

    /**
     * From no selection this selects the last move; with an empty list the index is -1 and
     * selectMove ignores it.
     */
    fun showNextPage() = selectMove(if (selectedMove < cachedValues.size - 1) selectedMove + 1 else cachedValues.size - 1)

    private fun selectMove(index: Int) {
        // Rejects any index outside cachedValues, including the sentinel.
        if (index !in cachedValues.indices) return
        selectedMove = index
        highlightedMove = index
        highlightSelectedMove()
    }

    /** Drops the selected move: markers hidden, nothing to place. */
    fun unSelectRackTiles() {
        // All four selections go back to the sentinel, and showMoves then prints "0/total".
        selectedMove = 300001
        highlightedMove = 300001
        tableSelection = 300001
        listSelection = 300001
        emptyText = ""
        lblWord.text = ""
        lblScore.text = ""
        hideMarkers()
        showMoves()
    }

    // ---- Solving ----------------------------------------------------------------------------

    /** Best moves for the rack on the board, sorted by score, into both lists. */
    fun updateGameState() {
        // Counted before the empty-rack check, so a search with an empty rack still counts toward
        // the purchase and review prompts.
        countSearch()
        val rack = BoardHelper.txt1.text.toString()
        if (rack.isEmpty()) return
        // The tile values are passed as "letter|value" pairs joined by "=", the same row and cell
        // separators the board tables use.
        val values = CheatTables.tileValues.entries.joinToString("=") { it.key + "|" + it.value }
        j4.a_2.t(j4.a_2.j(), CrashKeysLambda(this))
        MainActivity.setVariableBoard(
            MainActivity.encodeTable(boardValues.toTypedArray()), rack, MainActivity.encodeTable(altCells.toTypedArray()),
            CheatTables.bingo, CheatTables.bingoLength, rack.length, boardSize, CheatTables.alphabetLength,
            CheatTables.dictionary, values
        )
        // An all-empty board uses the first-move solver; otherwise the general one.
        val result = if (boardValues.all { row -> row.all { it == "." } }) MainActivity.firstMoveAdvance8_1W()
        else MainActivity.returnBoardSolutionAdvanceW()
        // Blocked words are stored "|"-separated and matched against the upper-cased word; a
        // missing key gives [""], which matches only an empty word.
        val blocked = BoardHelper.sharedPref.getString(MainActivity.blockTextKey, "")!!.split("|")
        cachedValues.clear()
        // Rows "WORD|packed" joined by "="
        for (row in if (result.isEmpty()) emptyList() else result.split("=")) {
            val fields = row.split("|")
            // The second field is the packed cell that highlightSelectedMove unpacks.
            if (fields[0].uppercase() !in blocked) cachedValues.add(arrayOf(fields[0], fields[1].toInt()))
        }
        matchCount = cachedValues.size
        // Also rebuilds both lists through showMoves, so the new results appear with nothing
        // selected.
        unSelectRackTiles()
        showResults()
    }

    /** Rebuilds both move lists; headers show "selected/total". */
    fun showMoves() {
        // Both adapters get array copies, so later changes to cachedValues show only after the
        // next showMoves.
        collectionView.adapter = WordRecyclerAdapter(cachedValues.toTypedArray())
        tblCollection.adapter = WordArrayAdapter(requireContext(), cachedValues.toTypedArray())
        // Move index 2 of 10 shows "3/10"; the sentinel is at least the size, so it shows "0/10".
        val header = (if (selectedMove < cachedValues.size) selectedMove + 1 else 0).toString() + "/" + cachedValues.size
        lblCollectionHeader.text = header
        tbHeader.text = header
    }

    /** Marks the selected move on the board and in both lists. */
    fun highlightSelectedMove() {
        // Needs a valid selectedMove and a built grid, since markers are read as grid children.
        val word = cachedValues[selectedMove][0] as String
        // Used as: [0] score, [1] "|" for a down word, [2] start column, [3] start row.
        val cell = BoardHelper.unpackCell(cachedValues[selectedMove][1] as Int)
        val down = cell[1] == "|"
        tableSelection = selectedMove
        listSelection = selectedMove
        var fromRack = ""
        for (i in 0 until boardSize) {
            val marker = boardGrid.getChildAt(boardSize * boardSize + 1 + i) as TextView
            // Markers past the word's end are hidden, so a shorter move replaces a longer one
            // cleanly.
            if (i >= word.length) {
                marker.visibility = View.GONE
                continue
            }
            val row = cell[3] as Int + if (down) i else 0
            val col = cell[2] as Int + if (down) 0 else i
            // Collects the letters that land on empty cells. "CAT" across from (7,6) with "A"
            // already at (7,7) gives "CT".
            if (boardValues[row][col] == ".") fromRack += word[i]
            placeCell(marker, row, col)
            marker.text = word[i].uppercase()
            // Lower-case letters in the move are blanks and get the blank colour, as in styleTile.
            marker.setTextColor(requireContext().getColor(if (word[i].isLowerCase()) R.color.board_blank_text else R.color.board_tile_text))
            marker.setBackgroundColor(requireContext().getColor(R.color.board_move))
            marker.visibility = View.VISIBLE
        }
        emptyText = fromRack
        lblWord.text = word.uppercase()
        lblScore.text = cell[0].toString()
        showMoves()
        collectionView.scrollToPosition(selectedMove + 1)
    }

    fun showResults() {
        resultsLayout.visibility = View.VISIBLE
    }

    fun hideResults() {
        resultsLayout.visibility = View.GONE
    }

    // ---- Free-user countdown and review prompt (as on the words tab) --------------------------

    private fun countSearch() {
        // The attempt count is committed synchronously on every search.
        val prefs = BoardHelper.sharedPref
        val attempts = prefs.getInt(MainActivity.successAttemptKey, 0) + 1
        prefs.edit().putInt(MainActivity.successAttemptKey, attempts).commit()
        val expiry = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .parse(prefs.getString(MainActivity.subscriptionExpiryKey + "_" + MainActivity.subsSku, "")!!)
        // This counts as a free user only with no interstitial credits, no pro purchase, and no
        // subscription or one whose expiry has passed. The expiry is dereferenced only when the
        // subscription flag is true.
        if (prefs.getInt(MainActivity.interstitialCreditCountKey, 0) == 0 && !prefs.getBoolean(MainActivity.proSku, false)
            && (!prefs.getBoolean(MainActivity.subsSku, false) || Date().time >= expiry!!.time)
        ) {
            // From the 18th search on, every sixth search (18, 24, 30...) forces the purchase view
            // with a 5-second countdown and its close button hidden.
            if (attempts > 15 && attempts % 6 == 0) {
                showPurchaseView()
                searchSeconds = 5
                timeBonus = purchaseView
                bonusViewShown = true
                purchaseCross.visibility = View.GONE
                updatePurchaseTimer()
                searchTimerPurchase = Handler(Looper.getMainLooper())
                searchTimerPurchase!!.postDelayed(searchTimerPurchaseRunnable!!, 1000L)
            }
            // Any running countdown is cancelled, so each search restarts it from zero.
            searchTimer?.removeCallbacksAndMessages(null)
            elapsedSeconds = 0
            searchTimer = Handler(Looper.getMainLooper())
            searchTimer!!.postDelayed(searchTimerRunnable!!, 1000L)
            timerText.setText(formatRemaining(searchSeconds), TextView.BufferType.SPANNABLE)
            timerText.visibility = View.VISIBLE
        }
        // After ten searches, the review prompt appears while no review is recorded, the network
        // is up and the stored next-request time has passed.
        if (attempts > 10 && !prefs.getBoolean(MainActivity.isReviewDoneKey, false) && MainActivity.isNetworkAvailable(requireContext())
            && prefs.getLong(MainActivity.reviewRequestDateKey, 0L) < Date().time
        ) {
            // Holds the stored index in a mutable box, which is handed to the not-now listener.
            val reviewIndex = Ref.IntRef()
            reviewIndex.element = prefs.getInt(MainActivity.reviewRequestFibonacciIndexKey, 0)
            val dialog = es0(requireContext())
            dialog.v(getString(R.string.alert))
            dialog.p(getString(R.string.review_this_app) + "\n" + getString(R.string.write_a_review))
            dialog.t(getString(R.string.yes), BoardActionListener(this, 2))
            dialog.q(getString(R.string.not_now), ReviewNotNowListener(reviewIndex, 1))
            dialog.w()
        }
    }

    /**
     * Puts the hourglass, the count and the purchase label together in one string.
     */
    fun formatRemaining(seconds: Int): CharSequence {
        return "\u23f3 " + seconds + " q " + getString(R.string.purchase)
    }

    /** Counts down in the forced purchase view's title, and closes it at the end. */
    fun updatePurchaseTimer() {
        // Shows searchSeconds minus elapsedSeconds (5 - 2 = 3). Once that reaches zero, the view
        // is removed; purchaseView keeps its reference but has no parent, so the next
        // showPurchaseView inflates a fresh one.
        if (searchSeconds > elapsedSeconds) {
            purchaseTitle.setText(formatRemaining(searchSeconds - elapsedSeconds), TextView.BufferType.SPANNABLE)
        } else {
            all.removeView(purchaseView)
            bonusViewShown = false
        }
    }

    // ---- Slots ------------------------------------------------------------------------------

    private fun slotFile(slot: Int, part: String): String {
        // Files are named game_dictionary_slot_part.txt, so each game and dictionary pair has its
        // own seven slots.
        return BoardHelper.sharedPref.getString(MainActivity.gameKey, "") + "_" + CheatTables.dictionary + "_" + slot + "_" + part + ".txt"
    }

    /** Writes the current slot's board, design, rack and title, and marks the slot as used. */
    fun saveBoard() {
        // Skips saving when no board is loaded.
        if (boardValues.isEmpty()) return
        MainActivity.writeEncodedFile(MainActivity.encodeTable(boardValues.toTypedArray()), slotFile(boardSlot, "boardValue"))
        MainActivity.writeEncodedFile(MainActivity.encodeTable(altCells.toTypedArray()), slotFile(boardSlot, "boardDesign"))
        // The trailing "=" lets the reader take split("=")[0], which gives "" back for an empty
        // rack.
        MainActivity.writeEncodedFile(BoardHelper.txt1.text.toString() + "=", slotFile(boardSlot, "rackTiles"))
        MainActivity.writeEncodedFile(lblBoardPlayName.text.toString() + "=", slotFile(boardSlot, "gameName"))
        val key = BoardHelper.sharedPref.getString(MainActivity.gameKey, "") + "_" + CheatTables.dictionary
        var used = BoardHelper.sharedPref.getInt(key, 0)
        // Slot 1 with letters turns mask 0b0101 into 0b0111; an all-empty board clears that slot's
        // bit instead.
        used = if (boardValues.any { row -> row.any { it != "." } }) used or (1 shl boardSlot) else used and (1 shl boardSlot).inv()
        BoardHelper.sharedPref.edit().putInt(key, used).commit()
        shadeSegments(used)
    }

    private fun shadeSegments(used: Int) {
        for ((slot, segment) in segmentView.children.withIndex()) {
            // Used slots get a fixed background colour and free ones 0 (transparent); the current
            // slot's text is drawn in the cursor colour.
            segment.setBackgroundColor(if (used shr slot and 1 == 1) -3355444 else 0)
            (segment as TextView).setTextColor(requireContext().getColor(if (slot == boardSlot) R.color.board_cursor else R.color.board_tile_text))
        }
    }

    /** Saves the current slot (when asked) and loads slot mode. */
    fun selectMode(mode: Int, save: Boolean) {
        // Saves to the old boardSlot before it is switched, so the board being left is kept.
        if (save) saveBoard()
        boardSlot = mode
        boardValues = parseBoard(MainActivity.readFileText(slotFile(mode, "boardValue"))).toMutableList()
        altCells = parseBoard(MainActivity.readFileText(slotFile(mode, "boardDesign"))).toMutableList()
        // Goes through setRack, so the watcher sees a load.
        setRack(MainActivity.readFileText(slotFile(mode, "rackTiles")).split("=")[0])
        lblBoardPlayName.text = MainActivity.readFileText(slotFile(mode, "gameName")).split("=")[0]
        // The previous slot's moves are cleared before unSelectRackTiles, so the headers read
        // "0/0".
        cachedValues.clear()
        unSelectRackTiles()
        resetBoardCells()
        shadeSegments(BoardHelper.sharedPref.getInt(BoardHelper.sharedPref.getString(MainActivity.gameKey, "") + "_" + CheatTables.dictionary, 0))
    }

    // ---- Overlays ---------------------------------------------------------------------------

    fun showDictionary() {
        hideKeyboard(BoardHelper.txt1)
        hideKeyboard(BoardHelper.txt2)
        // Only the first call inflates and attaches the chooser; later calls only hide the
        // keyboards.
        if (!dictionaryInflated) {
            dictionaryInflated = true
            dictionaryShown = true
            dictionaryView = LayoutInflater.from(requireContext()).inflate(R.layout.dictionary_view, all, false)
            dictionaryTitle = dictionaryView.findViewById(R.id.lblDictionary)!!
            dictionaryTitle.text = getString(R.string.game)
            dictionaryListView = dictionaryView.findViewById(R.id.listView1)!!
            dictLblDictBack = dictionaryView.findViewById(R.id.lblDictBack)!!
            dictLblDictBack.visibility = View.GONE
            dictLblDictBack.text = "<"
            val cross = dictionaryView.findViewById<TextView>(R.id.lblCross)!!
            all.addView(dictionaryView)
            // Keeps the close button above the other children of the overlay so it stays tappable.
            cross.bringToFront()
            cross.setOnClickListener(BoardButtonClickListener(this, 19))
            dictLblDictBack.setOnClickListener(BoardButtonClickListener(this, 20))
            dictionaryListView.adapter = FlagWordAdapter(requireContext(), WordDatabase.entries.toTypedArray())
            // A flag starting as true, handed to the item listener as a mutable box.
            val oneTime = Ref.BooleanRef()
            oneTime.element = true
            dictionaryListView.onItemClickListener = DictionaryItemClickListener(Ref.ObjectRef(), this, oneTime)
        }
    }

    fun showPurchaseView() {
        hideKeyboard(BoardHelper.txt1)
        hideKeyboard(BoardHelper.txt2)
        // Inflates when the view was never shown or has been removed; while it is attached, a call
        // only hides the keyboards.
        if (purchaseView?.parent == null) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.purchase_view, all, false)
            purchaseTitle = view.findViewById(R.id.lblWord)!!
            purchaseTitle.text = getString(R.string.purchase)
            // The progress bar is hidden in this overlay.
            view.findViewById<View>(R.id.progressBar)!!.visibility = View.GONE
            purchaseListView1 = view.findViewById(R.id.listView1)!!
            purchaseListView1.adapter = PurchaseListAdapter(requireContext(), MainActivity.inAppPurchases.toTypedArray(), BoardHelper.sharedPref)
            purchaseListView2 = view.findViewById(R.id.listView2)!!
            purchaseListView2.adapter = SubscriptionAdapter(requireContext(), MainActivity.subscriptions.toTypedArray(), BoardHelper.sharedPref)
            view.findViewById<View>(R.id.lblPrivacy)!!.setOnClickListener(BoardButtonClickListener(this, 16))
            view.findViewById<View>(R.id.lblTerms)!!.setOnClickListener(BoardButtonClickListener(this, 17))
            purchaseCross = view.findViewById(R.id.lblCross)!!
            purchaseCross.setOnClickListener(BoardButtonClickListener(this, 18))
            all.addView(view)
            purchaseCross.bringToFront()
            // Assigned last, after the view is attached, so the parent check above sees it from
            // now on.
            purchaseView = view
        }
    }
}
