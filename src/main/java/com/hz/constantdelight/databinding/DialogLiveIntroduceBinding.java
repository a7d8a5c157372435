/*
 * Binds the dialog_live_introduce layout: it finds the TextView with resource id tv_introduce and
 * stores it as tvIntroduce next to the LinearLayout root. Both inflate overloads end in bind,
 * which throws if that TextView is absent.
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

public final class DialogLiveIntroduceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvIntroduce;

    /**
     * Only bind creates instances, so tvIntroduce is non-null.
     */
    private DialogLiveIntroduceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvIntroduce) {
        this.rootView = rootView;
        this.tvIntroduce = tvIntroduce;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes give no LayoutParams yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so that bind receives the layout root; attaching to parent follows if
        // asked.
        View root = inflater.inflate(R.layout.dialog_live_introduce, parent, false);
        if (attachToParent) {
            // NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveIntroduceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_introduce;
            // Also matches rootView itself if the root carries this id.
            TextView tvIntroduce = (TextView) rootView.findViewById(id);
            if (tvIntroduce == null) {
                break missingId;
            }

            // ClassCastException if the root is not a LinearLayout.
            return new DialogLiveIntroduceBinding((LinearLayout) rootView, tvIntroduce);
        }
        // With only one lookup, a failure always reports R.id.tv_introduce.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
