/*
 * Binds the views of the activity_start layout to typed fields, so callers reach them without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up twelve child views by id in a fixed order. It either returns a binding holding all
 * of them or throws an exception naming the first id it could not find.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.components.CustomTextView;
import com.cydenix.invoice.R;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and returned by getRoot, and it is typed
   * FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lyTxserver;

  @NonNull
  public final CustomTextView tvCount;

  @NonNull
  public final TextView txdownload;

  @NonNull
  public final EditText txip;

  @NonNull
  public final ProgressBar txpb;

  @NonNull
  public final TextView txserver;

  @NonNull
  public final TextView txserver0;

  @NonNull
  public final TextView txserver1;

  @NonNull
  public final TextView txserver2;

  @NonNull
  public final TextView txserver3;

  @NonNull
  public final TextView versionTime;

  /**
   * The constructor is private, so instances come only from bind, which passes in views it has
   * already checked for null.
   */
  private ActivityStartBinding(@NonNull FrameLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lyTxserver, @NonNull CustomTextView tvCount,
      @NonNull TextView txdownload, @NonNull EditText txip, @NonNull ProgressBar txpb,
      @NonNull TextView txserver, @NonNull TextView txserver0, @NonNull TextView txserver1,
      @NonNull TextView txserver2, @NonNull TextView txserver3, @NonNull TextView versionTime) {
    this.rootView = rootView;
    this.img = img;
    this.lyTxserver = lyTxserver;
    this.tvCount = tvCount;
    this.txdownload = txdownload;
    this.txip = txip;
    this.txpb = txpb;
    this.txserver = txserver;
    this.txserver0 = txserver0;
    this.txserver1 = txserver1;
    this.txserver2 = txserver2;
    this.txserver3 = txserver3;
    this.versionTime = versionTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. A non-null parent still lets the root's layout params be built for it, and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      // findViewById searches rootView and all of its descendants. If the view found under this id
      // is of another class, the assignment throws ClassCastException instead of yielding null.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ly_txserver;
      LinearLayout lyTxserver = rootView.findViewById(id);
      if (lyTxserver == null) {
        break missingId;
      }

      id = R.id.tv_count;
      CustomTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.txdownload;
      TextView txdownload = rootView.findViewById(id);
      if (txdownload == null) {
        break missingId;
      }

      id = R.id.txip;
      EditText txip = rootView.findViewById(id);
      if (txip == null) {
        break missingId;
      }

      id = R.id.txpb;
      ProgressBar txpb = rootView.findViewById(id);
      if (txpb == null) {
        break missingId;
      }

      id = R.id.txserver;
      TextView txserver = rootView.findViewById(id);
      if (txserver == null) {
        break missingId;
      }

      id = R.id.txserver0;
      TextView txserver0 = rootView.findViewById(id);
      if (txserver0 == null) {
        break missingId;
      }

      id = R.id.txserver1;
      TextView txserver1 = rootView.findViewById(id);
      if (txserver1 == null) {
        break missingId;
      }

      id = R.id.txserver2;
      TextView txserver2 = rootView.findViewById(id);
      if (txserver2 == null) {
        break missingId;
      }

      id = R.id.txserver3;
      TextView txserver3 = rootView.findViewById(id);
      if (txserver3 == null) {
        break missingId;
      }

      id = R.id.version_time;
      TextView versionTime = rootView.findViewById(id);
      if (versionTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the root of the bound tree
      // to be a FrameLayout.
      return new ActivityStartBinding((FrameLayout) rootView, img, lyTxserver, tvCount, txdownload,
          txip, txpb, txserver, txserver0, txserver1, txserver2, txserver3, versionTime);
    }
    // id still holds the lookup that failed. For example, if img is found but ly_txserver is not,
    // the message carries ly_txserver's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
