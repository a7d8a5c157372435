/*
 * Binds the dialog_loading_view layout. It finds a LottieAnimationView with id aniView and a
 * TextView with id tvProgress and keeps both with the LinearLayout root. Both inflate overloads
 * pass the inflated root to bind, which checks both children, in that order, before building the
 * instance.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hz.constantdelight.R;

/**
 * loading页面
 */
public final class DialogLoadingViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView aniView;

    @NonNull
    public final TextView tvProgress;

    /**
     * Called only from bind after both views are found, so aniView and tvProgress are never null.
     */
    private DialogLoadingViewBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView aniView, @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.aniView = aniView;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_ attributes are not turned into LayoutParams at
        // inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root; the caller-requested attach
        // happens below.
        View root = inflater.inflate(R.layout.dialog_loading_view, parent, false);
        if (attachToParent) {
            // Throws when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search; aniView is looked up before tvProgress, so a missing
        // aniView is the one reported even if both are absent.
        missingId: {
            id = R.id.aniView;
            // A view with this id that is not a LottieAnimationView throws ClassCastException
            // instead of taking the missing-view path.
            LottieAnimationView aniView = (LottieAnimationView) rootView.findViewById(id);
            if (aniView == null) {
                break missingId;
            }

            id = R.id.tvProgress;
            TextView tvProgress = (TextView) rootView.findViewById(id);
            if (tvProgress == null) {
                break missingId;
            }

            // The root is cast to LinearLayout and throws if it is another type.
            return new DialogLoadingViewBinding((LinearLayout) rootView, aniView, tvProgress);
        }
        // Example: aniView present, tvProgress absent; the message names R.id.tvProgress.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
