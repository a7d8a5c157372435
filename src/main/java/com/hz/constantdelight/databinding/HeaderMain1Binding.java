/*
 * Binds the header_main1 layout, a LinearLayout root with a Banner, a hotTheme RecyclerView and
 * its title row, and a set of LinearLayout and ImageView items. inflate creates the tree and
 * passes the root to bind, which resolves thirteen ids one after another. The first absent id ends
 * the search and is reported by name in a NullPointerException, so a returned binding always holds
 * every view. getRoot hands back the same root that bind received.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.youth.banner.Banner;

public final class HeaderMain1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView hotTheme;

  @NonNull
  public final LinearLayout hotThemeTitle;

  @NonNull
  public final LinearLayout itemAiSport;

  @NonNull
  public final LinearLayout itemJuniorExam;

  @NonNull
  public final LinearLayout itemLineHead;

  @NonNull
  public final LinearLayout itemNews;

  /**
   * Declared as ImageView while the neighbouring item fields are LinearLayout. Each field type
   * matches the view class in the layout, and bind's lookup fails with ClassCastException if that
   * class changes.
   */
  @NonNull
  public final ImageView itemPhysiqueAssessment;

  @NonNull
  public final ImageView itemPhysiqueGame;

  @NonNull
  public final LinearLayout itemRank;

  @NonNull
  public final LinearLayout itemTheme;

  @NonNull
  public final ImageView ivNewActivity;

  @NonNull
  public final ImageView ivThursdayActivity;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded, so no argument is null here.
   */
  private HeaderMain1Binding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView hotTheme, @NonNull LinearLayout hotThemeTitle,
      @NonNull LinearLayout itemAiSport, @NonNull LinearLayout itemJuniorExam,
      @NonNull LinearLayout itemLineHead, @NonNull LinearLayout itemNews,
      @NonNull ImageView itemPhysiqueAssessment, @NonNull ImageView itemPhysiqueGame,
      @NonNull LinearLayout itemRank, @NonNull LinearLayout itemTheme,
      @NonNull ImageView ivNewActivity, @NonNull ImageView ivThursdayActivity) {
    this.rootView = rootView;
    this.banner = banner;
    this.hotTheme = hotTheme;
    this.hotThemeTitle = hotThemeTitle;
    this.itemAiSport = itemAiSport;
    this.itemJuniorExam = itemJuniorExam;
    this.itemLineHead = itemLineHead;
    this.itemNews = itemNews;
    this.itemPhysiqueAssessment = itemPhysiqueAssessment;
    this.itemPhysiqueGame = itemPhysiqueGame;
    this.itemRank = itemRank;
    this.itemTheme = itemTheme;
    this.ivNewActivity = ivNewActivity;
    this.ivThursdayActivity = ivThursdayActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout parameters for the root.
    // attachToParent is applied after inflation through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.header_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMain1Binding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first miss wins. If itemNews and itemRank were both
      // absent, the message would name only itemNews, because the labelled break skips every later
      // lookup.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.hotTheme;
      RecyclerView hotTheme = rootView.findViewById(id);
      if (hotTheme == null) {
        break missingId;
      }

      id = R.id.hotThemeTitle;
      LinearLayout hotThemeTitle = rootView.findViewById(id);
      if (hotThemeTitle == null) {
        break missingId;
      }

      id = R.id.itemAiSport;
      LinearLayout itemAiSport = rootView.findViewById(id);
      if (itemAiSport == null) {
        break missingId;
      }

      id = R.id.itemJuniorExam;
      LinearLayout itemJuniorExam = rootView.findViewById(id);
      if (itemJuniorExam == null) {
        break missingId;
      }

      id = R.id.itemLineHead;
      LinearLayout itemLineHead = rootView.findViewById(id);
      if (itemLineHead == null) {
        break missingId;
      }

      id = R.id.itemNews;
      LinearLayout itemNews = rootView.findViewById(id);
      if (itemNews == null) {
        break missingId;
      }

      id = R.id.itemPhysiqueAssessment;
      ImageView itemPhysiqueAssessment = rootView.findViewById(id);
      if (itemPhysiqueAssessment == null) {
        break missingId;
      }

      id = R.id.itemPhysiqueGame;
      ImageView itemPhysiqueGame = rootView.findViewById(id);
      if (itemPhysiqueGame == null) {
        break missingId;
      }

      id = R.id.itemRank;
      LinearLayout itemRank = rootView.findViewById(id);
      if (itemRank == null) {
        break missingId;
      }

      id = R.id.itemTheme;
      LinearLayout itemTheme = rootView.findViewById(id);
      if (itemTheme == null) {
        break missingId;
      }

      id = R.id.ivNewActivity;
      ImageView ivNewActivity = rootView.findViewById(id);
      if (ivNewActivity == null) {
        break missingId;
      }

      id = R.id.ivThursdayActivity;
      ImageView ivThursdayActivity = rootView.findViewById(id);
      if (ivThursdayActivity == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root class throws ClassCastException
      // instead of the missing-view error.
      return new HeaderMain1Binding((LinearLayout) rootView, banner, hotTheme, hotThemeTitle,
          itemAiSport, itemJuniorExam, itemLineHead, itemNews, itemPhysiqueAssessment,
          itemPhysiqueGame, itemRank, itemTheme, ivNewActivity, ivThursdayActivity);
    }
    // getResourceName yields the id's full name, so a missing ivThursdayActivity gives a message
    // ending in id/ivThursdayActivity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
