/*
 * Hosts the whole app: onCreate starts the ads SDK, text-to-speech and the billing connection,
 * writes first-run defaults to SharedPreferences, restores the saved game into CheatTables, loads
 * its dictionary assets into the native solver, and ties the bottom bar to the NavController.
 * Nearly all shared state (binding, nav bar, prefs, billing client and the activity itself) lives
 * in lateinit companion fields. The companion helpers reach that state through getActivity() and
 * getPrefs(), so they only work after onCreate has assigned those fields, and a later instance
 * replaces the earlier one. applyGameSettings switches games in a fixed order: a begin broadcast,
 * table updates, persistence, default board files, a dictionary reload and an end broadcast. The
 * native search functions come from a library loaded when the class is first initialized.
 */
package com.syrivex.good.luck.word.cheats2

import ads.AdState as InterstitialState
import android.Manifest
import android.app.AlertDialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.speech.tts.TextToSpeech
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import billing.ProductDetailsListener
import helpers.GameTables
import com.google.android.gms.internal.ads.es0
import com.google.android.gms.internal.ads.gp
import com.google.android.gms.internal.ads.ji
import com.google.android.gms.internal.ads.l01
import com.google.android.gms.internal.ads.lj
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.wn
import com.google.android.gms.internal.play_billing.q_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import databinding.ActivityMainBinding
import androidx.appcompat.app.AppCompatActivity
import f.x_2
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import helpers.CheatTables
import helpers.ScrabbleTextUtils
import app.callbacks.ActivityCallbackReference
import app.callbacks.BillingCallback
import app.callbacks.BillingHelper
import helpers.BoardMaps
import app.callbacks.DefaultBoards
import app.callbacks.DialogClickListener
import app.callbacks.GlobalLayoutListener
import app.callbacks.ValueForwarder
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlin.math.pow
import l3.b1_2
import l3.g2_2
import l3.h2_2
import l3.i2_2
import l3.t2_2
import o3.f0_2
import q2.n_2
import q2.r_2
import provider.w_2

@Suppress("DEPRECATION")
class MainActivity : AppCompatActivity(), TextToSpeech.OnInitListener {
    /**
     * Called once the engine created in onCreate finishes starting; until then, or if startup
     * fails, ttsReady stays false and speakWord shows the error dialog instead of speaking.
     */
    override fun onInit(status: Int) {
        ttsReady = status == TextToSpeech.SUCCESS
    }

    /**
     * speakWord refuses to speak when this holds LANG_MISSING_DATA or LANG_NOT_SUPPORTED; the
     * initial 0 equals TextToSpeech.LANG_AVAILABLE, so speaking is allowed.
     */
    @JvmField
    var ttsState = 0

    /**
     * Created on the main looper only in the branch of onCreate that restores a saved game, so it
     * stays null on a first launch.
     */
    @JvmField
    var ttsHandler: Handler? = null
    /**
     * Assigned only in the same restore branch as ttsHandler, so reading it before any game has
     * been chosen throws UninitializedPropertyAccessException.
     */
    lateinit var ttsRunnable: Runnable
    @JvmField
    var paused = false
    /**
     * resumed is a companion field, so it reflects the most recent instance to pause or resume,
     * not this one alone.
     */
    public override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true

    }

    @JvmField
    var retryCount: Int = 0
    /**
     * Created in onCreate before the first postDelayed on it and read back through
     * getTimerHandler.
     */
    lateinit var timerInterstitial: Handler

    /**
     * Night mode is read from the activity's current resources, not from newConfig, and the bar
     * colour follows the same rule as in onCreate: LTGRAY when dark, WHITE otherwise.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        darkMode = this.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

        super.onConfigurationChanged(newConfig)
        if (Companion.darkMode) getNavView().setBackgroundColor(Color.LTGRAY)
        else getNavView().setBackgroundColor(Color.WHITE)
    }

    // Connects the billing client to the Play Store billing service
    fun connectBilling() {
        // If client.a() is true, the listener is told at once with r_2.i. Otherwise the branch
        // taken depends on client.a: the value 1 (logged as already connecting) and the value 3
        // (logged as closed) each report an immediate result, and any other value starts a new
        // bind.
        val client = getBillingClient()
        // Every path that does not return after bindService reports to this listener directly; on
        // the bind path the listener is handed to the object stored in client.h instead.
        val stateListener = BillingHelper(this)
        if (client.a()) {
            q_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            client.f.n(l01.g0(6))
            stateListener.onBillingSetupFinished(r_2.i)
        } else {
            // Stays 1 only when the service query returns entries but the first has a null
            // serviceInfo; the other failures set 39 (bind refused), 40 (wrong package or no name)
            // or 41 (no matching service).
            var errorCode = 1
            if (client.a == 1) {
                q_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
                val result = r_2.d
                client.f.m(l01.Y(37, 6, result))
                stateListener.onBillingSetupFinished(result)
            } else if (client.a == 3) {
                q_2.e(
                    "BillingClient",
                    "Client was already closed and can't be reused. Please create another instance."
                )
                val result = r_2.j
                client.f.m(l01.Y(38, 6, result))
                stateListener.onBillingSetupFinished(result)
            } else {
                // Set before registering and binding, and reset to 0 in the failure tail, so a
                // failed attempt leaves the client in a state where the next connectBilling call
                // tries to bind again instead of taking the value-1 branch.
                client.a = 1
                val receiverHolder = client.d_3
                // The two Play Store billing actions share one filter; receiver.c is set after the
                // first registration so later calls do not register the same receiver twice.
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = receiverHolder.m as w_2
                val context = receiverHolder.l as Context
                if (!receiver.c) {
                    val owner = receiver.d
                    // On API 33 and above registration goes through j0.m0_2.p; older versions call
                    // registerReceiver directly.
                    if (Build.VERSION.SDK_INT >= 33) {
                        j0.m0_2.p(context, owner.m as w_2, filter)
                    } else {
                        context.registerReceiver(owner.m as w_2, filter)
                    }
                    receiver.c = true
                }
                q_2.d("BillingClient", "Starting in-app billing setup.")
                client.h = q2.q_2(client, stateListener)
                // An explicit bind: find the services that answer this action inside
                // com.android.vending, take the first match, and require that its package really
                // is com.android.vending and that it has a class name before binding to that exact
                // component.
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                val services = client.e.packageManager.queryIntentServices(intent, 0)
                if (services != null && services.isNotEmpty()) {
                    val serviceInfo = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val bindIntent = Intent(intent)
                            bindIntent.component = component
                            bindIntent.putExtra("playBillingLibraryVersion", client.b)
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns
                            // here and the result arrives later through client.h instead of the
                            // failure tail below.
                            if (client.e.bindService(bindIntent, client.h, 1)) {
                                q_2.d("BillingClient", "Service was bonded successfully.")
                                return
                            }
                            q_2.e("BillingClient", "Connection to Billing service is blocked.")
                            errorCode = 39
                        } else {
                            q_2.e("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    }
                } else {
                    errorCode = 41
                }
                // Reached for every failed bind: the client is reset, and r_2.c is reported
                // together with whichever errorCode was chosen above.
                client.a = 0
                q_2.d("BillingClient", "Billing service unavailable on device.")
                val result = r_2.c
                client.f.m(l01.Y(errorCode, 6, result))
                stateListener.onBillingSetupFinished(result)
            }
        }
    }

    /**
     * Code 101 is the one requestNotificationPermission uses. The grant is checked both in the
     * result array (0 is PERMISSION_GRANTED) and again through checkSelfPermission before the text
     * saved by setPendingNotificationText is shown.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == 0
                    && ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == 0
                ) {
                    // permission was granted
                    showNotification(pendingNotificationText)
                }
                return
            }

            else -> {
                // Ignore all other requests.
            }
        }
    }

    /**
     * Order matters here: activity must be set before anything calls getActivity()
     * (notificationManager, requestNotificationPermission), and sharedPref must be set before the
     * first-run block and the restore branch read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Mobile Ads SDK initialization
        val adsSettings = i2_2.d()
        // b and c are tested, and b set, under the lock on adsSettings.a, so when two onCreate
        // calls race, only one of them runs the initialization block below.
        var startInit = false
        synchronized(adsSettings.a) {
            if (!adsSettings.b && !adsSettings.c) {
                adsSettings.b = true
                startInit = true
            }
        }
        if (startInit) {
            synchronized(adsSettings.d) {
                try {
                    adsSettings.c(this)
                    (adsSettings.f as b1_2).P0(h2_2(adsSettings))
                    (adsSettings.f as b1_2).B2(gp())
                    val requestConfiguration = adsSettings.h as e3.q_2
                    // The configuration is pushed only when a or b differs from -1; a
                    // RemoteException there is logged and the rest of the setup continues.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            (adsSettings.f as b1_2).Z0(t2_2(requestConfiguration))
                        } catch (e: RemoteException) {
                            f0_2.h("Unable to set request configuration parcel.", e)
                        }
                    }
                } catch (e: RemoteException) {
                    f0_2.k("MobileAdsSettingManager initialization failed", e)
                }
                ji.a(this)
                // Three outcomes: if lj.a and the ji.S9 flag are both true, the work goes to
                // executor p3.b_2.a in mode 0; if lj.b is true, it goes to executor b in mode 1
                // when the flag is set, or runs inline when it is not; otherwise adsSettings.f
                // runs on this thread.
                if (lj.a.invoke() as Boolean && l3.q_2.d.c.a(ji.S9) as Boolean) {
                    f0_2.e("Initializing on bg thread")
                    p3.b_2.a.execute(g2_2(adsSettings, this, 0))
                } else if (lj.b.invoke() as Boolean) {
                    if (l3.q_2.d.c.a(ji.S9) as Boolean) {
                        p3.b_2.b.execute(g2_2(adsSettings, this, 1))
                    } else {
                        f0_2.e("Initializing on calling thread")
                        adsSettings.f(this)
                    }
                } else {
                    f0_2.e("Initializing on calling thread")
                    adsSettings.f(this)
                }
            }
        }

        darkMode = this.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        // The activity is its own OnInitListener, so onInit fires asynchronously after this
        // constructor returns.
        tts = TextToSpeech(this, this)

        // Companion helpers all read this field; calling them before this line throws
        // UninitializedPropertyAccessException, and each new MainActivity overwrites it.
        activity = this

        settingsHelper = ReviewManagerFactory.create(this)
        // Create a list of in-app products
        inAppPurchases = listOf(
            arrayOf(
                "__.__$",
                getString(R.string.pro),
                proSku
            )
        )

        // Create a list of subscription tiers
        subscriptions = listOf(
            arrayOf(
                "__.__$",
                getString(R.string.pro),
                subsSku,
                "",
                ""
            )
        )

        notificationManager =
            getActivity().getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // The layout is bound by hand: the root must be a ConstraintLayout, and a missing nav_view
        // child throws NullPointerException with the resource name of that id.
        val view = getLayoutInflater().inflate(R.layout.activity_main, null, false)
        val layout = view as ConstraintLayout
        val navigation = ViewBindings.findChildViewById(view, R.id.nav_view) as BottomNavigationView?
        if (navigation == null) {
            val resourceName = view.resources.getResourceName(R.id.nav_view)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root and the ConstraintLayout field are the same view instance.
        binding = ActivityMainBinding(layout, layout, navigation)
        setContentView(getBinding().root)
        navView = getBinding().navView
        if (Companion.darkMode) getNavView().setBackgroundColor(Color.LTGRAY)
        else getNavView().setBackgroundColor(Color.WHITE)

        // The billing client is built with the BillingCallback created at construction and
        // connected at once, so getBillingClient() is usable from this point on.
        val purchasesUpdatedListener = purchaseListener
        if (purchasesUpdatedListener == null) {
            throw IllegalArgumentException("Please provide a valid listener for purchases updates.")
        }
        billingClient = q2.b_2(this, purchasesUpdatedListener)
        connectBilling()

        requestNotificationPermission()

        // The single preference store behind getPrefs(); it must be assigned before any companion
        // helper reads preferences.
        sharedPref = getSharedPreferences("", Context.MODE_PRIVATE)

        // Runs whenever the "version2.5" flag is missing, meaning on a fresh install or when the
        // store lacks that key. Every default below, including the game selection, is overwritten,
        // and the flag is set so the block runs only once.
        if (sharedPref.getBoolean(versionKey + "2.5", false) == false) {
            // Get the SharedPreferences editor
            val editor: SharedPreferences.Editor = sharedPref.edit()
            editor.putString(subscriptionDurationKey + "_" + subsSku, "")

            // Create a default date
            val defaultDate = Date(0)

            // Create a SimpleDateFormat instance with your desired format
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

            // Format the default date using the dateFormat
            val formattedDateString = dateFormat.format(defaultDate)

            // The expiry starts at the epoch formatted in the device time zone: "1970-01-01
            // 00:00:00" under UTC, but "1969-12-31 19:00:00" under UTC-5.
            val key =
                subscriptionExpiryKey + "_" + subsSku
            editor.putString(key, formattedDateString)

            // With isFirstOpen true, the restore branch below is skipped on every launch until
            // applyGameSettings stores false.
            editor.putBoolean(isFirstOpenKey, true)
            editor.putString(
                defaultLocaleLanguageKey, ""
            )

            editor.putString(voiceLangKey, "")

            editor.putString(search1Key, "")

            editor.putString(search2Key, "")

            editor.putString(blockTextKey, "")

            editor.putString(exampleStringKey, "")

            editor.putString(examplePatternStringKey, "")

            editor.putInt(updateVersionCodeKey, 0)
            editor.putLong(updateDateKey, 0L)
            editor.putInt(updateFibonacciIndexKey, 0)
            editor.putInt(successAttemptKey, 0)

            // Save the value of the request review date
            editor.putLong(reviewRequestDateKey, Date().time.toLong())
            // Both this index and the update index start at 0, the first slot of fibonacciNumbers.
            editor.putInt(reviewRequestFibonacciIndexKey, 0)
            editor.putBoolean(isReviewDoneKey, false)

            editor.putInt(interstitialCreditCountKey, 0)

            // Save the value of the last save date and time
            val lastSaveDateTime = Date()
            editor.putLong("lastSaveDateTime", lastSaveDateTime.time.toLong())
            editor.putBoolean(versionKey + "2.5", true)
            // The product ids double as boolean preference keys, both reset to false here.
            editor.putBoolean(proSku, false)
            editor.putBoolean(subsSku, false)
            editor.putString(voiceLangKey, "")

            // Save the values
            editor.putInt(index1Key, 0)
            editor.putInt(
                index2Key, 0
            )
            //Save the values
            editor.putString(gameFontNameKey, "")
            editor.putString(gameLangKey, "")
            editor.putString(gameKey, "")
            editor.putString(gameDictionaryKey, "")
            editor.putString(gameNameKey, "")
            // 50 and 7 match the fallbacks used when these keys are read back in the restore
            // branch.
            editor.putInt(bingoKey, 50)
            editor.putInt(bingoLengthKey, 7)

            // commit() writes synchronously, so the reads just below already see these defaults.
            editor.commit()
        }
        (getBinding().root as ConstraintLayout).viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(0, this)
        )

        // On a first open nothing is restored and the native dictionaries stay unloaded until the
        // user picks a game through applyGameSettings.
        if (sharedPref.getBoolean(
                isFirstOpenKey,
                true
            )
        ) {
        } else {
            // Unlike applyGameSettings, bingo and bingoLength come from preferences here, not from
            // the games table.
            CheatTables.bingo = sharedPref.getInt(bingoKey, 50)
            CheatTables.bingoLength = sharedPref.getInt(bingoLengthKey, 7)
            val index1 = sharedPref.getInt(index1Key, 0)
            val index2 = sharedPref.getInt(index2Key, 0)
            // Games rows as read in this file: [0] key, [1] name, [2] bingo length, [3] bingo, [4]
            // package names. Variant rows: [0] language, [1] dictionary, [2] font, [3] letter
            // counts, [4] tile values.
            CheatTables.gameName = WordDatabase.games[index1][1] as String

            CheatTables.gamePackages = WordDatabase.games[index1][4] as Array<String>
            val variants = GameTables.gameVariants(WordDatabase.games[index1][0] as String).toTypedArray()
            CheatTables.tileValues = variants[index2][4] as Map<String, Int>

            CheatTables.letterCounts = variants[index2][3] as Map<String, Int>

            CheatTables.langCode = (variants[index2][0] as String).uppercase(
                Locale.ROOT
            )
            CheatTables.fontName = variants[index2][2] as String

            CheatTables.dictionary = variants[index2][1] as String
            // The map key is the dictionary name with "1" appended; a dictionary "en" looks up
            // "en1", and a missing entry throws through !!.
            CheatTables.boardMap =
                BoardMaps.maps["${CheatTables.dictionary}1"]!!
            CheatTables.language = variants[index2][0] as String

            // The alphabet is the letter-count keys sorted and concatenated before normalizing, so
            // keys {C, A, B} give "ABC"; alphabetLength is measured after normalizing.
            CheatTables.alphabet = ScrabbleTextUtils.normalizeLetters(
                CheatTables.letterCounts.keys.sorted().joinToString("")
            )
            CheatTables.alphabetLength = CheatTables.alphabet.length

            // A saved dictionary "es" gives "DATA/es12.db" and "DATA/es22.db". Diacritics are
            // stripped before the asset lookup, and a missing asset reaches setArray_1W as an
            // empty array.
            val s = "DATA/" + sharedPref.getString(
                gameDictionaryKey, ""
            ) + "12.db"

            val s1 = "DATA/" + sharedPref.getString(
                gameDictionaryKey, ""
            ) + "22.db"

            setArray_1W(readAssetBytes(stripDiacritics(s)), readAssetBytes(stripDiacritics(s1)))

            ttsRunnable = androidx.activity.b_2(9, this)

            // Create a new Handler
            ttsHandler = Handler(Looper.getMainLooper())
            // ttsRunnable runs once, one second after onCreate, and only when a saved game was
            // restored.
            ttsHandler?.postDelayed(ttsRunnable, 1000)
        }

        // On API 28+ requireViewById throws on its own if the id is missing; below that, a null
        // from findViewById becomes an IllegalArgumentException.
        val navHostFragment: View =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ActivityCompat.requireViewById<View>(
                this,
                R.id.nav_host_fragment_activity_main
            ) else findViewById<View>(R.id.nav_host_fragment_activity_main)
                ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")

        // generateSequence keeps applying t0.a_2.y until it returns null; each element is mapped
        // through t0.a_2.z, and the first non-null result is used as the NavController.
        val navSequence = generateSequence(navHostFragment, t0.a_2.y)
        val navGraphIds = t0.a_2.z
        val navSequence2 = navSequence.map(navGraphIds)
        val iterator = navSequence2.filterNotNull().iterator()
        val navController = (if (iterator.hasNext()) iterator.next() else null) as NavController?

        if (navController == null) {
            // We didn't find a NavController.
            throw IllegalStateException("Activity $this does not have a NavController set on ${R.id.nav_host_fragment_activity_main}")
        }

        supportActionBar?.hide()

        // Obtain the app update manager
        val appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)

        // Request the app update info
        val updateInfoTask = appUpdateManager.appUpdateInfo

        // Listener that handles the fetched update info
        val updateListener = UpdateAvailabilityListener(appUpdateManager, this)

        val mainThreadExecutor = TaskExecutors.MAIN_THREAD
        updateInfoTask.addOnSuccessListener(mainThreadExecutor, ValueForwarder(0, updateListener))

        // Request the update info a second time for the second listener
        val updateInfoTask2 = appUpdateManager.appUpdateInfo

        updateInfoTask2.addOnSuccessListener(mainThreadExecutor, ValueForwarder(1, UpdateInfoListener.instance))

        // Codes 2 and 3 select which callback the two references deliver to this activity.
        InterstitialHelper.showInterstitialIfReady(
            getActivity(),
            ActivityCallbackReference(2, this),
            ActivityCallbackReference(3, this)
        )

        // 15 * 1000 = 15000 ms before InterstitialRepeatRunnable first runs; the handler must
        // exist before getTimerHandler() is called.
        timerInterstitial = Handler(Looper.getMainLooper())
        // Post the interstitial runnable after 15 seconds.
        getTimerHandler().postDelayed(InterstitialRepeatRunnable(this), (15 * 1000).toLong())

        val navigationView: NavigationBarView = getNavView()
        // The destination listener gets only a WeakReference to the bar so the controller does not
        // keep the view alive. It is also called once by hand with the current back-stack entry,
        // when there is one.
        navigationView.setOnItemSelectedListener(c6.c_2(2, navController))
        val weakReference: WeakReference<NavigationBarView> =
            WeakReference(navigationView)
        val navigationbarselectedcallback = h1.a_2(weakReference, navController)
        navController.addOnDestinationChangedListener(navigationbarselectedcallback)
        val backStack = listOfNotNull(navController.currentBackStackEntry)
        if (!backStack.isEmpty()) {
            val lastEntry = backStack.last() as NavBackStackEntry
            val destination = lastEntry.destination
            lastEntry.arguments
            navigationbarselectedcallback.a(navController, destination)
        }

        // BroadcastSenderRunnable runs once on the main thread, 2000 ms after onCreate.
        val handler = Handler(Looper.getMainLooper())

        // Set the delay to 2 seconds
        val delay = 2000L

        // Create the runnable
        val runnable = BroadcastSenderRunnable(this)

        // Post the runnable to the handler with the delay
        handler.postDelayed(runnable, delay)

        // Get the screen size in inches
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Size in inches is pixels over dots per inch. A 1080x2400 screen at 400 dpi is 2.7 by 6.0
        // inches, a diagonal of sqrt(7.29 + 36) ≈ 6.58.
        val widthInches = metrics.widthPixels / metrics.xdpi
        val heightInches = metrics.heightPixels / metrics.ydpi
        val diagonalInches =
            Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble())

        // Check if the device is a tablet by comparing the diagonal screen size to a threshold value
        if (!(diagonalInches >= 7.0) &&
            Build.VERSION.SDK_INT != Build.VERSION_CODES.O
        ) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // On API 30+ a per-activity c0.b_2 instance is cached under a lock. c0.a_2.a is given the
        // DisplayManager and 0, and the !! on its result throws if it returns null. The width
        // comes from a context created for that display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val current = getActivity()
            val cache = c0.b_2.b
            val displayManagerCompat: c0.b_2
            synchronized(cache) {
                var instance = cache.get(current) as c0.b_2?
                if (instance == null) {
                    instance = c0.b_2(current)
                    cache.put(current, instance)
                }
                displayManagerCompat = instance
            }
            val display = c0.a_2.a(
                displayManagerCompat.a.getSystemService("display") as DisplayManager,
                0
            )
            val displayContext =
                getActivity().createDisplayContext(display!!)
            screenWidth = displayContext.resources.displayMetrics.widthPixels
            val screenHeight = displayContext.resources.displayMetrics.heightPixels
        } else {
            val display = DisplayMetrics()
            getActivity().windowManager.defaultDisplay.getMetrics(display)
            // Before API 30 the width comes from the window's default display; screenWidth stays 0
            // until this runs.
            screenWidth = display.widthPixels
        }
    }

    /**
     * The count is appended right after the label, so 3 credits read "Remaining Ads Credits3"; a
     * missing preference counts as 0.
     */
    fun showAdCreditsDialog() {
        // Create an AlertDialog builder
        val dialog = es0(this)
        dialog.v(getString(R.string.alert))
        dialog.p(
            "Remaining Ads Credits" + getPrefs().getInt(interstitialCreditCountKey, 0)
        )
        dialog.q(
            getString(R.string.ok),
            DialogClickListener(0)
        )

        // Show the AlertDialog
        dialog.w()
    }


    /**
     * Seventeen entries, 2^0 through 2^16, that is 1.0 up to 65536.0.
     */
    @JvmField
    val powersOfTwo: Array<Double> = Array(17) { i -> 2.0.pow(i) }

    @JvmField
    var tts: TextToSpeech? = null
    /**
     * Set only by onInit; speakWord will not speak while this is false.
     */
    var ttsReady = false

    /**
     * Registered as a property initializer, so the launcher exists before the activity reaches
     * STARTED, which registerForActivityResult requires.
     */
    @JvmField
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), s2.b_2(27))

    private val startedFlag = AtomicBoolean(false)

    /**
     * Built with the activity at construction and passed to the billing client in onCreate as the
     * purchase-update listener.
     */
    val purchaseListener: BillingCallback = BillingCallback(this)


    companion object {
        // Twelve values from 0 to 89; reviewRequestFibonacciDays refers to this same array
        // instance.
        @JvmField
        val fibonacciNumbers: Array<Int> = arrayOf(0, 1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89)
        // The companion holds one slot per field for the whole process: each onCreate overwrites
        // it, and the getters throw until the first onCreate assigns it.
        private lateinit var binding: ActivityMainBinding
        private lateinit var navView: BottomNavigationView
        private lateinit var billingClient: q2.b_2
        // Set by querySubscriptions and queryInAppPurchases to the product id of the most recent
        // query.
        @JvmField
        var billingSku = ""
        lateinit var inAppPurchases: List<Array<String>>
        lateinit var subscriptions: List<Array<String>>
        private lateinit var activity: MainActivity

        lateinit var settingsHelper: ReviewManager
        // True between onResume and onPause of the most recently resumed instance.
        @JvmField
        var resumed = false
        @JvmField
        var darkMode = false

        lateinit var notificationManager: NotificationManager
        lateinit var notificationChannel: NotificationChannel
        lateinit var notificationBuilder: Notification.Builder

        // Kept so that onRequestPermissionsResult can still post this text once the notification
        // permission is granted.
        private var pendingNotificationText = ""

        fun setPendingNotificationText(text: String) {
            pendingNotificationText = text
        }

        private lateinit var sharedPref: SharedPreferences

        fun getPrefs(): SharedPreferences {
            return sharedPref
        }

        // Sends a fixed text/plain message through the system chooser, with an empty chooser
        // title.
        fun shareText() {
            // Intent with ACTION_SEND.
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            val textMessage = "This is my text to send."
            intent.putExtra(Intent.EXTRA_TEXT, textMessage)

            getActivity().startActivity(Intent.createChooser(intent, ""))
        }

        // Width in pixels of the display, filled in at the end of onCreate; it is 0 before that.
        @JvmField
        var screenWidth = 0

        // Ads
        fun showInterstitialAd() {
            val context = getActivity()
            val adLoadCallback = InterstitialShowCallback(getActivity())
            val adShowCallback = InterstitialDismissCallback(getActivity())

            val application = context.applicationContext

            val shouldSkipAds =
                InterstitialHelper.shouldSkipAds(application)

            if (!shouldSkipAds) {
                if (InterstitialState.loadState == 2) {
                    Log.d("ContentValues", "Ad was dismissed.")
                    if (InterstitialState.interstitialAd != null) {
                        Log.d("ContentValues", "Ad was dismissed.")

                        InterstitialState.interstitialAd?.b(context)

                        val interstitialAd = InterstitialState.interstitialAd
                        if (interstitialAd != null) {
                            val contentCallback = com.google.ads.mediation.d_2(
                                adLoadCallback,
                                adShowCallback
                            )
                            val adImpl = interstitialAd as wn
                            try {
                                adImpl.c?.L1(l3.r_2(contentCallback))
                            } catch (e: RemoteException) {
                                f0_2.l("#007 Could not call remote method.", e)
                            }
                        }
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.")
                    }
                }
            }
        }

        // Notifications
        // Function to show a notification
        fun showNotification(content: String) {
            requestNotificationPermission()
            val pendingIntent = PendingIntent.getActivity(
                getActivity(), 0,
                getActivity().intent, PendingIntent.FLAG_IMMUTABLE
            )

            // On API 26+ a notification needs a channel, so the channel is built and registered
            // with the manager before the builder is created from it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                j0.m0_2.j()
                // Configure the notification channel.
                notificationChannel = x_2.d()
                x_2.o(notificationChannel)
                x_2.z(notificationChannel)
                x_2.D(notificationChannel)
                notificationManager.createNotificationChannel(notificationChannel)
                r0.l_2.c()

                notificationBuilder = x_2.c(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher) // Set the icon that will be displayed in the
                    // status bar
                    .setContentTitle("") // Set the title of the notification
                    .setContentText(content) // Set the text of the notification
                    .setContentIntent(pendingIntent) // Set the PendingIntent to be launched when the
                    // notification is tapped
                    .setAutoCancel(true) // Dismiss the notification when it is tapped
            } else {
                notificationBuilder = Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher) // Set the icon that will be displayed in the
                    // status bar
                    .setContentTitle("") // Set the title of the notification
                    .setContentText(content) // Set the text of the notification
                    .setContentIntent(pendingIntent) // Set the PendingIntent to be launched when the
                    // notification is tapped
                    .setAutoCancel(true) // Dismiss the notification when it is tapped
            }

            // Display the notification
            notificationManager.notify(133, notificationBuilder.build())
        }

        //permission
        fun requestNotificationPermission() {
            // Check if the permission is already granted
            if (ContextCompat.checkSelfPermission(
                    getActivity(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != 0
            ) {
                // Only reached while the permission is not granted; the request uses code 101,
                // which onRequestPermissionsResult handles.
                val current = getActivity()
                val showPermissionRationale =
                    if (!BuildCompat.isAtLeastT() && TextUtils.equals(
                            Manifest.permission.POST_NOTIFICATIONS,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) false else ActivityCompat.shouldShowRequestPermissionRationale(current, Manifest.permission.POST_NOTIFICATIONS)
                if (showPermissionRationale) {
                    ActivityCompat.requestPermissions(
                        getActivity(),
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        101
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        getActivity(),
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        101
                    )
                }
            }
        }

        // Replaces the primary clip with plain text labelled "text".
        fun copyToClipboard(textToCopy: String) {
            // Get the clipboard manager
            val clipboard =
                getActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Create a ClipData object containing the text to be copied
            val clip = ClipData.newPlainText("text", textToCopy)

            // Set the ClipData object to the clipboard
            clipboard.setPrimaryClip(clip)
        }

        // Dates
        @JvmStatic
        fun addPeriod(period: String, date: Date): Date {
            // Only the single character at index 1 is read as the amount, so "P3D" adds 3 days =
            // 259200000 ms. Y is tested before M, and a year counts as 12*30 = 360 days: "P1Y"
            // adds 31104000000 ms. The amount is a Long, so the products do not overflow Int. An
            // unknown unit adds 0, and a non-digit at index 1 throws NumberFormatException.
            val value = period[1].toString().toLong()
            val millis = when {
                period.contains("D") -> value * 24 * 60 * 60 * 1000
                period.contains("W") -> 7 * value * 24 * 60 * 60 * 1000
                period.contains("Y") -> 12 * value * 30 * 24 * 60 * 60 * 1000
                period.contains("M") -> 30 * value * 24 * 60 * 60 * 1000
                else -> 0L
            }
            return Date(date.time + millis)
        }

        // Returns the instance assigned in the latest onCreate, throwing if no onCreate has run
        // yet.
        fun getActivity(): MainActivity {
            return activity
        }

        fun getBinding(): ActivityMainBinding {
            return binding
        }

        // Preference keys; dictionaryChangeBeginKey and dictionaryChangeKey also serve as the
        // broadcast actions that applyGameSettings sends.
        const val gameDictionaryKey: String = "game_dictionary"
        const val hideKeyboardKey: String = "hide_keyboad"
        const val showKeyboardKey: String = "show_keyboad"
        const val interstitialHideKey: String = "interstitial_hide"
        const val purchaseChangeKey: String = "purchase_change"
        const val dictionaryChangeBeginKey: String =
            "dictionary_change_beggin"
        const val dictionaryChangeKey: String = "dictionary_change"

        const val subscriptionExpiryKey = "subscriptionExpiry"
        const val subscriptionDurationKey = "subscriptionDuration"
        const val isFirstOpenKey: String = "isFirstOpen"
        const val exampleStringKey: String = "exampleString"
        const val examplePatternStringKey: String = ("examplePatternString")
        const val defaultLocaleLanguageKey = "DefaultLocaleLanguage"
        const val voiceLangKey = "voiceLang"
        const val search1Key: String = "search1"

        const val search2Key: String = "search2"

        const val blockTextKey: String = "blockText"
        const val gameLangKey = "game_lang"
        const val gameNameKey = "gameName"
        const val gameFontNameKey = "gameFontName"
        const val gameKey = "game"
        const val bingoKey = "Bingo"
        const val bingoLengthKey = "BingoLeng"

        const val langCodeKey = "langCode"
        const val gameUrlsKey = "gameURLS"
        const val index1Key = "index1"
        const val index2Key = "index2"
        const val interstitialCreditCountKey = "interstitialCreditCount"
        const val updateVersionCodeKey = "updateVersionCode"
        const val updateDateKey = "updateDate"
        const val updateFibonacciIndexKey = "updateFibonacciIndex"
        const val successAttemptKey = "successAttempt"

        const val reviewRequestDateKey =
            "reviewRequestDate"
        const val reviewRequestFibonacciIndexKey =
            "reviewRequestFibonacciIndex"
        const val isReviewDoneKey = "isReviewDone"

        const val versionKey = "version"

        // Product ids used both for billing queries and as boolean preference keys.
        const val proSku: String = "com.syrivex.good.luck.word.cheat.pro"
        const val onlyProSku: String = "com.syrivex.good.luck.word.cheat.only.pro"
        const val onlyNoAdsSku: String = "com.syrivex.good.luck.word.cheat.only.noads"
        const val subsSku = "com.syrivex.good.luck.word.cheat.subs"

        // Names other files use for the members above
        const val subscriptionSku = subsSku
        const val productSubscriptionId = subsSku
        const val subscriptionKey = subsSku
        const val statusProKey = proSku
        const val dictionaryKey = gameDictionaryKey
        const val switchPrefixKey = gameLangKey
        // The same array instance as fibonacciNumbers, so a change to an element of one shows in
        // the other.
        @JvmField
        val reviewRequestFibonacciDays: Array<Int> = fibonacciNumbers
        @JvmField
        val COMPANION: Companion = this

        // All four return the lists built in onCreate and throw before it has run.
        fun getPrimaryList(): List<Array<String>> = inAppPurchases
        fun getPurchaseItems(): List<Array<String>> = inAppPurchases
        fun getSecondaryList(): List<Array<String>> = subscriptions
        fun getSubscriptionItems(): List<Array<String>> = subscriptions
        fun showAd() = showInterstitialAd()
        fun launchGame() = openInstalledApp()

        // The word goes out as a notification; without the permission it waits for the grant.
        fun switchWord(text: String) {
            // Stored first so that if showNotification's permission request is granted,
            // onRequestPermissionsResult posts the same text.
            setPendingNotificationText(text)
            showNotification(text)
        }

        fun notifyWord(text: String) = switchWord(text)

        // Board status line
        @JvmField
        var status = ""

        fun setStatus(text: String) {
            status = text
        }

        // Shows its argument as a short toast; the status field is not read here.
        fun showStatus(text: String) {
            android.widget.Toast.makeText(getActivity(), text, android.widget.Toast.LENGTH_SHORT).show()
        }

        // Hooks the board calls before showing the status, on a move row click and before a mode
        // change; nothing more is kept.
        fun refreshStatus() {
        }

        fun onMoveSelected() {
        }

        fun registerClick() {
        }

        // NFD splits an accented letter into base plus mark, so "é" becomes "e" followed by
        // U+0301, and this pattern removes the mark. It covers only the Combining Diacritical
        // Marks block, while stripDiacritics removes every \p{Mn} nonspacing mark.
        val diacriticsPattern = Regex("\\p{InCombiningDiacriticalMarks}+")

        // The \p{Mn} pattern is compiled on every call; asset paths pass through here before
        // readAssetBytes.
        fun stripDiacritics(input: String): String {
            val normalized = Normalizer.normalize(input, Normalizer.Form.NFD)
            val pattern = Pattern.compile("\\p{Mn}+")
            return pattern.matcher(normalized).replaceAll("")
        }

        // The name is normalized and stripped the same way the existence check in
        // applyGameSettings builds its File. MODE_PRIVATE replaces any existing file, and use{}
        // closes the stream even if the write fails.
        fun writeEncodedFile(fileContent: String, fileName: String) {
            val getActivity: MainActivity = getActivity()
            val temp = Normalizer.normalize(fileName, Normalizer.Form.NFD)
            val s1: String = diacriticsPattern.replace(temp, "")
            val file1 = getActivity.openFileOutput(s1, Context.MODE_PRIVATE)

            file1.use { it2 ->
                val writeBuf: ByteArray = fileContent.toByteArray(Charsets.UTF_8)
                it2.write(writeBuf)
            }

        }

        // Cells are joined with "|" and rows with "=", so [["a","b"],["c"]] gives "a|b=c" and an
        // empty table gives "".
        fun encodeTable(array: Array<Array<String>>): String {
            val tableString = array.map { it.joinToString(separator = "|") }
            return tableString.joinToString(separator = "=")
        }

        // The name is stripped exactly as writeEncodedFile strips it, so both refer to the same
        // file; openFileInput throws FileNotFoundException when the file is absent.
        fun readFileText(fileName: String): String {
            val getActivity: MainActivity = getActivity()
            val temp = Normalizer.normalize(fileName, Normalizer.Form.NFD)
            val strip = diacriticsPattern.replace(temp, "")
            val file1: FileInputStream = getActivity.openFileInput(strip)

            // The whole file is read and decoded; the stream is closed even if the read fails.
            val readBuf = file1.use { it.readBytes() }
            return String(readBuf, Charsets.UTF_8)
        }

        fun readAssetBytes(fileName: String): ByteArray {
            return try {
                val getActivity: MainActivity = getActivity()
                val inputStream: InputStream = getActivity.assets.open(fileName)
                // The buffer is sized from available() and filled with one read, then the stream
                // is closed. A missing asset gives an empty array instead of an exception.
                inputStream.use {
                    val bytes = ByteArray(inputStream.available())
                    inputStream.read(bytes)
                    bytes
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ByteArray(0)
            }
        }

        // A null path throws through !!, and an IOException from open is not caught here.
        fun loadAssetBitmap(path: String?): Bitmap? {
            val getActivity: MainActivity = getActivity()
            val inputStream: InputStream = getActivity.assets.open(path!!)
            return BitmapFactory.decodeStream(inputStream).apply {
                inputStream.close()
            }
        }

        // JNI
        external fun setVariableSearch(
            search1: String,
            search2: String,
            searchMax: Int,
            limit: Int
        )

        external fun searchFinderNextAdvance12_1W(
            block: String,
            easy: String,
            secondSectionStart: Int,
            secondSectionLength: Int,
            l: String,
        ): String

        external fun checkerFinderNext_1W(l: String): Boolean
        external fun firstMoveAdvance8_1W(): String
        external fun returnBoardSolutionAdvanceW(): String

        external fun setVariableBoard(
            e: String,
            agree: String,
            slash: String,
            bingo: Int,
            bingoLeng: Int,
            tileNum: Int,
            boardDesign: Int,
            dictSizeBoard: Int,
            dictNameBoard: String,
            index: String
        )

        // Receives the byte arrays read from the dictionary's "12.db" and "22.db" assets, both at
        // startup restore and after each game switch; either array may be empty when its asset is
        // missing.
        external fun setArray_1W(byte41: ByteArray?, buffer10: ByteArray?)
        external fun returnLearnArray(): String

        // Valid from the point in onCreate where the client is built; before that it throws.
        fun getBillingClient(): q2.b_2 {
            return billingClient
        }

        // The same as queryInAppPurchases except for the product id (subsSku), the type "subs" and
        // ProductDetailsListener code 1; results arrive asynchronously on that listener.
        fun querySubscriptions() {
            // Query the subscription product
            val fuelProduct = n_2(0)
            fuelProduct.a = subsSku
            fuelProduct.b = "subs"

            val subscriptionsList = arrayListOf(fuelProduct.a())

            billingSku = subsSku

            val queryBillingFlowParams = d.b_2(null as d.a_2?)
            queryBillingFlowParams.q(subscriptionsList)

            val queryProductDetailsParams = i.i_2(queryBillingFlowParams)

            getBillingClient().c(queryProductDetailsParams, ProductDetailsListener(1))
        }



        // Queries the single pro product with type "inapp"; results go to ProductDetailsListener
        // code 0, and billingSku is set to proSku before the request is sent.
        fun queryInAppPurchases() {
            // Query the pro product
            val assetProduct = n_2(0)
            assetProduct.a = proSku
            assetProduct.b = "inapp"

            val productList = arrayListOf(assetProduct.a())

            billingSku = proSku

            val queryBillingFlowParams = d.b_2(null as d.a_2?)
            queryBillingFlowParams.q(productList)

            val queryProductDetailsParams = i.i_2(queryBillingFlowParams)

            getBillingClient().c(queryProductDetailsParams, ProductDetailsListener(0))
        }


        // Switches the active game in a fixed order: begin broadcast, CheatTables update, persist,
        // default board files, counter init, native dictionary reload, end broadcast. Receivers of
        // the first broadcast therefore see the old tables, and receivers of the last see the new
        // ones.
        fun applyGameSettings(gameIndex: Int, variantIndex: Int, arr1: Array<Array<Any>>) {
            getActivity().sendBroadcast(
                Intent(
                    dictionaryChangeBeginKey
                )
            )

            val table = WordDatabase.games

            // Here bingo and bingoLength come from the games table, while the onCreate restore
            // reads them back from the values persisted below.
            CheatTables.bingo = table[gameIndex][3] as Int
            CheatTables.bingoLength = table[gameIndex][2] as Int
            CheatTables.gameName = table[gameIndex][1] as String
            CheatTables.gamePackages = table[gameIndex][4] as Array<String>
            CheatTables.tileValues = arr1[variantIndex][4] as Map<String, Int>

            CheatTables.letterCounts =
                arr1[variantIndex][3] as Map<String, Int>

            CheatTables.langCode = (arr1[variantIndex][0] as String).uppercase(
                Locale.ROOT
            )

            CheatTables.fontName = arr1[variantIndex][2] as String

            CheatTables.dictionary = arr1[variantIndex][1] as String

            // Throws through !! when BoardMaps has no entry for the dictionary name plus "1".
            CheatTables.boardMap =
                BoardMaps.maps["${CheatTables.dictionary}1"]!!

            CheatTables.language = arr1[variantIndex][0] as String
            CheatTables.alphabet = ScrabbleTextUtils.normalizeLetters(CheatTables.letterCounts.keys.sorted().joinToString(""))
            CheatTables.alphabetLength = CheatTables.alphabet.length


            val editor = getPrefs().edit()
            editor.putString(gameFontNameKey, CheatTables.fontName)
            editor.putString(langCodeKey, CheatTables.langCode)
            editor.putString(gameLangKey, CheatTables.language)
            // The package names are joined with "#"; openInstalledApp splits on the same
            // character.
            editor.putString(gameUrlsKey, CheatTables.gamePackages.joinToString("#"))
            editor.putString(gameDictionaryKey, CheatTables.dictionary)
            editor.putString(voiceLangKey, CheatTables.language)
            editor.putString(gameKey, table[gameIndex][0] as String)
            editor.putString(search1Key, "")
            editor.putString(search2Key, "")
            editor.putInt(index1Key, gameIndex)
            editor.putInt(index2Key, variantIndex)
            editor.putString(gameNameKey, CheatTables.gameName)
            editor.putInt(bingoKey, CheatTables.bingo)
            editor.putInt(bingoLengthKey, CheatTables.bingoLength)
            editor.putString(gameKey, table[gameIndex][0] as String)
            // Clearing isFirstOpen lets the next onCreate run the restore branch with these
            // indices.
            editor.putBoolean(isFirstOpenKey, false)
            // commit() is synchronous, so the getString just below reads the game key written
            // here.
            editor.commit()

            val gameKeyT = getPrefs().getString(gameKey, "")

            // Seven slots, 0 through 6, are checked in order, and the loop stops at the first slot
            // whose boardValue file exists. If only slot 3 exists, slots 0-2 get fresh files and
            // 3-6 are left as they are; if slot 0 exists, nothing is written.
            for (i in 0..6) {
                //read one file and check if it exists

                val fileBoardName =
                    gameKeyT + '_' + CheatTables.dictionary + '_' + i + "_boardValue.txt"
                // The name goes through the same NFD-and-strip step as writeEncodedFile, so this
                // check looks for the file that call would create.
                val file = File(getActivity().filesDir.absolutePath, diacriticsPattern.replace(Normalizer.normalize(fileBoardName, Normalizer.Form.NFD), ""))

                if (file.exists()) {
                    break
                } else {
                    // The 11x11 games use the Words With Friends layout, the 9x9 games the Word
                    // Domination one, and any unlisted key gets the standard board.
                    val resultBoard = when (gameKeyT) {
                        "wwffast", "scrabble_go_duels" -> {
                            DefaultBoards.wordsWithFriends
                        }

                        "worddomination", "worddomination_random", "wordwars_9" -> {
                            DefaultBoards.wordDomination
                        }

                        "wwfmessenger" -> {
                            DefaultBoards.wordsWithFriends
                        }

                        else -> DefaultBoards.standard
                    }

                    // Each missing slot gets four files: the default board encoded by encodeTable,
                    // the game's board design, an empty rack as "=", and the localized untitled
                    // name followed by "=".
                    writeEncodedFile(
                        encodeTable(resultBoard),
                        gameKeyT + '_' + CheatTables.dictionary + '_' + i + "_boardValue.txt"
                    )

                    writeEncodedFile(
                        encodeTable(
                            GameTables.boardDesign(gameKeyT!!)
                        ),
                        (gameKeyT + '_' + CheatTables.dictionary + '_' + i + "_boardDesign.txt")
                    )

                    writeEncodedFile(
                        "=",
                        (gameKeyT + '_' + CheatTables.dictionary + '_' + i + "_rackTiles.txt")
                    )

                    writeEncodedFile(
                        getActivity().getString(R.string.untitle) + '=',
                        (gameKeyT + '_' + CheatTables.dictionary + '_' + i + "_gameName.txt")
                    )
                }
            }

            val counterEditor = getPrefs().edit()
            // The per-game counter key is the game key plus "_" plus the dictionary. It is set to
            // 0 when absent, because the default 1000 is then returned, and also when it already
            // holds exactly 1000.
            if (getPrefs().getInt(gameKeyT!! + '_' + CheatTables.dictionary, 1000) == 1000) {
                counterEditor.putInt((gameKeyT + '_' + CheatTables.dictionary), 0)
            }
            counterEditor.commit()

            // Built the same way as the startup paths, but from the dictionary just selected.
            val s = "DATA/" + CheatTables.dictionary + "12.db"

            val s1 = "DATA/" + CheatTables.dictionary + "22.db"
            setArray_1W(
                readAssetBytes(
                    stripDiacritics(
                        s
                    )
                ), readAssetBytes(
                    stripDiacritics(
                        s1
                    )
                )
            )

            getActivity().sendBroadcast(
                Intent(
                    dictionaryChangeKey
                )
            )

        }

        // QUEUE_FLUSH drops anything still queued, so a new word cuts off the one being spoken. If
        // the engine is not ready, or ttsState reports missing data or an unsupported language,
        // the error dialog is shown instead.
        fun speakWord(word: String) {
            val readyWord = getActivity()
            if (readyWord.ttsReady) {
                if (getActivity().ttsState != TextToSpeech.LANG_MISSING_DATA && getActivity().ttsState != TextToSpeech.LANG_NOT_SUPPORTED) {
                    getActivity().tts!!.speak(
                        word,
                        TextToSpeech.QUEUE_FLUSH, null, ""
                    )
                } else {
                    showSpeechError()
                }
            } else {
                showSpeechError()
            }
        }

        // True only for Wi-Fi, cellular or Ethernet transports; with no active network,
        // getNetworkCapabilities returns null and the result is false.
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            return capabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            } ?: false
        }


        // Not cancelable, so the dialog closes only through its OK button, handled by
        // DialogClickListener(2).
        fun showSpeechError() {
            val adBuilder = AlertDialog.Builder(getActivity())
            adBuilder.setTitle(R.string.alert)
            adBuilder.setMessage(
                (getActivity().getString(R.string.your_selected_lang) + ' '
                        + getActivity().getString(
                    R.string.unable_to_speak
                ))
            )
            adBuilder.setNeutralButton(
                R.string.ok,
                DialogClickListener(2)
            )
            val alert = adBuilder.create()
            alert.setCancelable(false)
            alert.show()
        }


        // The stored packages are tried in order and the first installed one is launched: with
        // "a#b" stored and only b installed, b starts. An empty stored value splits to [""],
        // matches nothing, and shows the not-installed dialog with the saved game name.
        fun openInstalledApp() {
            // Get the saved package names of the selected game
            val packageNames =
                getPrefs().getString(gameUrlsKey, "")!!.split("#")

            var selectedPackageName: String = ""
            // Check if each app is installed on the device
            for (packageName in packageNames) {
                val installedApps =
                    getActivity().packageManager.getInstalledApplications(0)
                val isAppInstalled =
                    installedApps.any { it.packageName == packageName }

                // If the app is installed, use this package name
                if (isAppInstalled) {
                    selectedPackageName = packageName
                    break
                }
            }

            if (selectedPackageName != "") {
                // Throws through !! when the installed package has no launcher activity;
                // FLAG_ACTIVITY_NEW_TASK starts the game in its own task.
                val intent: Intent =
                    getActivity().packageManager.getLaunchIntentForPackage(selectedPackageName)!!

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getActivity().startActivity(intent)
            } else {
                val adBuilder = AlertDialog.Builder(getActivity())
                adBuilder.setTitle(R.string.alert)
                adBuilder.setMessage(
                    (getActivity().getString(R.string.app_not_install) + ' '
                            + getPrefs().getString(gameNameKey, ""))
                )
                adBuilder.setNeutralButton(
                    R.string.ok,
                    DialogClickListener(1)
                )
                val alert = adBuilder.create()
                alert.setCancelable(false)
                alert.show()
            }
        }

        fun getGameKey(): String {
            return gameKey
        }

        fun getGameFontNameKey(): String {
            return gameFontNameKey
        }

        fun getGameNameKey(): String {
            return gameNameKey
        }

        fun getGameDictionaryKey(): String {
            return gameDictionaryKey
        }

        fun getNavView(): BottomNavigationView {
            return navView
        }

        fun getLangCodeKey(): String {
            return langCodeKey
        }

        fun isDarkMode(): Boolean {
            return darkMode
        }

        // Maps the four tab ids to 0-3; any other selected id also gives 0, the same as the board
        // tab.
        fun getSelectedTabIndex(): Int {
            val getTabId: Int = getNavView().selectedItemId

            return when (getTabId) {
                R.id.navigation_board -> 0

                R.id.navigation_scrabble -> 1

                R.id.navigation_check -> 2

                R.id.navigation_learn -> 3

                else -> 0
            }
        }

        // Runs when the class is first initialized, so the native library is loaded before any
        // external function can be called.
        init {
            System.loadLibrary("scrabblegosolverandroid")
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if it is called before onCreate creates the
     * handler.
     */
    fun getTimerHandler(): Handler {
        return timerInterstitial
    }
}
