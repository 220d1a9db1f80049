/*
 * Gives typed access to the views of the delegate_submitter_department layout: three sets of
 * numbered inputs, names, images and markers, plus three LinearLayout containers. A caller can get
 * an instance from inflate, which builds the layout and hands its root to bind, or can call bind
 * on a root inflated elsewhere. bind looks up all fifteen child views by id in a fixed order. If
 * one is absent, bind throws an exception naming that id, so a returned binding has every field
 * set. Instances only hold view references and keep no other state.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.NullMenuEditText;

public final class DelegateSubmitterDepartmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final LinearLayout departmentLayout;

  @NonNull
  public final NullMenuEditText dsivInput1;

  @NonNull
  public final NullMenuEditText dsivInput2;

  @NonNull
  public final NullMenuEditText dsivInput3;

  @NonNull
  public final TextView dsivName1;

  @NonNull
  public final TextView dsivName2;

  @NonNull
  public final TextView dsivName3;

  @NonNull
  public final ImageView dstvImg1;

  @NonNull
  public final ImageView dstvImg2;

  @NonNull
  public final ImageView dstvImg3;

  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  @NonNull
  public final LinearLayout submitterLayout;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DelegateSubmitterDepartmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyLayout, @NonNull LinearLayout departmentLayout,
      @NonNull NullMenuEditText dsivInput1, @NonNull NullMenuEditText dsivInput2,
      @NonNull NullMenuEditText dsivInput3, @NonNull TextView dsivName1,
      @NonNull TextView dsivName2, @NonNull TextView dsivName3, @NonNull ImageView dstvImg1,
      @NonNull ImageView dstvImg2, @NonNull ImageView dstvImg3, @NonNull TextView markMust1,
      @NonNull TextView markMust2, @NonNull TextView markMust3,
      @NonNull LinearLayout submitterLayout) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.departmentLayout = departmentLayout;
    this.dsivInput1 = dsivInput1;
    this.dsivInput2 = dsivInput2;
    this.dsivInput3 = dsivInput3;
    this.dsivName1 = dsivName1;
    this.dsivName2 = dsivName2;
    this.dsivName3 = dsivName3;
    this.dstvImg1 = dstvImg1;
    this.dstvImg2 = dstvImg2;
    this.dstvImg3 = dstvImg3;
    this.markMust1 = markMust1;
    this.markMust2 = markMust2;
    this.markMust3 = markMust3;
    this.submitterLayout = submitterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSubmitterDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not
    // attached, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSubmitterDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done below, so inflate returns the layout root rather than the parent,
    // and bind receives the right view.
    View root = inflater.inflate(R.layout.delegate_submitter_department, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSubmitterDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out past the return and leaves id set to the missing view. Example:
    // if companyLayout is found but departmentLayout is not, id holds R.id.departmentLayout and
    // the later thirteen views are never searched.
    missingId: {
      id = R.id.companyLayout;
      // findViewById searches rootView and all its descendants, so views nested inside the three
      // section layouts are found too.
      LinearLayout companyLayout = rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.departmentLayout;
      LinearLayout departmentLayout = rootView.findViewById(id);
      if (departmentLayout == null) {
        break missingId;
      }

      id = R.id.dsiv_input1;
      NullMenuEditText dsivInput1 = rootView.findViewById(id);
      if (dsivInput1 == null) {
        break missingId;
      }

      id = R.id.dsiv_input2;
      NullMenuEditText dsivInput2 = rootView.findViewById(id);
      if (dsivInput2 == null) {
        break missingId;
      }

      id = R.id.dsiv_input3;
      NullMenuEditText dsivInput3 = rootView.findViewById(id);
      if (dsivInput3 == null) {
        break missingId;
      }

      id = R.id.dsiv_name1;
      TextView dsivName1 = rootView.findViewById(id);
      if (dsivName1 == null) {
        break missingId;
      }

      id = R.id.dsiv_name2;
      TextView dsivName2 = rootView.findViewById(id);
      if (dsivName2 == null) {
        break missingId;
      }

      id = R.id.dsiv_name3;
      TextView dsivName3 = rootView.findViewById(id);
      if (dsivName3 == null) {
        break missingId;
      }

      id = R.id.dstv_img1;
      ImageView dstvImg1 = rootView.findViewById(id);
      if (dstvImg1 == null) {
        break missingId;
      }

      id = R.id.dstv_img2;
      ImageView dstvImg2 = rootView.findViewById(id);
      if (dstvImg2 == null) {
        break missingId;
      }

      id = R.id.dstv_img3;
      ImageView dstvImg3 = rootView.findViewById(id);
      if (dstvImg3 == null) {
        break missingId;
      }

      id = R.id.mark_must1;
      TextView markMust1 = rootView.findViewById(id);
      if (markMust1 == null) {
        break missingId;
      }

      id = R.id.mark_must2;
      TextView markMust2 = rootView.findViewById(id);
      if (markMust2 == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      id = R.id.submitterLayout;
      LinearLayout submitterLayout = rootView.findViewById(id);
      if (submitterLayout == null) {
        break missingId;
      }

      // Even when every child was found, this cast throws ClassCastException if the root given to
      // bind is not a LinearLayout.
      return new DelegateSubmitterDepartmentBinding((LinearLayout) rootView, companyLayout,
          departmentLayout, dsivInput1, dsivInput2, dsivInput3, dsivName1, dsivName2, dsivName3,
          dstvImg1, dstvImg2, dstvImg3, markMust1, markMust2, markMust3, submitterLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
