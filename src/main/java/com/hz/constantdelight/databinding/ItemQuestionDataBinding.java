/*
 * Binds the item_question_data layout, a LinearLayout root with a single tvQuestion text view,
 * into a typed holder. The inflate overloads create the tree and delegate to bind, which finds the
 * text view and wraps both views in the private constructor.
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

public final class ItemQuestionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added by hand afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionDataBinding bind(@NonNull View rootView) {
    // This layout uses the id tvQuestion, not the tv_question id that the item_questions binding
    // looks up, so each must match its own layout exactly.
    TextView tvQuestion = (TextView) rootView.findViewById(R.id.tvQuestion);
    if (tvQuestion == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tvQuestion)));
    }

    return new ItemQuestionDataBinding((LinearLayout) rootView, tvQuestion);
  }
}
