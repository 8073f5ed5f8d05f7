/*
 * Splash activity that goes full screen and picks a black or white background from the night-mode
 * bit. It then posts an androidx.activity.b_2 task, with code 10, to the main looper 500 ms later.
 */
package com.syrivex.good.luck.word.cheats2;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public final class SplashScreen extends AppCompatActivity {
    public static final int INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    public SplashScreen() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash_screen);
        // 1024 is the platform's full-screen window flag, set in both the value and the mask.
        this.getWindow().setFlags(1024, 1024);
        // Night mode check on the UI mode mask
        boolean pressed = (this.getResources().getConfiguration().uiMode & 48) == 32;
        if (pressed) {
            // The background is set on the root view found through sheetTitle, so it covers the
            // whole layout rather than only the title.
            TextView title = (TextView) this.findViewById(R.id.sheetTitle);
            title.getRootView().setBackgroundColor(Color.BLACK);
        } else {
            TextView title = (TextView) this.findViewById(R.id.sheetTitle);
            title.getRootView().setBackgroundColor(Color.WHITE);
        }

        this.getWindow().setFlags(1024, 1024);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new androidx.activity.b_2(10, this), 500L);
    }
}
