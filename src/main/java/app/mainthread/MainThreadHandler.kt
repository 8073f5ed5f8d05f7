/*
 * Builds asynchronous Handlers for a Looper, using Handler.createAsync through reflection on API
 * 28 and later and a hidden constructor before that. When the object initializes, it keeps one
 * wrapped main-looper instance.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // Reflection failures in this branch are not caught here and propagate to the caller.
            @Suppress("DiscouragedPrivateApi")
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            method.invoke(null, looper) as Handler
        } else {
            // Hidden constructor that creates an asynchronous handler
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                )
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper)
            }
        }

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching turns any failure from createMainHandler into null, so object initialization
     * does not throw.
     */
    private val wrappedMainHandler: HandlerWrapper? = runCatching {
        HandlerWrapper(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()
}
