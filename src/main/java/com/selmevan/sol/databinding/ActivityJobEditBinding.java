/*
 * Looks up the views of the activity_job_edit layout once and keeps typed references to them, so
 * callers reach each view without searching the tree again. Control enters through either inflate
 * overload, which inflates the layout and passes the root to bind, or through bind directly for a
 * tree that is already inflated. bind resolves 62 child views in a fixed order inside a labeled
 * block. Only when all of them exist does it call the private constructor, which copies each
 * reference into a public final field. A missing view ends the block early and becomes a
 * NullPointerException naming the resource, so a returned binding never carries a null field.
 */
package com.selmevan.sol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;
import com.suke.widget.SwitchButton;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so the only way to get one is through bind or the inflate overloads that end in bind.
 */
public final class ActivityJobEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object passed to bind, cast to
   * RelativeLayout, so the layout's top-level element must be that type or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The EditText fields from here through etWeight were each checked non-null in bind before
   * construction, so callers may read or set their text without null checks for as long as they
   * hold this binding.
   */
  @NonNull
  public final EditText edBoxNum;

  @NonNull
  public final EditText edCarHousing;

  @NonNull
  public final EditText edCarNumber;

  @NonNull
  public final EditText edDriverId;

  @NonNull
  public final EditText edDriverName;

  @NonNull
  public final EditText edDriverPhone;

  @NonNull
  public final EditText edLeadSealing;

  @NonNull
  public final EditText etTarpaulinNumber;

  @NonNull
  public final EditText etWeight;

  /**
   * The image views from here through ivLeadSealingPic are only looked up by id; this class
   * assigns them no content, so anything they display is set by callers.
   */
  @NonNull
  public final ImageView ivBoxNumPic;

  @NonNull
  public final ImageView ivCarHousingPic;

  @NonNull
  public final ImageView ivCarNumberPic;

  @NonNull
  public final ImageView ivDriverIdPic;

  @NonNull
  public final ImageView ivDriverNamePic;

  @NonNull
  public final ImageView ivDriverPhonePic;

  @NonNull
  public final ImageView ivLeadSealingPic;

  /**
   * Holding these container references lets callers change visibility or add children without a
   * new tree search.
   */
  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final LinearLayout lyCheckItemLayout;

  @NonNull
  public final LinearLayout lyImageLayout;

  @NonNull
  public final LinearLayout lyJobTop;

  @NonNull
  public final NestedScrollView nsView;

  /**
   * The RelativeLayout fields are distinct from rootView: each comes from its own id lookup, and
   * each Child field is a separate view from its same-named counterpart, not another reference to
   * it.
   */
  @NonNull
  public final RelativeLayout rlBox;

  @NonNull
  public final RelativeLayout rlBoxNum;

  @NonNull
  public final RelativeLayout rlBoxType;

  @NonNull
  public final RelativeLayout rlCarHousing;

  @NonNull
  public final RelativeLayout rlCarHousingChild;

  @NonNull
  public final RelativeLayout rlCarNumber;

  @NonNull
  public final RelativeLayout rlCarNumberChild;

  @NonNull
  public final RelativeLayout rlDriverId;

  @NonNull
  public final RelativeLayout rlDriverIdChild;

  @NonNull
  public final RelativeLayout rlDriverName;

  @NonNull
  public final RelativeLayout rlDriverNameChild;

  @NonNull
  public final RelativeLayout rlDriverPhone;

  @NonNull
  public final RelativeLayout rlDriverPhoneChild;

  @NonNull
  public final RelativeLayout rlLeadSealing;

  @NonNull
  public final RelativeLayout rlLeadSealingChild;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlTarpaulinNumber;

  @NonNull
  public final RelativeLayout rlTvWeight;

  @NonNull
  public final RelativeLayout rlValue;

  /**
   * This class sets no adapter on either RecyclerView, and a RecyclerView shows no rows until one
   * is attached, so callers must supply it.
   */
  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final RecyclerView rvImageList;

  /**
   * Typed as the external SwitchButton widget, so the view with id switch_button_all must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButtonAll;

  /**
   * Unlike the other ids, this one is written in camelCase in the layout, and the same type rule
   * applies at lookup.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The TextView fields through tvWeightTip are bound as plain TextView, so a subclass in the
   * layout, such as a Button, still binds, but only TextView methods are visible without a cast.
   */
  @NonNull
  public final TextView tvAllValue;

  @NonNull
  public final TextView tvBoxNumTip;

  @NonNull
  public final TextView tvBoxType;

  @NonNull
  public final TextView tvBoxTypeTip;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvCarHousingTip;

  @NonNull
  public final TextView tvCarNumberTip;

  @NonNull
  public final TextView tvDriverIdTip;

  @NonNull
  public final TextView tvDriverNameTip;

  @NonNull
  public final TextView tvDriverPhoneTip;

  @NonNull
  public final TextView tvLeadSealingTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvTarpaulinNumberTip;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeightTip;

  /**
   * Typed as plain View, so the element with id view_line may be any view class and its lookup can
   * fail only by absence, never by a type mismatch.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private so that only bind can build a binding; the arguments follow the order in which bind
   * resolves the views, and swapping two arguments of the same type at the call site would still
   * compile but bind the wrong views.
   */
  private ActivityJobEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText edBoxNum,
      @NonNull EditText edCarHousing, @NonNull EditText edCarNumber, @NonNull EditText edDriverId,
      @NonNull EditText edDriverName, @NonNull EditText edDriverPhone,
      @NonNull EditText edLeadSealing, @NonNull EditText etTarpaulinNumber,
      @NonNull EditText etWeight, @NonNull ImageView ivBoxNumPic, @NonNull ImageView ivCarHousingPic,
      @NonNull ImageView ivCarNumberPic, @NonNull ImageView ivDriverIdPic,
      @NonNull ImageView ivDriverNamePic, @NonNull ImageView ivDriverPhonePic,
      @NonNull ImageView ivLeadSealingPic, @NonNull LinearLayout lyBottomButton,
      @NonNull LinearLayout lyCheckItemLayout, @NonNull LinearLayout lyImageLayout,
      @NonNull LinearLayout lyJobTop, @NonNull NestedScrollView nsView,
      @NonNull RelativeLayout rlBox, @NonNull RelativeLayout rlBoxNum,
      @NonNull RelativeLayout rlBoxType, @NonNull RelativeLayout rlCarHousing,
      @NonNull RelativeLayout rlCarHousingChild, @NonNull RelativeLayout rlCarNumber,
      @NonNull RelativeLayout rlCarNumberChild, @NonNull RelativeLayout rlDriverId,
      @NonNull RelativeLayout rlDriverIdChild, @NonNull RelativeLayout rlDriverName,
      @NonNull RelativeLayout rlDriverNameChild, @NonNull RelativeLayout rlDriverPhone,
      @NonNull RelativeLayout rlDriverPhoneChild, @NonNull RelativeLayout rlLeadSealing,
      @NonNull RelativeLayout rlLeadSealingChild, @NonNull RelativeLayout rlStatus,
      @NonNull RelativeLayout rlTarpaulinNumber, @NonNull RelativeLayout rlTvWeight,
      @NonNull RelativeLayout rlValue, @NonNull RecyclerView rvCheckList,
      @NonNull RecyclerView rvImageList, @NonNull SwitchButton switchButtonAll,
      @NonNull TitleBar titleBar, @NonNull TextView tvAllValue, @NonNull TextView tvBoxNumTip,
      @NonNull TextView tvBoxType, @NonNull TextView tvBoxTypeTip, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2, @NonNull TextView tvCarHousingTip,
      @NonNull TextView tvCarNumberTip, @NonNull TextView tvDriverIdTip,
      @NonNull TextView tvDriverNameTip, @NonNull TextView tvDriverPhoneTip,
      @NonNull TextView tvLeadSealingTip, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTip, @NonNull TextView tvTarpaulinNumberTip,
      @NonNull TextView tvUnit, @NonNull TextView tvWeightTip, @NonNull View viewLine) {
    // Plain assignments with no checks; the non-null guarantee comes from bind, which aborts on
    // any missing view before it reaches this constructor.
    this.rootView = rootView;
    this.edBoxNum = edBoxNum;
    this.edCarHousing = edCarHousing;
    this.edCarNumber = edCarNumber;
    this.edDriverId = edDriverId;
    this.edDriverName = edDriverName;
    this.edDriverPhone = edDriverPhone;
    this.edLeadSealing = edLeadSealing;
    this.etTarpaulinNumber = etTarpaulinNumber;
    this.etWeight = etWeight;
    this.ivBoxNumPic = ivBoxNumPic;
    this.ivCarHousingPic = ivCarHousingPic;
    this.ivCarNumberPic = ivCarNumberPic;
    this.ivDriverIdPic = ivDriverIdPic;
    this.ivDriverNamePic = ivDriverNamePic;
    this.ivDriverPhonePic = ivDriverPhonePic;
    this.ivLeadSealingPic = ivLeadSealingPic;
    this.lyBottomButton = lyBottomButton;
    this.lyCheckItemLayout = lyCheckItemLayout;
    this.lyImageLayout = lyImageLayout;
    this.lyJobTop = lyJobTop;
    this.nsView = nsView;
    this.rlBox = rlBox;
    this.rlBoxNum = rlBoxNum;
    this.rlBoxType = rlBoxType;
    this.rlCarHousing = rlCarHousing;
    this.rlCarHousingChild = rlCarHousingChild;
    this.rlCarNumber = rlCarNumber;
    this.rlCarNumberChild = rlCarNumberChild;
    this.rlDriverId = rlDriverId;
    this.rlDriverIdChild = rlDriverIdChild;
    this.rlDriverName = rlDriverName;
    this.rlDriverNameChild = rlDriverNameChild;
    this.rlDriverPhone = rlDriverPhone;
    this.rlDriverPhoneChild = rlDriverPhoneChild;
    this.rlLeadSealing = rlLeadSealing;
    this.rlLeadSealingChild = rlLeadSealingChild;
    this.rlStatus = rlStatus;
    this.rlTarpaulinNumber = rlTarpaulinNumber;
    this.rlTvWeight = rlTvWeight;
    this.rlValue = rlValue;
    this.rvCheckList = rvCheckList;
    this.rvImageList = rvImageList;
    this.switchButtonAll = switchButtonAll;
    this.titleBar = titleBar;
    this.tvAllValue = tvAllValue;
    this.tvBoxNumTip = tvBoxNumTip;
    this.tvBoxType = tvBoxType;
    this.tvBoxTypeTip = tvBoxTypeTip;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvCarHousingTip = tvCarHousingTip;
    this.tvCarNumberTip = tvCarNumberTip;
    this.tvDriverIdTip = tvDriverIdTip;
    this.tvDriverNameTip = tvDriverNameTip;
    this.tvDriverPhoneTip = tvDriverPhoneTip;
    this.tvLeadSealingTip = tvLeadSealingTip;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.tvTarpaulinNumberTip = tvTarpaulinNumberTip;
    this.tvUnit = tvUnit;
    this.tvWeightTip = tvWeightTip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Meets the ViewBinding contract while returning the narrower RelativeLayout type, so callers
    // need no cast to use layout-specific methods on the root.
    return rootView;
  }

  @NonNull
  public static ActivityJobEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and its own layout_ attributes are not
    // turned into LayoutParams, so they take effect only once a caller adds the root to a
    // container that supplies params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityJobEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build the root's
    // LayoutParams from the parent type, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_job_edit, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent, using the LayoutParams produced during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so an attached root is already inside parent when lookups start;
    // the lookups search only the root and its descendants, never parent's other children.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose ids match activity_job_edit, not only one produced by
   * inflate; if an id appears more than once in the tree, the lookup returns one match and the
   * others stay unbound.
   */
  @NonNull
  public static ActivityJobEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The label lets each failed check jump past the constructor call with a single break, while
    // success returns from inside the block, so leaving the block by its end always means a view
    // was not found.
    missingId: {
      // id is set before each lookup and left unchanged on failure, so after a break it still
      // names the missing view; for example, if ed_box_num is present but ed_car_housing is not,
      // the second check breaks with id equal to R.id.ed_car_housing.
      id = R.id.ed_box_num;
      // findViewById takes its return type from the variable, so a view with this id but an
      // unrelated class throws ClassCastException here instead of being reported as missing.
      EditText edBoxNum = rootView.findViewById(id);
      // The checks run in this fixed sequence, so when several views are missing only the first
      // one is reported; adding it and binding again may reveal the next.
      if (edBoxNum == null) {
        break missingId;
      }

      id = R.id.ed_car_housing;
      EditText edCarHousing = rootView.findViewById(id);
      if (edCarHousing == null) {
        break missingId;
      }

      id = R.id.ed_car_number;
      EditText edCarNumber = rootView.findViewById(id);
      if (edCarNumber == null) {
        break missingId;
      }

      id = R.id.ed_driver_id;
      EditText edDriverId = rootView.findViewById(id);
      if (edDriverId == null) {
        break missingId;
      }

      id = R.id.ed_driver_name;
      EditText edDriverName = rootView.findViewById(id);
      if (edDriverName == null) {
        break missingId;
      }

      id = R.id.ed_driver_phone;
      EditText edDriverPhone = rootView.findViewById(id);
      if (edDriverPhone == null) {
        break missingId;
      }

      id = R.id.ed_lead_sealing;
      EditText edLeadSealing = rootView.findViewById(id);
      if (edLeadSealing == null) {
        break missingId;
      }

      id = R.id.et_tarpaulin_number;
      EditText etTarpaulinNumber = rootView.findViewById(id);
      if (etTarpaulinNumber == null) {
        break missingId;
      }

      id = R.id.et_weight;
      EditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.iv_box_num_pic;
      ImageView ivBoxNumPic = rootView.findViewById(id);
      if (ivBoxNumPic == null) {
        break missingId;
      }

      id = R.id.iv_car_housing_pic;
      ImageView ivCarHousingPic = rootView.findViewById(id);
      if (ivCarHousingPic == null) {
        break missingId;
      }

      id = R.id.iv_car_number_pic;
      ImageView ivCarNumberPic = rootView.findViewById(id);
      if (ivCarNumberPic == null) {
        break missingId;
      }

      id = R.id.iv_driver_id_pic;
      ImageView ivDriverIdPic = rootView.findViewById(id);
      if (ivDriverIdPic == null) {
        break missingId;
      }

      id = R.id.iv_driver_name_pic;
      ImageView ivDriverNamePic = rootView.findViewById(id);
      if (ivDriverNamePic == null) {
        break missingId;
      }

      id = R.id.iv_driver_phone_pic;
      ImageView ivDriverPhonePic = rootView.findViewById(id);
      if (ivDriverPhonePic == null) {
        break missingId;
      }

      id = R.id.iv_lead_sealing_pic;
      ImageView ivLeadSealingPic = rootView.findViewById(id);
      if (ivLeadSealingPic == null) {
        break missingId;
      }

      id = R.id.ly_bottom_button;
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.ly_check_item_layout;
      LinearLayout lyCheckItemLayout = rootView.findViewById(id);
      if (lyCheckItemLayout == null) {
        break missingId;
      }

      id = R.id.ly_image_layout;
      LinearLayout lyImageLayout = rootView.findViewById(id);
      if (lyImageLayout == null) {
        break missingId;
      }

      id = R.id.ly_job_top;
      LinearLayout lyJobTop = rootView.findViewById(id);
      if (lyJobTop == null) {
        break missingId;
      }

      id = R.id.ns_view;
      NestedScrollView nsView = rootView.findViewById(id);
      if (nsView == null) {
        break missingId;
      }

      id = R.id.rl_box;
      RelativeLayout rlBox = rootView.findViewById(id);
      if (rlBox == null) {
        break missingId;
      }

      id = R.id.rl_box_num;
      RelativeLayout rlBoxNum = rootView.findViewById(id);
      if (rlBoxNum == null) {
        break missingId;
      }

      id = R.id.rl_box_type;
      RelativeLayout rlBoxType = rootView.findViewById(id);
      if (rlBoxType == null) {
        break missingId;
      }

      id = R.id.rl_car_housing;
      RelativeLayout rlCarHousing = rootView.findViewById(id);
      if (rlCarHousing == null) {
        break missingId;
      }

      id = R.id.rl_car_housing_child;
      RelativeLayout rlCarHousingChild = rootView.findViewById(id);
      if (rlCarHousingChild == null) {
        break missingId;
      }

      id = R.id.rl_car_number;
      RelativeLayout rlCarNumber = rootView.findViewById(id);
      if (rlCarNumber == null) {
        break missingId;
      }

      id = R.id.rl_car_number_child;
      RelativeLayout rlCarNumberChild = rootView.findViewById(id);
      if (rlCarNumberChild == null) {
        break missingId;
      }

      id = R.id.rl_driver_id;
      RelativeLayout rlDriverId = rootView.findViewById(id);
      if (rlDriverId == null) {
        break missingId;
      }

      id = R.id.rl_driver_id_child;
      RelativeLayout rlDriverIdChild = rootView.findViewById(id);
      if (rlDriverIdChild == null) {
        break missingId;
      }

      id = R.id.rl_driver_name;
      RelativeLayout rlDriverName = rootView.findViewById(id);
      if (rlDriverName == null) {
        break missingId;
      }

      id = R.id.rl_driver_name_child;
      RelativeLayout rlDriverNameChild = rootView.findViewById(id);
      if (rlDriverNameChild == null) {
        break missingId;
      }

      id = R.id.rl_driver_phone;
      RelativeLayout rlDriverPhone = rootView.findViewById(id);
      if (rlDriverPhone == null) {
        break missingId;
      }

      id = R.id.rl_driver_phone_child;
      RelativeLayout rlDriverPhoneChild = rootView.findViewById(id);
      if (rlDriverPhoneChild == null) {
        break missingId;
      }

      id = R.id.rl_lead_sealing;
      RelativeLayout rlLeadSealing = rootView.findViewById(id);
      if (rlLeadSealing == null) {
        break missingId;
      }

      id = R.id.rl_lead_sealing_child;
      RelativeLayout rlLeadSealingChild = rootView.findViewById(id);
      if (rlLeadSealingChild == null) {
        break missingId;
      }

      id = R.id.rl_status;
      RelativeLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rl_tarpaulin_number;
      RelativeLayout rlTarpaulinNumber = rootView.findViewById(id);
      if (rlTarpaulinNumber == null) {
        break missingId;
      }

      id = R.id.rl_tv_weight;
      RelativeLayout rlTvWeight = rootView.findViewById(id);
      if (rlTvWeight == null) {
        break missingId;
      }

      id = R.id.rl_value;
      RelativeLayout rlValue = rootView.findViewById(id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.rv_check_list;
      RecyclerView rvCheckList = rootView.findViewById(id);
      if (rvCheckList == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = rootView.findViewById(id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.switch_button_all;
      SwitchButton switchButtonAll = rootView.findViewById(id);
      if (switchButtonAll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_value;
      TextView tvAllValue = rootView.findViewById(id);
      if (tvAllValue == null) {
        break missingId;
      }

      id = R.id.tv_box_num_tip;
      TextView tvBoxNumTip = rootView.findViewById(id);
      if (tvBoxNumTip == null) {
        break missingId;
      }

      id = R.id.tv_box_type;
      TextView tvBoxType = rootView.findViewById(id);
      if (tvBoxType == null) {
        break missingId;
      }

      id = R.id.tv_box_type_tip;
      TextView tvBoxTypeTip = rootView.findViewById(id);
      if (tvBoxTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_btn1;
      TextView tvBtn1 = rootView.findViewById(id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_car_housing_tip;
      TextView tvCarHousingTip = rootView.findViewById(id);
      if (tvCarHousingTip == null) {
        break missingId;
      }

      id = R.id.tv_car_number_tip;
      TextView tvCarNumberTip = rootView.findViewById(id);
      if (tvCarNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_driver_id_tip;
      TextView tvDriverIdTip = rootView.findViewById(id);
      if (tvDriverIdTip == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_tip;
      TextView tvDriverNameTip = rootView.findViewById(id);
      if (tvDriverNameTip == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone_tip;
      TextView tvDriverPhoneTip = rootView.findViewById(id);
      if (tvDriverPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_lead_sealing_tip;
      TextView tvLeadSealingTip = rootView.findViewById(id);
      if (tvLeadSealingTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_tip;
      TextView tvStatusTip = rootView.findViewById(id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_tarpaulin_number_tip;
      TextView tvTarpaulinNumberTip = rootView.findViewById(id);
      if (tvTarpaulinNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weight_tip;
      TextView tvWeightTip = rootView.findViewById(id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // Last lookup; because it is typed as View, only a missing view can stop it.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup above succeeded; the root cast happens here, last, so a
      // root of the wrong type shows up only after all child views were found.
      return new ActivityJobEditBinding((RelativeLayout) rootView, edBoxNum, edCarHousing,
          edCarNumber, edDriverId, edDriverName, edDriverPhone, edLeadSealing, etTarpaulinNumber,
          etWeight, ivBoxNumPic, ivCarHousingPic, ivCarNumberPic, ivDriverIdPic, ivDriverNamePic,
          ivDriverPhonePic, ivLeadSealingPic, lyBottomButton, lyCheckItemLayout, lyImageLayout,
          lyJobTop, nsView, rlBox, rlBoxNum, rlBoxType, rlCarHousing, rlCarHousingChild,
          rlCarNumber, rlCarNumberChild, rlDriverId, rlDriverIdChild, rlDriverName,
          rlDriverNameChild, rlDriverPhone, rlDriverPhoneChild, rlLeadSealing, rlLeadSealingChild,
          rlStatus, rlTarpaulinNumber, rlTvWeight, rlValue, rvCheckList, rvImageList,
          switchButtonAll, titleBar, tvAllValue, tvBoxNumTip, tvBoxType, tvBoxTypeTip, tvBtn1,
          tvBtn2, tvCarHousingTip, tvCarNumberTip, tvDriverIdTip, tvDriverNameTip, tvDriverPhoneTip,
          tvLeadSealingTip, tvStatus, tvStatusTip, tvTarpaulinNumberTip, tvUnit, tvWeightTip,
          viewLine);
    }
    // getResourceName returns the full name in package:type/entry form; for example, a missing
    // tv_unit gives a message ending in ":id/tv_unit". It throws Resources.NotFoundException
    // instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a caller gets either a complete object or this
    // exception naming the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
