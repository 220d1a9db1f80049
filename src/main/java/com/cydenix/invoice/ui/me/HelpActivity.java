/*
 * Shows the help centre screen with two entries. One opens a fixed help-center web page in
 * CommonWebViewActivity, and the other opens the feedback screen.
 */
package com.cydenix.invoice.ui.me;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.invoice.databinding.ActivityHelpBinding;
import com.cydenix.invoice.ui.me.setting.feedback.FeedBackActivity;
import com.cydenix.invoice.ui.web.CommonWebViewActivity;

import java.util.HashMap;

public class HelpActivity extends BaseBindingActivity<ActivityHelpBinding> implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    @Override
    public void onClick(View v) {
        // Clicked views are matched against the binding's own view ids. The web page gets an empty
        // parameter map rather than null.
        if (v.getId() == binding.tvHelp.getId()) {
            String url = "https://help.xinghe.example/drive/folder/help-center";
            CommonWebViewActivity.startWithParams(context, url, new HashMap<>());
        } else if (v.getId() == binding.tvFeedback.getId()) {
            FeedBackActivity.start(context);
        }
    }

    @Override
    public void initView() {
        setPageTitle("帮助中心");
        binding.tvFeedback.setOnClickListener(this);
        binding.tvHelp.setOnClickListener(this);
    }
}
