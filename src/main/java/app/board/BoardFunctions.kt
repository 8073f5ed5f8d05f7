/*
 * Kotlin shortcuts that read BoardHelper's static fields at call time; moveDetails forwards to
 * unpackCell for the same four-part result.
 */
package app.board

import android.content.SharedPreferences
import android.widget.EditText
import com.syrivex.good.luck.word.cheats2.ui.board.BoardFragment

fun boardFragment(): BoardFragment = BoardHelper.boardFragment

fun moveDetails(packed: Int): Array<Any> = BoardHelper.unpackCell(packed)

fun preferences(): SharedPreferences = BoardHelper.sharedPref

fun searchField(): EditText = BoardHelper.txt1

fun letterField(): EditText = BoardHelper.txt2
