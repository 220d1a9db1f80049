/*
 * Holds the views of one item_documents_revise row: a content LinearLayout plus name and time text
 * views, each resolved once in bind and kept in a final field. Either inflate overload builds the
 * tree from the layout resource and passes its root to bind; callers that already have the
 * inflated view can call bind themselves. A missing child id stops the lookup and raises an
 * exception naming that id, and a root that is not a LinearLayout fails the cast when the binding
 * is built.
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

public final class ItemDocumentsReviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemDocumentsLyContent;

  @NonNull
  public final TextView itemDocumentsReviseTvName;

  @NonNull
  public final TextView itemDocumentsReviseTvTime;

  private ItemDocumentsReviseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemDocumentsLyContent,
      @NonNull TextView itemDocumentsReviseTvName,
      @NonNull TextView itemDocumentsReviseTvTime) {
    this.rootView = rootView;
    this.itemDocumentsLyContent = itemDocumentsLyContent;
    this.itemDocumentsReviseTvName = itemDocumentsReviseTvName;
    this.itemDocumentsReviseTvTime = itemDocumentsReviseTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsReviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentsReviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_documents_revise, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; parent must then be non-null, since the nullable
      // parameter is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsReviseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.item_documents_ly_content;
      // findViewById searches the root and all its descendants, so the content layout may sit at
      // any depth in the item.
      LinearLayout itemDocumentsLyContent = (LinearLayout) rootView.findViewById(id);
      if (itemDocumentsLyContent == null) {
        break missingId;
      }

      id = R.id.item_documents_revise_tv_name;
      TextView itemDocumentsReviseTvName = (TextView) rootView.findViewById(id);
      if (itemDocumentsReviseTvName == null) {
        break missingId;
      }

      id = R.id.item_documents_revise_tv_time;
      TextView itemDocumentsReviseTvTime = (TextView) rootView.findViewById(id);
      if (itemDocumentsReviseTvTime == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemDocumentsReviseBinding((LinearLayout) rootView, itemDocumentsLyContent,
          itemDocumentsReviseTvName, itemDocumentsReviseTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
