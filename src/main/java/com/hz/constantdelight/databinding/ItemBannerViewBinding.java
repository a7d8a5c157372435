/*
 * Binds item_banner_view, a ConstraintLayout holding a CardView named videoRoot, a QSVideoView
 * player, a plain View used as coverView, and TextViews for course name, level and calorie.
 * inflate builds the tree and bind looks up the six IDs in a fixed order. bind returns a holder
 * only when all six are present, and throws naming the first missing one. The player ID is
 * video_player, the only snake_case ID here, while its field is videoPlayer.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.QSVideoView;

public final class ItemBannerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under the coverView ID satisfies the lookup.
   */
  @NonNull
  public final View coverView;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final QSVideoView videoPlayer;

  @NonNull
  public final CardView videoRoot;

  private ItemBannerViewBinding(@NonNull ConstraintLayout rootView, @NonNull View coverView,
      @NonNull TextView tvCalorie, @NonNull TextView tvCourseName, @NonNull TextView tvLevel,
      @NonNull QSVideoView videoPlayer, @NonNull CardView videoRoot) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.tvCalorie = tvCalorie;
    this.tvCourseName = tvCourseName;
    this.tvLevel = tvLevel;
    this.videoPlayer = videoPlayer;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching by hand means bind receives the
    // ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_banner_view, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view.
    int id;
    // Order is coverView, tvCalorie, tvCourseName, tvLevel, video_player, videoRoot. For example,
    // if video_player is missing, the four lookups before it succeed, videoRoot is never searched,
    // and the error names video_player.
    missingId: {
      id = R.id.coverView;
      View coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      TextView tvCalorie = rootView.findViewById(id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.video_player;
      // The found view must be a QSVideoView; a view of another class under video_player throws
      // ClassCastException instead of the missing-view exception.
      QSVideoView videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.videoRoot;
      CardView videoRoot = rootView.findViewById(id);
      if (videoRoot == null) {
        break missingId;
      }

      // Cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemBannerViewBinding((ConstraintLayout) rootView, coverView, tvCalorie,
          tvCourseName, tvLevel, videoPlayer, videoRoot);
    }
    // The message uses the resource name of the failed ID instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
