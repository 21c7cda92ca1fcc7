/*
 * Base of generated bindings: keeps the root, fills binding slots from tags and ids, and coalesces
 * rebinds into one post.
 */
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.android.databinding.library.R;

/**
 * Stand-in for the data-binding runtime's ViewDataBinding (the library is not served): the base
 * of generated bindings.
 */
public abstract class ViewDataBinding {

    /**
     * Layouts pulled in with include tags; no layout of this app has one, so it carries nothing.
     */
    protected static class IncludedLayouts {
    }

    private final View mRoot;
    private boolean mRebindPending;

    /**
     * The component and localFieldCount are ignored, so no fields are observed here; the library
     * keeps both.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /**
     * Executes the pending bindings.
     */
    protected abstract void executeBindings();

    /**
     * Told when an observed field changes; returns whether the binding must run again.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * Binds an inflated layout root through the mappers.
     */
    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, root, layoutId);
    }

    /**
     * Returns the binding slots: the root in the slot its tag ends with ("layout/name_0" is slot
     * 0) and every view whose id viewsWithIds maps, in that slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            String rootTag = (String) tag;
            // For tag "layout/row_0" the text after the last underscore, "0", picks slot 0; a
            // non-numeric suffix throws NumberFormatException.
            bindings[Integer.parseInt(rootTag.substring(rootTag.lastIndexOf('_') + 1))] = root;
        }
        mapViews(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        int index = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /**
     * Marks root as bound by this binding.
     */
    protected void setRootTag(View root) {
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * Runs executeBindings() once, on the root's message queue, however often it is asked before then.
     */
    protected void requestRebind() {
        if (mRebindPending) {
            return;
        }
        mRebindPending = true;
        mRoot.post(new Runnable() {
            @Override
            public void run() {
                mRebindPending = false;
                executeBindings();
            }
        });
    }
}
