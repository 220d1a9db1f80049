/*
 * Holds typed references to the views of the menu_my_documents_sort layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up nine required ids in a fixed
 * order and builds the object only when all of them are present. The first missing id is named in
 * a NullPointerException. Fields are final and are assigned once in the private constructor.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class MenuMyDocumentsSortBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of a different type throws a ClassCastException
   * there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mmdsConfirm;

  @NonNull
  public final NestedScrollView mmdsGroup1;

  @NonNull
  public final View mmdsGroup2;

  @NonNull
  public final LinearLayout mmdsGroup3;

  /**
   * Uses the same R.id values as the mmds_recyclerview and mmds_title fields of
   * MenuMyDocumentsFilterBinding, because both layouts use these id names.
   */
  @NonNull
  public final RecyclerView mmdsRecyclerview1;

  @NonNull
  public final RecyclerView mmdsRecyclerview2;

  @NonNull
  public final TextView mmdsReset;

  @NonNull
  public final TextView mmdsTitle1;

  @NonNull
  public final TextView mmdsTitle2;

  /**
   * Called only from bind, once all nine views have been found.
   */
  private MenuMyDocumentsSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mmdsConfirm, @NonNull NestedScrollView mmdsGroup1,
      @NonNull View mmdsGroup2, @NonNull LinearLayout mmdsGroup3,
      @NonNull RecyclerView mmdsRecyclerview1, @NonNull RecyclerView mmdsRecyclerview2,
      @NonNull TextView mmdsReset, @NonNull TextView mmdsTitle1, @NonNull TextView mmdsTitle2) {
    this.rootView = rootView;
    this.mmdsConfirm = mmdsConfirm;
    this.mmdsGroup1 = mmdsGroup1;
    this.mmdsGroup2 = mmdsGroup2;
    this.mmdsGroup3 = mmdsGroup3;
    this.mmdsRecyclerview1 = mmdsRecyclerview1;
    this.mmdsRecyclerview2 = mmdsRecyclerview2;
    this.mmdsReset = mmdsReset;
    this.mmdsTitle1 = mmdsTitle1;
    this.mmdsTitle2 = mmdsTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes get no parent to build LayoutParams from, and
   * nothing is attached.
   */
  @NonNull
  public static MenuMyDocumentsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuMyDocumentsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the returned root is the
    // layout's own LinearLayout even when a parent is given. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_my_documents_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuMyDocumentsSortBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to report its resource id.
    int id;
    // Each lookup first stores its id, so the id left in place at a break is the one reported.
    // Example: with both mmds_group3 and mmds_reset absent, the break happens at mmds_group3, and
    // that name appears in the message.
    missingId: {
      id = R.id.mmds_confirm;
      // A view with a matching id but another class throws a ClassCastException on assignment,
      // before the null check.
      TextView mmdsConfirm = rootView.findViewById(id);
      if (mmdsConfirm == null) {
        break missingId;
      }

      id = R.id.mmds_group1;
      NestedScrollView mmdsGroup1 = rootView.findViewById(id);
      if (mmdsGroup1 == null) {
        break missingId;
      }

      id = R.id.mmds_group2;
      View mmdsGroup2 = rootView.findViewById(id);
      if (mmdsGroup2 == null) {
        break missingId;
      }

      id = R.id.mmds_group3;
      LinearLayout mmdsGroup3 = rootView.findViewById(id);
      if (mmdsGroup3 == null) {
        break missingId;
      }

      id = R.id.mmds_recyclerview1;
      RecyclerView mmdsRecyclerview1 = rootView.findViewById(id);
      if (mmdsRecyclerview1 == null) {
        break missingId;
      }

      id = R.id.mmds_recyclerview2;
      RecyclerView mmdsRecyclerview2 = rootView.findViewById(id);
      if (mmdsRecyclerview2 == null) {
        break missingId;
      }

      id = R.id.mmds_reset;
      TextView mmdsReset = rootView.findViewById(id);
      if (mmdsReset == null) {
        break missingId;
      }

      id = R.id.mmds_title1;
      TextView mmdsTitle1 = rootView.findViewById(id);
      if (mmdsTitle1 == null) {
        break missingId;
      }

      id = R.id.mmds_title2;
      TextView mmdsTitle2 = rootView.findViewById(id);
      if (mmdsTitle2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views.
      return new MenuMyDocumentsSortBinding((LinearLayout) rootView, mmdsConfirm, mmdsGroup1,
          mmdsGroup2, mmdsGroup3, mmdsRecyclerview1, mmdsRecyclerview2, mmdsReset, mmdsTitle1,
          mmdsTitle2);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
