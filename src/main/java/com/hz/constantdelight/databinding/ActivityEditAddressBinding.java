/*
 * Binds the edit address layout to typed fields. Its views are a save button, an address row, a
 * SlideButton, a top bar, a text view, and three EditText inputs. inflate builds the tree from
 * that layout resource and hands it to bind. bind looks up all eight IDs in order and throws at
 * the first one missing, so a returned binding always has every field set. The root is cast to
 * LinearLayout.
 */
package com.hz.constantdelight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hz.constantdelight.R;
import com.hz.constantdelight.widget.SlideButton;
import com.hz.constantdelight.widget.TopBar;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final SlideButton slide;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final EditText tvAddressDetail;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPhoneNum;

  /**
   * Private; instances come only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityEditAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout llAddress, @NonNull SlideButton slide, @NonNull TopBar topbar,
      @NonNull TextView tvAddress, @NonNull EditText tvAddressDetail, @NonNull EditText tvName,
      @NonNull EditText tvPhoneNum) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llAddress = llAddress;
    this.slide = slide;
    this.topbar = topbar;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvName = tvName;
    this.tvPhoneNum = tvPhoneNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.slide;
      // Cast to the custom SlideButton type, so the layout entry under R.id.slide must be that
      // widget or a subclass, or a ClassCastException is thrown.
      SlideButton slide = rootView.findViewById(id);
      if (slide == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopBar topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      // Typed as EditText even though it shares the tv prefix with the TextView tvAddress; the
      // lookup casts to EditText, so the layout entry must be an EditText or subclass.
      EditText tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      EditText tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // Reached only after all eight views are found; a root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new ActivityEditAddressBinding((LinearLayout) rootView, btnSave, llAddress, slide,
          topbar, tvAddress, tvAddressDetail, tvName, tvPhoneNum);
    }
    // Example: if tv_name is absent, the six lookups before it pass, id holds R.id.tv_name, and
    // its resource name appears in the message; tv_phone_num is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
