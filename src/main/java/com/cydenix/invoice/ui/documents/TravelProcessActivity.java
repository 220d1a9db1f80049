/*
 * Edits the trip groups held in the form's multi-entry bill-items field. start() stores the form's
 * DocumentsHelper statically; initView finds the field whose key is BILLITEMS and whose type is
 * MULTIPLE, and setupViews deep-copies its data into groups, a list of trip groups. Each group's
 * beans are flattened into items, the adapter's list, and each bean is tagged with its flat
 * position, its group index and its index within the group. Adding copies the field's conf
 * template as a new group, deleting drops the whole group that holds a bean, and saving validates
 * every bean before writing groups back into the field.
 */
package com.cydenix.invoice.ui.documents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseActivity;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.value.TravelProcessValue;
import com.cydenix.base.util.Util;
import com.cydenix.common.util.ToastUtils;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityTravelProcessBinding;
import com.cydenix.invoice.ui.documents.adapter.DecumentsAdapter;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.adapter.delegate.TravelWaySelectDelegate;
import com.cydenix.invoice.ui.documents.utils.DelegateUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TravelProcessActivity extends BaseActivity implements View.OnClickListener, TravelWaySelectDelegate.OnClickDelete {
    public ActivityTravelProcessBinding binding;
    private DecumentsAdapter adapter;
    /**
     * Flat list shown by the adapter, built from groups in group order.
     */
    private ArrayList<FormDataJsonBean> items;
    /**
     * Edited copy of the field's data; the field itself only changes in saveAll.
     */
    public List<List<FormDataJsonBean>> groups;
    public FormDataJsonBean formData;
    /**
     * Static so start() can pass the helper to the new activity; onDestroy() clears it once the
     * activity is finishing (a recreated one keeps it), so it is valid only while this activity
     * is alive. A screen created without it (restored after the process died) closes at once.
     */
    public static DocumentsHelper documentsHelper;

    public static void start(Context cxt, DocumentsHelper helper) {
        documentsHelper = helper;
        cxt.startActivity(new Intent(cxt, TravelProcessActivity.class));
    }

    public static void requestAddGroup(TravelProcessActivity activity) {
        activity.addGroup();
    }

    /**
     * conf holds the blank beans of one group; deep-copying keeps the new group's beans apart from
     * the template and from other groups. The copy is appended at the end of items.
     */
    private void addGroup() {
        List<FormDataJsonBean> cmp = Util.deepCopy(this.formData.getConf());
        this.groups.add(cmp);
        this.registerGroupItems(this.groups.size() - 1, cmp);
    }

    private void setupViews() {
        // reloadGroups fills items before setDataItems hands the list to the adapter.
        this.adapter = new DecumentsAdapter();
        this.binding.mRcvProcess.setLayoutManager(new LinearLayoutManager(context));
        this.groups = Util.deepCopy(this.formData.getData());
        this.items = new ArrayList();
        this.binding.mRcvProcess.setAdapter(this.adapter);
        this.binding.mLlToAddProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TravelProcessActivity.requestAddGroup(TravelProcessActivity.this);
            }
        });
        // The delegates get the helper before any row is bound.
        DelegateUtil.injectDelegates(this.adapter, documentsHelper);
        this.reloadGroups();
        this.adapter.notifyDataSetChanged();
        this.adapter.setDataItems(this.items);
    }

    /**
     * Group whose main trip is protected when only one group exists.
     */
    public int getCurrentGroupIndex() {
        return 0;
    }

    /**
     * Appends to items, so callers that rebuild must clear items first. Example: with two groups
     * of three beans, bean 0 of group 1 gets calc location 3, countLocation 1 and dataLocation 0.
     */
    public void registerGroupItems(int groupIndex, List<FormDataJsonBean> groupItems) {
        for(int i = 0; i < groupItems.size(); ++i) {
            FormDataJsonBean bean = (FormDataJsonBean)groupItems.get(i);
            this.items.add(bean);
            bean.setCalcLocation(this.items.size() - 1);
            bean.countLocation = groupIndex;
            bean.dataLocation = i;
            bean.isEnableChange = true;
        }

        // with a single group the main trip must not be deletable
        if (this.getGroupCount() == 1) {
            Iterator iterator = this.groups.get(this.getCurrentGroupIndex()).iterator();

            while(iterator.hasNext()) {
                FormDataJsonBean data = (FormDataJsonBean)iterator.next();
                if (BaseItemDelegate.TRIP_TYPE.equals(data.getType()) && "mainTrip".equals(data.getKeyName())) {
                    data.isDelete = false;
                }
            }
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Only the main trip bean gets the trip-specific check; every other bean goes to the helper's
     * validateBean.
     */
    public boolean validateItem(int groupLocation, FormDataJsonBean data) {
        TravelProcessValue travelValue;
        if (BaseItemDelegate.TRIP_TYPE.equals(data.getType()) && "mainTrip".equals(data.getKeyName())) {
            if (data.getValue() instanceof TravelProcessValue) {
                travelValue = (TravelProcessValue)data.getValue();
            } else {
                // The value may still be raw parsed JSON, so it is converted to TravelProcessValue
                // through a Gson round-trip; no value yet is checked as an empty trip.
                travelValue = data.getValue() == null ? new TravelProcessValue() : (TravelProcessValue)documentsHelper.gson.fromJson(documentsHelper.gson.toJson(data.getValue()), TravelProcessValue.class);
            }

            // isCheck() returns an error message that is empty when the trip is complete; a
            // non-empty message is shown and stops the save.
            if (!TextUtils.isEmpty(travelValue.isCheck())) {
                ToastUtils.show(travelValue.isCheck());
                return false;
            } else {
                return true;
            }
        } else {
            return documentsHelper.validateBean(data);
        }
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    /**
     * Groups are registered in order, so flat positions follow group order.
     */
    public void reloadGroups() {
        for(int i = 0; i < this.groups.size(); ++i) {
            this.registerGroupItems(i, this.groups.get(i));
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.mBtSave) {
            this.saveAll();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.binding = ActivityTravelProcessBinding.inflate(this.getLayoutInflater());
        this.setContentViewWithRoot(this.binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is still null when initView closed early or found no bills field.
        if (this.adapter != null) {
            DelegateUtil.notifyAdapterChanged(this.adapter);
        }
        if (isFinishing()) {
            documentsHelper = null;
        }
    }

    /**
     * Stops at the first invalid bean, leaving the form unchanged and the screen open. Only when
     * all beans pass are groups written back and the helper's refresh listeners set up before
     * closing.
     */
    public void saveAll() {
        for(int i = 0; i < this.groups.size(); ++i) {
            Iterator iterator = ((List)this.groups.get(i)).iterator();

            while(iterator.hasNext()) {
                FormDataJsonBean item = (FormDataJsonBean)iterator.next();
                if (!this.validateItem(i, item)) {
                    return;
                }
            }
        }

        this.formData.setData(this.groups);
        TravelProcessActivity.documentsHelper.setupRefreshListeners();
        this.finish();
        ToastUtils.show("保存成功");
    }

    @Override
    public void initView(){
        // The helper belongs to the form screen and cannot be restored; go back to the form.
        if (documentsHelper == null) {
            finish();
            return;
        }
        // The screen's @Subscribe methods receive events once it is registered.
        registerEventBus();
        setPageTitle("编辑行程");
        initToolbar();

        this.binding.mRcvProcess.setLayoutManager(new LinearLayoutManager(context));
        for (FormDataJsonBean bean : TravelProcessActivity.documentsHelper.template.getFormDataJson()) {
            // The first field that matches is used.
            if (ConstantConfig.BILLITEMS.getValue().equals(bean.getKeyName()) && ConstantConfig.MULTIPLE.getValue().equals(bean.getType())) {
                formData = bean;
                setupViews();
                break;
            }
        }

        this.binding.mBtSave.setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectDataEvent(SelectDataEvent event) {
        // event.position indexes the flat items list; the refresh type and the event are stored on
        // that bean, then the list is redrawn.
        this.items.get(event.position).refreshItem = event.refreshType;
        this.items.get(event.position).dataEvent = event;
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete(FormDataJsonBean data) {
        // With a single group nothing is deleted, in line with its main trip being marked
        // undeletable.
        if (this.groups.size() > 1) {
            Iterator groupIterator = this.groups.iterator();

            outer:
            while(groupIterator.hasNext()) {
                List<FormDataJsonBean> group = (List)groupIterator.next();
                Iterator itemIterator = group.iterator();

                while(itemIterator.hasNext()) {
                    FormDataJsonBean item = (FormDataJsonBean)itemIterator.next();
                    // Identity comparison: only the exact bean instance matches, so equal-looking
                    // beans in other groups are left alone.
                    if (item == data) {
                        // Removing during the iteration works only because the labelled break
                        // leaves both loops at once; iterating on would throw
                        // ConcurrentModificationException.
                        this.groups.remove(group);
                        break outer;
                    }
                }
            }

            // items is rebuilt so the remaining groups get fresh indices; deleting group 0 of two
            // makes the former group 1 index 0.
            this.items.clear();

            for(int i = 0; i < this.groups.size(); ++i) {
                this.registerGroupItems(i, (List)this.groups.get(i));
            }

            this.adapter.notifyDataSetChanged();
        }
    }
}
