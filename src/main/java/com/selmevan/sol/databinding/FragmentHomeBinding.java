/*
 * Binds the fragment_home layout to typed references for its root LinearLayout and eleven
 * children. These are three LinearLayouts, three RelativeLayouts, three TextViews, a
 * SmartRefreshLayout and the project's TitleBar. Both inflate overloads end in bind, so inflating
 * and binding share one path. bind resolves every id in a fixed order and either builds the
 * instance with all fields set or throws, naming the first missing id.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as LinearLayout, as are the two fields after it. The layout must declare a LinearLayout,
   * or a subclass, at each of these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ivDispatchImg;

  @NonNull
  public final LinearLayout ivWorkImg;

  @NonNull
  public final LinearLayout ivWorkerImg;

  @NonNull
  public final RelativeLayout rlDispatch;

  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final RelativeLayout rlWorker;

  /**
   * Typed as SmartRefreshLayout, so bind needs that class or a subclass at R.id.smartRefresh.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDispatchNum;

  @NonNull
  public final TextView tvWorkNum;

  @NonNull
  public final TextView tvWorkerNum;

  /**
   * Receives the root plus eleven children in the order bind looks them up. Only bind calls it.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivDispatchImg,
      @NonNull LinearLayout ivWorkImg, @NonNull LinearLayout ivWorkerImg,
      @NonNull RelativeLayout rlDispatch, @NonNull RelativeLayout rlWork,
      @NonNull RelativeLayout rlWorker, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TitleBar titleBar, @NonNull TextView tvDispatchNum, @NonNull TextView tvWorkNum,
      @NonNull TextView tvWorkerNum) {
    this.rootView = rootView;
    this.ivDispatchImg = ivDispatchImg;
    this.ivWorkImg = ivWorkImg;
    this.ivWorkerImg = ivWorkerImg;
    this.rlDispatch = rlDispatch;
    this.rlWork = rlWork;
    this.rlWorker = rlWorker;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.tvDispatchNum = tvDispatchNum;
    this.tvWorkNum = tvWorkNum;
    this.tvWorkerNum = tvWorkerNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from the parent, while
    // the call still returns the new root for bind.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break exits here with id naming the first failed lookup. For example, if only
    // R.id.titleBar is absent, the first seven lookups pass and the message names titleBar.
    missingId: {
      id = R.id.iv_dispatch_img;
      LinearLayout ivDispatchImg = rootView.findViewById(id);
      if (ivDispatchImg == null) {
        break missingId;
      }

      id = R.id.iv_work_img;
      LinearLayout ivWorkImg = rootView.findViewById(id);
      if (ivWorkImg == null) {
        break missingId;
      }

      id = R.id.iv_worker_img;
      LinearLayout ivWorkerImg = rootView.findViewById(id);
      if (ivWorkerImg == null) {
        break missingId;
      }

      id = R.id.rl_dispatch;
      RelativeLayout rlDispatch = rootView.findViewById(id);
      if (rlDispatch == null) {
        break missingId;
      }

      id = R.id.rl_work;
      RelativeLayout rlWork = rootView.findViewById(id);
      if (rlWork == null) {
        break missingId;
      }

      id = R.id.rl_worker;
      RelativeLayout rlWorker = rootView.findViewById(id);
      if (rlWorker == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_num;
      TextView tvDispatchNum = rootView.findViewById(id);
      if (tvDispatchNum == null) {
        break missingId;
      }

      id = R.id.tv_work_num;
      TextView tvWorkNum = rootView.findViewById(id);
      if (tvWorkNum == null) {
        break missingId;
      }

      id = R.id.tv_worker_num;
      TextView tvWorkerNum = rootView.findViewById(id);
      if (tvWorkerNum == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout. Otherwise a
      // ClassCastException is thrown here.
      return new FragmentHomeBinding((LinearLayout) rootView, ivDispatchImg, ivWorkImg, ivWorkerImg,
          rlDispatch, rlWork, rlWorker, smartRefresh, titleBar, tvDispatchNum, tvWorkNum,
          tvWorkerNum);
    }
    // getResourceName expands the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
