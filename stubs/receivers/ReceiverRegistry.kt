// Stand-in for ContextCompat.registerReceiver with RECEIVER_NOT_EXPORTED (the app's own broadcasts)
package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Registers a screen's receiver for the app's own broadcasts.
 */
object ReceiverRegistry {
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
