/*
 * The dialog gets a listener whose call changes nothing, whatever kind it was built with.
 */
package app.callbacks

import android.content.DialogInterface

/**
 * Cancel listener of a word-options dialog; kind names the screen. Cancelling needs no action.
 */
class DialogCancelListener(val kind: Int) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
    }
}
