/*
 * Implements the login layout's binding: it maps seventeen views into numbered slots of a bindings
 * array, passes them, typed, to its superclass, and tracks pending work in a dirty-flag word.
 * Control runs from the public constructor through mapBindings to the private constructor, which
 * calls invalidateAll; that calls requestRebind, and executeBindings runs later. No variables or
 * observed fields are handled, so executeBindings only clears the flags.
 */
package com.selmevan.sol.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selmevan.sol.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved
        // for the root, so numbering starts at 1 and the array size given below is 18, the root
        // plus seventeen views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_label, 1);
        sViewsWithIds.put(R.id.clear_account, 2);
        sViewsWithIds.put(R.id.account, 3);
        sViewsWithIds.put(R.id.pwd_label, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.froget_pwd, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.showhidepassword, 8);
        sViewsWithIds.put(R.id.clear_password, 9);
        sViewsWithIds.put(R.id.tv_return_tip, 10);
        sViewsWithIds.put(R.id.login_btn, 11);
        sViewsWithIds.put(R.id.verify_login, 12);
        sViewsWithIds.put(R.id.tv_free_register, 13);
        sViewsWithIds.put(R.id.rl_login_checkbox, 14);
        sViewsWithIds.put(R.id.login_checkbox, 15);
        sViewsWithIds.put(R.id.tv_user_rule, 16);
        sViewsWithIds.put(R.id.tv_privacy_rule, 17);
    }
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills an 18-slot array using sViewsWithIds;
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observed fields, in line with onFieldChange always returning
        // false. Each slot index below must equal the number given to that id in sViewsWithIds;
        // for example the account EditText is read from slot 3 because R.id.account was put with
        // 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be found again from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method that reads or writes mDirtyFlags does so while holding this object's lock.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing the bindings only clears the flags, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
