/*
 * Binds the activity_business_management layout, whose root is a ConstraintLayout, to its two
 * MyItemView fields. inflate creates the hierarchy and hands it to bind. bind finds both ids and
 * builds the binding, or throws, naming the first one absent.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydenix.base.widget.viewloader.MyItemView;
import com.cydenix.mine.R;

public final class ActivityBusinessManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyItemView layoutInviteMembers;

  @NonNull
  public final MyItemView layoutOrganization;

  /**
   * Called only from bind, once both views have been found.
   */
  private ActivityBusinessManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyItemView layoutInviteMembers, @NonNull MyItemView layoutOrganization) {
    this.rootView = rootView;
    this.layoutInviteMembers = layoutInviteMembers;
    this.layoutOrganization = layoutOrganization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_business_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessManagementBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // If layout_invite_members is missing, layout_organization is never searched and the message
    // names layout_invite_members.
    missingId: {
      id = R.id.layout_invite_members;
      MyItemView layoutInviteMembers = rootView.findViewById(id);
      if (layoutInviteMembers == null) {
        break missingId;
      }

      id = R.id.layout_organization;
      MyItemView layoutOrganization = rootView.findViewById(id);
      if (layoutOrganization == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ActivityBusinessManagementBinding((ConstraintLayout) rootView, layoutInviteMembers,
          layoutOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
