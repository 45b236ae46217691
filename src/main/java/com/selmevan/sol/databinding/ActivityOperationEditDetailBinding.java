/*
 * Gives typed access to the views that the activity_operation_edit_detail layout must contain, one
 * final field per required id. inflate builds the layout and passes its root to bind; bind can
 * also be called on a root inflated elsewhere. bind resolves every id under that root in a fixed
 * order and only then calls the private constructor, so each field of a created instance refers to
 * a real view, including the NestedScrollView and RecyclerView containers. A missing id stops bind
 * with an exception before any instance exists.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

/**
 * Carries only view references and sets nothing on them; text, scrolling and list content are left
 * to the code that holds the binding.
 */
public final class ActivityOperationEditDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final LinearLayout lyOperationList;

  @NonNull
  public final LinearLayout lyShipmentLocation;

  /**
   * Must be an androidx NestedScrollView or a subclass at this id, since the lookup result is
   * assigned to that type.
   */
  @NonNull
  public final NestedScrollView nvMainScrollview;

  /**
   * Only looked up here; bind gives it no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvJboList;

  @NonNull
  public final TitleBar titleBar;

  /**
   * tvAdd, tvTip1 and tvTip2 are the TextViews here with no partner field ending in Tip; the
   * others come in name and name-plus-Tip pairs, each with its own id.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAllNumber;

  @NonNull
  public final TextView tvAllNumberTip;

  @NonNull
  public final TextView tvCommissionCompany;

  @NonNull
  public final TextView tvCommissionCompanyTip;

  @NonNull
  public final TextView tvConnectMan;

  @NonNull
  public final TextView tvConnectManPhone;

  @NonNull
  public final TextView tvConnectManPhoneTip;

  @NonNull
  public final TextView tvConnectManTip;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsNameTip;

  @NonNull
  public final TextView tvPackageWay;

  @NonNull
  public final TextView tvPackageWayTip;

  @NonNull
  public final TextView tvShipmentLocation;

  @NonNull
  public final TextView tvShipmentLocationTip;

  @NonNull
  public final TextView tvShipmentTime;

  @NonNull
  public final TextView tvShipmentTimeTip;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTip;

  /**
   * Private, so bind is the only caller; its long positional argument list must stay in step with
   * the call in bind, as most parameters are TextViews and a swapped pair would compile unnoticed.
   */
  private ActivityOperationEditDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyBottomButton, @NonNull LinearLayout lyOperationList,
      @NonNull LinearLayout lyShipmentLocation, @NonNull NestedScrollView nvMainScrollview,
      @NonNull RecyclerView rvJboList, @NonNull TitleBar titleBar, @NonNull TextView tvAdd,
      @NonNull TextView tvAllNumber, @NonNull TextView tvAllNumberTip,
      @NonNull TextView tvCommissionCompany, @NonNull TextView tvCommissionCompanyTip,
      @NonNull TextView tvConnectMan, @NonNull TextView tvConnectManPhone,
      @NonNull TextView tvConnectManPhoneTip, @NonNull TextView tvConnectManTip,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNameTip,
      @NonNull TextView tvPackageWay, @NonNull TextView tvPackageWayTip,
      @NonNull TextView tvShipmentLocation, @NonNull TextView tvShipmentLocationTip,
      @NonNull TextView tvShipmentTime, @NonNull TextView tvShipmentTimeTip,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTip) {
    this.rootView = rootView;
    this.lyBottomButton = lyBottomButton;
    this.lyOperationList = lyOperationList;
    this.lyShipmentLocation = lyShipmentLocation;
    this.nvMainScrollview = nvMainScrollview;
    this.rvJboList = rvJboList;
    this.titleBar = titleBar;
    this.tvAdd = tvAdd;
    this.tvAllNumber = tvAllNumber;
    this.tvAllNumberTip = tvAllNumberTip;
    this.tvCommissionCompany = tvCommissionCompany;
    this.tvCommissionCompanyTip = tvCommissionCompanyTip;
    this.tvConnectMan = tvConnectMan;
    this.tvConnectManPhone = tvConnectManPhone;
    this.tvConnectManPhoneTip = tvConnectManPhoneTip;
    this.tvConnectManTip = tvConnectManTip;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNameTip = tvGoodsNameTip;
    this.tvPackageWay = tvPackageWay;
    this.tvPackageWayTip = tvPackageWayTip;
    this.tvShipmentLocation = tvShipmentLocation;
    this.tvShipmentLocationTip = tvShipmentLocationTip;
    this.tvShipmentTime = tvShipmentTime;
    this.tvShipmentTimeTip = tvShipmentTimeTip;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
  }

  /**
   * Callers get the RelativeLayout without casting, and it is the very view bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root's own layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityOperationEditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationEditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters here, and
    // the root is added below if requested.
    View root = inflater.inflate(R.layout.activity_operation_edit_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is attached, so an exception from bind leaves the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Returns a full binding or throws; it needs rootView to be a RelativeLayout and every required
   * id to be found in rootView or below it.
   */
  @NonNull
  public static ActivityOperationEditDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, which only matters for which id the error names; for
      // example, if both ly_operation_list and tv_tip1 are absent, ly_operation_list is reported.
      id = R.id.ly_bottom_button;
      // If the same id appears more than once under rootView, only the first match of the
      // depth-first search is bound.
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.ly_operation_list;
      LinearLayout lyOperationList = rootView.findViewById(id);
      if (lyOperationList == null) {
        break missingId;
      }

      // ly_shipment_location and tv_shipment_location are distinct ids, so the container and the
      // TextView must both be present.
      id = R.id.ly_shipment_location;
      LinearLayout lyShipmentLocation = rootView.findViewById(id);
      if (lyShipmentLocation == null) {
        break missingId;
      }

      id = R.id.nv_main_scrollview;
      NestedScrollView nvMainScrollview = rootView.findViewById(id);
      if (nvMainScrollview == null) {
        break missingId;
      }

      id = R.id.rv_jbo_list;
      RecyclerView rvJboList = rootView.findViewById(id);
      if (rvJboList == null) {
        break missingId;
      }

      // The id must be spelled titleBar exactly, in camelCase, unlike the snake_case ids around
      // it.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_all_number;
      TextView tvAllNumber = rootView.findViewById(id);
      if (tvAllNumber == null) {
        break missingId;
      }

      id = R.id.tv_all_number_tip;
      TextView tvAllNumberTip = rootView.findViewById(id);
      if (tvAllNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_commission_company;
      TextView tvCommissionCompany = rootView.findViewById(id);
      if (tvCommissionCompany == null) {
        break missingId;
      }

      id = R.id.tv_commission_company_tip;
      TextView tvCommissionCompanyTip = rootView.findViewById(id);
      if (tvCommissionCompanyTip == null) {
        break missingId;
      }

      id = R.id.tv_connect_man;
      TextView tvConnectMan = rootView.findViewById(id);
      if (tvConnectMan == null) {
        break missingId;
      }

      id = R.id.tv_connect_man_phone;
      TextView tvConnectManPhone = rootView.findViewById(id);
      if (tvConnectManPhone == null) {
        break missingId;
      }

      id = R.id.tv_connect_man_phone_tip;
      TextView tvConnectManPhoneTip = rootView.findViewById(id);
      if (tvConnectManPhoneTip == null) {
        break missingId;
      }

      id = R.id.tv_connect_man_tip;
      TextView tvConnectManTip = rootView.findViewById(id);
      if (tvConnectManTip == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name_tip;
      TextView tvGoodsNameTip = rootView.findViewById(id);
      if (tvGoodsNameTip == null) {
        break missingId;
      }

      id = R.id.tv_package_way;
      TextView tvPackageWay = rootView.findViewById(id);
      if (tvPackageWay == null) {
        break missingId;
      }

      id = R.id.tv_package_way_tip;
      TextView tvPackageWayTip = rootView.findViewById(id);
      if (tvPackageWayTip == null) {
        break missingId;
      }

      id = R.id.tv_shipment_location;
      TextView tvShipmentLocation = rootView.findViewById(id);
      if (tvShipmentLocation == null) {
        break missingId;
      }

      id = R.id.tv_shipment_location_tip;
      TextView tvShipmentLocationTip = rootView.findViewById(id);
      if (tvShipmentLocationTip == null) {
        break missingId;
      }

      id = R.id.tv_shipment_time;
      TextView tvShipmentTime = rootView.findViewById(id);
      if (tvShipmentTime == null) {
        break missingId;
      }

      id = R.id.tv_shipment_time_tip;
      TextView tvShipmentTimeTip = rootView.findViewById(id);
      if (tvShipmentTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tip;
      TextView tvWeightTip = rootView.findViewById(id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast to RelativeLayout comes last, so a
      // wrong root type throws ClassCastException instead of the missing-view exception.
      return new ActivityOperationEditDetailBinding((RelativeLayout) rootView, lyBottomButton,
          lyOperationList, lyShipmentLocation, nvMainScrollview, rvJboList, titleBar, tvAdd,
          tvAllNumber, tvAllNumberTip, tvCommissionCompany, tvCommissionCompanyTip, tvConnectMan,
          tvConnectManPhone, tvConnectManPhoneTip, tvConnectManTip, tvGoodsName, tvGoodsNameTip,
          tvPackageWay, tvPackageWayTip, tvShipmentLocation, tvShipmentLocationTip, tvShipmentTime,
          tvShipmentTimeTip, tvTip1, tvTip2, tvWeight, tvWeightTip);
    }
    // Reports only the first absent id in lookup order, for example
    // "com.selmevan.sol:id/rv_jbo_list". Further missing ids stay unreported until this one is
    // present.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a layout mismatch must catch NullPointerException; the message
    // is the only place the id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
