/*
 * Binds the item_payable layout, a LinearLayout holding a copy image, a title text and a company
 * name text. inflate builds the tree and passes it to bind. bind looks up the three children by ID
 * and returns a binding only if all exist, otherwise throwing with the resource name of the first
 * missing one.
 */
package com.cydenix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.mine.R;

public final class ItemPayableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView, so callers can set click handling or an image on it directly without casting.
   */
  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final TextView itemPayableTitle;

  @NonNull
  public final TextView payableDetailTvCompanyName;

  private ItemPayableBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCopy,
      @NonNull TextView itemPayableTitle, @NonNull TextView payableDetailTvCompanyName) {
    this.rootView = rootView;
    this.imgCopy = imgCopy;
    this.itemPayableTitle = itemPayableTitle;
    this.payableDetailTvCompanyName = payableDetailTvCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // while leaving it detached; a true attachToParent then adds it and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_payable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // img_copy is checked first, then the title, then the company name; this order decides which
      // ID the error reports when several are absent.
      id = R.id.img_copy;
      ImageView imgCopy = rootView.findViewById(id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.item_payable_title;
      TextView itemPayableTitle = rootView.findViewById(id);
      if (itemPayableTitle == null) {
        break missingId;
      }

      id = R.id.payable_detail_tv_company_name;
      TextView payableDetailTvCompanyName = rootView.findViewById(id);
      if (payableDetailTvCompanyName == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException after the
      // lookups succeed.
      return new ItemPayableBinding((LinearLayout) rootView, imgCopy, itemPayableTitle,
          payableDetailTvCompanyName);
    }
    // Only reached by a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
