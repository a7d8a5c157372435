/*
 * Gives typed access to the views of the activity_physique_info layout so callers need no lookups
 * of their own. An instance comes either from inflate, which builds the tree from the layout and
 * hands its root to bind, or from bind called directly on a tree that is already inflated. bind
 * looks up all 31 ids beneath the root and builds the object only when each is found. Otherwise it
 * throws and names the first id it could not find. The object holds only final view references, so
 * there is nothing to reset between uses.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

/**
 * Instances are immutable holders: all fields are final and set once by the private constructor,
 * which only bind calls.
 */
public final class ActivityPhysiqueInfoBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and handed out through getRoot; bind casts it to
   * LinearLayout, so it is the tree's top view itself rather than one of its children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.dataList; nothing here sets an adapter or layout manager, so the caller must
   * attach both before the list shows anything.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout itemData;

  @NonNull
  public final LinearLayout itemEmptyView;

  @NonNull
  public final CardView itemIndicator;

  @NonNull
  public final NestedScrollView itemPhysiqueData;

  @NonNull
  public final LinearLayout itemProgress;

  @NonNull
  public final LinearLayout itemTrainClassList;

  @NonNull
  public final LinearLayout itemVideoCheck;

  @NonNull
  public final ImageView ivTerminal;

  /**
   * TopBar is a widget of this app, looked up by R.id.topbar like any other view here.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvBaseMetabolism;

  @NonNull
  public final TextView tvBurnRate;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressDays;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvType;

  /**
   * tvUnit through tvUnit4 are four separate views with four separate ids, so bind fails if any
   * single one of them is absent from the layout.
   */
  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnit2;

  @NonNull
  public final TextView tvUnit3;

  @NonNull
  public final TextView tvUnit4;

  @NonNull
  public final TextView tvVideoTest;

  @NonNull
  public final TextView tvViewReport;

  @NonNull
  public final TextView tvWeight;

  /**
   * viewProgress and viewTotalProgress are typed as plain View, so any view class under these ids
   * is accepted, and only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewProgress;

  @NonNull
  public final View viewTotalProgress;

  /**
   * Private, so bind is the only way to get an instance, and bind passes each argument only after
   * checking it against null.
   */
  private ActivityPhysiqueInfoBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataList,
      @NonNull LinearLayout itemData, @NonNull LinearLayout itemEmptyView,
      @NonNull CardView itemIndicator, @NonNull NestedScrollView itemPhysiqueData,
      @NonNull LinearLayout itemProgress, @NonNull LinearLayout itemTrainClassList,
      @NonNull LinearLayout itemVideoCheck, @NonNull ImageView ivTerminal, @NonNull TopBar topbar,
      @NonNull TextView tvBMI, @NonNull TextView tvBaseMetabolism, @NonNull TextView tvBurnRate,
      @NonNull TextView tvCurrentDate, @NonNull TextView tvHeight, @NonNull TextView tvName,
      @NonNull TextView tvProgressDays, @NonNull TextView tvStartTime, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTip, @NonNull TextView tvType,
      @NonNull TextView tvUnit, @NonNull TextView tvUnit2, @NonNull TextView tvUnit3,
      @NonNull TextView tvUnit4, @NonNull TextView tvVideoTest, @NonNull TextView tvViewReport,
      @NonNull TextView tvWeight, @NonNull View viewProgress, @NonNull View viewTotalProgress) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.itemData = itemData;
    this.itemEmptyView = itemEmptyView;
    this.itemIndicator = itemIndicator;
    this.itemPhysiqueData = itemPhysiqueData;
    this.itemProgress = itemProgress;
    this.itemTrainClassList = itemTrainClassList;
    this.itemVideoCheck = itemVideoCheck;
    this.ivTerminal = ivTerminal;
    this.topbar = topbar;
    this.tvBMI = tvBMI;
    this.tvBaseMetabolism = tvBaseMetabolism;
    this.tvBurnRate = tvBurnRate;
    this.tvCurrentDate = tvCurrentDate;
    this.tvHeight = tvHeight;
    this.tvName = tvName;
    this.tvProgressDays = tvProgressDays;
    this.tvStartTime = tvStartTime;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvType = tvType;
    this.tvUnit = tvUnit;
    this.tvUnit2 = tvUnit2;
    this.tvUnit3 = tvUnit3;
    this.tvUnit4 = tvUnit4;
    this.tvVideoTest = tvVideoTest;
    this.tvViewReport = tvViewReport;
    this.tvWeight = tvWeight;
    this.viewProgress = viewProgress;
    this.viewTotalProgress = viewTotalProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysiqueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to be resolved against, and the
    // new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysiqueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater uses it only to build the
    // root's layout params; attaching is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_physique_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysiqueInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this labelled block, skipping the return, so control reaches
    // the exception with id still holding the failed lookup's id. Lookups run in the order written
    // and stop at the first miss: if tvTip and tvUnit are both absent, the message names tvTip,
    // because its check runs first.
    missingId: {
      id = R.id.dataList;
      // The generic findViewById result is cast to the local's type, so a view of another class
      // under this id throws ClassCastException here instead of the missing-view exception below.
      RecyclerView dataList = rootView.findViewById(id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.itemData;
      LinearLayout itemData = rootView.findViewById(id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.itemEmptyView;
      LinearLayout itemEmptyView = rootView.findViewById(id);
      if (itemEmptyView == null) {
        break missingId;
      }

      id = R.id.itemIndicator;
      CardView itemIndicator = rootView.findViewById(id);
      if (itemIndicator == null) {
        break missingId;
      }

      id = R.id.itemPhysiqueData;
      NestedScrollView itemPhysiqueData = rootView.findViewById(id);
      if (itemPhysiqueData == null) {
        break missingId;
      }

      id = R.id.itemProgress;
      LinearLayout itemProgress = rootView.findViewById(id);
      if (itemProgress == null) {
        break missingId;
      }

      id = R.id.itemTrainClassList;
      LinearLayout itemTrainClassList = rootView.findViewById(id);
      if (itemTrainClassList == null) {
        break missingId;
      }

      id = R.id.itemVideoCheck;
      LinearLayout itemVideoCheck = rootView.findViewById(id);
      if (itemVideoCheck == null) {
        break missingId;
      }

      id = R.id.ivTerminal;
      ImageView ivTerminal = rootView.findViewById(id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvBMI;
      TextView tvBMI = rootView.findViewById(id);
      if (tvBMI == null) {
        break missingId;
      }

      id = R.id.tvBaseMetabolism;
      TextView tvBaseMetabolism = rootView.findViewById(id);
      if (tvBaseMetabolism == null) {
        break missingId;
      }

      id = R.id.tvBurnRate;
      TextView tvBurnRate = rootView.findViewById(id);
      if (tvBurnRate == null) {
        break missingId;
      }

      id = R.id.tvCurrentDate;
      TextView tvCurrentDate = rootView.findViewById(id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgressDays;
      TextView tvProgressDays = rootView.findViewById(id);
      if (tvProgressDays == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnit2;
      TextView tvUnit2 = rootView.findViewById(id);
      if (tvUnit2 == null) {
        break missingId;
      }

      id = R.id.tvUnit3;
      TextView tvUnit3 = rootView.findViewById(id);
      if (tvUnit3 == null) {
        break missingId;
      }

      id = R.id.tvUnit4;
      TextView tvUnit4 = rootView.findViewById(id);
      if (tvUnit4 == null) {
        break missingId;
      }

      id = R.id.tvVideoTest;
      TextView tvVideoTest = rootView.findViewById(id);
      if (tvVideoTest == null) {
        break missingId;
      }

      id = R.id.tvViewReport;
      TextView tvViewReport = rootView.findViewById(id);
      if (tvViewReport == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      View viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      id = R.id.viewTotalProgress;
      View viewTotalProgress = rootView.findViewById(id);
      if (viewTotalProgress == null) {
        break missingId;
      }

      // The root cast runs only after all 31 lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than a missing-view message.
      return new ActivityPhysiqueInfoBinding((LinearLayout) rootView, dataList, itemData,
          itemEmptyView, itemIndicator, itemPhysiqueData, itemProgress, itemTrainClassList,
          itemVideoCheck, ivTerminal, topbar, tvBMI, tvBaseMetabolism, tvBurnRate, tvCurrentDate,
          tvHeight, tvName, tvProgressDays, tvStartTime, tvState, tvTime, tvTip, tvType, tvUnit,
          tvUnit2, tvUnit3, tvUnit4, tvVideoTest, tvViewReport, tvWeight, viewProgress,
          viewTotalProgress);
    }
    // Converts the int id into a resource name of the form package:id/entry, so a missing tvWeight
    // yields a message ending in id/tvWeight.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as NullPointerException, so code that wants to catch a layout missing a view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
