/*
 * Gives typed access to the seven child views of the my_enterprise_info_item layout, with a
 * LinearLayout root. Both inflate overloads lead to bind. bind finds each view by id in a fixed
 * order and builds the holder only when all are present, so no field is ever null.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.MyTag;

public final class MyEnterpriseInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTag authStatus;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final MyTag mainMerchant;

  @NonNull
  public final MyTag merchantType;

  @NonNull
  public final TextView name;

  @NonNull
  public final MyTag status;

  private MyEnterpriseInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyTag authStatus, @NonNull LinearLayout content, @NonNull ImageView img1,
      @NonNull MyTag mainMerchant, @NonNull MyTag merchantType, @NonNull TextView name,
      @NonNull MyTag status) {
    this.rootView = rootView;
    this.authStatus = authStatus;
    this.content = content;
    this.img1 = img1;
    this.mainMerchant = mainMerchant;
    this.merchantType = merchantType;
    this.name = name;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyEnterpriseInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyEnterpriseInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach off applies its layout params to the root. A true
    // attachToParent then adds the root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_enterprise_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyEnterpriseInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The first id that is not found breaks out with that id kept, and the rest are not searched.
    missingId: {
      // Four of the lookups are cast to the app's MyTag view. A view of another type under one of
      // these ids throws ClassCastException rather than the missing-view error.
      id = R.id.auth_status;
      MyTag authStatus = (MyTag) rootView.findViewById(id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.main_merchant;
      MyTag mainMerchant = (MyTag) rootView.findViewById(id);
      if (mainMerchant == null) {
        break missingId;
      }

      id = R.id.merchant_type;
      MyTag merchantType = (MyTag) rootView.findViewById(id);
      if (merchantType == null) {
        break missingId;
      }

      // Generic ids such as name, content and status are searched only within rootView, so views
      // with the same ids elsewhere in a screen are not picked up.
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      MyTag status = (MyTag) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MyEnterpriseInfoItemBinding((LinearLayout) rootView, authStatus, content, img1,
          mainMerchant, merchantType, name, status);
    }
    // The absent id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
