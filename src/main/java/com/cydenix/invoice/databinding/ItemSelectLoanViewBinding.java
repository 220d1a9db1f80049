/*
 * Holds typed references to the views of the item_select_loan_view layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or pass an already inflated view straight to bind. bind
 * looks up twelve child IDs in a fixed order and builds the immutable instance only when all of
 * them are found. The first absent ID stops the lookups with an exception naming it. The root is
 * kept private and exposed through getRoot.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemSelectLoanViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the passed view to FrameLayout, so the layout's root
   * element must be a FrameLayout, or bind throws ClassCastException after the lookups succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once by the constructor from bind's lookups, so each
   * keeps pointing at the same view found under rootView for the life of this object.
   */
  @NonNull
  public final RelativeLayout islvContentGroup;

  @NonNull
  public final TextView islvDate;

  @NonNull
  public final TextView islvHuankuan;

  @NonNull
  public final TextView islvHuankuanText;

  @NonNull
  public final TextView islvJiekuan;

  @NonNull
  public final TextView islvJiekuanText;

  @NonNull
  public final RelativeLayout islvLyContent;

  @NonNull
  public final TextView islvName;

  @NonNull
  public final TextView islvOrder;

  @NonNull
  public final ImageView islvSelect;

  @NonNull
  public final LinearLayout islvSelectGroup;

  @NonNull
  public final LinearLayout jiekuanLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSelectLoanViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout islvContentGroup, @NonNull TextView islvDate,
      @NonNull TextView islvHuankuan, @NonNull TextView islvHuankuanText,
      @NonNull TextView islvJiekuan, @NonNull TextView islvJiekuanText,
      @NonNull RelativeLayout islvLyContent, @NonNull TextView islvName,
      @NonNull TextView islvOrder, @NonNull ImageView islvSelect,
      @NonNull LinearLayout islvSelectGroup, @NonNull LinearLayout jiekuanLayout) {
    this.rootView = rootView;
    this.islvContentGroup = islvContentGroup;
    this.islvDate = islvDate;
    this.islvHuankuan = islvHuankuan;
    this.islvHuankuanText = islvHuankuanText;
    this.islvJiekuan = islvJiekuan;
    this.islvJiekuanText = islvJiekuanText;
    this.islvLyContent = islvLyContent;
    this.islvName = islvName;
    this.islvOrder = islvOrder;
    this.islvSelect = islvSelect;
    this.islvSelectGroup = islvSelectGroup;
    this.jiekuanLayout = jiekuanLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout attributes are not turned into
   * LayoutParams and the result stays detached. The caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static ItemSelectLoanViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLoanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, while
    // still using parent, when given, to build matching layout params. That is why bind receives
    // the right view.
    View root = inflater.inflate(R.layout.item_select_loan_view, parent, false);
    // Attaching is done by hand afterwards, so a true flag needs a non-null parent; with a null
    // parent this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. findViewById searches rootView and its
   * descendants, and the assignment to each typed local throws ClassCastException if the element
   * with that ID has another type.
   */
  @NonNull
  public static ItemSelectLoanViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.islv_content_group;
      RelativeLayout islvContentGroup = rootView.findViewById(id);
      if (islvContentGroup == null) {
        break missingId;
      }

      id = R.id.islv_date;
      TextView islvDate = rootView.findViewById(id);
      if (islvDate == null) {
        break missingId;
      }

      id = R.id.islv_huankuan;
      TextView islvHuankuan = rootView.findViewById(id);
      if (islvHuankuan == null) {
        break missingId;
      }

      id = R.id.islv_huankuan_text;
      TextView islvHuankuanText = rootView.findViewById(id);
      if (islvHuankuanText == null) {
        break missingId;
      }

      id = R.id.islv_jiekuan;
      TextView islvJiekuan = rootView.findViewById(id);
      if (islvJiekuan == null) {
        break missingId;
      }

      id = R.id.islv_jiekuan_text;
      TextView islvJiekuanText = rootView.findViewById(id);
      if (islvJiekuanText == null) {
        break missingId;
      }

      id = R.id.islv_ly_content;
      RelativeLayout islvLyContent = rootView.findViewById(id);
      if (islvLyContent == null) {
        break missingId;
      }

      id = R.id.islv_name;
      TextView islvName = rootView.findViewById(id);
      if (islvName == null) {
        break missingId;
      }

      id = R.id.islv_order;
      TextView islvOrder = rootView.findViewById(id);
      if (islvOrder == null) {
        break missingId;
      }

      id = R.id.islv_select;
      ImageView islvSelect = rootView.findViewById(id);
      if (islvSelect == null) {
        break missingId;
      }

      id = R.id.islv_select_group;
      LinearLayout islvSelectGroup = rootView.findViewById(id);
      if (islvSelectGroup == null) {
        break missingId;
      }

      id = R.id.jiekuan_layout;
      LinearLayout jiekuanLayout = rootView.findViewById(id);
      if (jiekuanLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ItemSelectLoanViewBinding((FrameLayout) rootView, islvContentGroup, islvDate,
          islvHuankuan, islvHuankuanText, islvJiekuan, islvJiekuanText, islvLyContent, islvName,
          islvOrder, islvSelect, islvSelectGroup, jiekuanLayout);
    }
    // id still holds the ID that failed. For example, if islv_date is absent, the thrown message
    // ends with its resource name in package:type/entry form, ending in id/islv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
