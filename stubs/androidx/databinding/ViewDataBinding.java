/*
 * Stand-in for the androidx data-binding runtime's ViewDataBinding, under the names the generated
 * bindings call (no registry here serves that runtime): maps a layout's tagged views, ids and includes
 * into slots, and runs pending bindings on the main thread, through the containing binding if any.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final View mRoot;
    private final j_2<?>[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new j_2<?>[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object variable);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Nothing bound in these layouts is LiveData, so the owner is not kept. */
    public void setLifecycleOwner(androidx.lifecycle.j_2 lifecycleOwner) {
    }

    /** Nothing observes a binding's own variables here. */
    protected void notifyPropertyChanged(int fieldId) {
    }

    /** Keeps the field that a binding reads in slot localFieldId; says whether it is another one. */
    protected boolean updateRegistration(int localFieldId, j_2<?> observable) {
        // Unlike the runtime, no listener is added to the new observable or removed from the old
        // one, so later changes to it never reach onFieldChange.
        boolean changed = mLocalFieldObservers[localFieldId] != observable;
        mLocalFieldObservers[localFieldId] = observable;
        return changed;
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        // The runtime keeps the binding under its own tag key; this stub sets the plain tag, which
        // replaces any string tag the layout gave the view.
        view.setTag(this);
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (!mPendingRebind) {
            mPendingRebind = true;
            // The runtime schedules this with a Choreographer frame callback and skips it until a
            // set lifecycle owner is started; this stub posts straight to the main looper.
            MAIN.post(this::executePendingBindings);
        }
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            // Unlike the runtime's executePendingBindings, there is no guard against re-entry
            // while bindings run and no rebind callbacks.
            mPendingRebind = false;
            executeBindingsOn(this);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        return (T) bind(bindingComponent, attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View root, int layoutId) {
        return g_2.bind((f_2) bindingComponent, root, layoutId);
    }

    protected static Object[] mapBindings(f_2 bindingComponent, View root, int numBindings,
            i_2 includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(f_2 bindingComponent, View view, Object[] bindings, i_2 includes,
            SparseIntArray viewsWithIds, boolean isRoot) {
        String tag = view.getTag() instanceof String ? (String) view.getTag() : "";
        int index = -1;
        if (tag.startsWith("layout/")) {
            index = isRoot ? 0 : -1;
        } else if (tag.startsWith("binding_")) {
            index = Integer.parseInt(tag.substring(8));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        children:
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            String childTag = child.getTag() instanceof String ? (String) child.getTag() : "";
            if (index >= 0 && includes != null && includes.layouts[index] != null && childTag.startsWith("layout/")) {
                // An included layout: its own binding fills the slot.
                String name = childTag.substring(7, childTag.lastIndexOf('_'));
                for (int k = 0; k < includes.layouts[index].length; k++) {
                    if (includes.layouts[index][k].equals(name)) {
                        bindings[includes.indexes[index][k]] =
                                bind(bindingComponent, child, includes.layoutIds[index][k]);
                        continue children;
                    }
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** The layouts included in each slot: their names, the slots they fill and their layout ids. */
    public static class i_2 {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public i_2(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
