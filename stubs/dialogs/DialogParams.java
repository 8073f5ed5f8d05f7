// Stand-in for androidx.appcompat.app.AlertController.AlertParams (the list items and the custom view of a dialog)
package dialogs;

import android.content.DialogInterface;

public class DialogParams {
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemsListener;
    public android.view.View view;
}
