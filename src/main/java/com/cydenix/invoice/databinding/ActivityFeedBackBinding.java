/*
 * Binds the feedback layout, rooted at a LinearLayout, to typed fields: a contact field, a
 * CountEditText for the content and an included bottom section. inflate builds the tree from
 * R.layout.activity_feed_back and hands the root to bind. bind checks the three IDs in order and
 * throws a NullPointerException naming the first one not found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.CommonLayoutBottomBinding;
import com.cydenix.components.widget.CountEditText;
import com.cydenix.invoice.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEdContact;

  @NonNull
  public final CountEditText feedbackEdContent;

  /**
   * Binding for the view under R.id.include_bottom, so its children are reached through this
   * field.
   */
  @NonNull
  public final CommonLayoutBottomBinding includeBottom;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText feedbackEdContact, @NonNull CountEditText feedbackEdContent,
      @NonNull CommonLayoutBottomBinding includeBottom) {
    this.rootView = rootView;
    this.feedbackEdContact = feedbackEdContact;
    this.feedbackEdContent = feedbackEdContent;
    this.includeBottom = includeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when attachToParent is true; that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left on that view. For example, id is
    // R.id.feedback_ed_content if the contact field is found but the content field is not.
    missingId: {
      id = R.id.feedback_ed_contact;
      EditText feedbackEdContact = rootView.findViewById(id);
      if (feedbackEdContact == null) {
        break missingId;
      }

      id = R.id.feedback_ed_content;
      // The result is assigned as a CountEditText, so a view with this ID of another class throws
      // ClassCastException.
      CountEditText feedbackEdContent = rootView.findViewById(id);
      if (feedbackEdContent == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = rootView.findViewById(id);
      if (includeBottom == null) {
        break missingId;
      }
      // Wrapped only after the include's root has been found.
      CommonLayoutBottomBinding binding_includeBottom = CommonLayoutBottomBinding.bind(includeBottom);

      return new ActivityFeedBackBinding((LinearLayout) rootView, feedbackEdContact,
          feedbackEdContent, binding_includeBottom);
    }
    // Reports the resource name of the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
