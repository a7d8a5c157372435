/*
 * Binds the dialog_guide layout. It finds an ImageView with id ivClose and a MyVedioView with id
 * videoView, and keeps both with the ConstraintLayout root. Both inflate overloads pass through
 * bind, which checks the children in that order and throws as soon as one is absent.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.MyVedioView;

public final class DialogGuideBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MyVedioView videoView;

    /**
     * Private; bind is the only caller, so ivClose and videoView are never null.
     */
    private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
            @NonNull MyVedioView videoView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes produce no LayoutParams here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root is what reaches bind; the attach step
        // follows only if requested.
        View root = inflater.inflate(R.layout.dialog_guide, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideBinding bind(@NonNull View rootView) {
        int id;
        // Each step first stores the id it is about to search for; a failed lookup breaks out with
        // that id still set.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.videoView;
            // If the view with this id is not a MyVedioView, the cast throws ClassCastException
            // rather than returning null.
            MyVedioView videoView = (MyVedioView) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new DialogGuideBinding((ConstraintLayout) rootView, ivClose, videoView);
        }
        // Example: with ivClose present but videoView absent, the message names R.id.videoView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
