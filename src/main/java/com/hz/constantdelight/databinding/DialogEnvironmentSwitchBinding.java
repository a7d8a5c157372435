/*
 * Binds the dialog_environment_switch layout. It finds the TextViews with resource ids btn_online
 * and btn_test and stores them as btnOnline and btnTest, next to the LinearLayout root. Both
 * inflate overloads pass the inflated root to bind, which fails if either view is absent.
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

// 环境切换弹窗布局绑定
public final class DialogEnvironmentSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnOnline;

    @NonNull
    public final TextView btnTest;

    /**
     * Only bind calls this, once both views are found, so both fields are non-null.
     */
    private DialogEnvironmentSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnOnline, @NonNull TextView btnTest) {
        this.rootView = rootView;
        this.btnOnline = btnOnline;
        this.btnTest = btnTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until the view is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEnvironmentSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root; adding it to parent happens below,
        // under the caller's control.
        View root = inflater.inflate(R.layout.dialog_environment_switch, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEnvironmentSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btn_online and then btn_test; id keeps the id of the view being searched
        // for, so an early break reports the right name.
        missingId: {
            id = R.id.btn_online;
            TextView btnOnline = (TextView) rootView.findViewById(id);
            if (btnOnline == null) {
                break missingId;
            }

            id = R.id.btn_test;
            TextView btnTest = (TextView) rootView.findViewById(id);
            if (btnTest == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; another root type throws ClassCastException.
            return new DialogEnvironmentSwitchBinding((LinearLayout) rootView, btnOnline, btnTest);
        }
        // Example: if btn_test is missing, the message ends with its resource name, the snake_case
        // id rather than the field name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
