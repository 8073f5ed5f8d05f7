/*
 * Exercises MainActivity's static service helpers from a launched app. It covers the switch-word
 * notification held back until POST_NOTIFICATIONS is granted, text-to-speech with its fallback
 * dialog, clipboard copy, the share label on each tab, and opening another app by package name.
 * Results are read back through Robolectric shadows of the activity, the notification and package
 * managers, and the latest dialog.
 */
package com.syrivex.good.luck.word.cheats2

import android.Manifest
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.speech.tts.TextToSpeech
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrivex.good.luck.word.cheats2.ui.checker.CheckerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    /**
     * Reads the standard message view of the most recent dialog; the `!!` fails the test when no
     * such view exists.
     */
    private fun dialogMessage() =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun theSwitchWordNoteWaitsForTheNotificationPermission() {
        val main = Start.launch()
        MainActivity.switchWord("EN=WORD")
        // Nothing is posted yet; the activity first asks for the permission with request code 101.
        assertEquals(101, shadowOf(main).lastRequestedPermission.requestCode)
        shadowOf(main.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = main.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Cleared, so the notification found below can only come from the permission result.
        manager.cancelAll()
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; the pending note is then
        // posted with id 133.
        main.onRequestPermissionsResult(101, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(0))
        val note = shadowOf(manager).getNotification(133)!!
        assertEquals("EN=WORD", shadowOf(note).contentText.toString())
    }

    @Test
    fun speaksAWordOrSaysItCannot() {
        val main = Start.launch()
        // Readiness and language state are set directly instead of waiting for the engine's init
        // callback.
        main.ttsReady = true
        main.ttsState = TextToSpeech.LANG_AVAILABLE
        MainActivity.speakWord("HELLO")
        assertEquals("HELLO", shadowOf(main.tts).lastSpokenText)
        // With LANG_NOT_SUPPORTED nothing is spoken; instead a dialog joins two strings with a
        // space.
        main.ttsState = TextToSpeech.LANG_NOT_SUPPORTED
        MainActivity.speakWord("HELLO")
        assertEquals(main.getString(R.string.your_selected_lang) + " " + main.getString(R.string.unable_to_speak), dialogMessage())
    }

    @Test
    fun copiesAndTheShareLabelOfEachTabShares() {
        val main = Start.launch()
        MainActivity.copyToClipboard("WORD")
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("WORD", clipboard.primaryClip!!.getItemAt(0).text.toString())
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)!!
        nav.selectedItemId = R.id.navigation_check
        Start.idle(1000)
        // First open: the chooser is up; the plain game, then its first dictionary
        for (position in 0..1) {
            val list = CheckerFragment.instance.dictionaryListView
            // Passes a real row view from the adapter, with the position doubling as the item id.
            list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
            Start.idle(500)
        }
        // On each tab the share label must open a chooser wrapping ACTION_SEND and leave the
        // selected tab unchanged.
        for (tab in listOf(R.id.navigation_scrabble, R.id.navigation_check, R.id.navigation_learn)) {
            nav.selectedItemId = tab
            Start.idle(1000)
            main.findViewById<TextView>(R.id.lblShare)!!.performClick()
            Start.idle(300)
            // nextStartedActivity removes the intent it returns, so each pass reads only its own
            // share intent.
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            assertEquals(Intent.ACTION_SEND, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
            assertEquals(tab, nav.selectedItemId)
        }
    }

    @Test
    fun opensTheGameAppOrSaysItIsNotInstalled() {
        val main = Start.launch()
        val game = "com.example.game"
        // The stored value lists two package names joined by '#'; only the second is installed
        // below.
        MainActivity.getPrefs().edit().putString(MainActivity.gameUrlsKey, "com.example.other#$game").putString(MainActivity.gameNameKey, "Game").commit()
        MainActivity.launchGame()
        // With neither package installed, the dialog shows the not-installed string followed by
        // the stored game name.
        assertEquals(main.getString(R.string.app_not_install) + " Game", dialogMessage())
        val packages = shadowOf(main.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = game; applicationInfo = ApplicationInfo().apply { packageName = game } })
        // Registers a launcher activity for the package, so the package manager can resolve its
        // launch intent.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = game; name = "$game.Main" } })
        MainActivity.launchGame()
        // The started intent's component names the installed package.
        assertEquals(game, shadowOf(main).nextStartedActivity.component!!.packageName)
    }
}
