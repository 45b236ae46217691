/*
 * Concrete binding for the code-login layout that collects its views into an array by id and
 * passes them to the base constructor. It keeps one dirty-flag word, guarded by the object's lock,
 * that the constructor and invalidateAll set and executeBindings clears. With no variables or
 * observable fields, the rebind cycle only toggles that flag, and hasPendingBindings reports
 * whether it is set.
 */
package com.selmevan.sol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmevan.sol.R;

/**
 * Data binding for the SMS-code login layout. Like the password login it has no variables, so
 * executing bindings only clears the dirty flag.
 */
public class ActivityLoginVerificationBindingImpl extends ActivityLoginVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 11; slot 0 is the root, which has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account, 1);
        sViewsWithIds.put(R.id.clear_account, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.clear_password, 4);
        sViewsWithIds.put(R.id.tv_verification_code, 5);
        sViewsWithIds.put(R.id.login_btn, 6);
        sViewsWithIds.put(R.id.verify_login, 7);
        sViewsWithIds.put(R.id.tv_free_register, 8);
        sViewsWithIds.put(R.id.login_checkbox, 9);
        sViewsWithIds.put(R.id.tv_user_rule, 10);
        sViewsWithIds.put(R.id.tv_privacy_rule, 11);
    }
    /**
     * Starts with all bits set and is reset to 1 in the constructor through invalidateAll; any
     * non-zero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, the root plus the eleven ids above; adding a view with an id needs
        // both a new entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments index the array in the base constructor's order, so clearPassword takes slot 4
        // while password takes slot 3; zero observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that located the root during mapping is cleared, then setRootTag records this
        // binding on the root so later lookups for that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes happen under this object's lock, matching the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is dropped and true is reported for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no change is ever tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Setting the flag back to 0 is what makes hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }

}
