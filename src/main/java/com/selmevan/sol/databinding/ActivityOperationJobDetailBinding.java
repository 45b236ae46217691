/*
 * Gives callers direct, typed references to the views of the operation job detail layout, so they
 * need no lookups of their own. inflate builds the layout and hands its root to bind; a caller
 * that already has an inflated root can call bind directly. bind looks up each required child by
 * ID in a fixed order. It stops at the first ID it cannot find and reports that view by resource
 * name. Only when all thirty-eight children are found does it call the private constructor. The
 * result keeps the root privately, returns it through getRoot and exposes each child as a public
 * final field.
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
 * Implements ViewBinding so that generic code can get the root through getRoot. Each field is
 * assigned once, in the constructor, and cannot change afterwards.
 */
public final class ActivityOperationJobDetailBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, cast to RelativeLayout in bind. It is private and
     * reached only through getRoot, which narrows the ViewBinding return type to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below holds a descendant of rootView that bind found by its R.id. None can
     * be null, because bind throws before the constructor runs if any lookup fails. The fields are
     * final and are never looked up again, so they keep pointing at the views found during binding
     * even if the hierarchy is later changed.
     */
    @NonNull
    public final LinearLayout lyBottomButton;

    /**
     * Eleven RelativeLayout containers, looked up in bind in the order they are declared here.
     */
    @NonNull
    public final RelativeLayout rlBox;

    @NonNull
    public final RelativeLayout rlBoxType;

    @NonNull
    public final RelativeLayout rlCarHousing;

    @NonNull
    public final RelativeLayout rlCarNumber;

    @NonNull
    public final RelativeLayout rlDriverId;

    @NonNull
    public final RelativeLayout rlDriverName;

    @NonNull
    public final RelativeLayout rlDriverPhone;

    @NonNull
    public final RelativeLayout rlLeadSealing;

    @NonNull
    public final RelativeLayout rlStatus;

    @NonNull
    public final RelativeLayout rlTarpaulinNumber;

    @NonNull
    public final RelativeLayout rlTvWeight;

    /**
     * Nothing in this class configures either RecyclerView; attaching adapters and data is left to
     * the caller.
     */
    @NonNull
    public final RecyclerView rvCheckList;

    @NonNull
    public final RecyclerView rvImageList;

    /**
     * The view with R.id.titleBar must be a TitleBar or a subclass of it. bind assigns the generic
     * findViewById result to this type, which throws ClassCastException for any other view class.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Twenty-three TextViews follow. Most come in pairs such as tvBoxNum and tvBoxNumTip, while
     * tvBtn2 stands alone.
     */
    @NonNull
    public final TextView tvBoxNum;

    @NonNull
    public final TextView tvBoxNumTip;

    @NonNull
    public final TextView tvBoxType;

    @NonNull
    public final TextView tvBoxTypeTip;

    @NonNull
    public final TextView tvBtn2;

    @NonNull
    public final TextView tvCarHousing;

    @NonNull
    public final TextView tvCarHousingTip;

    @NonNull
    public final TextView tvCarNumber;

    @NonNull
    public final TextView tvCarNumberTip;

    @NonNull
    public final TextView tvDriverId;

    @NonNull
    public final TextView tvDriverIdTip;

    @NonNull
    public final TextView tvDriverName;

    @NonNull
    public final TextView tvDriverNameTip;

    @NonNull
    public final TextView tvDriverPhone;

    @NonNull
    public final TextView tvDriverPhoneTip;

    @NonNull
    public final TextView tvLeadSealing;

    @NonNull
    public final TextView tvLeadSealingTip;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusTip;

    @NonNull
    public final TextView tvTarpaulinNumber;

    @NonNull
    public final TextView tvTarpaulinNumberTip;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final TextView tvWeightTip;

    /**
     * Private, so that instances come only from bind, which has already checked every argument for
     * null. The parameters follow field order, so adding a view means updating the field list,
     * this parameter list and the call at the end of bind together.
     */
    private ActivityOperationJobDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout lyBottomButton, @NonNull RelativeLayout rlBox,
            @NonNull RelativeLayout rlBoxType, @NonNull RelativeLayout rlCarHousing,
            @NonNull RelativeLayout rlCarNumber, @NonNull RelativeLayout rlDriverId,
            @NonNull RelativeLayout rlDriverName, @NonNull RelativeLayout rlDriverPhone,
            @NonNull RelativeLayout rlLeadSealing, @NonNull RelativeLayout rlStatus,
            @NonNull RelativeLayout rlTarpaulinNumber, @NonNull RelativeLayout rlTvWeight,
            @NonNull RecyclerView rvCheckList, @NonNull RecyclerView rvImageList,
            @NonNull TitleBar titleBar, @NonNull TextView tvBoxNum,
            @NonNull TextView tvBoxNumTip, @NonNull TextView tvBoxType,
            @NonNull TextView tvBoxTypeTip, @NonNull TextView tvBtn2,
            @NonNull TextView tvCarHousing, @NonNull TextView tvCarHousingTip,
            @NonNull TextView tvCarNumber, @NonNull TextView tvCarNumberTip,
            @NonNull TextView tvDriverId, @NonNull TextView tvDriverIdTip,
            @NonNull TextView tvDriverName, @NonNull TextView tvDriverNameTip,
            @NonNull TextView tvDriverPhone, @NonNull TextView tvDriverPhoneTip,
            @NonNull TextView tvLeadSealing, @NonNull TextView tvLeadSealingTip,
            @NonNull TextView tvStatus, @NonNull TextView tvStatusTip,
            @NonNull TextView tvTarpaulinNumber, @NonNull TextView tvTarpaulinNumberTip,
            @NonNull TextView tvWeight, @NonNull TextView tvWeightTip) {
        this.rootView = rootView;
        this.lyBottomButton = lyBottomButton;
        this.rlBox = rlBox;
        this.rlBoxType = rlBoxType;
        this.rlCarHousing = rlCarHousing;
        this.rlCarNumber = rlCarNumber;
        this.rlDriverId = rlDriverId;
        this.rlDriverName = rlDriverName;
        this.rlDriverPhone = rlDriverPhone;
        this.rlLeadSealing = rlLeadSealing;
        this.rlStatus = rlStatus;
        this.rlTarpaulinNumber = rlTarpaulinNumber;
        this.rlTvWeight = rlTvWeight;
        this.rvCheckList = rvCheckList;
        this.rvImageList = rvImageList;
        this.titleBar = titleBar;
        this.tvBoxNum = tvBoxNum;
        this.tvBoxNumTip = tvBoxNumTip;
        this.tvBoxType = tvBoxType;
        this.tvBoxTypeTip = tvBoxTypeTip;
        this.tvBtn2 = tvBtn2;
        this.tvCarHousing = tvCarHousing;
        this.tvCarHousingTip = tvCarHousingTip;
        this.tvCarNumber = tvCarNumber;
        this.tvCarNumberTip = tvCarNumberTip;
        this.tvDriverId = tvDriverId;
        this.tvDriverIdTip = tvDriverIdTip;
        this.tvDriverName = tvDriverName;
        this.tvDriverNameTip = tvDriverNameTip;
        this.tvDriverPhone = tvDriverPhone;
        this.tvDriverPhoneTip = tvDriverPhoneTip;
        this.tvLeadSealing = tvLeadSealing;
        this.tvLeadSealingTip = tvLeadSealingTip;
        this.tvStatus = tvStatus;
        this.tvStatusTip = tvStatusTip;
        this.tvTarpaulinNumber = tvTarpaulinNumber;
        this.tvTarpaulinNumberTip = tvTarpaulinNumberTip;
        this.tvWeight = tvWeight;
        this.tvWeightTip = tvWeightTip;
    }

    /**
     * Returns the same root that bind received, not a copy, so it can be handed to setContentView
     * or added to a parent.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     * The caller must place the returned root, from getRoot, into the view hierarchy itself.
     */
    @NonNull
    public static ActivityOperationJobDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOperationJobDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. A non-null parent still supplies the layout params that the root is created
        // with.
        View root = inflater.inflate(R.layout.activity_operation_job_detail, parent, false);
        // Attaching by hand keeps the returned View the layout root in every case. Passing true
        // requires a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same checks as a direct bind call, so a layout that lacks any required ID fails
        // here too.
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree whose root is a RelativeLayout and which contains all
     * thirty-eight IDs. It inflates nothing and creates no views.
     */
    @NonNull
    public static ActivityOperationJobDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup shares one exit through this labeled block: break skips the return
        // and drops to the throw below. id is declared outside the block because it is the only
        // value the failure path needs. Each step sets id before its lookup, so id names the view
        // that was not found.
        missingId: {
            // Lookups run in declaration order, and only the first absent ID is reported. For
            // example, if both rl_status and tv_weight are missing, id still holds R.id.rl_status
            // when the block exits, so the message names rl_status.
            id = R.id.ly_bottom_button;
            LinearLayout lyBottomButton = rootView.findViewById(id);
            if (lyBottomButton == null) {
                break missingId;
            }

            id = R.id.rl_box;
            RelativeLayout rlBox = rootView.findViewById(id);
            if (rlBox == null) {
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

            id = R.id.rl_car_number;
            RelativeLayout rlCarNumber = rootView.findViewById(id);
            if (rlCarNumber == null) {
                break missingId;
            }

            id = R.id.rl_driver_id;
            RelativeLayout rlDriverId = rootView.findViewById(id);
            if (rlDriverId == null) {
                break missingId;
            }

            id = R.id.rl_driver_name;
            RelativeLayout rlDriverName = rootView.findViewById(id);
            if (rlDriverName == null) {
                break missingId;
            }

            id = R.id.rl_driver_phone;
            RelativeLayout rlDriverPhone = rootView.findViewById(id);
            if (rlDriverPhone == null) {
                break missingId;
            }

            id = R.id.rl_lead_sealing;
            RelativeLayout rlLeadSealing = rootView.findViewById(id);
            if (rlLeadSealing == null) {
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

            // The two RecyclerView lookups follow the same pattern as the others. A view with this
            // ID but of another class fails with ClassCastException, not with the missing-ID
            // exception.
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

            id = R.id.titleBar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_box_num;
            TextView tvBoxNum = rootView.findViewById(id);
            if (tvBoxNum == null) {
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

            id = R.id.tv_btn2;
            TextView tvBtn2 = rootView.findViewById(id);
            if (tvBtn2 == null) {
                break missingId;
            }

            id = R.id.tv_car_housing;
            TextView tvCarHousing = rootView.findViewById(id);
            if (tvCarHousing == null) {
                break missingId;
            }

            id = R.id.tv_car_housing_tip;
            TextView tvCarHousingTip = rootView.findViewById(id);
            if (tvCarHousingTip == null) {
                break missingId;
            }

            id = R.id.tv_car_number;
            TextView tvCarNumber = rootView.findViewById(id);
            if (tvCarNumber == null) {
                break missingId;
            }

            id = R.id.tv_car_number_tip;
            TextView tvCarNumberTip = rootView.findViewById(id);
            if (tvCarNumberTip == null) {
                break missingId;
            }

            id = R.id.tv_driver_id;
            TextView tvDriverId = rootView.findViewById(id);
            if (tvDriverId == null) {
                break missingId;
            }

            id = R.id.tv_driver_id_tip;
            TextView tvDriverIdTip = rootView.findViewById(id);
            if (tvDriverIdTip == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            TextView tvDriverName = rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_driver_name_tip;
            TextView tvDriverNameTip = rootView.findViewById(id);
            if (tvDriverNameTip == null) {
                break missingId;
            }

            id = R.id.tv_driver_phone;
            TextView tvDriverPhone = rootView.findViewById(id);
            if (tvDriverPhone == null) {
                break missingId;
            }

            id = R.id.tv_driver_phone_tip;
            TextView tvDriverPhoneTip = rootView.findViewById(id);
            if (tvDriverPhoneTip == null) {
                break missingId;
            }

            id = R.id.tv_lead_sealing;
            TextView tvLeadSealing = rootView.findViewById(id);
            if (tvLeadSealing == null) {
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

            id = R.id.tv_tarpaulin_number;
            TextView tvTarpaulinNumber = rootView.findViewById(id);
            if (tvTarpaulinNumber == null) {
                break missingId;
            }

            id = R.id.tv_tarpaulin_number_tip;
            TextView tvTarpaulinNumberTip = rootView.findViewById(id);
            if (tvTarpaulinNumberTip == null) {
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

            // Reached only when all thirty-eight lookups succeed. The cast assumes the layout's
            // root element is a RelativeLayout; any other root type throws ClassCastException
            // here.
            return new ActivityOperationJobDetailBinding((RelativeLayout) rootView, lyBottomButton,
                    rlBox, rlBoxType, rlCarHousing, rlCarNumber, rlDriverId, rlDriverName,
                    rlDriverPhone, rlLeadSealing, rlStatus, rlTarpaulinNumber, rlTvWeight,
                    rvCheckList, rvImageList, titleBar, tvBoxNum, tvBoxNumTip, tvBoxType,
                    tvBoxTypeTip, tvBtn2, tvCarHousing, tvCarHousingTip, tvCarNumber, tvCarNumberTip,
                    tvDriverId, tvDriverIdTip, tvDriverName, tvDriverNameTip, tvDriverPhone,
                    tvDriverPhoneTip, tvLeadSealing, tvLeadSealingTip, tvStatus, tvStatusTip,
                    tvTarpaulinNumber, tvTarpaulinNumberTip, tvWeight, tvWeightTip);
        }
        // getResourceName turns the integer ID into its full package:type/entry name, so a missing
        // rl_status produces a message ending in ":id/rl_status".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, makes a layout that does not match this class
        // fail at bind time. Otherwise it would fail later, at the first use of a field that
        // callers treat as non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
