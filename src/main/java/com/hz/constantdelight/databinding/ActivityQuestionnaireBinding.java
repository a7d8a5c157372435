/*
 * Binds the views of the activity_questionnaire layout to typed, final fields so callers can reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind; callers that already have an inflated root can call bind directly. bind looks up each
 * required id under the root in a fixed order and wraps the three included sub-layouts in their
 * own binding classes. It throws on the first id it cannot find, so a returned object never holds
 * a null field. An instance keeps no state beyond these references.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;

/**
 * Each field points at a view inside the tree returned by getRoot. Calling bind again on the same
 * root builds a separate binding object that refers to the same view instances.
 */
public final class ActivityQuestionnaireBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, cast to FrameLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final TextView btnConfrim;

  @NonNull
  public final TextView btnNext;

  /**
   * This view is never looked up by id. bind assigns the root itself here, so this field and
   * rootView are the same object, and changes made through one show through the other.
   */
  @NonNull
  public final FrameLayout flContanier;

  /**
   * These three fields hold child bindings built from included layouts rather than raw views. Each
   * child's own bind runs on the included root found by id, so views missing inside an included
   * layout fail there.
   */
  @NonNull
  public final LayoutBodydataBinding layoutBodydata;

  @NonNull
  public final LayoutQuestionBinding layoutQuestion;

  @NonNull
  public final LayoutTargetBinding layoutTarget;

  @NonNull
  public final NestedScrollView nsvBody;

  @NonNull
  public final ProgressBar pbRate;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvEndurance;

  @NonNull
  public final TextView tvGander;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInteresting;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only caller; it stores references only, because every null check has
   * already happened in bind.
   */
  private ActivityQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull TextView btnConfrim, @NonNull TextView btnNext,
      @NonNull FrameLayout flContanier, @NonNull LayoutBodydataBinding layoutBodydata,
      @NonNull LayoutQuestionBinding layoutQuestion, @NonNull LayoutTargetBinding layoutTarget,
      @NonNull NestedScrollView nsvBody, @NonNull ProgressBar pbRate, @NonNull View topView,
      @NonNull TextView tvAge, @NonNull TextView tvEndurance, @NonNull TextView tvGander,
      @NonNull TextView tvHeart, @NonNull TextView tvHeight, @NonNull TextView tvInteresting,
      @NonNull TextView tvSkip, @NonNull TextView tvTarget, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnConfrim = btnConfrim;
    this.btnNext = btnNext;
    this.flContanier = flContanier;
    this.layoutBodydata = layoutBodydata;
    this.layoutQuestion = layoutQuestion;
    this.layoutTarget = layoutTarget;
    this.nsvBody = nsvBody;
    this.pbRate = pbRate;
    this.topView = topView;
    this.tvAge = tvAge;
    this.tvEndurance = tvEndurance;
    this.tvGander = tvGander;
    this.tvHeart = tvHeart;
    this.tvHeight = tvHeight;
    this.tvInteresting = tvInteresting;
    this.tvSkip = tvSkip;
    this.tvTarget = tvTarget;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater cannot derive layout params for the root, and nothing gets
   * attached.
   */
  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, while the parent still
    // supplies its layout params. Passing true would return the parent instead, and bind would
    // then search and cast the wrong view. The view is added afterwards only on request, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionnaireBinding bind(@NonNull View rootView) {
    // Always holds the most recently tried resource id, so after a break it names the view that
    // was missing.
    int id;
    // A break from any failed lookup jumps straight to the error code after this block. The block
    // itself can only be left normally by returning a binding.
    missingId: {
      id = R.id.bottom_view;
      FrameLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_confrim;
      TextView btnConfrim = rootView.findViewById(id);
      if (btnConfrim == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // The root is cast here, after the first three lookups. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than the missing-view message.
      FrameLayout flContanier = (FrameLayout) rootView;

      id = R.id.layout_bodydata;
      View layoutBodydata = rootView.findViewById(id);
      if (layoutBodydata == null) {
        break missingId;
      }
      // The child binding is built as soon as its included root is found, so a failure inside it
      // happens before any of the later lookups run.
      LayoutBodydataBinding binding_layoutBodydata = LayoutBodydataBinding.bind(layoutBodydata);

      id = R.id.layout_question;
      View layoutQuestion = rootView.findViewById(id);
      if (layoutQuestion == null) {
        break missingId;
      }
      LayoutQuestionBinding binding_layoutQuestion = LayoutQuestionBinding.bind(layoutQuestion);

      id = R.id.layout_target;
      View layoutTarget = rootView.findViewById(id);
      if (layoutTarget == null) {
        break missingId;
      }
      LayoutTargetBinding binding_layoutTarget = LayoutTargetBinding.bind(layoutTarget);

      id = R.id.nsv_body;
      NestedScrollView nsvBody = rootView.findViewById(id);
      if (nsvBody == null) {
        break missingId;
      }

      id = R.id.pb_rate;
      ProgressBar pbRate = rootView.findViewById(id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_endurance;
      TextView tvEndurance = rootView.findViewById(id);
      if (tvEndurance == null) {
        break missingId;
      }

      id = R.id.tv_gander;
      TextView tvGander = rootView.findViewById(id);
      if (tvGander == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = rootView.findViewById(id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_interesting;
      TextView tvInteresting = rootView.findViewById(id);
      if (tvInteresting == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ActivityQuestionnaireBinding((FrameLayout) rootView, bottomView, btnConfrim,
          btnNext, flContanier, binding_layoutBodydata, binding_layoutQuestion,
          binding_layoutTarget, nsvBody, pbRate, topView, tvAge, tvEndurance, tvGander, tvHeart,
          tvHeight, tvInteresting, tvSkip, tvTarget, tvWeight);
    }
    // Example: if tv_age is absent but every earlier id resolves, id still equals R.id.tv_age at
    // the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
