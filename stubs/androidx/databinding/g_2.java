/* Stand-in for the data-binding runtime's util: holds this SDK's mapper with its dependencies and binds through them. */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    private static final List<e_2> MAPPERS = new ArrayList<>();

    static {
        add(new com.calnovo.sdk.DataBinderMapperImpl());
    }

    private static void add(e_2 mapper) {
        MAPPERS.add(mapper);
        for (e_2 dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    /** The default binding component; none is set in this SDK. */
    public static f_2 d() {
        return null;
    }

    static ViewDataBinding bind(f_2 component, View root, int layoutId) {
        for (e_2 mapper : MAPPERS) {
            ViewDataBinding binding = mapper.getDataBinder(component, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
