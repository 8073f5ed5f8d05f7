/*
 * Dialog click listener whose behaviour is picked by an integer mode fixed at construction;
 * onClick branches only on that mode, ignoring which dialog or button fired.
 */
package app.scrabble;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ButtonClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0:
                int none = SubscriptionListAdapter.NONE;
                break;
            default:
                break;
        }
    }
}
