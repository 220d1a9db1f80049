/*
 * Reuses the trip editor for one existing group, picked by the bean passed to start(), and saves
 * that group to the server instead of into the form. Only that group is registered, the group
 * count is reported as one so its main trip stays undeletable, and the add-group row is hidden.
 * After every bean in the group passes validation, the beans are sent through updateTravelItem; on
 * success the screen closes and posts itself on the default EventBus.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ToastUtils;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TravelSingleProcessActivity extends TravelProcessActivity {
    /**
     * Static like the helper; its groupIndex picks the group and must be a valid index into the
     * field's data.
     */
    private static FormDataJsonBean selectedItem;
    private List<FormDataJsonBean> processItems;

    public static void start(Context cxt, DocumentsHelper helper, FormDataJsonBean data) {
        TravelProcessActivity.documentsHelper = helper;
        selectedItem = data;
        cxt.startActivity(new Intent(cxt, TravelSingleProcessActivity.class));
    }

    @Override
    public int getCurrentGroupIndex() {
        return selectedItem.groupIndex;
    }

    @Override
    public void reloadGroups() {
        // Keeps the live list from groups, so the edited beans are the same objects that saveAll
        // sends.
        this.processItems = this.groups.get(selectedItem.groupIndex);
        this.registerGroupItems(selectedItem.groupIndex, this.processItems);
    }

    @Override
    public void saveAll() {
        Iterator iterator = this.processItems.iterator();

        while(iterator.hasNext()) {
            FormDataJsonBean item = (FormDataJsonBean)iterator.next();
            if (!this.validateItem(0, item)) {
                return;
            }
        }

        this.showLoading();
        (new BusinessServerApiImpl()).updateTravelItem(this.processItems, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo data, String msg, String json) {
                TravelSingleProcessActivity.this.hideLoading();
                TravelSingleProcessActivity.this.finish();
                ToastUtils.show("保存成功");
                EventBus.getDefault().post(TravelSingleProcessActivity.this);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                // On failure the screen stays open with the server's message, so the user can try
                // again.
                TravelSingleProcessActivity.this.hideLoading();
                ToastUtils.show(msg);
            }
        });
    }

    @Override
    public void initView(){
        super.initView();
        this.binding.mLLAdd.setVisibility(View.GONE);
    }

    @Override
    public int getGroupCount() {
        return 1;
    }
}
