// Stand-in for com.google.firebase.crashlytics.KeyValueBuilder (a = key): keeps the custom keys
package o6;

import java.util.LinkedHashMap;
import java.util.Map;

public class b_2 {
    public final Map<String, String> keys = new LinkedHashMap<>();

    public void a(String key, String value) {
        keys.put(key, value);
    }
}
