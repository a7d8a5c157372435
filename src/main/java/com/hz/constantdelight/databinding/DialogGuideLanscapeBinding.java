/*
 * Binds the dialog_guide_lanscape layout. It uses the same child ids and types as the dialog_guide
 * binding, an ImageView ivClose and a MyVedioView videoView under a ConstraintLayout root. Both
 * inflate overloads pass through bind, which checks both children and throws when one is absent.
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

public final class DialogGuideLanscapeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final MyVedioView videoView;

    /**
     * Called only from bind, after both lookups succeed, so neither field is null.
     */
    private DialogGuideLanscapeBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull MyVedioView videoView) {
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
    public static DialogGuideLanscapeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_ attributes are not resolved into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuideLanscapeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root, not parent; attaching,
        // if wanted, comes next.
        View root = inflater.inflate(R.layout.dialog_guide_lanscape, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideLanscapeBinding bind(@NonNull View rootView) {
        int id;
        // The id is assigned before each search, so when a lookup fails id already holds the
        // missing view's id; ivClose is checked before videoView.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.videoView;
            // A view with this id that is not a MyVedioView causes ClassCastException, which is
            // not reported through the missing-view path.
            MyVedioView videoView = (MyVedioView) rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws if the layout's root has a different
            // type.
            return new DialogGuideLanscapeBinding((ConstraintLayout) rootView, ivClose, videoView);
        }
        // Example: ivClose missing means the loop breaks at once and the message names
        // R.id.ivClose.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
