/*
 * Holds direct references to the nine TextView cells of a TableRow row layout so callers can fill
 * them without repeated lookups. The inflate overloads inflate that layout and pass its root to
 * bind, and bind can also wrap a row that already exists. bind resolves every cell once and throws
 * rather than return a partial object, so each public field is non-null once an instance exists.
 */
package com.cydenix.invoice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

public final class ItemDelegateApprovalType2Binding implements ViewBinding {
  /**
   * The row itself, returned by getRoot; bind casts the given view to TableRow, so any other root
   * type fails with ClassCastException.
   */
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView idat2Label1;

  @NonNull
  public final TextView idat2Label2;

  @NonNull
  public final TextView idat2Label3;

  @NonNull
  public final TextView idat2Label4;

  @NonNull
  public final TextView idat2Label5;

  @NonNull
  public final TextView idat2Label6;

  @NonNull
  public final TextView idat2Label7;

  @NonNull
  public final TextView idat2Label8;

  @NonNull
  public final TextView idat2Label9;

  private ItemDelegateApprovalType2Binding(@NonNull TableRow rootView,
      @NonNull TextView idat2Label1, @NonNull TextView idat2Label2, @NonNull TextView idat2Label3,
      @NonNull TextView idat2Label4, @NonNull TextView idat2Label5, @NonNull TextView idat2Label6,
      @NonNull TextView idat2Label7, @NonNull TextView idat2Label8,
      @NonNull TextView idat2Label9) {
    this.rootView = rootView;
    this.idat2Label1 = idat2Label1;
    this.idat2Label2 = idat2Label2;
    this.idat2Label3 = idat2Label3;
    this.idat2Label4 = idat2Label4;
    this.idat2Label5 = idat2Label5;
    this.idat2Label6 = idat2Label6;
    this.idat2Label7 = idat2Label7;
    this.idat2Label8 = idat2Label8;
    this.idat2Label9 = idat2Label9;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDelegateApprovalType2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelegateApprovalType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, because attaching is always false here and is
    // done separately below; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_delegate_approval_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelegateApprovalType2Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.idat2_label1;
      // findViewById searches rootView and its descendants; the cast throws ClassCastException if
      // the found view is not a TextView.
      TextView idat2Label1 = (TextView) rootView.findViewById(id);
      if (idat2Label1 == null) {
        break missingId;
      }

      id = R.id.idat2_label2;
      TextView idat2Label2 = (TextView) rootView.findViewById(id);
      if (idat2Label2 == null) {
        break missingId;
      }

      id = R.id.idat2_label3;
      TextView idat2Label3 = (TextView) rootView.findViewById(id);
      if (idat2Label3 == null) {
        break missingId;
      }

      id = R.id.idat2_label4;
      TextView idat2Label4 = (TextView) rootView.findViewById(id);
      if (idat2Label4 == null) {
        break missingId;
      }

      id = R.id.idat2_label5;
      TextView idat2Label5 = (TextView) rootView.findViewById(id);
      if (idat2Label5 == null) {
        break missingId;
      }

      id = R.id.idat2_label6;
      TextView idat2Label6 = (TextView) rootView.findViewById(id);
      if (idat2Label6 == null) {
        break missingId;
      }

      id = R.id.idat2_label7;
      TextView idat2Label7 = (TextView) rootView.findViewById(id);
      if (idat2Label7 == null) {
        break missingId;
      }

      id = R.id.idat2_label8;
      TextView idat2Label8 = (TextView) rootView.findViewById(id);
      if (idat2Label8 == null) {
        break missingId;
      }

      id = R.id.idat2_label9;
      TextView idat2Label9 = (TextView) rootView.findViewById(id);
      if (idat2Label9 == null) {
        break missingId;
      }

      return new ItemDelegateApprovalType2Binding((TableRow) rootView, idat2Label1, idat2Label2,
          idat2Label3, idat2Label4, idat2Label5, idat2Label6, idat2Label7, idat2Label8, idat2Label9
          );
    }
    // Example: with label1 and label2 found but idat2_label3 absent, id still equals
    // R.id.idat2_label3, and the message shows that ID's resource name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
