/*
 * Binds three views of view_data_delegate to fields: two TextViews and a RecyclerView. inflate
 * builds the layout and hands the root to bind. bind looks up view_data_must,
 * view_data_recyclerView and view_data_title in that order and throws a NullPointerException with
 * the first missing id's resource name.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ViewDataDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDataMust;

  /**
   * The list view of this layout; bind guarantees it is present whenever a binding exists.
   */
  @NonNull
  public final RecyclerView viewDataRecyclerView;

  @NonNull
  public final TextView viewDataTitle;

  private ViewDataDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView viewDataMust,
      @NonNull RecyclerView viewDataRecyclerView, @NonNull TextView viewDataTitle) {
    this.rootView = rootView;
    this.viewDataMust = viewDataMust;
    this.viewDataRecyclerView = viewDataRecyclerView;
    this.viewDataTitle = viewDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDataDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDataDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_data_delegate, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added with addView after
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDataDelegateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, which the error path
    // below reports.
    missingId: {
      id = R.id.view_data_must;
      TextView viewDataMust = rootView.findViewById(id);
      if (viewDataMust == null) {
        break missingId;
      }

      id = R.id.view_data_recyclerView;
      RecyclerView viewDataRecyclerView = rootView.findViewById(id);
      if (viewDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_data_title;
      TextView viewDataTitle = rootView.findViewById(id);
      if (viewDataTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root is cast to LinearLayout and throws
      // a ClassCastException if it is another type.
      return new ViewDataDelegateBinding((LinearLayout) rootView, viewDataMust, viewDataRecyclerView,
          viewDataTitle);
    }
    // getResourceName gives the id's full resource name, making the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
