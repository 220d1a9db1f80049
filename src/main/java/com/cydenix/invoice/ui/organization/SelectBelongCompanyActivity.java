/*
 * Lets the user pick one or more companies for a template and user id, then returns the choice by
 * posting the SelectDataEvent it was started with on EventBus and closing. start packs the
 * arguments into the intent, and initView reads them back, builds the list and its empty view,
 * then calls loadUsers. loadUsers marks the rows whose ids appear in currentInfo and seeds
 * selectedUsers with them. In single-check mode a row tap returns at once; otherwise taps toggle
 * rows and the bottom commit button returns the whole selection.
 */
package com.cydenix.invoice.ui.organization;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.util.EmptyErrorViewUtils;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityCheckboxSelectBinding;
import com.blankj.utilcode.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectBelongCompanyActivity extends BaseBindingActivity<ActivityCheckboxSelectBinding> {

  private static final String TEMPLATE_ID_KEY = "templateId";
  private static final String USER_ID_KEY = "userId";
  private static final String SELECT_DATA_EVENT_KEY = "SELECT_DATA_EVENT";
  private static final String CURRENT_INFO_KEY = "CURRENT_INFO";
  private static final String SING_CHECK_KEY = "singCheck";
  /**
   * Seeded by loadUsers, changed by row taps, and assigned as the event's data on return, so the
   * posted event holds this very list.
   */
  private List<UserInfo> selectedUsers = new ArrayList<>();
  private List<String> currentInfo;
  private SelectDataEvent selectDataEvent;
  private BaseQuickAdapter adapter;
  private boolean singCheck;

  /**
   * The loading indicator stays up until either callback dismisses it; on failure the server
   * message is toasted and the list keeps its empty view.
   */
  private void loadUsers(String templateId, String userId) {
    showLoading();
    new BusinessServerApiImpl().getTemplateCompanies(templateId, userId, new CallBack<List<UserInfo>>() {
      @Override
      public void onSuccess(List<UserInfo> data, String status, String msg) {
        dismissLoading();
        if (!ListUtil.isEmpty(data)) {
          if (!ListUtil.isEmpty(data)) {
            for (UserInfo user : data) {
              // Every row is reset first so only ids in currentInfo end up checked: for rows A, B,
              // C and currentInfo [C], only C is checked and selectedUsers becomes [C].
              user.setChecked(false);

            }

            if (!ListUtil.isEmpty(currentInfo)) {
              for (String id : currentInfo) {
                for (UserInfo user : data) {
                  if (user != null) {
                    // The break stops at the first row with a matching id, so one id selects one
                    // row; an id repeated in currentInfo adds that row to selectedUsers again.
                    if (user.getId().equals(id)) {
                      selectedUsers.add(user);
                      user.setChecked(true);
                      break;
                    }
                  }
                }
              }
            }
          }
          // A null or empty response leaves the adapter empty, so the empty view set up in
          // initView stays visible.
          adapter.setNewData(data);
        }
      }

      @Override
      public void onFailed(int code, String status, String msgs) {
        dismissLoading();
        showToast(msgs);
      }
    });
  }

  @Override
  public void initView() {
    setTitleText("选择公司");
    // When the caller passes no list this is null, and loadUsers preselects nothing.
    currentInfo = (List<String>) getIntent().getSerializableExtra(CURRENT_INFO_KEY);
    String templateId = getIntent().getStringExtra(TEMPLATE_ID_KEY);
    String userId = getIntent().getStringExtra(USER_ID_KEY);
    singCheck = getIntent().getBooleanExtra(SING_CHECK_KEY, false);
    // The commit bar is hidden in single-check mode because a row tap returns by itself.
    binding.bottomLayout.setVisibility(singCheck ? View.GONE : View.VISIBLE);
    selectDataEvent = (SelectDataEvent) getIntent().getSerializableExtra(SELECT_DATA_EVENT_KEY);
    binding.commonRecyclerview.setLayoutManager(new LinearLayoutManager(context));
    binding.commonRecyclerview.setAdapter(adapter = new BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_text, new ArrayList()) {
      @Override public void convert(@NonNull BaseViewHolder helper, UserInfo item) {
        TextView nameView = ((TextView) helper.getView(R.id.item_tv_name));
        nameView.setText(item.getName());
        // The icon is reset to unchecked before the checked case because row views are reused, and
        // a reused checked row would otherwise keep the check icon.
        ViewUtil.setLeftDrawable(Utils.getContext(), nameView, R.mipmap.select_normal);
        if (item.isChecked()) {
          ViewUtil.setLeftDrawable(Utils.getContext(), nameView, R.mipmap.select_check);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The selection is replaced by the tapped row alone, so rows preselected from
            // currentInfo are not returned.
            if (singCheck) {
              selectedUsers.clear();
              selectedUsers.add(item);
              selectDataEvent.data = selectedUsers;
              EventBus.getDefault().post(selectDataEvent);
              finish();
            } else {

              if (item.isChecked()) {
                selectedUsers.remove(item);
                item.setChecked(false);
              } else {
                selectedUsers.add(item);
                item.setChecked(true);
              }
              // Rebinds only this row so its icon matches the new checked state.
              notifyItemChanged(helper.getLayoutPosition());
            }
          }
        });
      }
    });
    View emptyView = EmptyErrorViewUtils.getInstance().createEmptyView(this);
    EmptyErrorViewUtils.getInstance().showNoData(this, emptyView);

    // While the list is empty, including while loading, the adapter shows this no-data view.
    adapter.setEmptyView(emptyView);
    binding.commonBottomTvCommit.setOnClickListener(view -> onCommitClick(view));
    loadUsers(templateId, userId);
  }




  private void onCommitClick(View view) {
    // Posts whatever is selected, which may be an empty list.
    selectDataEvent.data = selectedUsers;
    EventBus.getDefault().post(selectDataEvent);
    finish();
  }

  public static void start(Context context, String templateId, String userId, ArrayList<String> currentInfo, SelectDataEvent selectDataEvent, boolean singCheck) {
    Intent intent = new Intent(context, SelectBelongCompanyActivity.class);
    intent.putExtra(TEMPLATE_ID_KEY, templateId);
    intent.putExtra(USER_ID_KEY, userId);
    intent.putExtra(CURRENT_INFO_KEY, currentInfo);
    intent.putExtra(SELECT_DATA_EVENT_KEY, selectDataEvent);
    intent.putExtra(SING_CHECK_KEY, singCheck);
    context.startActivity(intent);
  }
}
