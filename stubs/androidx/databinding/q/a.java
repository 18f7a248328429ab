/* Stand-in for the data-binding runtime's TextView adapter. */
package androidx.databinding.q;

import android.widget.TextView;

public class a {
    public static void b(TextView view, CharSequence text) {
        view.setText(text);
    }
}
