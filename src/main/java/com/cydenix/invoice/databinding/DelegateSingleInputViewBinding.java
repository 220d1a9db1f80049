/*
 * Binds delegate_single_input_view, whose root is a LinearLayout, to ten child views. These are
 * two LinearLayouts, a plain EditText, a NullMenuEditText, four TextViews and two ImageViews.
 * inflate builds the tree from the resource, adds it to a parent when asked, and calls bind. bind
 * checks each id in order and either returns a fully populated binding or throws, naming the first
 * id not found.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;
import com.cydenix.invoice.widget.NullMenuEditText;

public final class DelegateSingleInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyLayout;

  /**
   * Typed as plain EditText, unlike dsivInput3, so the cast in bind accepts an EditText or any
   * subclass at dsiv_input.
   */
  @NonNull
  public final EditText dsivInput;

  /**
   * Needs NullMenuEditText at dsiv_input3; another class there makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final NullMenuEditText dsivInput3;

  @NonNull
  public final TextView dsivName;

  @NonNull
  public final TextView dsivName3;

  @NonNull
  public final ImageView dstvImg3;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final TextView markMust;

  @NonNull
  public final TextView markMust3;

  @NonNull
  public final ImageView totalSubsidy;

  /**
   * Private; reached only from bind after all ten lookups returned non-null views.
   */
  private DelegateSingleInputViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyLayout, @NonNull EditText dsivInput,
      @NonNull NullMenuEditText dsivInput3, @NonNull TextView dsivName,
      @NonNull TextView dsivName3, @NonNull ImageView dstvImg3, @NonNull LinearLayout lyContent,
      @NonNull TextView markMust, @NonNull TextView markMust3, @NonNull ImageView totalSubsidy) {
    this.rootView = rootView;
    this.companyLayout = companyLayout;
    this.dsivInput = dsivInput;
    this.dsivInput3 = dsivInput3;
    this.dsivName = dsivName;
    this.dsivName3 = dsivName3;
    this.dstvImg3 = dstvImg3;
    this.lyContent = lyContent;
    this.markMust = markMust;
    this.markMust3 = markMust3;
    this.totalSubsidy = totalSubsidy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static DelegateSingleInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true requires a non-null parent, since attaching is done by parent.addView.
   */
  @NonNull
  public static DelegateSingleInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_single_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each id in declaration order. Example: with only
   * ly_content missing, the six earlier lookups pass, id holds R.id.ly_content, and the exception
   * names it; total_subsidy is never searched.
   */
  @NonNull
  public static DelegateSingleInputViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.companyLayout;
      LinearLayout companyLayout = (LinearLayout) rootView.findViewById(id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.dsiv_input;
      EditText dsivInput = (EditText) rootView.findViewById(id);
      if (dsivInput == null) {
        break missingId;
      }

      id = R.id.dsiv_input3;
      NullMenuEditText dsivInput3 = (NullMenuEditText) rootView.findViewById(id);
      if (dsivInput3 == null) {
        break missingId;
      }

      id = R.id.dsiv_name;
      TextView dsivName = (TextView) rootView.findViewById(id);
      if (dsivName == null) {
        break missingId;
      }

      id = R.id.dsiv_name3;
      TextView dsivName3 = (TextView) rootView.findViewById(id);
      if (dsivName3 == null) {
        break missingId;
      }

      id = R.id.dstv_img3;
      ImageView dstvImg3 = (ImageView) rootView.findViewById(id);
      if (dstvImg3 == null) {
        break missingId;
      }

      id = R.id.ly_content;
      LinearLayout lyContent = (LinearLayout) rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.mark_must;
      TextView markMust = (TextView) rootView.findViewById(id);
      if (markMust == null) {
        break missingId;
      }

      id = R.id.mark_must3;
      TextView markMust3 = (TextView) rootView.findViewById(id);
      if (markMust3 == null) {
        break missingId;
      }

      id = R.id.total_subsidy;
      ImageView totalSubsidy = (ImageView) rootView.findViewById(id);
      if (totalSubsidy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all
      // children were found.
      return new DelegateSingleInputViewBinding((LinearLayout) rootView, companyLayout, dsivInput,
          dsivInput3, dsivName, dsivName3, dstvImg3, lyContent, markMust, markMust3, totalSubsidy);
    }
    // Runs only after a break, turning the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
