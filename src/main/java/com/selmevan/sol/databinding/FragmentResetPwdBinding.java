/*
 * Binds the four child views of the fragment_reset_pwd layout, two EditTexts and two TextViews,
 * under a LinearLayout root. Both inflate overloads end in bind. bind builds the binding only when
 * every id is found and otherwise throws, naming the first one that is absent.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

/**
 * 重置密码
 */
public final class FragmentResetPwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText edit1;

    @NonNull
    public final EditText edit2;

    @NonNull
    public final TextView nextBtn;

    @NonNull
    public final TextView phoneTag;

    /**
     * Private, so only bind creates instances. edit1 and edit2 share the EditText type and must be
     * passed in that order to land in the right fields.
     */
    private FragmentResetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText edit1,
            @NonNull EditText edit2, @NonNull TextView nextBtn, @NonNull TextView phoneTag) {
        this.rootView = rootView;
        this.edit1 = edit1;
        this.edit2 = edit2;
        this.nextBtn = nextBtn;
        this.phoneTag = phoneTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResetPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the return value is the layout root, which bind casts;
        // attaching happens separately.
        View root = inflater.inflate(R.layout.fragment_reset_pwd, parent, false);
        // A true value with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResetPwdBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out with its id.
        int id;
        // If edit1 and phone_tag are both missing, only edit1 is reported, because id is
        // overwritten before each lookup and the first null ends the block.
        missingId: {
            id = R.id.edit1;
            EditText edit1 = rootView.findViewById(id);
            if (edit1 == null) {
                break missingId;
            }

            id = R.id.edit2;
            EditText edit2 = rootView.findViewById(id);
            if (edit2 == null) {
                break missingId;
            }

            id = R.id.next_btn;
            TextView nextBtn = rootView.findViewById(id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.phone_tag;
            TextView phoneTag = rootView.findViewById(id);
            if (phoneTag == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the view passed in is not a
            // LinearLayout.
            return new FragmentResetPwdBinding((LinearLayout) rootView, edit1, edit2, nextBtn,
                    phoneTag);
        }
        // Reached only by a break; the resource name makes the exception message identify the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
