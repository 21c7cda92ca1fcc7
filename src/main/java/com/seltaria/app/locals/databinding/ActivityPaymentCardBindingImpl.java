/*
 * Maps the inflated activity_payment_card view tree onto the fields of ActivityPaymentCardBinding.
 * A static table gives each view with an id a slot in a bindings array, and mapBindings fills that
 * array from the root. The private constructor then casts each slot to its widget type and passes
 * it in the parent's parameter order. The layout binds no variables or observed fields, so the
 * remaining overrides only keep the dirty-flag bookkeeping. mDirtyFlags is the one mutable field,
 * and every method here touches it under synchronized(this).
 */
package com.seltaria.app.locals.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.seltaria.app.locals.R;

public class ActivityPaymentCardBindingImpl extends ActivityPaymentCardBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root RelativeLayout, so the ids take slots 1 to 27.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.input_layout_name, 5);
        sViewsWithIds.put(R.id.full_name, 6);
        sViewsWithIds.put(R.id.input_layout_organisation, 7);
        sViewsWithIds.put(R.id.organisation, 8);
        sViewsWithIds.put(R.id.input_layout_email, 9);
        sViewsWithIds.put(R.id.email, 10);
        sViewsWithIds.put(R.id.input_layout_phone, 11);
        sViewsWithIds.put(R.id.phone, 12);
        sViewsWithIds.put(R.id.input_layout_address, 13);
        sViewsWithIds.put(R.id.address, 14);
        sViewsWithIds.put(R.id.input_layout_no_card, 15);
        sViewsWithIds.put(R.id.no_of_cards, 16);
        sViewsWithIds.put(R.id.input_layout_total_amount, 17);
        sViewsWithIds.put(R.id.total_amount, 18);
        sViewsWithIds.put(R.id.input_layout_credit_card_no, 19);
        sViewsWithIds.put(R.id.credit_card_no, 20);
        sViewsWithIds.put(R.id.month, 21);
        sViewsWithIds.put(R.id.year, 22);
        sViewsWithIds.put(R.id.input_layout_cvv, 23);
        sViewsWithIds.put(R.id.cvv_cvc, 24);
        sViewsWithIds.put(R.id.input_layout_holder_name, 25);
        sViewsWithIds.put(R.id.holder_name, 26);
        // Slot 27 is the highest, which is why mapBindings is asked for 28 entries.
        sViewsWithIds.put(R.id.pay_button, 27);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPaymentCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers slots 0 to 27, the root plus the 27 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed. The slot for each argument comes from
        // sViewsWithIds; for example, address is R.id.address, slot 14.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatEditText) bindings[14]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.v7.widget.AppCompatEditText) bindings[20]
            , (android.support.v7.widget.AppCompatEditText) bindings[24]
            , (android.support.v7.widget.AppCompatEditText) bindings[10]
            , (android.support.v7.widget.AppCompatEditText) bindings[6]
            , (android.support.v7.widget.AppCompatEditText) bindings[26]
            , (android.support.design.widget.TextInputLayout) bindings[13]
            , (android.support.design.widget.TextInputLayout) bindings[19]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[9]
            , (android.support.design.widget.TextInputLayout) bindings[25]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[11]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (android.widget.Spinner) bindings[21]
            , (android.support.v7.widget.AppCompatEditText) bindings[16]
            , (android.support.v7.widget.AppCompatEditText) bindings[8]
            , (android.support.v7.widget.AppCompatButton) bindings[27]
            , (android.support.v7.widget.AppCompatEditText) bindings[12]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.support.v7.widget.Toolbar) bindings[2]
            , (android.support.v7.widget.AppCompatEditText) bindings[18]
            , (android.widget.Spinner) bindings[22]
            );
        // The root has no entry in sViewsWithIds; mapBindings puts it in slot 0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's view tag before setRootTag records this binding against the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so the first executeBindings pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is flag 0, the only flag; it overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true whatever variableId or variable is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings then returns false. No view updates
        // follow because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }

    /**
     * The switch has no cases, so every field change falls through to false and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch(localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
