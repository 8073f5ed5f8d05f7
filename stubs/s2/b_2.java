// Stand-in for a merged lambda class selected by an int (Firebase's version extractor kinds; 27: the update
// flow's ActivityResultCallback, 28: the in-app PurchasesResponseListener, 29: the in-app
// ProductDetailsResponseListener)
package s2;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.Purchase;
import com.syrivex.good.luck.word.cheats2.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class b_2 implements c7.e_2, ActivityResultCallback<ActivityResult>, q2.m_2, q2.l_2 {
    public final int k;

    public b_2(int k) {
        this.k = k;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Log.d("AppUpdate", "Update flow result: " + result.getResultCode());
    }

    /** in-app purchases: the pro flag follows what is owned */
    @Override
    public void a(q2.g_2 billingResult, List purchases) {
        SharedPreferences.Editor editor = MainActivity.Companion.getPrefs().edit();
        editor.putBoolean(MainActivity.proSku, false);
        for (Object purchase : purchases) {
            if (((Purchase) purchase).a().contains(MainActivity.proSku)) {
                editor.putBoolean(MainActivity.proSku, true);
            }
        }
        editor.commit();
    }

    /** in-app product details: the pro row shows its price */
    @Override
    public void g(q2.g_2 billingResult, ArrayList productDetailsList) {
        for (Object item : productDetailsList) {
            q2.k_2 details = (q2.k_2) item;
            if (MainActivity.proSku.equals(details.c)) {
                MainActivity.Companion.getPrimaryList().get(0)[0] = details.g;
            }
        }
    }
}
