/*
 * Gives typed access to the forty required views of the delegate_journey_layout layout: five group
 * rows, eight images, nine editable labels, nine names, one list and eight required marks. Instead
 * of one lookup per field, bind walks the IDS table, collects each found view into an array in
 * table order, and hands the array to the constructor, which casts each slot to its field's type
 * by position. The table order and the constructor's indices must therefore stay in step.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cydenix.invoice.R;

/**
 * Binding for delegate_journey_layout: the rows of one journey (editable labels, names, required marks,
 * arrows, groups) and its list, under a LinearLayout root.
 */
public final class DelegateJourneyLayoutBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Group rows exist only for numbers 2 and 6 to 9; the field numbers follow the view IDs, not
   * positions.
   */
  @NonNull
  public final LinearLayout dstvGroup2;

  @NonNull
  public final LinearLayout dstvGroup6;

  @NonNull
  public final LinearLayout dstvGroup7;

  @NonNull
  public final LinearLayout dstvGroup8;

  @NonNull
  public final LinearLayout dstvGroup9;

  /**
   * Image fields skip number 5, matching the IDS table, which has no dstv_img5.
   */
  @NonNull
  public final ImageView dstvImg1;

  @NonNull
  public final ImageView dstvImg2;

  @NonNull
  public final ImageView dstvImg3;

  @NonNull
  public final ImageView dstvImg4;

  @NonNull
  public final ImageView dstvImg6;

  @NonNull
  public final ImageView dstvImg7;

  @NonNull
  public final ImageView dstvImg8;

  @NonNull
  public final ImageView dstvImg9;

  /**
   * Labels 1 to 9 are EditText, so callers can read what the user typed from them.
   */
  @NonNull
  public final EditText dstvLabel1;

  @NonNull
  public final EditText dstvLabel2;

  @NonNull
  public final EditText dstvLabel3;

  @NonNull
  public final EditText dstvLabel4;

  @NonNull
  public final EditText dstvLabel5;

  @NonNull
  public final EditText dstvLabel6;

  @NonNull
  public final EditText dstvLabel7;

  @NonNull
  public final EditText dstvLabel8;

  @NonNull
  public final EditText dstvLabel9;

  @NonNull
  public final TextView dstvName1;

  @NonNull
  public final TextView dstvName2;

  @NonNull
  public final TextView dstvName3;

  @NonNull
  public final TextView dstvName4;

  @NonNull
  public final TextView dstvName5;

  @NonNull
  public final TextView dstvName6;

  @NonNull
  public final TextView dstvName7;

  @NonNull
  public final TextView dstvName8;

  @NonNull
  public final TextView dstvName9;

  @NonNull
  public final RecyclerView dstvRecyclerview;

  /**
   * Required marks run 1 to 8 only; there is no markMust9 in the table.
   */
  @NonNull
  public final TextView markMust1;

  @NonNull
  public final TextView markMust2;

  @NonNull
  public final TextView markMust3;

  @NonNull
  public final TextView markMust4;

  @NonNull
  public final TextView markMust5;

  @NonNull
  public final TextView markMust6;

  @NonNull
  public final TextView markMust7;

  @NonNull
  public final TextView markMust8;

  /**
   * views must be the array built by bind, with slot i holding the view found for IDS[i]. A wrong
   * type in a slot throws ClassCastException here.
   */
  private DelegateJourneyLayoutBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    // Slots 0 to 4 are the group rows, in the same order as the first five entries of IDS.
    this.dstvGroup2 = (LinearLayout) views[0];
    this.dstvGroup6 = (LinearLayout) views[1];
    this.dstvGroup7 = (LinearLayout) views[2];
    this.dstvGroup8 = (LinearLayout) views[3];
    this.dstvGroup9 = (LinearLayout) views[4];
    // Slots 5 to 12 are the eight images. Because img5 is absent, slot 9 is dstv_img6.
    this.dstvImg1 = (ImageView) views[5];
    this.dstvImg2 = (ImageView) views[6];
    this.dstvImg3 = (ImageView) views[7];
    this.dstvImg4 = (ImageView) views[8];
    this.dstvImg6 = (ImageView) views[9];
    this.dstvImg7 = (ImageView) views[10];
    this.dstvImg8 = (ImageView) views[11];
    this.dstvImg9 = (ImageView) views[12];
    // Slots 13 to 21 are labels 1 to 9. For example, IDS[13] is dstv_label1, so views[13] becomes
    // dstvLabel1.
    this.dstvLabel1 = (EditText) views[13];
    this.dstvLabel2 = (EditText) views[14];
    this.dstvLabel3 = (EditText) views[15];
    this.dstvLabel4 = (EditText) views[16];
    this.dstvLabel5 = (EditText) views[17];
    this.dstvLabel6 = (EditText) views[18];
    this.dstvLabel7 = (EditText) views[19];
    this.dstvLabel8 = (EditText) views[20];
    this.dstvLabel9 = (EditText) views[21];
    // Slots 22 to 30 are names 1 to 9.
    this.dstvName1 = (TextView) views[22];
    this.dstvName2 = (TextView) views[23];
    this.dstvName3 = (TextView) views[24];
    this.dstvName4 = (TextView) views[25];
    this.dstvName5 = (TextView) views[26];
    this.dstvName6 = (TextView) views[27];
    this.dstvName7 = (TextView) views[28];
    this.dstvName8 = (TextView) views[29];
    this.dstvName9 = (TextView) views[30];
    // Slot 31 is the only RecyclerView, matching dstv_recyclerview in IDS.
    this.dstvRecyclerview = (RecyclerView) views[31];
    // Slots 32 to 39 are marks 1 to 8, closing the forty-entry array.
    this.markMust1 = (TextView) views[32];
    this.markMust2 = (TextView) views[33];
    this.markMust3 = (TextView) views[34];
    this.markMust4 = (TextView) views[35];
    this.markMust5 = (TextView) views[36];
    this.markMust6 = (TextView) views[37];
    this.markMust7 = (TextView) views[38];
    this.markMust8 = (TextView) views[39];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateJourneyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateJourneyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.delegate_journey_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order for bind. Each position must match the constructor's index for that field.
   * Inserting or removing an entry shifts every later slot and would mis-assign or mis-cast
   * fields.
   */
  private static final int[] IDS = {
      R.id.dstv_group2,
      R.id.dstv_group6,
      R.id.dstv_group7,
      R.id.dstv_group8,
      R.id.dstv_group9,
      R.id.dstv_img1,
      R.id.dstv_img2,
      R.id.dstv_img3,
      R.id.dstv_img4,
      R.id.dstv_img6,
      R.id.dstv_img7,
      R.id.dstv_img8,
      R.id.dstv_img9,
      R.id.dstv_label1,
      R.id.dstv_label2,
      R.id.dstv_label3,
      R.id.dstv_label4,
      R.id.dstv_label5,
      R.id.dstv_label6,
      R.id.dstv_label7,
      R.id.dstv_label8,
      R.id.dstv_label9,
      R.id.dstv_name1,
      R.id.dstv_name2,
      R.id.dstv_name3,
      R.id.dstv_name4,
      R.id.dstv_name5,
      R.id.dstv_name6,
      R.id.dstv_name7,
      R.id.dstv_name8,
      R.id.dstv_name9,
      R.id.dstv_recyclerview,
      R.id.mark_must1,
      R.id.mark_must2,
      R.id.mark_must3,
      R.id.mark_must4,
      R.id.mark_must5,
      R.id.mark_must6,
      R.id.mark_must7,
      R.id.mark_must8
  };

  @NonNull
  public static DelegateJourneyLayoutBinding bind(@NonNull View rootView) {
    // The array is sized to IDS, forty entries, so every constructor index from 0 to 39 is filled
    // when the loop completes.
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      views[i] = rootView.findViewById(IDS[i]);
      // The loop stops at the first missing ID in table order and names it. Views later in the
      // table are not checked.
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(IDS[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached only when all forty lookups returned a view; the root must be a LinearLayout.
    return new DelegateJourneyLayoutBinding((LinearLayout) rootView, views);
  }
}
