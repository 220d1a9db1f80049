/*
 * Wraps one inflated delegate_multiline_input_view layout, exposing a MyEditTextView input, two
 * TextViews, an inner LinearLayout and markMust as final public fields. inflate builds the tree
 * and hands its root to bind, which finds the five views by ID in a fixed order. bind constructs
 * the object only if every one is present; otherwise it throws an exception naming the first
 * missing ID.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.MyEditTextView;

public final class DelegateMultilineInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyEditTextView, so the view with this ID must be that class or a subclass;
   * findViewById's generic result is cast when bind assigns it, and a wrong type throws
   * ClassCastException there.
   */
  @NonNull
  public final MyEditTextView dmivInput;

  @NonNull
  public final TextView dmivName;

  @NonNull
  public final TextView dmivSum;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView markMust;

  private DelegateMultilineInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyEditTextView dmivInput, @NonNull TextView dmivName, @NonNull TextView dmivSum,
      @NonNull LinearLayout lyContent, @NonNull TextView markMust) {
    this.rootView = rootView;
    this.dmivInput = dmivInput;
    this.dmivName = dmivName;
    this.dmivSum = dmivSum;
    this.lyContent = lyContent;
    this.markMust = markMust;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMultilineInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMultilineInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation rather than by inflate itself, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_multiline_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMultilineInputViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dmiv_input;
      MyEditTextView dmivInput = rootView.findViewById(id);
      if (dmivInput == null) {
        break missingId;
      }

      id = R.id.dmiv_name;
      TextView dmivName = rootView.findViewById(id);
      if (dmivName == null) {
        break missingId;
      }

      id = R.id.dmiv_sum;
      TextView dmivSum = rootView.findViewById(id);
      if (dmivSum == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      // markMust is checked last, so it is reported as missing only when the four earlier views
      // were found.
      id = R.id.mark_must;
      TextView markMust = rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; the root must be a LinearLayout for the
      // cast.
      return new DelegateMultilineInputViewBinding((LinearLayout) rootView, dmivInput, dmivName,
          dmivSum, lyContent, markMust);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
