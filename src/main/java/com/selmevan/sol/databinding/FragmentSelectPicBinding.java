/*
 * Binds the views of the fragment_select_pic layout. Both inflate overloads build the tree and
 * call bind, which looks up three TextViews by id and throws naming the first one that is absent.
 * The root LinearLayout fills both rootView and llContent.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;

public final class FragmentSelectPicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, not a separate child, so changing llContent changes the root
     * returned by getRoot.
     */
    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvSelectImg;

    /**
     * Receives the root twice, once as rootView and once as llContent.
     */
    private FragmentSelectPicBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llContent, @NonNull TextView tvCamera, @NonNull TextView tvCancel,
            @NonNull TextView tvSelectImg) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.tvCamera = tvCamera;
        this.tvCancel = tvCancel;
        this.tvSelectImg = tvSelectImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root, which bind needs in order to
        // use it as llContent.
        View root = inflater.inflate(R.layout.fragment_select_pic, parent, false);
        // A true value with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectPicBinding bind(@NonNull View rootView) {
        // The root layout doubles as llContent; the remaining views are looked up in turn.
        int id;
        missingId: {
            // This cast is unchecked: a root that is not a LinearLayout throws ClassCastException
            // here, before any id lookup. No null check is needed because the root is the argument
            // itself.
            LinearLayout llContent = (LinearLayout) rootView;

            id = R.id.tv_camera;
            TextView tvCamera = rootView.findViewById(id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_select_img;
            TextView tvSelectImg = rootView.findViewById(id);
            if (tvSelectImg == null) {
                break missingId;
            }

            // Built only after the three TextView lookups succeed; the second cast repeats the one
            // above on the same object.
            return new FragmentSelectPicBinding((LinearLayout) rootView, llContent, tvCamera,
                    tvCancel, tvSelectImg);
        }
        // Example: with tv_cancel missing, id holds R.id.tv_cancel and the message ends in
        // id/tv_cancel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
