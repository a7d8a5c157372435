/*
 * Wraps the activity_setting layout in typed view references. inflate builds the view tree from
 * that layout and gives its top view to bind. bind finds fourteen child views by id in a fixed
 * order and throws on the first that is missing. Otherwise it passes them with the root to the
 * private constructor. The references are taken once at bind time; views added or replaced in the
 * tree afterwards are not picked up.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.TopBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accountInfo;

  @NonNull
  public final LinearLayout accountSetting;

  @NonNull
  public final LinearLayout itemPrivacyAndUserAgree;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final LinearLayout llCoach;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llVersionDesrc;

  @NonNull
  public final LinearLayout llVersionUpdate;

  @NonNull
  public final LinearLayout privacySetting;

  @NonNull
  public final LinearLayout rcItem;

  /**
   * Typed as the app's own TopBar, so the view under the topbar id must be that class or a
   * subclass.
   */
  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersion;

  /**
   * Only bind calls this, after checking that every argument is non-null; each field is final and
   * keeps that single view for the life of the binding.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout accountInfo,
      @NonNull LinearLayout accountSetting, @NonNull LinearLayout itemPrivacyAndUserAgree,
      @NonNull LinearLayout llClean, @NonNull LinearLayout llCoach, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llVersionDesrc, @NonNull LinearLayout llVersionUpdate,
      @NonNull LinearLayout privacySetting, @NonNull LinearLayout rcItem, @NonNull TopBar topbar,
      @NonNull TextView tvCache, @NonNull TextView tvLogout, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.accountInfo = accountInfo;
    this.accountSetting = accountSetting;
    this.itemPrivacyAndUserAgree = itemPrivacyAndUserAgree;
    this.llClean = llClean;
    this.llCoach = llCoach;
    this.llFeedback = llFeedback;
    this.llVersionDesrc = llVersionDesrc;
    this.llVersionUpdate = llVersionUpdate;
    this.privacySetting = privacySetting;
    this.rcItem = rcItem;
    this.topbar = topbar;
    this.tvCache = tvCache;
    this.tvLogout = tvLogout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are dropped until it is attached
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params, but attaching is left to addView below. This
    // way inflate always returns the layout's top view and not the parent, which is the view bind
    // must receive. Passing true for attachToParent together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.accountInfo;
      // findViewById searches rootView and all of its descendants and returns the first match. The
      // assignment also checks the class: a view of a different type under this id throws
      // ClassCastException rather than the missing-view exception.
      LinearLayout accountInfo = rootView.findViewById(id);
      if (accountInfo == null) {
        break missingId;
      }

      id = R.id.accountSetting;
      LinearLayout accountSetting = rootView.findViewById(id);
      if (accountSetting == null) {
        break missingId;
      }

      id = R.id.itemPrivacyAndUserAgree;
      LinearLayout itemPrivacyAndUserAgree = rootView.findViewById(id);
      if (itemPrivacyAndUserAgree == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = rootView.findViewById(id);
      if (llClean == null) {
        break missingId;
      }

      id = R.id.ll_coach;
      LinearLayout llCoach = rootView.findViewById(id);
      if (llCoach == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_version_desrc;
      LinearLayout llVersionDesrc = rootView.findViewById(id);
      if (llVersionDesrc == null) {
        break missingId;
      }

      id = R.id.ll_version_update;
      LinearLayout llVersionUpdate = rootView.findViewById(id);
      if (llVersionUpdate == null) {
        break missingId;
      }

      id = R.id.privacySetting;
      LinearLayout privacySetting = rootView.findViewById(id);
      if (privacySetting == null) {
        break missingId;
      }

      id = R.id.rcItem;
      LinearLayout rcItem = rootView.findViewById(id);
      if (rcItem == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tvCache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Requires the top element to be a LinearLayout; a view of another class passed to bind
      // throws ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, accountInfo, accountSetting,
          itemPrivacyAndUserAgree, llClean, llCoach, llFeedback, llVersionDesrc, llVersionUpdate,
          privacySetting, rcItem, topbar, tvCache, tvLogout, tvVersion);
    }
    // id is assigned before each lookup, so after a break it names exactly the view that failed.
    // If ll_clean is missing, the lookups of the views after it never run, and the message ends
    // with package:id/ll_clean.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
