/*
 * Holds the views of the travel-process layout, a RelativeLayout root with a save button, two
 * LinearLayouts and a RecyclerView, as final fields. inflate builds the view tree from
 * R.layout.activity_travel_process and hands it to bind. bind looks up each child by ID and calls
 * the private constructor only when all of them are found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityTravelProcessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton mBtSave;

  @NonNull
  public final LinearLayout mLLAdd;

  @NonNull
  public final LinearLayout mLlToAddProcess;

  @NonNull
  public final RecyclerView mRcvProcess;

  private ActivityTravelProcessBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton mBtSave, @NonNull LinearLayout mLLAdd,
      @NonNull LinearLayout mLlToAddProcess, @NonNull RecyclerView mRcvProcess) {
    this.rootView = rootView;
    this.mBtSave = mBtSave;
    this.mLLAdd = mLLAdd;
    this.mLlToAddProcess = mLlToAddProcess;
    this.mRcvProcess = mRcvProcess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTravelProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTravelProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout params. Adding the
    // view by hand afterward means bind receives the layout's own root. If attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_travel_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTravelProcessBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after any break id names the first view not found.
    // For example, id is R.id.mLLAdd when only mBtSave exists.
    int id;
    missingId: {
      id = R.id.mBtSave;
      AppCompatButton mBtSave = (AppCompatButton) rootView.findViewById(id);
      if (mBtSave == null) {
        break missingId;
      }

      id = R.id.mLLAdd;
      LinearLayout mLLAdd = (LinearLayout) rootView.findViewById(id);
      if (mLLAdd == null) {
        break missingId;
      }

      id = R.id.mLlToAddProcess;
      LinearLayout mLlToAddProcess = (LinearLayout) rootView.findViewById(id);
      if (mLlToAddProcess == null) {
        break missingId;
      }

      id = R.id.mRcvProcess;
      RecyclerView mRcvProcess = (RecyclerView) rootView.findViewById(id);
      if (mRcvProcess == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityTravelProcessBinding((RelativeLayout) rootView, mBtSave, mLLAdd,
          mLlToAddProcess, mRcvProcess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
