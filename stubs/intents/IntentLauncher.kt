// Stand-in for the GMS Ads activity starter
package intents

import android.content.Context
import android.content.Intent

class IntentLauncher {
    companion object {
        fun start(context: Context, intent: Intent) = context.startActivity(intent)
    }
}
