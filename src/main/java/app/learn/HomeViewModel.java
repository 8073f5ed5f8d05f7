/*
 * View model for the home screen whose constructor puts fixed text into a new MutableLiveData.
 */
package app.learn;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class HomeViewModel extends ViewModel {
    public HomeViewModel() {
        new MutableLiveData<String>().setValue("This is home Fragment");
    }
}
