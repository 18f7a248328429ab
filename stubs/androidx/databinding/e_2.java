/* Stand-in for the data-binding runtime's mapper base: a mapper that knows no layout gives null and 0. */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class e_2 {
    public ViewDataBinding getDataBinder(f_2 component, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(f_2 component, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        return 0;
    }

    public String convertBrIdToString(int localId) {
        return null;
    }

    public List<e_2> collectDependencies() {
        return Collections.emptyList();
    }
}
