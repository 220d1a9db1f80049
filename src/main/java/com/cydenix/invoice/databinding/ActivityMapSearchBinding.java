/*
 * Binds the six required views of activity_map_search under a ConstraintLayout root: two
 * CardViews, a TextInputEditText, a com.amap maps2d MapView, a RecyclerView and a plain View.
 * inflate builds the tree and passes its root to bind. bind resolves each id in field order and
 * either constructs the binding or throws a NullPointerException naming the first missing id.
 * Nothing here calls into the MapView beyond finding it.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.cydenix.invoice.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityMapSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * The com.amap maps2d MapView; bind only locates it and invokes none of its methods.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvSearch;

  /**
   * Typed as View, so its lookup needs no cast and any widget declared with the id space fits.
   */
  @NonNull
  public final View space;

  private ActivityMapSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvConfirm, @NonNull CardView cvSearch, @NonNull TextInputEditText etSearch,
      @NonNull MapView mapView, @NonNull RecyclerView rvSearch, @NonNull View space) {
    this.rootView = rootView;
    this.cvConfirm = cvConfirm;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.mapView = mapView;
    this.rvSearch = rvSearch;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout is returned rather than the parent;
    // the parent only contributes layout params until attached below.
    View root = inflater.inflate(R.layout.activity_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id set to the entry that was not found, so the
    // constructor runs only if all six resolve. For instance, a missing et_search stops the search
    // before map_view, rv_search and space are checked.
    missingId: {
      id = R.id.cv_confirm;
      CardView cvConfirm = (CardView) rootView.findViewById(id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.cv_search;
      CardView cvSearch = (CardView) rootView.findViewById(id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextInputEditText etSearch = (TextInputEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The cast requires map_view to be declared as the com.amap maps2d MapView; a view of
      // another class throws ClassCastException even if it shares the simple name.
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_search;
      RecyclerView rvSearch = (RecyclerView) rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Casting the root requires activity_map_search's top element to be a ConstraintLayout.
      return new ActivityMapSearchBinding((ConstraintLayout) rootView, cvConfirm, cvSearch,
          etSearch, mapView, rvSearch, space);
    }
    // Example: if space is the only missing id, the first five lookups pass and the message ends
    // with a name of the form package:id/space.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
