/*
 * Binds the activity_cost_type layout to typed view references so callers skip repeated lookups.
 * Both inflate overloads build the layout and pass its root to bind, which can also wrap a root
 * that already exists. bind resolves seven required children by ID and throws if any is absent.
 * The result keeps the LinearLayout root for getRoot and exposes the children as final fields
 * fixed at construction.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ActivityCostTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actGroupType1;

  @NonNull
  public final RelativeLayout actGroupType2;

  @NonNull
  public final RecyclerView actRecyclerview;

  @NonNull
  public final TextView actType1;

  @NonNull
  public final View actType1Line;

  @NonNull
  public final TextView actType2;

  @NonNull
  public final View actType2Line;

  private ActivityCostTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actGroupType1, @NonNull RelativeLayout actGroupType2,
      @NonNull RecyclerView actRecyclerview, @NonNull TextView actType1, @NonNull View actType1Line,
      @NonNull TextView actType2, @NonNull View actType2Line) {
    this.rootView = rootView;
    this.actGroupType1 = actGroupType1;
    this.actGroupType2 = actGroupType2;
    this.actRecyclerview = actRecyclerview;
    this.actType1 = actType1;
    this.actType1Line = actType1Line;
    this.actType2 = actType2;
    this.actType2Line = actType2Line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCostTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCostTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params are resolved against it. Attaching is
    // done separately, so bind always gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_cost_type, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCostTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id naming the first missing view in
      // this order.
      id = R.id.act_group_type1;
      RelativeLayout actGroupType1 = rootView.findViewById(id);
      if (actGroupType1 == null) {
        break missingId;
      }

      id = R.id.act_group_type2;
      RelativeLayout actGroupType2 = rootView.findViewById(id);
      if (actGroupType2 == null) {
        break missingId;
      }

      id = R.id.act_recyclerview;
      RecyclerView actRecyclerview = rootView.findViewById(id);
      if (actRecyclerview == null) {
        break missingId;
      }

      id = R.id.act_type1;
      TextView actType1 = rootView.findViewById(id);
      if (actType1 == null) {
        break missingId;
      }

      id = R.id.act_type1_line;
      View actType1Line = rootView.findViewById(id);
      if (actType1Line == null) {
        break missingId;
      }

      id = R.id.act_type2;
      TextView actType2 = rootView.findViewById(id);
      if (actType2 == null) {
        break missingId;
      }

      id = R.id.act_type2_line;
      View actType2Line = rootView.findViewById(id);
      if (actType2Line == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityCostTypeBinding((LinearLayout) rootView, actGroupType1, actGroupType2,
          actRecyclerview, actType1, actType1Line, actType2, actType2Line);
    }
    // Example: if act_type1 is absent, the two groups and the RecyclerView are found first. id
    // then stays at R.id.act_type1, and the message ends with a name of the form
    // package:id/act_type1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
