/* Stand-in for the SDK's analytics service (not rebuilt): it writes each event and its parameters to the log. */
package f.k.a.b.a.b;

import android.util.Log;

import java.util.Map;

public class j {
    public static void o(String event, Map<String, String> params) {
        Log.i("Analytics", event + " " + params);
    }
}
