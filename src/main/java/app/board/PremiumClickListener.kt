/*
 * Handles a tap on a premium-purchase button for one of four purchase-list adapters, chosen by
 * action. Each branch first reads an ownership flag from the adapter's prefs. If the flag is set,
 * the user gets a non-cancelable "already owned" message. Otherwise the branch checks for a
 * network connection: with one it calls MainActivity.queryInAppPurchases(), and without one it
 * shows a non-cancelable internet-connection message. Each of the eight dialogs passes a different
 * DialogClickListener code.
 */
package app.board

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.ArrayAdapter
import app.callbacks.DialogClickListener
import adapter.PurchaseListAdapter as CheckerPurchaseAdapter
import app.learn.PurchaseAdapter
import app.scrabble.PurchaseListAdapter as ScrabblePurchaseAdapter
import com.google.android.gms.internal.ads.es0
import com.syrivex.good.luck.word.cheats2.MainActivity
import com.syrivex.good.luck.word.cheats2.R
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment
import com.syrivex.good.luck.word.cheats2.ui.scrabble.ScrabbleFragment

// action selects which screen's purchase adapter this listener serves
class PremiumClickListener(private val arrayAdapter: ArrayAdapter<*>, private val action: Int) : View.OnClickListener {
    /**
     * The action given to the constructor must match the adapter's type: 0 expects
     * PurchaseListAdapter, 1 the checker adapter, 2 PurchaseAdapter, and any other value the
     * Scrabble adapter. Each cast throws ClassCastException if the adapter is of another type.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                arrayAdapter as PurchaseListAdapter
                // getBoolean defaults to false, so a missing key counts as not owned and leads on
                // to the network check.
                if (arrayAdapter.prefs.getBoolean(MainActivity.proSku, false)) {
                    // The es0 object receives the message resource and a DialogClickListener with
                    // code 12. The result of l() is shown with setCancelable(false), so Back and
                    // touches outside it do not dismiss it.
                    val builder = es0(arrayAdapter.context)
                    builder.u()
                    builder.o(R.string.product_already)
                    builder.r(DialogClickListener(12))
                    val alertDialog = builder.l()
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    // Purchases are queried only when MainActivity.isNetworkAvailable reports a
                    // connection. The purchase flow itself is left to queryInAppPurchases.
                    if (MainActivity.isNetworkAvailable(arrayAdapter.context)) {
                        MainActivity.queryInAppPurchases()
                    } else {
                        val builder = es0(arrayAdapter.context)
                        builder.u()
                        builder.o(R.string.internet_connection)
                        builder.r(DialogClickListener(13))
                        val alertDialog = builder.l()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    }
                }
            }
            // Same flow as action 0, but the online test comes from
            // CheckerFragment.hasNetworkTransport and the dialog codes are 17 and 18.
            1 -> {
                arrayAdapter as CheckerPurchaseAdapter
                if (arrayAdapter.prefs.getBoolean(MainActivity.proSku, false)) {
                    val builder = es0(arrayAdapter.context)
                    builder.u()
                    builder.o(R.string.product_already)
                    builder.r(DialogClickListener(17))
                    val alertDialog = builder.l()
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    if (CheckerFragment.hasNetworkTransport(arrayAdapter.context)) {
                        MainActivity.queryInAppPurchases()
                    } else {
                        val builder = es0(arrayAdapter.context)
                        builder.u()
                        builder.o(R.string.internet_connection)
                        builder.r(DialogClickListener(18))
                        val alertDialog = builder.l()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    }
                }
            }
            // Same ownership check, but the connection is tested inline through
            // ConnectivityManager instead of a helper, and the dialog codes are 22 and 23.
            2 -> {
                arrayAdapter as PurchaseAdapter
                if (arrayAdapter.prefs.getBoolean(MainActivity.proSku, false)) {
                    val builder = es0(arrayAdapter.context)
                    builder.u()
                    builder.o(R.string.product_already)
                    builder.r(DialogClickListener(22))
                    val alertDialog = builder.l()
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    val connectivityManager = arrayAdapter.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null capabilities result for the active network is handled below as
                    // offline.
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Online only over cellular (0), wifi (1) or ethernet (3)
                    if (networkCapabilities == null || (!(networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1)) && !networkCapabilities.hasTransport(3))) {
                        // For example, capabilities that report only Bluetooth transport (2) fail
                        // both the cellular/wifi test and the ethernet test, so they land here.
                        val builder = es0(arrayAdapter.context)
                        builder.u()
                        builder.o(R.string.internet_connection)
                        builder.r(DialogClickListener(23))
                        val alertDialog = builder.l()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    } else {
                        MainActivity.queryInAppPurchases()
                    }
                }
            }
            else -> {
                arrayAdapter as ScrabblePurchaseAdapter
                if (arrayAdapter.prefs.getBoolean(ScrabbleFragment.packageName, false)) {
                    val builder = es0(arrayAdapter.context)
                    builder.u()
                    builder.o(R.string.product_already)
                    builder.r(DialogClickListener(27))
                    val alertDialog = builder.l()
                    alertDialog.setCancelable(false)
                    alertDialog.show()
                } else {
                    if (ScrabbleFragment.isNetworkAvailable(arrayAdapter.context)) {
                        MainActivity.queryInAppPurchases()
                    } else {
                        val builder = es0(arrayAdapter.context)
                        builder.u()
                        builder.o(R.string.internet_connection)
                        builder.r(DialogClickListener(28))
                        val alertDialog = builder.l()
                        alertDialog.setCancelable(false)
                        alertDialog.show()
                    }
                }
            }
        }
    }
}
