/*
 * Launches the app as its launcher would and gives the other tests shared helpers. Its own start
 * test is a manual driver: system properties choose a tab and text to type, then it prints every
 * visible text and can save a screenshot. launch goes through the splash activity into
 * MainActivity, idling the main looper so delayed handlers run. idle advances time and texts reads
 * the screen; the other tests build on both.
 */
package com.syrivex.good.luck.word.cheats2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as its host does: the launcher intent opens SplashScreen, which hands over to MainActivity
 * after 500 ms. Options: -Dtab=board|scrabble|check|learn, -Dtype=<id name>:<text>, -Dpng=<file>.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val main = launch()
        // The tab name becomes the id resource navigation_<tab>; an unknown name resolves to id 0.
        System.getProperty("tab")?.let { tab ->
            main.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId =
                main.resources.getIdentifier("navigation_$tab", "id", main.packageName)
            idle(1000)
        }
        System.getProperty("type")?.let { option ->
            val (name, text) = option.split(":", limit = 2)
            val field = main.findViewById<TextView>(main.resources.getIdentifier(name, "id", main.packageName))!!
            field.requestFocus()
            field.text = text
            idle(1000)
        }
        texts(main.window.decorView).forEach { println("TEXT: $it") }
        System.getProperty("png")?.let { path ->
            val root = main.window.decorView
            // Needs a laid-out decor view, since a zero width or height makes createBitmap throw;
            // NATIVE graphics mode makes draw produce real pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("PNG: $path")
        }
    }

    companion object {
        /** The launcher intent's activity, then the activity it starts after the splash delay. */
        fun launch(): MainActivity {
            val context = RuntimeEnvironment.getApplication()
            // The launcher activity is read from the manifest instead of being named here.
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val splashClass = Class.forName(intent.component!!.className) as Class<Activity>
            val splash = Robolectric.buildActivity(splashClass, intent).setup().get()
            // 600 ms covers the 500 ms splash delay with a margin.
            idle(600)
            // The intent the splash started; null here means the splash never handed over.
            val next = shadowOf(splash).nextStartedActivity!!
            // visible() attaches the window, so views report isShown and texts can see them.
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
            idle(1000)
            return main
        }

        /**
         * Advances the paused main looper's clock and runs every task due within that span.
         */
        fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

        /**
         * Depth-first, in child order: non-empty texts of shown views only, so hidden subtrees add
         * nothing.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
