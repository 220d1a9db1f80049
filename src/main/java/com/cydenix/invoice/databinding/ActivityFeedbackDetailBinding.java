/*
 * Binds the feedback detail layout, rooted at a LinearLayout, to four TextViews: a question, an
 * answer, a start time and a reply time. inflate builds the tree from
 * R.layout.activity_feedback_detail, and bind checks each TextView ID in order. The first one
 * missing stops binding with a NullPointerException that names it, so a built instance holds all
 * four views.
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

public final class ActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackDetailTvAnswer;

  @NonNull
  public final TextView feedbackDetailTvQuestion;

  @NonNull
  public final TextView feedbackTvReplyTime;

  @NonNull
  public final TextView feedbackTvStartTime;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private ActivityFeedbackDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView feedbackDetailTvAnswer, @NonNull TextView feedbackDetailTvQuestion,
      @NonNull TextView feedbackTvReplyTime, @NonNull TextView feedbackTvStartTime) {
    this.rootView = rootView;
    this.feedbackDetailTvAnswer = feedbackDetailTvAnswer;
    this.feedbackDetailTvQuestion = feedbackDetailTvQuestion;
    this.feedbackTvReplyTime = feedbackTvReplyTime;
    this.feedbackTvStartTime = feedbackTvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here. Attaching is done below through addView, so the root is added once and
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the answer and question views exist but
    // feedback_tv_reply_time does not, the break leaves id on that ID and the start-time view is
    // never searched.
    missingId: {
      id = R.id.feedback_detail_tv_answer;
      TextView feedbackDetailTvAnswer = rootView.findViewById(id);
      if (feedbackDetailTvAnswer == null) {
        break missingId;
      }

      id = R.id.feedback_detail_tv_question;
      TextView feedbackDetailTvQuestion = rootView.findViewById(id);
      if (feedbackDetailTvQuestion == null) {
        break missingId;
      }

      id = R.id.feedback_tv_reply_time;
      TextView feedbackTvReplyTime = rootView.findViewById(id);
      if (feedbackTvReplyTime == null) {
        break missingId;
      }

      id = R.id.feedback_tv_start_time;
      TextView feedbackTvStartTime = rootView.findViewById(id);
      if (feedbackTvStartTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityFeedbackDetailBinding((LinearLayout) rootView, feedbackDetailTvAnswer,
          feedbackDetailTvQuestion, feedbackTvReplyTime, feedbackTvStartTime);
    }
    // Runs only after a break; turns the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
