/*
 * Builds and runs the word checker screen. onCreateView inflates the layout, checks that each
 * required child exists, wires numbered click listeners and a text watcher, restores the saved
 * game flag, names and font, and ends with refreshLayout to size, fill and colour the result list.
 * The companion holds process-wide references to the activity, the newest fragment, the input
 * field and the preferences, so each new view overwrites them. While the fragment is started, one
 * receiver listens for five app broadcasts, and onStop removes it. showDictionary lays a
 * dictionary picker over the main layout, and onDestroyView resets its shown flag so a later view
 * can show it again.
 */
package com.syrivex.good.luck.word.cheats2.ui.checker

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.activity.b_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import databinding.FragmentCheckerBinding
import androidx.viewbinding.ViewBindings
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.WordDatabase

import androidx.core.content.ContextCompat

import androidx.lifecycle.ViewModelProvider

import app.callbacks.ResultItemClickListener

import app.board.ActionClickListener

import adapter.CheckerClickListener
import adapter.ClueListAdapter
import adapter.CheckerReceiver
import adapter.CheckerTextWatcher
import adapter.ItemClickListener
import adapter.NotificationsViewModel
import adapter.WordListAdapter

import holder.ArrayHolder
import holder.IndexHolder
import holder.OnlyOnceFlag
import holder.value

import provider.SwitchedProvider

/**
 * Reads the screen width, dark mode flag and preference keys from MainActivity's static members,
 * so those values must be current whenever views are built or refreshed.
 */
class CheckerFragment : Fragment() {

    /**
     * One receiver per fragment instance, constructed with this fragment; onStart registers it for
     * five actions and onStop removes it.
     */
    val checkerReceiver = CheckerReceiver(this)
    /**
     * Non-null only from the end of onCreateView until onDestroyView; binding!! is used only
     * inside onCreateView.
     */
    var binding: FragmentCheckerBinding? = null

    /**
     * Rows shown by the result list. It is reset to empty on every onCreateView and copied into a
     * new ClueListAdapter by refreshLayout, so changes show only after the next refresh.
     */
    lateinit var wordList: MutableList<Array<Any?>>
    /**
     * Guards showDictionary against stacking a second picker; it is set there and cleared in
     * onDestroyView.
     */
    @JvmField var isDictionaryShown = false

    /**
     * Assigned only when showDictionary inflates the picker, so reading these fields before the
     * first call throws.
     */
    lateinit var dictionaryView: View
    lateinit var dictionaryTitle: TextView
    lateinit var dictBackLabel: TextView
    lateinit var dictionaryListView: ListView
    lateinit var dictionaryCross: TextView
    @JvmField var isWebLoaded = false
    @JvmField var isPurchaseShown = false

    lateinit var clHeader: ConstraintLayout
    lateinit var lblPurchase: TextView
    lateinit var lblShare: TextView

    lateinit var clHeaderDictionary: ConstraintLayout
    lateinit var lblHeaderGame: TextView
    lateinit var lblHeaderDictionary: TextView
    lateinit var imgFlag: ImageView
    lateinit var txtCross: TextView
    lateinit var lbl12: TextView
    lateinit var label22: TextView
    lateinit var lbl32: TextView
    lateinit var purchaseListView1: ListView
    lateinit var purchaseListView2: ListView
    lateinit var purchaseCross: TextView
    lateinit var wiktionaryView: View
    lateinit var wiktionaryTitle: TextView
    lateinit var wiktionaryWebView: WebView
    lateinit var wiktionaryCross: TextView
    lateinit var lvPurchase1Header: TextView
    lateinit var lvPurchase2Header: TextView
    lateinit var lblES1: TextView
    lateinit var lblES2: TextView
    lateinit var lblES3: TextView
    lateinit var clCheckerAll: ConstraintLayout
    lateinit var viewSpanish: ConstraintLayout
    lateinit var listView: ListView

    /**
     * The companion itself is a SwitchedProvider; COMPANION exposes it to Java as a static field.
     */
    companion object : SwitchedProvider(27) {
        @JvmField val COMPANION: SwitchedProvider = this
        /**
         * Set by each onCreateView, so a later fragment instance replaces the earlier one in these
         * fields.
         */
        lateinit var mainActivity: MainActivity
        lateinit var instance: CheckerFragment
        var isFirstLoad2 = false
        lateinit var inputField: EditText
        lateinit var inputView: View
        lateinit var sharedPrefs: SharedPreferences
        /**
         * Set back to true each time showDictionary opens the picker.
         */
        @JvmField var isFirstLoad = true
        @JvmField var isWordValid = false
        lateinit var purchaseView: View
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val viewModel =
                ViewModelProvider(this).get(NotificationsViewModel::class.java)

        val view = inflater.inflate(R.layout.fragment_checker, container, false)

        // Every required child view must exist; the id of the first missing one is reported
        var missingId = R.id.clChecker
        // Each lookup first moves missingId to the id it is about to test, so an early return@bind
        // null leaves it naming that view. For example, with lblES2 absent, the checks through
        // lblES1 pass and missingId stays R.id.lblES2. The clHeader result is only checked for
        // presence, and rootLayout fills two constructor slots.
        binding = run bind@{
            val clCheckerView = ViewBindings.findChildViewById(view, R.id.clChecker) as ConstraintLayout? ?: return@bind null
            val rootLayout = view as ConstraintLayout
            missingId = R.id.clHeader
            ViewBindings.findChildViewById(view, R.id.clHeader) as ConstraintLayout? ?: return@bind null
            missingId = R.id.clHeaderDictionary
            val clHeaderDictionaryView =
                    ViewBindings.findChildViewById(view, R.id.clHeaderDictionary) as ConstraintLayout? ?: return@bind null
            missingId = R.id.imgFlag
            val imgFlagView = ViewBindings.findChildViewById(view, R.id.imgFlag) as ImageView? ?: return@bind null
            missingId = R.id.lbl12
            val lbl12View = ViewBindings.findChildViewById(view, R.id.lbl12) as TextView? ?: return@bind null
            missingId = R.id.lbl22
            val lbl22View = ViewBindings.findChildViewById(view, R.id.lbl22) as TextView? ?: return@bind null
            missingId = R.id.lbl32
            val lbl32View = ViewBindings.findChildViewById(view, R.id.lbl32) as TextView? ?: return@bind null
            missingId = R.id.lblES1
            val lblES1View = ViewBindings.findChildViewById(view, R.id.lblES1) as TextView? ?: return@bind null
            missingId = R.id.lblES2
            val lblES2View = ViewBindings.findChildViewById(view, R.id.lblES2) as TextView? ?: return@bind null
            missingId = R.id.lblES3
            val lblES3View = ViewBindings.findChildViewById(view, R.id.lblES3) as TextView? ?: return@bind null
            missingId = R.id.lblHeaderDictionary
            val lblHeaderDictionaryView =
                    ViewBindings.findChildViewById(view, R.id.lblHeaderDictionary) as TextView? ?: return@bind null
            missingId = R.id.lblHeaderGame
            val lblHeaderGameView = ViewBindings.findChildViewById(view, R.id.lblHeaderGame) as TextView? ?: return@bind null
            missingId = R.id.lblPurchase
            val lblPurchaseView = ViewBindings.findChildViewById(view, R.id.lblPurchase) as TextView? ?: return@bind null
            missingId = R.id.lblShare
            val lblShareView = ViewBindings.findChildViewById(view, R.id.lblShare) as TextView? ?: return@bind null
            missingId = R.id.lblTitle
            val lblTitleView = ViewBindings.findChildViewById(view, R.id.lblTitle) as TextView? ?: return@bind null
            missingId = R.id.listView
            val listViewView = ViewBindings.findChildViewById(view, R.id.listView) as ListView? ?: return@bind null
            missingId = R.id.txt
            val txtView = ViewBindings.findChildViewById(view, R.id.txt) as EditText? ?: return@bind null
            missingId = R.id.txtCross
            val txtCrossView = ViewBindings.findChildViewById(view, R.id.txtCross) as TextView? ?: return@bind null
            missingId = R.id.viewSpanish
            val viewSpanishView = ViewBindings.findChildViewById(view, R.id.viewSpanish) as ConstraintLayout? ?: return@bind null
            missingId = R.id.viewSpanishContainer
            val viewSpanishContainerView =
                    ViewBindings.findChildViewById(view, R.id.viewSpanishContainer) as ConstraintLayout? ?: return@bind null
            FragmentCheckerBinding(
                    rootLayout, clCheckerView, rootLayout,
                    clHeaderDictionaryView, imgFlagView, lbl12View, lbl22View, lbl32View,
                    lblES1View, lblES2View, lblES3View, lblHeaderDictionaryView, lblHeaderGameView,
                    lblPurchaseView, lblShareView, lblTitleView, listViewView, txtView,
                    txtCrossView, viewSpanishView, viewSpanishContainerView
            )
        }
        if (binding == null) {
            // getResourceName gives the full package:type/name form, so the message names the
            // layout entry that must be added.
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Stored in the companion, so any code reading sharedPrefs sees the preferences opened by
        // the latest view.
        sharedPrefs = requireActivity().getSharedPreferences("", Context.MODE_PRIVATE)

        wordList = mutableListOf<Array<Any?>>()
        mainActivity = MainActivity.getActivity()
        instance = this

        val root: View = binding!!.root
        // These views are fetched again by id with !!. A missing id here throws
        // NullPointerException without the descriptive message above, and cl_checker_all is not
        // among the ids checked by the binding block.
        clCheckerAll = root.findViewById(R.id.cl_checker_all)!!
        clHeader = root.findViewById(R.id.clHeader)!!
        lblPurchase = root.findViewById(R.id.lblPurchase)!!
        lblShare = root.findViewById(R.id.lblShare)!!
        val lblTitle: TextView = root.findViewById(R.id.lblTitle)!!

        clHeaderDictionary = root.findViewById(R.id.clHeaderDictionary)!!
        lblHeaderGame = root.findViewById(R.id.lblHeaderGame)!!
        lblHeaderDictionary = root.findViewById(R.id.lblHeaderDictionary)!!
        imgFlag = root.findViewById(R.id.imgFlag)!!
        inputField = root.findViewById(R.id.txt)!!
        txtCross = root.findViewById(R.id.txtCross)!!

        val clCheckerAllLayout: ConstraintLayout = root.findViewById(R.id.clChecker)!!

        lbl12 = root.findViewById(R.id.lbl12)!!
        label22 = root.findViewById(R.id.lbl22)!!
        lbl32 = root.findViewById(R.id.lbl32)!!
        viewSpanish = root.findViewById(R.id.viewSpanish)!!
        lblES1 = root.findViewById(R.id.lblES1)!!
        lblES2 = root.findViewById(R.id.lblES2)!!
        lblES3 = root.findViewById(R.id.lblES3)!!

        // The Spanish panel starts hidden whatever the saved language is.
        viewSpanish.visibility = View.GONE

        // The second argument picks the action inside CheckerClickListener. Each view here gets
        // its own code from 0 to 8, and the picker uses 12 and 13.
        lblES1.setOnClickListener(
                CheckerClickListener(
                        this,
                        0
                ))
        lblES2.setOnClickListener(
                CheckerClickListener(
                        this,
                        1
                ))
        lblES3.setOnClickListener(
                CheckerClickListener(
                        this,
                        2
                ))

        lbl32.text = getString(R.string.clear_all)

        listView = root.findViewById(R.id.listView)!!

        lbl32.setOnClickListener(
                CheckerClickListener(
                        this,
                        3
                ))
        // Code 4 goes to ActionClickListener, a different class from the CheckerClickListener that
        // lblPurchase gets with the same number.
        lblShare.setOnClickListener(
                ActionClickListener(
                        4
                ))
        lblPurchase.setOnClickListener(
                CheckerClickListener(
                        this,
                        4
                ))
        lblHeaderGame.setOnClickListener(
                CheckerClickListener(
                        this,
                        5
                ))
        lblHeaderDictionary.setOnClickListener(
                CheckerClickListener(
                        this,
                        6
                ))
        imgFlag.setOnClickListener(
                CheckerClickListener(
                        this,
                        7
                ))
        txtCross.setOnClickListener(
                CheckerClickListener(
                        this,
                        8
                ))
        inputField.addTextChangedListener(
                CheckerTextWatcher(
                        this
                ))

        // Sets the width in pixels to half the screen; for example, 1080 px gives 540 px. It takes
        // effect at the next layout.
        clHeaderDictionary.layoutParams.width = MainActivity.screenWidth / 2

        // The saved game is shown only after the first run. On a first open, the flag and labels
        // keep their layout values, and the picker opens at the end of this method.
        if (!sharedPrefs.getBoolean(MainActivity.isFirstOpenKey, true)) {
            // Flag file names drop the nb_, nn_ and -latin parts; for example, nb_no gives
            // Flags/no.png and sr-latin gives Flags/sr.png.
            val gameLang: String = sharedPrefs.getString(MainActivity.gameLangKey, "en")!!

            (MainActivity.loadAssetBitmap(
                    "Flags/" +
                            gameLang
                                    .replace("nb_", "")
                                    .replace("nn_", "")
                                    .replace("-latin", "") + ".png"
            )
                    )
                    .let { imgFlag.setImageBitmap(it) }
            lblHeaderGame.text = sharedPrefs.getString(
                    MainActivity.gameNameKey,
                    "en"
            )!!
            lblHeaderDictionary.text = sharedPrefs.getString(
                    MainActivity.gameDictionaryKey,
                    "en"
            )!!
        }

        // Header rows for the two purchase lists are built and styled in code, and this method
        // attaches neither to a view. Three spaces pad each side of the text, plus 5 dp of left
        // padding.
        lvPurchase1Header = TextView(requireContext())
        (("   " + getString(R.string.life_time)) + "   ")
                .let { lvPurchase1Header.text = it }
        lvPurchase1Header.setPadding(ClueListAdapter.dpToPx(5), 0, 0, 0)
        lvPurchase1Header.setBackgroundColor(Color.WHITE)
        lvPurchase1Header.setTextColor(Color.BLACK)
        lvPurchase1Header.setTypeface(Typeface.DEFAULT_BOLD)
        lvPurchase1Header.setGravity(Gravity.CENTER_VERTICAL)
        lvPurchase1Header.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)

        lvPurchase2Header = TextView(requireContext())
        (("   " + getString(R.string.subscription)) + "   ")
                .let { lvPurchase2Header.text = it }
        lvPurchase2Header.setPadding(ClueListAdapter.dpToPx(5), 0, 0, 0)
        lvPurchase2Header.setBackgroundColor(Color.WHITE)
        lvPurchase2Header.setTextColor(Color.BLACK)
        lvPurchase2Header.setTypeface(Typeface.DEFAULT_BOLD)
        lvPurchase2Header.setGravity(Gravity.CENTER_VERTICAL)
        lvPurchase2Header.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END)

        // Repeats the flag and label restore from above, then also sets the input font.
        // Typeface.createFromAsset throws if the font file is not in the assets, so a saved font
        // name must match an asset under Fonts.
        if (!sharedPrefs.getBoolean(MainActivity.isFirstOpenKey, true)) {
            val gameLang: String = sharedPrefs.getString(MainActivity.gameLangKey, "en")!!

            (MainActivity.loadAssetBitmap(
                    "Flags/" +
                            gameLang
                                    .replace("nb_", "")
                                    .replace("nn_", "")
                                    .replace("-latin", "") + ".png"
            )
                    )
                    .let { imgFlag.setImageBitmap(it) }
            lblHeaderGame.text = sharedPrefs.getString(
                    MainActivity.gameNameKey,
                    "en"
            )!!
            lblHeaderDictionary.text = sharedPrefs.getString(
                    MainActivity.gameDictionaryKey,
                    "en"
            )!!
            inputField.typeface =
                    Typeface.createFromAsset(
                            resources.assets,
                            "Fonts/" +
                                    sharedPrefs.getString(
                                            MainActivity.gameFontNameKey,
                                            ""
                                    ) + ".ttf"
                    )
        }

        // uppercase() with no argument uses the root locale, so the hint's casing does not follow
        // the device language rules.
        inputField.hint = getString(R.string.type).uppercase()

        // post queues the runnable on the list view's message queue, so it runs after onCreateView
        // returns, not inside it.
        listView.post(b_2(12, this))

        // Taps on result rows go to ResultItemClickListener, which gets the code 1 and this
        // fragment.
        listView.onItemClickListener = ResultItemClickListener(
                1,
                this
        )

        // Uses the same key and default as above: with no saved value the app counts as
        // first-opened, so the picker opens before any game is chosen.
        if (sharedPrefs.getBoolean(MainActivity.isFirstOpenKey, true)) {
            showDictionary()
        }

        // Needs wordList, listView, txtCross and inputField already set; as lateinit fields, they throw
        // if read before assignment.
        refreshLayout()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding once the view is gone. The lateinit view fields still hold their last
        // views until the next onCreateView; the picker went with the view.
        binding = null
        // Reset because the picker view belonged to the destroyed layout. Without this,
        // showDictionary would return early and never inflate a new picker.
        isDictionaryShown = false
    }

    override fun onStart() {
        super.onStart()

        // The same receiver is registered once per action. RECEIVER_NOT_EXPORTED keeps other apps
        // from delivering broadcasts to it.
        ContextCompat.registerReceiver(
                requireContext(),
                checkerReceiver,
                IntentFilter(MainActivity.purchaseChangeKey),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
                requireContext(),
                checkerReceiver,
                IntentFilter(MainActivity.dictionaryChangeKey),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
                requireContext(),
                checkerReceiver,
                IntentFilter(MainActivity.hideKeyboardKey),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
                requireContext(),
                checkerReceiver,
                IntentFilter(MainActivity.showKeyboardKey),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
                requireContext(),
                checkerReceiver,
                IntentFilter(MainActivity.interstitialHideKey),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )

    }

    override fun onStop() {
        super.onStop()
        // One unregisterReceiver call removes all five filters. If the fragment has no context,
        // the call is skipped.
        context
                ?.unregisterReceiver(checkerReceiver)
    }

    fun showDictionary() {
        // The keyboard is hidden even when the picker is already open, before the guard returns.
        hideKeyboard(inputField)

        if (isDictionaryShown) {
            return
        }

        isDictionaryShown = true
        // isFirstLoad lives in the companion, so the reset is seen by any code that reads it after
        // the picker opens.
        isFirstLoad = true

        // Inflating with clCheckerAll as parent but attach false gives the view layout params for
        // that parent; addView below attaches it.
        dictionaryView = LayoutInflater.from(requireActivity())
                .inflate(
                        R.layout.dictionary_view,
                        clCheckerAll,
                        false
                )

        dictionaryTitle = dictionaryView.findViewById(R.id.lblDictionary)!!
        dictionaryTitle.text =
                getString(R.string.game)
        dictionaryListView = dictionaryView.findViewById(R.id.listView1)!!
        dictionaryCross = dictionaryView.findViewById(R.id.lblCross)!!

        dictBackLabel = dictionaryView.findViewById(R.id.lblDictBack)!!

        dictBackLabel.visibility = View.GONE

        dictBackLabel.text = "<"

        clCheckerAll.addView(dictionaryView)

        // Raises the close label above the picker's other children in drawing and touch order.
        dictionaryCross.bringToFront()

        dictionaryCross.setOnClickListener(
                CheckerClickListener(
                        this,
                        12
                ))

        dictBackLabel.setOnClickListener(
                CheckerClickListener(
                        this,
                        13
                ))

        // The three holders are mutable boxes shared with ItemClickListener, so it can keep state
        // across taps: a number starting at 100, an empty array of rows and a flag starting true.
        val dictionaryLength = IndexHolder()
        dictionaryLength.value = 100

        val wordListGlobal = ArrayHolder()
        wordListGlobal.value = arrayOf<Array<Any>>()

        // toTypedArray copies WordDatabase.dictionaries, so the adapter shows the list as it was
        // when the picker opened.
        dictionaryListView.adapter =
                WordListAdapter(
                        requireActivity(),
                        WordDatabase.dictionaries.toTypedArray()
                )

        dictionaryListView.isSmoothScrollbarEnabled = true

        val isFirstSelection = OnlyOnceFlag()
        isFirstSelection.value = true

        dictionaryListView.onItemClickListener = ItemClickListener(
                wordListGlobal,
                this,
                dictionaryLength,
                isFirstSelection,
                0
        )
    }

    /**
     * Runs again on every handled configuration change, so each step here must be safe to repeat.
     * It replaces the list adapter on each call.
     */
    fun refreshLayout() {
        // The result list is capped at 420 dp. For example, a 2560 px screen at density 2 is 1280
        // dp, so the width becomes 840 px, while a 1080 px screen at density 2.625 is 411 dp and
        // keeps the full width. Density comes from the system resources, not the activity's.
        if (pxToDp(MainActivity.screenWidth) > 420) {
            listView.layoutParams.width = (420 *
                    Resources.getSystem().displayMetrics.density).toInt()
        } else {
            listView.layoutParams.width = MainActivity.screenWidth
        }
        // listView.width is the width from the last layout, not the layoutParams set above, and it
        // is 0 before the list has been laid out. The adapter receives it converted to dp.
        listView.adapter = ClueListAdapter(
                requireContext(),
                wordList.toTypedArray(),
                pxToDp(listView.width)
        )

        // Backgrounds are set again on each call, so a refresh restores them even if other code
        // changed them.
        txtCross.background = requireActivity().getDrawable(R.drawable.round5orange)
        inputField.background = requireActivity().getDrawable(R.drawable.round5)

        // MainActivity.darkMode is read at call time, so a change shows only after the next
        // refreshLayout.
        if (MainActivity.darkMode) {
            clHeader.setBackgroundColor(Color.BLACK)
            clCheckerAll.setBackgroundColor(Color.BLACK)
            inputField.setTextColor(Color.WHITE)
            inputField.setHintTextColor(Color.LTGRAY)
            listView.setBackgroundColor(Color.DKGRAY)
        } else {
            clHeader.setBackgroundColor(Color.parseColor("#FF5722"))
            clCheckerAll.setBackgroundColor(Color.parseColor("#00bfff"))
            inputField.setTextColor(Color.BLACK)
            inputField.setHintTextColor(Color.GRAY)
            listView.setBackgroundColor(Color.parseColor("#00bfff"))
        }
    }

    // Hide keyboard
    fun hideKeyboard(input: EditText) {
        // The input method manager is taken from the field's own context and the token from its
        // window. Flags 0 hides the keyboard even when the user opened it explicitly.
        val imm = input.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.hideSoftInputFromWindow(input.windowToken, 0)
    }

    /**
     * A member extension, so it can only be called where this fragment is in scope as a receiver.
     */
    fun String.toEditable(): Editable =
            Editable.Factory.getInstance().newEditable(this)

    /**
     * Runs only when the activity handles configuration changes itself; otherwise the activity is
     * recreated and onCreateView builds everything again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        refreshLayout()
    }

    fun pxToDp(px: Int): Int {
        // Truncates toward zero: 1079 px at density 2.625 gives 411.04, which is returned as 411.
        return (px.toFloat() / Resources.getSystem().displayMetrics.density).toInt()
    }
}
