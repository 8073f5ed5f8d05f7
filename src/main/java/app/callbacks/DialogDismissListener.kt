/*
 * Any dismissal, however it is caused, runs the empty body, so kind has no effect on state.
 */
package app.callbacks

import android.content.DialogInterface

/**
 * Dismiss listener of a word-options dialog; kind names the screen. Dismissing needs no action.
 */
class DialogDismissListener(val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
    }
}
