/*
 * Holds typed references to the 29 views of the activity_sports_lanscape layout that callers work
 * with, so each view is looked up by id only once. Either inflate overload builds the view
 * hierarchy and passes its top view to bind. bind can also be called directly on a hierarchy
 * inflated elsewhere. bind looks the ids up one after another in a fixed order and calls the
 * private constructor only when all of them are found, so an instance never holds a null view. If
 * any id is absent, bind throws a NullPointerException naming that id instead of returning, and
 * the class keeps no state apart from these final references.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pridadex.trainai.view.GlTextureView;
import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.CountdownProgressBar;
import com.hz.constantdelight.widget.MyVedioView;
import com.hz.constantdelight.widget.TopBar;

/**
 * Instances are immutable once built: every field is final and set once by the constructor. The
 * references stay tied to the hierarchy that was bound, so a replaced hierarchy needs a new bind
 * call.
 */
public final class ActivitySportsLanscapeBinding implements ViewBinding {
    /**
     * Top view of the bound hierarchy, kept private and reached only through getRoot. It is the
     * same object that was passed to bind, cast to ConstraintLayout there.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Like every public view field below, this is non-null in any instance, because bind
     * constructs one only after each lookup has succeeded. Callers can therefore use the fields
     * without null checks.
     */
    @NonNull
    public final TextView btnStart;

    @NonNull
    public final CheckBox cbPause;

    @NonNull
    public final ConstraintLayout clCountdown;

    @NonNull
    public final ConstraintLayout clPrepareGourp;

    @NonNull
    public final ConstraintLayout clSportsGourp;

    @NonNull
    public final CountdownProgressBar countdownProgress;

    @NonNull
    public final GlTextureView gltexture;

    @NonNull
    public final ConstraintLayout itemAnglePrepare;

    @NonNull
    public final ConstraintLayout itemGuide;

    @NonNull
    public final RelativeLayout itemLevel;

    @NonNull
    public final ImageView itemLightTip;

    @NonNull
    public final ConstraintLayout itemOutTip;

    @NonNull
    public final ImageView ivBodyReact;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHTip;

    @NonNull
    public final ImageView ivLegal;

    @NonNull
    public final ImageView ivOutTip;

    @NonNull
    public final ImageView ivSlide;

    @NonNull
    public final LinearLayout llFinish;

    @NonNull
    public final LinearLayout llGuide;

    @NonNull
    public final TopBar prepareTopBar;

    @NonNull
    public final TopBar topbar;

    @NonNull
    public final TextView tvAngleCountDown;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTrainingNum;

    @NonNull
    public final MyVedioView videoView;

    /**
     * Private, so bind is the only way to get an instance and the non-null rule above holds.
     * Arguments are positional and many share a type: seven TextViews, seven ImageViews, six
     * ConstraintLayouts and the two TopBars prepareTopBar and topbar. Swapping two neighbours of
     * the same type still compiles but wires a field to the wrong view, so keep this parameter
     * list and the call in bind in the same order.
     */
    private ActivitySportsLanscapeBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @NonNull TextView btnStart, @NonNull CheckBox cbPause, @NonNull ConstraintLayout clCountdown,
            @NonNull ConstraintLayout clPrepareGourp, @NonNull ConstraintLayout clSportsGourp,
            @NonNull CountdownProgressBar countdownProgress, @NonNull GlTextureView gltexture,
            @NonNull ConstraintLayout itemAnglePrepare, @NonNull ConstraintLayout itemGuide,
            @NonNull RelativeLayout itemLevel, @NonNull ImageView itemLightTip, @NonNull ConstraintLayout itemOutTip,
            @NonNull ImageView ivBodyReact, @NonNull ImageView ivClose, @NonNull ImageView ivHTip,
            @NonNull ImageView ivLegal, @NonNull ImageView ivOutTip, @NonNull ImageView ivSlide,
            @NonNull LinearLayout llFinish, @NonNull LinearLayout llGuide, @NonNull TopBar prepareTopBar,
            @NonNull TopBar topbar, @NonNull TextView tvAngleCountDown, @NonNull TextView tvCountdown,
            @NonNull TextView tvNum, @NonNull TextView tvTime, @NonNull TextView tvTips,
            @NonNull TextView tvTrainingNum, @NonNull MyVedioView videoView) {
        // Plain field assignments only; no view is read or changed here, so construction has no
        // effect on the hierarchy.
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.cbPause = cbPause;
        this.clCountdown = clCountdown;
        this.clPrepareGourp = clPrepareGourp;
        this.clSportsGourp = clSportsGourp;
        this.countdownProgress = countdownProgress;
        this.gltexture = gltexture;
        this.itemAnglePrepare = itemAnglePrepare;
        this.itemGuide = itemGuide;
        this.itemLevel = itemLevel;
        this.itemLightTip = itemLightTip;
        this.itemOutTip = itemOutTip;
        this.ivBodyReact = ivBodyReact;
        this.ivClose = ivClose;
        this.ivHTip = ivHTip;
        this.ivLegal = ivLegal;
        this.ivOutTip = ivOutTip;
        this.ivSlide = ivSlide;
        this.llFinish = llFinish;
        this.llGuide = llGuide;
        this.prepareTopBar = prepareTopBar;
        this.topbar = topbar;
        this.tvAngleCountDown = tvAngleCountDown;
        this.tvCountdown = tvCountdown;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.tvTips = tvTips;
        this.tvTrainingNum = tvTrainingNum;
        this.videoView = videoView;
    }

    /**
     * Returns the top view stored at construction, typed as ConstraintLayout rather than View so
     * callers need no cast. Repeated calls return the same object.
     */
    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from the LayoutInflater.
     */
    @NonNull
    public static ActivitySportsLanscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false. The top view's layout attributes are
        // then not resolved against any parent, and the new hierarchy is not added anywhere, so
        // the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view from the LayoutInflater, with root view as parent if attachToParent is true.
     */
    @NonNull
    public static ActivitySportsLanscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own top
        // view, which is what bind needs; with true it would return the parent instead. Passing
        // parent still lets the top view's layout attributes be resolved against it.
        View root = inflater.inflate(R.layout.activity_sports_lanscape, parent, false);
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, otherwise addView throws a NullPointerException. With
        // attachToParent false, a null parent is fine.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated top view is bound even when it was added to parent, so getRoot returns the
        // layout's own top view and not parent.
        return bind(root);
    }

    /**
     * Binds the layout to the view.
     */
    @NonNull
    public static ActivitySportsLanscapeBinding bind(@NonNull View rootView) {
        // viewId always holds the id of the lookup in progress because it is set just before each
        // findViewById. When a lookup returns null and control falls out of the nested ifs, it
        // names exactly the view that was missing.
        int viewId;
        viewId = R.id.btn_start;
        // findViewById checks rootView itself and then its descendants, and returns the first
        // match, so if an id appears twice only the first view found is bound. The result is
        // assigned to the declared type, so a view of a different class under this id throws
        // ClassCastException here rather than the missing-view exception.
        TextView btnStart = rootView.findViewById(R.id.btn_start);
        // Each lookup sits inside the previous one's null check, so lookups stop at the first
        // missing view and the later ones are never attempted. Example: if btn_start and cb_pause
        // are found but cl_countdown is not, viewId ends as cl_countdown's id and the remaining 26
        // lookups are skipped.
        if (btnStart != null) {
            viewId = R.id.cb_pause;
            CheckBox cbPause = rootView.findViewById(R.id.cb_pause);
            if (cbPause != null) {
                viewId = R.id.cl_countdown;
                ConstraintLayout clCountdown = rootView.findViewById(R.id.cl_countdown);
                if (clCountdown != null) {
                    viewId = R.id.cl_prepare_gourp;
                    ConstraintLayout clPrepareGourp = rootView.findViewById(R.id.cl_prepare_gourp);
                    if (clPrepareGourp != null) {
                        viewId = R.id.cl_sports_gourp;
                        ConstraintLayout clSportsGourp = rootView.findViewById(R.id.cl_sports_gourp);
                        if (clSportsGourp != null) {
                            viewId = R.id.countdownProgress;
                            CountdownProgressBar countdownProgress = rootView.findViewById(R.id.countdownProgress);
                            if (countdownProgress != null) {
                                viewId = R.id.gltexture;
                                GlTextureView gltexture = rootView.findViewById(R.id.gltexture);
                                if (gltexture != null) {
                                    viewId = R.id.itemAnglePrepare;
                                    ConstraintLayout itemAnglePrepare = rootView.findViewById(R.id.itemAnglePrepare);
                                    if (itemAnglePrepare != null) {
                                        viewId = R.id.itemGuide;
                                        ConstraintLayout itemGuide = rootView.findViewById(R.id.itemGuide);
                                        if (itemGuide != null) {
                                            viewId = R.id.itemLevel;
                                            RelativeLayout itemLevel = rootView.findViewById(R.id.itemLevel);
                                            if (itemLevel != null) {
                                                viewId = R.id.itemLightTip;
                                                ImageView itemLightTip = rootView.findViewById(R.id.itemLightTip);
                                                if (itemLightTip != null) {
                                                    viewId = R.id.itemOutTip;
                                                    ConstraintLayout itemOutTip = rootView.findViewById(R.id.itemOutTip);
                                                    if (itemOutTip != null) {
                                                        viewId = R.id.iv_body_react;
                                                        ImageView ivBodyReact = rootView.findViewById(R.id.iv_body_react);
                                                        if (ivBodyReact != null) {
                                                            viewId = R.id.ivClose;
                                                            ImageView ivClose = rootView.findViewById(R.id.ivClose);
                                                            if (ivClose != null) {
                                                                viewId = R.id.ivHTip;
                                                                ImageView ivHTip = rootView.findViewById(R.id.ivHTip);
                                                                if (ivHTip != null) {
                                                                    viewId = R.id.ivLegal;
                                                                    ImageView ivLegal = rootView.findViewById(R.id.ivLegal);
                                                                    if (ivLegal != null) {
                                                                        viewId = R.id.ivOutTip;
                                                                        ImageView ivOutTip = rootView.findViewById(R.id.ivOutTip);
                                                                        if (ivOutTip != null) {
                                                                            viewId = R.id.ivSlide;
                                                                            ImageView ivSlide = rootView.findViewById(R.id.ivSlide);
                                                                            if (ivSlide != null) {
                                                                                viewId = R.id.ll_finish;
                                                                                LinearLayout llFinish = rootView.findViewById(R.id.ll_finish);
                                                                                if (llFinish != null) {
                                                                                    viewId = R.id.ll_guide;
                                                                                    LinearLayout llGuide = rootView.findViewById(R.id.ll_guide);
                                                                                    if (llGuide != null) {
                                                                                        viewId = R.id.prepareTopBar;
                                                                                        TopBar prepareTopBar = rootView.findViewById(R.id.prepareTopBar);
                                                                                        if (prepareTopBar != null) {
                                                                                            viewId = R.id.topbar;
                                                                                            TopBar topbar = rootView.findViewById(R.id.topbar);
                                                                                            if (topbar != null) {
                                                                                                viewId = R.id.tvAngleCountDown;
                                                                                                TextView tvAngleCountDown = rootView.findViewById(R.id.tvAngleCountDown);
                                                                                                if (tvAngleCountDown != null) {
                                                                                                viewId = R.id.tv_countdown;
                                                                                                TextView tvCountdown = rootView.findViewById(R.id.tv_countdown);
                                                                                                if (tvCountdown != null) {
                                                                                                viewId = R.id.tv_num;
                                                                                                TextView tvNum = rootView.findViewById(R.id.tv_num);
                                                                                                if (tvNum != null) {
                                                                                                viewId = R.id.tv_time;
                                                                                                TextView tvTime = rootView.findViewById(R.id.tv_time);
                                                                                                if (tvTime != null) {
                                                                                                viewId = R.id.tv_tips;
                                                                                                TextView tvTips = rootView.findViewById(R.id.tv_tips);
                                                                                                if (tvTips != null) {
                                                                                                viewId = R.id.tvTrainingNum;
                                                                                                TextView tvTrainingNum = rootView.findViewById(R.id.tvTrainingNum);
                                                                                                if (tvTrainingNum != null) {
                                                                                                viewId = R.id.videoView;
                                                                                                MyVedioView videoView = rootView.findViewById(R.id.videoView);
                                                                                                // Passing this innermost check means all 29 lookups
                                                                                                // returned a view.
                                                                                                if (videoView != null) {
                                                                                                    // The cast requires the top view to be a
                                                                                                    // ConstraintLayout. Any other top view type throws
                                                                                                    // ClassCastException here, even though every child
                                                                                                    // lookup succeeded.
                                                                                                    return new ActivitySportsLanscapeBinding((ConstraintLayout) rootView,
                                                                                                            btnStart, cbPause, clCountdown, clPrepareGourp, clSportsGourp,
                                                                                                            countdownProgress, gltexture, itemAnglePrepare, itemGuide,
                                                                                                            itemLevel, itemLightTip, itemOutTip, ivBodyReact, ivClose,
                                                                                                            ivHTip, ivLegal, ivOutTip, ivSlide, llFinish, llGuide,
                                                                                                            prepareTopBar, topbar, tvAngleCountDown, tvCountdown,
                                                                                                            tvNum, tvTime, tvTips, tvTrainingNum, videoView);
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric viewId
        // into its full resource name so the message is readable. It throws
        // Resources.NotFoundException if the id has no name in rootView's resources.
        String missingId = rootView.getResources().getResourceName(viewId);
        // Throwing instead of returning null keeps bind's @NonNull result. The message ends with
        // the name from the previous line, for example cl_countdown's resource name in the case
        // traced above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
