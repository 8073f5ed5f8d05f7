package adapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

public final class NotificationsViewModel  extends ViewModel {

    public NotificationsViewModel() {
        final a0_2 mText = new a0_2();
        mText.f("This is notifications Fragment");
    }
}
