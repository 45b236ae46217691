/*
 * Gives typed access to every view that the activity_operation_detail layout must contain, with
 * each view held in a final field. The inflate methods build the layout from a LayoutInflater and
 * pass its root to bind, while bind can also be called on a root inflated by other means. bind
 * searches that root for each required id in a fixed order and calls the private constructor only
 * after all of them are found, so a created instance never holds a null view. A missing id ends
 * bind with an exception instead of a result.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selmevan.sol.R;
import com.selmevan.sol.view.TitleBar;

/**
 * Holds no state besides the views found by bind, and sets no text, listeners or adapters on them,
 * so all content is filled in by the code that uses the fields.
 */
public final class ActivityOperationDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the concrete RelativeLayout type; it
   * is the same view object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final LinearLayout lyQuality;

  /**
   * Only looked up by bind; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvQualityList;

  /**
   * Typed as the app's own TitleBar class, so the view at this id must be that class or a subclass
   * of it, or the assignment in bind fails at run time with a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The one bound TextView whose name has no matching field ending in Tip.
   */
  @NonNull
  public final TextView tvBtn2;

  /**
   * From here on the TextView fields come in pairs, a name and the same name plus Tip, each bound
   * to its own id, so both views of a pair must exist in the layout.
   */
  @NonNull
  public final TextView tvCommissionCompany;

  @NonNull
  public final TextView tvCommissionCompanyTip;

  @NonNull
  public final TextView tvCommissionNumber;

  @NonNull
  public final TextView tvCommissionNumberTip;

  @NonNull
  public final TextView tvCommissionTime;

  @NonNull
  public final TextView tvCommissionTimeTip;

  @NonNull
  public final TextView tvConnectMan;

  @NonNull
  public final TextView tvConnectManPhone;

  @NonNull
  public final TextView tvConnectManPhoneTip;

  @NonNull
  public final TextView tvConnectManTip;

  @NonNull
  public final TextView tvDispatchMan;

  @NonNull
  public final TextView tvDispatchManTip;

  @NonNull
  public final TextView tvDispatchTime;

  @NonNull
  public final TextView tvDispatchTimeTip;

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
  public final TextView tvSupervisionMan;

  @NonNull
  public final TextView tvSupervisionManTip;

  @NonNull
  public final TextView tvSupervisionStatus;

  @NonNull
  public final TextView tvSupervisionStatusTip;

  @NonNull
  public final TextView tvTransportWay;

  @NonNull
  public final TextView tvTransportWayTip;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTip;

  private ActivityOperationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyBottomButton, @NonNull LinearLayout lyQuality,
      @NonNull RecyclerView rvQualityList, @NonNull TitleBar titleBar, @NonNull TextView tvBtn2,
      @NonNull TextView tvCommissionCompany, @NonNull TextView tvCommissionCompanyTip,
      @NonNull TextView tvCommissionNumber, @NonNull TextView tvCommissionNumberTip,
      @NonNull TextView tvCommissionTime, @NonNull TextView tvCommissionTimeTip,
      @NonNull TextView tvConnectMan, @NonNull TextView tvConnectManPhone,
      @NonNull TextView tvConnectManPhoneTip, @NonNull TextView tvConnectManTip,
      @NonNull TextView tvDispatchMan, @NonNull TextView tvDispatchManTip,
      @NonNull TextView tvDispatchTime, @NonNull TextView tvDispatchTimeTip,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsNameTip,
      @NonNull TextView tvPackageWay, @NonNull TextView tvPackageWayTip,
      @NonNull TextView tvShipmentLocation, @NonNull TextView tvShipmentLocationTip,
      @NonNull TextView tvShipmentTime, @NonNull TextView tvShipmentTimeTip,
      @NonNull TextView tvSupervisionMan, @NonNull TextView tvSupervisionManTip,
      @NonNull TextView tvSupervisionStatus, @NonNull TextView tvSupervisionStatusTip,
      @NonNull TextView tvTransportWay, @NonNull TextView tvTransportWayTip,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTip) {
    this.rootView = rootView;
    this.lyBottomButton = lyBottomButton;
    this.lyQuality = lyQuality;
    this.rvQualityList = rvQualityList;
    this.titleBar = titleBar;
    this.tvBtn2 = tvBtn2;
    this.tvCommissionCompany = tvCommissionCompany;
    this.tvCommissionCompanyTip = tvCommissionCompanyTip;
    this.tvCommissionNumber = tvCommissionNumber;
    this.tvCommissionNumberTip = tvCommissionNumberTip;
    this.tvCommissionTime = tvCommissionTime;
    this.tvCommissionTimeTip = tvCommissionTimeTip;
    this.tvConnectMan = tvConnectMan;
    this.tvConnectManPhone = tvConnectManPhone;
    this.tvConnectManPhoneTip = tvConnectManPhoneTip;
    this.tvConnectManTip = tvConnectManTip;
    this.tvDispatchMan = tvDispatchMan;
    this.tvDispatchManTip = tvDispatchManTip;
    this.tvDispatchTime = tvDispatchTime;
    this.tvDispatchTimeTip = tvDispatchTimeTip;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsNameTip = tvGoodsNameTip;
    this.tvPackageWay = tvPackageWay;
    this.tvPackageWayTip = tvPackageWayTip;
    this.tvShipmentLocation = tvShipmentLocation;
    this.tvShipmentLocationTip = tvShipmentLocationTip;
    this.tvShipmentTime = tvShipmentTime;
    this.tvShipmentTimeTip = tvShipmentTimeTip;
    this.tvSupervisionMan = tvSupervisionMan;
    this.tvSupervisionManTip = tvSupervisionManTip;
    this.tvSupervisionStatus = tvSupervisionStatus;
    this.tvSupervisionStatusTip = tvSupervisionStatusTip;
    this.tvTransportWay = tvTransportWay;
    this.tvTransportWayTip = tvTransportWayTip;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
  }

  /**
   * Returns the same RelativeLayout every time; after the one-argument inflate this view has no
   * parent yet, so the caller decides where it goes, for example by setting it as an activity's
   * content view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no layout parameters from
   * one, and nothing is attached.
   */
  @NonNull
  public static ActivityOperationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true; parent is passed only
    // so the inflater can create layout parameters that suit it, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_operation_detail, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; the root is
    // added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id, one at a time, and needs rootView
   * to be a RelativeLayout. The result is either a complete binding or a thrown exception; null is
   * never returned.
   */
  @NonNull
  public static ActivityOperationDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups only decides which id is named when several are missing; it
      // does not depend on the views' order in the layout.
      id = R.id.ly_bottom_button;
      // findViewById also checks rootView itself; with a duplicate id in the tree, the first match
      // of its depth-first search is bound and any others are ignored.
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.ly_quality;
      LinearLayout lyQuality = rootView.findViewById(id);
      if (lyQuality == null) {
        break missingId;
      }

      id = R.id.rv_quality_list;
      RecyclerView rvQualityList = rootView.findViewById(id);
      if (rvQualityList == null) {
        break missingId;
      }

      // The only id here written in camelCase; the layout's id must be spelled titleBar exactly,
      // or this lookup fails.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_btn2;
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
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

      id = R.id.tv_commission_number;
      TextView tvCommissionNumber = rootView.findViewById(id);
      if (tvCommissionNumber == null) {
        break missingId;
      }

      id = R.id.tv_commission_number_tip;
      TextView tvCommissionNumberTip = rootView.findViewById(id);
      if (tvCommissionNumberTip == null) {
        break missingId;
      }

      id = R.id.tv_commission_time;
      TextView tvCommissionTime = rootView.findViewById(id);
      if (tvCommissionTime == null) {
        break missingId;
      }

      id = R.id.tv_commission_time_tip;
      TextView tvCommissionTimeTip = rootView.findViewById(id);
      if (tvCommissionTimeTip == null) {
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

      id = R.id.tv_dispatch_man;
      TextView tvDispatchMan = rootView.findViewById(id);
      if (tvDispatchMan == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_man_tip;
      TextView tvDispatchManTip = rootView.findViewById(id);
      if (tvDispatchManTip == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_time;
      TextView tvDispatchTime = rootView.findViewById(id);
      if (tvDispatchTime == null) {
        break missingId;
      }

      id = R.id.tv_dispatch_time_tip;
      TextView tvDispatchTimeTip = rootView.findViewById(id);
      if (tvDispatchTimeTip == null) {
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

      id = R.id.tv_supervision_man;
      TextView tvSupervisionMan = rootView.findViewById(id);
      if (tvSupervisionMan == null) {
        break missingId;
      }

      id = R.id.tv_supervision_man_tip;
      TextView tvSupervisionManTip = rootView.findViewById(id);
      if (tvSupervisionManTip == null) {
        break missingId;
      }

      id = R.id.tv_supervision_status;
      TextView tvSupervisionStatus = rootView.findViewById(id);
      if (tvSupervisionStatus == null) {
        break missingId;
      }

      id = R.id.tv_supervision_status_tip;
      TextView tvSupervisionStatusTip = rootView.findViewById(id);
      if (tvSupervisionStatusTip == null) {
        break missingId;
      }

      id = R.id.tv_transport_way;
      TextView tvTransportWay = rootView.findViewById(id);
      if (tvTransportWay == null) {
        break missingId;
      }

      id = R.id.tv_transport_way_tip;
      TextView tvTransportWayTip = rootView.findViewById(id);
      if (tvTransportWayTip == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all of the required ids were found.
      id = R.id.tv_weight_tip;
      TextView tvWeightTip = rootView.findViewById(id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // The cast is checked only after every lookup passes; a root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityOperationDetailBinding((RelativeLayout) rootView, lyBottomButton, lyQuality,
          rvQualityList, titleBar, tvBtn2, tvCommissionCompany, tvCommissionCompanyTip,
          tvCommissionNumber, tvCommissionNumberTip, tvCommissionTime, tvCommissionTimeTip,
          tvConnectMan, tvConnectManPhone, tvConnectManPhoneTip, tvConnectManTip, tvDispatchMan,
          tvDispatchManTip, tvDispatchTime, tvDispatchTimeTip, tvGoodsName, tvGoodsNameTip,
          tvPackageWay, tvPackageWayTip, tvShipmentLocation, tvShipmentLocationTip, tvShipmentTime,
          tvShipmentTimeTip, tvSupervisionMan, tvSupervisionManTip, tvSupervisionStatus,
          tvSupervisionStatusTip, tvTransportWay, tvTransportWayTip, tvWeight, tvWeightTip);
    }
    // Only the first id in lookup order that could not be found is reported, even when several are
    // missing. getResourceName gives the full name, for example
    // "com.selmevan.sol:id/tv_weight_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // The id is reported through the message only; callers that want to react to a layout mismatch
    // have to catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
