// Stand-in for kotlinx-coroutines-android's HandlerContext: holds the main handler
package app.mainthread

import android.os.Handler

class HandlerWrapper(@JvmField val handler: Handler)
