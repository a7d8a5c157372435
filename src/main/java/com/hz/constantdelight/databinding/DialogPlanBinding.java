/*
 * Inflates the dialog_plan layout and keeps typed references to its LinearLayout root and its two
 * TextViews, tvAddPlan and tvQuestion. Both inflate overloads end in bind, and bind can also be
 * called directly on a view that was already inflated. Because bind looks each child up once,
 * later access is only a field read.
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

public final class DialogPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddPlan;

  @NonNull
  public final TextView tvQuestion;

  private DialogPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddPlan,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvAddPlan = tvAddPlan;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false keeps the returned
    // view as the layout's own root, which is the view bind needs. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_add_plan;
      TextView tvAddPlan = rootView.findViewById(id);
      if (tvAddPlan == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new DialogPlanBinding((LinearLayout) rootView, tvAddPlan, tvQuestion);
    }
    // id still holds the last ID tried, so the message names the first view that was missing; if
    // tv_add_plan was found but tv_question was not, the message names tv_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
