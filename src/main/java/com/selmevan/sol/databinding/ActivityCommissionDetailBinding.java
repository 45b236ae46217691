/*
 * Holds typed references to the views of the activity_commission_detail layout, so callers can
 * reach them without looking each one up again. An instance comes from inflate, which builds the
 * layout from its resource and passes the new root to bind, or from bind called directly on a tree
 * built elsewhere. bind looks up each required child by ID in a fixed order and stops at the first
 * one that is absent, throwing an exception that names that ID. Only when every lookup succeeds
 * does it call the private constructor, so every public field of a returned instance is non-null.
 * Fields are final and never change after construction.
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
 * A binding stays tied to the tree it was built from; binding a freshly inflated tree needs a new
 * instance from bind or inflate.
 */
public final class ActivityCommissionDetailBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout because bind casts the root to that type; callers reach it
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyBottomButton;

  @NonNull
  public final LinearLayout lyDispatchLayout;

  @NonNull
  public final LinearLayout lyQuality;

  /**
   * Only the reference is stored; nothing here sets an adapter or layout manager on either list,
   * so the caller must attach them.
   */
  @NonNull
  public final RecyclerView rvQualityList;

  @NonNull
  public final RecyclerView rvWorkList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  /**
   * Many fields come in pairs such as tvCommissionCompany and tvCommissionCompanyTip; each is a
   * separate view with its own ID, and bind requires both.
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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the argument order in bind's return statement: most arguments
   * share the TextView type, so a swap would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityCommissionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyBottomButton, @NonNull LinearLayout lyDispatchLayout,
      @NonNull LinearLayout lyQuality, @NonNull RecyclerView rvQualityList,
      @NonNull RecyclerView rvWorkList, @NonNull TitleBar titleBar, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2, @NonNull TextView tvCommissionCompany,
      @NonNull TextView tvCommissionCompanyTip, @NonNull TextView tvCommissionNumber,
      @NonNull TextView tvCommissionNumberTip, @NonNull TextView tvCommissionTime,
      @NonNull TextView tvCommissionTimeTip, @NonNull TextView tvConnectMan,
      @NonNull TextView tvConnectManPhone, @NonNull TextView tvConnectManPhoneTip,
      @NonNull TextView tvConnectManTip, @NonNull TextView tvDispatchMan,
      @NonNull TextView tvDispatchManTip, @NonNull TextView tvDispatchTime,
      @NonNull TextView tvDispatchTimeTip, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsNameTip, @NonNull TextView tvPackageWay,
      @NonNull TextView tvPackageWayTip, @NonNull TextView tvShipmentLocation,
      @NonNull TextView tvShipmentLocationTip, @NonNull TextView tvShipmentTime,
      @NonNull TextView tvShipmentTimeTip, @NonNull TextView tvSupervisionStatus,
      @NonNull TextView tvSupervisionStatusTip, @NonNull TextView tvTransportWay,
      @NonNull TextView tvTransportWayTip, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTip) {
    this.rootView = rootView;
    this.lyBottomButton = lyBottomButton;
    this.lyDispatchLayout = lyDispatchLayout;
    this.lyQuality = lyQuality;
    this.rvQualityList = rvQualityList;
    this.rvWorkList = rvWorkList;
    this.titleBar = titleBar;
    this.tvBtn1 = tvBtn1;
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
    this.tvSupervisionStatus = tvSupervisionStatus;
    this.tvSupervisionStatusTip = tvSupervisionStatusTip;
    this.tvTransportWay = tvTransportWay;
    this.tvTransportWayTip = tvTransportWayTip;
    this.tvWeight = tvWeight;
    this.tvWeightTip = tvWeightTip;
  }

  /**
   * Returns the same object that bind received, narrowed to RelativeLayout; this is the view to
   * hand to setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes take effect only once it is added to a parent.
   */
  @NonNull
  public static ActivityCommissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root from that parent, while
   * attachToParent separately decides whether the root is added; parent must be non-null when
   * attachToParent is true, because it is then dereferenced.
   */
  @NonNull
  public static ActivityCommissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the parent
    // rather than the layout's own root, and bind needs that root. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.activity_commission_detail, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a RelativeLayout and that contains every listed ID at or below
   * the root. The cast at the end runs only after all lookups pass, so a root of another type
   * raises ClassCastException at that point.
   */
  @NonNull
  public static ActivityCommissionDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // A labeled block used as a forward jump: any break leaves it and falls to the error path,
    // while full success returns from inside it, so the code after the block runs only on a failed
    // lookup.
    missingId: {
      // Each step writes id before its lookup, and the order of the steps decides which ID is
      // reported when several are missing. For example, if both tv_btn2 and tv_weight are absent,
      // the break at tv_btn2 happens first and only that ID appears in the message.
      id = R.id.ly_bottom_button;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so an ID used twice in the layout binds to whichever occurrence the search reaches first.
      LinearLayout lyBottomButton = rootView.findViewById(id);
      if (lyBottomButton == null) {
        break missingId;
      }

      id = R.id.ly_dispatch_layout;
      LinearLayout lyDispatchLayout = rootView.findViewById(id);
      if (lyDispatchLayout == null) {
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

      id = R.id.rv_work_list;
      RecyclerView rvWorkList = rootView.findViewById(id);
      if (rvWorkList == null) {
        break missingId;
      }

      // This ID is camel case, unlike most of its neighbours, so the lookup uses R.id.titleBar;
      // renaming the ID in the layout means changing this line as well.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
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

      id = R.id.tv_weight_tip;
      TextView tvWeightTip = rootView.findViewById(id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull marks
      // on the fields hold.
      return new ActivityCommissionDetailBinding((RelativeLayout) rootView, lyBottomButton,
          lyDispatchLayout, lyQuality, rvQualityList, rvWorkList, titleBar, tvBtn1, tvBtn2,
          tvCommissionCompany, tvCommissionCompanyTip, tvCommissionNumber, tvCommissionNumberTip,
          tvCommissionTime, tvCommissionTimeTip, tvConnectMan, tvConnectManPhone,
          tvConnectManPhoneTip, tvConnectManTip, tvDispatchMan, tvDispatchManTip, tvDispatchTime,
          tvDispatchTimeTip, tvGoodsName, tvGoodsNameTip, tvPackageWay, tvPackageWayTip,
          tvShipmentLocation, tvShipmentLocationTip, tvShipmentTime, tvShipmentTimeTip,
          tvSupervisionStatus, tvSupervisionStatusTip, tvTransportWay, tvTransportWayTip, tvWeight,
          tvWeightTip);
    }
    // Reached only through a break. getResourceName turns the int ID into "package:type/entry"
    // form, for example "com.selmevan.sol:id/tv_weight_tip".
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whoever called bind or inflate, and no
    // binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
