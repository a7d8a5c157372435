/*
 * Holds typed references to the 24 views of the activity_theme_sport_detail layout, each looked up
 * by id once. Either inflate overload builds the hierarchy and passes its top view to bind, which
 * can also be given a hierarchy inflated elsewhere. bind resolves the ids in a fixed order and
 * calls the private constructor only when every one was found, so no field of an instance is null.
 * On the first absent id it throws a NullPointerException naming it. The class keeps no state
 * beyond these final references.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.MyVedioView;
import com.hz.constantdelight.widget.TopBar;

/**
 * Instances are immutable: fields are assigned once in the constructor and stay bound to the
 * hierarchy that was given to bind.
 */
public final class ActivityThemeSportDetailBinding implements ViewBinding {
    /**
     * Top view of the bound hierarchy, reached only through getRoot. It is the object bind
     * received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is non-null in any instance, since bind constructs one only after all of
     * its lookups succeed.
     */
    @NonNull
    public final LinearLayout bottom;

    @NonNull
    public final ConstraintLayout clDetail;

    /**
     * Bound only as a view. This class neither adds nor manages any fragment inside it.
     */
    @NonNull
    public final FragmentContainerView fgClass;

    @NonNull
    public final LinearLayout itemTag;

    @NonNull
    public final ImageView ivGood;

    @NonNull
    public final ImageView ivHeart;

    @NonNull
    public final MyVedioView jzVideo;

    @NonNull
    public final LinearLayout llGood;

    @NonNull
    public final LinearLayout llHeart;

    @NonNull
    public final LinearLayout llScroll;

    @NonNull
    public final NestedScrollView nsvScroll;

    @NonNull
    public final TopBar topbar;

    @NonNull
    public final TopBar topbarShare;

    @NonNull
    public final TextView tvCalories;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvFollowTraining;

    @NonNull
    public final TextView tvGood;

    @NonNull
    public final TextView tvHeart;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvPeopleNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so bind accepts any view class under this id, and callers get only View
     * methods unless they cast.
     */
    @NonNull
    public final View vBackGreen;

    @NonNull
    public final LinearLayoutCompat videoRoot;

    @NonNull
    public final ViewPager2 vpContent;

    /**
     * Private, so bind is the only entry point. Parameters are positional and many share a type,
     * such as the eight TextViews or the two TopBars topbar and topbarShare. Swapping two of the
     * same type still compiles but binds fields to the wrong views, so keep this list and the call
     * in bind in the same order.
     */
    private ActivityThemeSportDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
            @NonNull ConstraintLayout clDetail, @NonNull FragmentContainerView fgClass,
            @NonNull LinearLayout itemTag, @NonNull ImageView ivGood, @NonNull ImageView ivHeart,
            @NonNull MyVedioView jzVideo, @NonNull LinearLayout llGood, @NonNull LinearLayout llHeart,
            @NonNull LinearLayout llScroll, @NonNull NestedScrollView nsvScroll, @NonNull TopBar topbar,
            @NonNull TopBar topbarShare, @NonNull TextView tvCalories, @NonNull TextView tvCommit,
            @NonNull TextView tvFollowTraining, @NonNull TextView tvGood, @NonNull TextView tvHeart,
            @NonNull TextView tvInfo, @NonNull TextView tvPeopleNum, @NonNull TextView tvTitle,
            @NonNull View vBackGreen, @NonNull LinearLayoutCompat videoRoot, @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.clDetail = clDetail;
        this.fgClass = fgClass;
        this.itemTag = itemTag;
        this.ivGood = ivGood;
        this.ivHeart = ivHeart;
        this.jzVideo = jzVideo;
        this.llGood = llGood;
        this.llHeart = llHeart;
        this.llScroll = llScroll;
        this.nsvScroll = nsvScroll;
        this.topbar = topbar;
        this.topbarShare = topbarShare;
        this.tvCalories = tvCalories;
        this.tvCommit = tvCommit;
        this.tvFollowTraining = tvFollowTraining;
        this.tvGood = tvGood;
        this.tvHeart = tvHeart;
        this.tvInfo = tvInfo;
        this.tvPeopleNum = tvPeopleNum;
        this.tvTitle = tvTitle;
        this.vBackGreen = vBackGreen;
        this.videoRoot = videoRoot;
        this.vpContent = vpContent;
    }

    /**
     * Returns the stored top view as ConstraintLayout, the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from the LayoutInflater.
     */
    @NonNull
    public static ActivityThemeSportDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching. The top view's layout attributes are not resolved against
        // any parent, and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view from the LayoutInflater, with root view as parent if attachToParent is true.
     */
    @NonNull
    public static ActivityThemeSportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is passed so that inflate returns the layout's top view instead of parent, since
        // that top view is what bind must receive.
        View root = inflater.inflate(R.layout.activity_theme_sport_detail, parent, false);
        // parent must be non-null when attachToParent is true, or this addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the layout to the view.
     */
    @NonNull
    public static ActivityThemeSportDetailBinding bind(@NonNull View rootView) {
        // viewId is set just before each lookup, so once control leaves the nested checks it names
        // the view whose lookup failed.
        int viewId;
        viewId = R.id.bottom;
        // findViewById checks rootView itself and then its descendants, and returns the first view
        // with the id. A view of another class under this id throws ClassCastException at this
        // assignment.
        LinearLayout bottom = rootView.findViewById(R.id.bottom);
        // Each later lookup runs only if this one succeeded. Example: if bottom, cl_detail and
        // fg_class are found but itemTag is not, viewId ends as itemTag's id and the remaining 20
        // lookups are skipped.
        if (bottom != null) {
            viewId = R.id.cl_detail;
            ConstraintLayout clDetail = rootView.findViewById(R.id.cl_detail);
            if (clDetail != null) {
                viewId = R.id.fg_class;
                FragmentContainerView fgClass = rootView.findViewById(R.id.fg_class);
                if (fgClass != null) {
                    viewId = R.id.itemTag;
                    LinearLayout itemTag = rootView.findViewById(R.id.itemTag);
                    if (itemTag != null) {
                        viewId = R.id.ivGood;
                        ImageView ivGood = rootView.findViewById(R.id.ivGood);
                        if (ivGood != null) {
                            viewId = R.id.ivHeart;
                            ImageView ivHeart = rootView.findViewById(R.id.ivHeart);
                            if (ivHeart != null) {
                                viewId = R.id.jz_video;
                                MyVedioView jzVideo = rootView.findViewById(R.id.jz_video);
                                if (jzVideo != null) {
                                    viewId = R.id.llGood;
                                    LinearLayout llGood = rootView.findViewById(R.id.llGood);
                                    if (llGood != null) {
                                        viewId = R.id.llHeart;
                                        LinearLayout llHeart = rootView.findViewById(R.id.llHeart);
                                        if (llHeart != null) {
                                            viewId = R.id.ll_scroll;
                                            LinearLayout llScroll = rootView.findViewById(R.id.ll_scroll);
                                            if (llScroll != null) {
                                                viewId = R.id.nsv_scroll;
                                                NestedScrollView nsvScroll = rootView.findViewById(R.id.nsv_scroll);
                                                if (nsvScroll != null) {
                                                    viewId = R.id.topbar;
                                                    TopBar topbar = rootView.findViewById(R.id.topbar);
                                                    if (topbar != null) {
                                                        viewId = R.id.topbar_share;
                                                        TopBar topbarShare = rootView.findViewById(R.id.topbar_share);
                                                        if (topbarShare != null) {
                                                            viewId = R.id.tv_calories;
                                                            TextView tvCalories = rootView.findViewById(R.id.tv_calories);
                                                            if (tvCalories != null) {
                                                                viewId = R.id.tv_commit;
                                                                TextView tvCommit = rootView.findViewById(R.id.tv_commit);
                                                                if (tvCommit != null) {
                                                                    viewId = R.id.tvFollowTraining;
                                                                    TextView tvFollowTraining = rootView.findViewById(R.id.tvFollowTraining);
                                                                    if (tvFollowTraining != null) {
                                                                        viewId = R.id.tvGood;
                                                                        TextView tvGood = rootView.findViewById(R.id.tvGood);
                                                                        if (tvGood != null) {
                                                                            viewId = R.id.tvHeart;
                                                                            TextView tvHeart = rootView.findViewById(R.id.tvHeart);
                                                                            if (tvHeart != null) {
                                                                                viewId = R.id.tv_info;
                                                                                TextView tvInfo = rootView.findViewById(R.id.tv_info);
                                                                                if (tvInfo != null) {
                                                                                    viewId = R.id.tv_people_num;
                                                                                    TextView tvPeopleNum = rootView.findViewById(R.id.tv_people_num);
                                                                                    if (tvPeopleNum != null) {
                                                                                        viewId = R.id.tv_title;
                                                                                        TextView tvTitle = rootView.findViewById(R.id.tv_title);
                                                                                        if (tvTitle != null) {
                                                                                            viewId = R.id.v_back_green;
                                                                                            View vBackGreen = rootView.findViewById(R.id.v_back_green);
                                                                                            if (vBackGreen != null) {
                                                                                                viewId = R.id.videoRoot;
                                                                                                LinearLayoutCompat videoRoot = rootView.findViewById(R.id.videoRoot);
                                                                                                if (videoRoot != null) {
                                                                                                    viewId = R.id.vp_content;
                                                                                                    ViewPager2 vpContent = rootView.findViewById(R.id.vp_content);
                                                                                                    if (vpContent != null) {
                                                                                                        // Reached only when all 24 lookups returned views.
                                                                                                        // The cast requires the top view to be a
                                                                                                        // ConstraintLayout and throws ClassCastException
                                                                                                        // otherwise.
                                                                                                        return new ActivityThemeSportDetailBinding((ConstraintLayout) rootView,
                                                                                                                bottom, clDetail, fgClass, itemTag, ivGood, ivHeart,
                                                                                                                jzVideo, llGood, llHeart, llScroll, nsvScroll, topbar,
                                                                                                                topbarShare, tvCalories, tvCommit, tvFollowTraining,
                                                                                                                tvGood, tvHeart, tvInfo, tvPeopleNum, tvTitle, vBackGreen,
                                                                                                                videoRoot, vpContent);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this point. getResourceName converts viewId to its full
        // resource name for the message and throws Resources.NotFoundException if the id has no
        // name.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Callers get either a complete binding or this exception naming the missing view, never
        // null, which keeps bind's @NonNull result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
