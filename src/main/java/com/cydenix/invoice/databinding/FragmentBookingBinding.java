/*
 * Binds the fragment_booking layout, a LinearLayout root holding a DropDownMenu and a LinearLayout
 * named fragmentLyContent. inflate builds the tree and passes it to bind, which finds both views
 * once and hands them to the private constructor. The result gives direct field access and throws
 * if either id is absent.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.yyydjk.library.DropDownMenu;

public final class FragmentBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final LinearLayout fragmentLyContent;

  private FragmentBookingBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull LinearLayout fragmentLyContent) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.fragmentLyContent = fragmentLyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the view is added by hand below
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before each search, so the error after the block names whichever of the
      // two ids was missing first.
      id = R.id.dropDownMenu;
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.fragment_ly_content;
      LinearLayout fragmentLyContent = rootView.findViewById(id);
      if (fragmentLyContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Both children passed in were
      // already checked for null.
      return new FragmentBookingBinding((LinearLayout) rootView, dropDownMenu, fragmentLyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
