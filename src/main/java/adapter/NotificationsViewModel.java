/*
 * ViewModel whose constructor places a placeholder string into a MutableLiveData it creates
 * locally.
 */
package adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class NotificationsViewModel  extends ViewModel {

    public NotificationsViewModel() {
        final MutableLiveData<String> mText = new MutableLiveData<>();
        mText.setValue("This is notifications Fragment");
    }
}
