/*
 * Holds typed references to the views of the activity_add_organization layout, whose root is a
 * RelativeLayout, so callers reach them without repeated id lookups. Both inflate overloads end in
 * bind, which looks up each required id under the given root in a fixed order and passes the
 * results to the private constructor. The view under empty_view is wrapped in its own
 * EmptyDefaultViewBinding rather than kept as a plain View. Fields are final, and bind either
 * returns a binding with every field set or throws, so no field is left null.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.databinding.EmptyDefaultViewBinding;
import com.cydenix.mine.R;

public final class ActivityAddOrganizationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aspClean;

  @NonNull
  public final TextView aspCompany;

  @NonNull
  public final EditText aspSearch;

  @NonNull
  public final RelativeLayout aspSearchGroup;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView btnAddPeople;

  @NonNull
  public final TextView btnInviteMembers;

  @NonNull
  public final EmptyDefaultViewBinding emptyView;

  @NonNull
  public final LinearLayout mLlCompany;

  @NonNull
  public final HorizontalScrollView mLlCompanyScrollView;

  @NonNull
  public final RecyclerView mRlListContent;

  @NonNull
  public final RelativeLayout mScrollViewLayout;

  @NonNull
  public final LinearLayout topLayout;

  private ActivityAddOrganizationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aspClean, @NonNull TextView aspCompany, @NonNull EditText aspSearch,
      @NonNull RelativeLayout aspSearchGroup, @NonNull LinearLayout bottomLayout,
      @NonNull TextView btnAddPeople, @NonNull TextView btnInviteMembers,
      @NonNull EmptyDefaultViewBinding emptyView, @NonNull LinearLayout mLlCompany,
      @NonNull HorizontalScrollView mLlCompanyScrollView, @NonNull RecyclerView mRlListContent,
      @NonNull RelativeLayout mScrollViewLayout, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.aspClean = aspClean;
    this.aspCompany = aspCompany;
    this.aspSearch = aspSearch;
    this.aspSearchGroup = aspSearchGroup;
    this.bottomLayout = bottomLayout;
    this.btnAddPeople = btnAddPeople;
    this.btnInviteMembers = btnInviteMembers;
    this.emptyView = emptyView;
    this.mLlCompany = mLlCompany;
    this.mLlCompanyScrollView = mLlCompanyScrollView;
    this.mRlListContent = mRlListContent;
    this.mScrollViewLayout = mScrollViewLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root, which is what bind
    // expects, while a non-null parent still supplies its layout parameters. Attaching is then
    // done by hand, so parent must be non-null when attachToParent is true, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.activity_add_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddOrganizationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed; for
    // example, if asp_clean and asp_company exist but asp_search does not, the thrown message
    // names asp_search.
    missingId: {
      id = R.id.asp_clean;
      ImageView aspClean = rootView.findViewById(id);
      if (aspClean == null) {
        break missingId;
      }

      id = R.id.asp_company;
      TextView aspCompany = rootView.findViewById(id);
      if (aspCompany == null) {
        break missingId;
      }

      id = R.id.asp_search;
      EditText aspSearch = rootView.findViewById(id);
      if (aspSearch == null) {
        break missingId;
      }

      id = R.id.asp_search_group;
      RelativeLayout aspSearchGroup = rootView.findViewById(id);
      if (aspSearchGroup == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_people;
      TextView btnAddPeople = rootView.findViewById(id);
      if (btnAddPeople == null) {
        break missingId;
      }

      id = R.id.btn_invite_members;
      TextView btnInviteMembers = rootView.findViewById(id);
      if (btnInviteMembers == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // Looked up as a plain View because only its presence is checked here; it is then handed to
      // EmptyDefaultViewBinding.bind, which builds the nested binding from it.
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyDefaultViewBinding binding_emptyView = EmptyDefaultViewBinding.bind(emptyView);

      id = R.id.mLlCompany;
      LinearLayout mLlCompany = rootView.findViewById(id);
      if (mLlCompany == null) {
        break missingId;
      }

      id = R.id.mLlCompanyScrollView;
      HorizontalScrollView mLlCompanyScrollView = rootView.findViewById(id);
      if (mLlCompanyScrollView == null) {
        break missingId;
      }

      id = R.id.mRlListContent;
      RecyclerView mRlListContent = rootView.findViewById(id);
      if (mRlListContent == null) {
        break missingId;
      }

      id = R.id.mScrollViewLayout;
      RelativeLayout mScrollViewLayout = rootView.findViewById(id);
      if (mScrollViewLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the root view is a RelativeLayout; binding a view of another type throws
      // ClassCastException here, even though every id was found.
      return new ActivityAddOrganizationBinding((RelativeLayout) rootView, aspClean, aspCompany,
          aspSearch, aspSearchGroup, bottomLayout, btnAddPeople, btnInviteMembers,
          binding_emptyView, mLlCompany, mLlCompanyScrollView, mRlListContent, mScrollViewLayout,
          topLayout);
    }
    // Reached only through a break; turns the numeric id into its resource name so the error names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
