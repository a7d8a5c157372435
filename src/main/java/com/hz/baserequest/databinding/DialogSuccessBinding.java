/*
 * View binding for the success dialog layout, exposing its contentWrap container. inflate adds the
 * layout to a caller's parent and then binds that parent. bind finds contentWrap or throws if it
 * is absent.
 */
package com.hz.baserequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hz.baserequest.R;

import java.util.Objects;

public final class DialogSuccessBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout contentWrap;

    private DialogSuccessBinding(@NonNull View rootView, @NonNull LinearLayout contentWrap) {
        this.rootView = rootView;
        this.contentWrap = contentWrap;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate attaches the layout to parent, so parent, not the inflated view, is
     * the root that getRoot returns. A null parent fails the requireNonNull check first.
     */
    @NonNull
    public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                 @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.dialog_success, parent);
        return bind(parent);
    }

    @NonNull
    public static DialogSuccessBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // A missing view breaks out of the block, and the error message then names the id
            // through its resource name.
            id = R.id.contentWrap;
            LinearLayout contentWrap = rootView.findViewById(id);
            if (contentWrap == null) {
                break missingId;
            }

            return new DialogSuccessBinding(rootView, contentWrap
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
