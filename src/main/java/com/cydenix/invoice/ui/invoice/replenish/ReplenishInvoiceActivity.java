/*
 * Lets the user attach invoices to each cost record passed in through the launching intent,
 * keeping one invoice list per cost in a map keyed by cost id. A header shows the selected cost;
 * tapping it toggles an overlay list of all costs, and picking one swaps the invoice list to that
 * cost's entry. Invoices are picked in InvoiceActivity and return as an InvoiceEvent on the
 * EventBus, where any already attached to another cost are dropped before merging into the
 * selected cost's list. Submitting sends every cost that has at least one invoice id to the
 * server, then posts a DocumentsEvent and closes.
 */
package com.cydenix.invoice.ui.invoice.replenish;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.constant.Constant;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.cost.CostAddInvoiceInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.invoice.AddCostInfo;
import com.cydenix.base.model.invoice.InvoiceInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.base.server_api.InvoiceServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.common.util.ListUtil;
import com.cydenix.common.util.ViewUtil;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.ActivityReplenishInvoiceBinding;
import com.cydenix.invoice.ui.documents.ConstantConfig;
import com.cydenix.invoice.ui.documents.DocumentsEvent;
import com.cydenix.invoice.ui.documents.adapter.InvoiceBaseAdapter;
import com.cydenix.invoice.ui.invoice.InvoiceActivity;
import com.cydenix.invoice.ui.invoice.InvoiceEvent;
import com.cydenix.invoice.ui.invoice.detail.InvoiceDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ReplenishInvoiceActivity extends BaseBindingActivity<ActivityReplenishInvoiceBinding> implements View.OnClickListener{
    /**
     * Passed straight into costAdapter's constructor, so the items added in initView are the rows
     * the cost list shows.
     */
    private List<CostListInfo> costList = new ArrayList<>();
    private InvoiceBaseAdapter invoiceAdapter;
    private BaseQuickAdapter costAdapter;
    private UserInfo userInfo;
    private int type;
    /**
     * Set to the first cost in initView when the intent list is non-empty, then to whichever cost
     * row is tapped; its id picks the invoiceMap entry that adds, removals and edits go to.
     */
    private CostListInfo selectedCost;//当前选中的费用类型
    /**
     * Written only by saveInvoicesAndUpdateEmpty, so a cost that never had invoices has no entry
     * and invoiceMap.get returns null for it.
     */
    private Map<String, List<InvoiceInfo>> invoiceMap = new HashMap<>();
    private static final String COST_LIST_KEY = "COSTLIST";
    private static final String TYPE_KEY = "TYPE";
    public static final int TYPE_NORMAL = 0;
    /**
     * In this mode initView hides the overlay and the header content.
     */
    public static final int TYPE_VIEW_ONLY = 1;
    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();


    /**
     * The cost list travels as a Serializable ArrayList under COST_LIST_KEY, which initView reads
     * back with getSerializableExtra; if the type extra is absent it falls back to TYPE_NORMAL.
     */
    public static void start(Context context, ArrayList<CostListInfo> costInfoList, UserInfo userInfo, int type){
        Intent intent = new Intent(context, ReplenishInvoiceActivity.class);
        intent.putExtra(Constant.originalUserInfoKey, userInfo);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(COST_LIST_KEY, costInfoList);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setPageTitle("补录发票");
        registerEventBus();
        type = getIntent().getIntExtra(TYPE_KEY, TYPE_NORMAL);
        userInfo = (UserInfo) getIntent().getSerializableExtra(Constant.originalUserInfoKey);
        List<CostListInfo> tmp = (List<CostListInfo>) getIntent().getSerializableExtra(COST_LIST_KEY);
        // With a null or empty list no cost is selected and the header stays unbound.
        if(!ListUtil.isEmpty(tmp)){
            costList.addAll(tmp);
            selectedCost = costList.get(0);
            bindCostHeader();
        }
        // Hiding the header content also removes the only tap target that opens the cost picker.
        if(type == TYPE_VIEW_ONLY){
            binding.viewBg.setVisibility(View.GONE);
            binding.lyTop.lyTopContent.setVisibility(View.GONE);
        }
        binding.recyclerviewInvoice.setLayoutManager(new LinearLayoutManager(mContext));
        binding.recyclerviewCost.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts without data; invoices appear once a cost is picked or an InvoiceEvent is
        // applied.
        invoiceAdapter = new InvoiceBaseAdapter(null, false, false);
        binding.flAdd.setOnClickListener(this);
        binding.recyclerviewInvoice.setAdapter(invoiceAdapter);
        binding.lyTop.lyTopContent.setOnClickListener(this);
        binding.viewBg.setOnClickListener(this);
        binding.tvCommit.setOnClickListener(this);
        invoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InvoiceInfo invoiceInfo = (InvoiceInfo) adapter.getItem(position);
                if(invoiceInfo == null){
                    return;
                }
                // The detail screen gets the ids of every invoice now shown and is tagged with
                // this class's simple name, the same tag onInvoiceEvent checks before accepting an
                // event.
                AddCostInfo addCostInfo = new AddCostInfo();
                addCostInfo.setClassName(ReplenishInvoiceActivity.class.getSimpleName());
                ArrayList<String> list = new ArrayList<>();
                List<InvoiceInfo> tmp = adapter.getData();
                for(InvoiceInfo info : tmp){
                    list.add(info.getId());
                }
                InvoiceDetailActivity.launch(mContext, invoiceInfo.getId(), addCostInfo, invoiceInfo, Constant.optionSix,
                        userInfo, null, false, list);
            }
        });
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any child view click removes that row; saveInvoicesAndUpdateEmpty then writes
                // the shorter list back under the selected cost and shows the empty hint if
                // nothing is left.
                adapter.remove(position);
                invoiceAdapter.notifyDataSetChanged();
                saveInvoicesAndUpdateEmpty();
            }
        });
        costAdapter = new BaseQuickAdapter<CostListInfo, BaseViewHolder>(R.layout.item_costtype, costList) {

            @Override
            public void convert(@NonNull @NotNull BaseViewHolder helper, CostListInfo item) {
                // Counts and start time arrive as strings, so a non-numeric value throws
                // NumberFormatException here. Example: electronic "2", paper "1" and a millisecond
                // start time give "发票 (3张) /" followed by that date as yyyy-MM-dd.
                final int electronicCount = Integer.valueOf(item.getElectronicCount());
                final int paperCount = Integer.valueOf(item.getPaperCount());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                String invoiceCount = String.format("发票 (%d张) /%s", electronicCount + paperCount, format.format(new Date(Long.valueOf(item.getStartAt()))));
                helper.setText(R.id.tv_name, item.getCostTypeNumber() + "-" + item.getExpenseTypeName())
                        .setText(R.id.tv_amount, ConstantConfig.CNY.getValue() + item.getAmount())
                        .setText(R.id.tv_invoicecount, invoiceCount);
                TextView tvAmount = (TextView) helper.getView(R.id.tv_amount);
                // Each row is reset to the unselected icon first because rows are reused; only the
                // row whose id equals selectedCost's id gets the check icon.
                ViewUtil.setLeftDrawable(helper.itemView.getContext(), tvAmount, R.mipmap.select_normal);
                if(item.getId().equals(selectedCost.getId())){
                    ViewUtil.setLeftDrawable(helper.itemView.getContext(), tvAmount, R.mipmap.select_check);
                }
            }
        };
        binding.recyclerviewCost.setAdapter(costAdapter);
        // Picking a cost rebinds the header, closes the overlay, redraws rows so the check moves,
        // and shows that cost's invoices; a cost without an entry passes null to setNewData.
        costAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedCost = (CostListInfo) adapter.getItem(position);
            bindCostHeader();
            toggleRecycleCostBg();
            costAdapter.notifyDataSetChanged();
            //展示该费用类型的发票信息
            List<InvoiceInfo> list = invoiceMap.get(selectedCost.getId());
            invoiceAdapter.setNewData(list);
            invoiceAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Fills the header with the same text as a cost row, plus a down arrow beside the amount.
     */
    private void bindCostHeader(){
        if(selectedCost != null || type == TYPE_VIEW_ONLY){
            final int electronicCount = Integer.valueOf(selectedCost.getElectronicCount());
            final int paperCount = Integer.valueOf(selectedCost.getPaperCount());
            int invoiceCount = electronicCount + paperCount;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String updateTime = String.format("发票 (%d张) /%s", invoiceCount, format.format(new Date(Long.valueOf(selectedCost.getStartAt()))));
            binding.lyTop.tvName.setText(selectedCost.getCostTypeNumber() + "-" + selectedCost.getExpenseTypeName());
            binding.lyTop.tvAmount.setText(ConstantConfig.CNY.getValue() + selectedCost.getAmount());
            binding.lyTop.tvInvoicecount.setText(updateTime);
            ViewUtil.setLeftDrawable(mContext, binding.lyTop.tvAmount, R.mipmap.down_green);
        }
    }

    /**
     * Overlay and cost list always share one visibility that flips per call: visible becomes gone,
     * and gone or invisible becomes visible.
     */
    private void toggleRecycleCostBg(){
        int visibility = View.GONE;
        if(binding.viewBg.getVisibility() == View.VISIBLE){
            visibility = View.GONE;
        }else{
            visibility = View.VISIBLE;
        }
        binding.viewBg.setVisibility(visibility);
        binding.recyclerviewCost.setVisibility(visibility);
    }

    /**
     * Map.forEach in the duplicate scan needs API level N.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onInvoiceEvent(InvoiceEvent event){
        AddCostInfo addCostInfo = event.addCostInfo;
        //发票已经被选择是否已自动剔除
        if(addCostInfo == null){
            return;
        }
        // Events tagged with another class name belong to other screens and are ignored here.
        if(!ReplenishInvoiceActivity.class.getSimpleName().equals(event.addCostInfo.getClassName())){
            return;
        }
        // Collects incoming invoices whose ids are already stored under a cost other than the
        // selected one.
        List<InvoiceInfo> removeInvoiceList = new ArrayList<>();
        Map<String, List<InvoiceInfo>> cloneMap = invoiceMap;
        cloneMap.forEach((key, value) -> collectDuplicateInvoices(addCostInfo, removeInvoiceList, key, value));
        List<InvoiceInfo> list = new ArrayList<>();
        // The incoming list is rebuilt without any invoice whose id is in removeInvoiceList.
        // Example: incoming A, B, C with B stored under another cost gives A, C and a toast
        // counting 1.
        if(!ListUtil.isEmpty(removeInvoiceList)){
            for(InvoiceInfo info : addCostInfo.getList()){
                boolean add = true;
                for(InvoiceInfo info1 : removeInvoiceList){
                    if(info1.getId().equals(info.getId())){
                        add = false;
                        break;
                    }
                }
                if(add){
                    list.add(info);
                }
            }
            event.addCostInfo.setList(list);
            showToast("有" + removeInvoiceList.size() + "条重复发票被选择自动剔除");
        }
        applyAddCostResult(event.addCostInfo);
    }


    /**
     * Returns early for the selected cost's own entry, so reselecting invoices it already holds is
     * not treated as a duplicate; for each other cost, adds every incoming invoice whose id
     * matches one in that cost's list.
     */
    private void collectDuplicateInvoices(final AddCostInfo addCostInfo, final List tempList, String key, List value){
        if(selectedCost.getId().equals(key)){
            return;
        }
        if(!ListUtil.isEmpty(value)){
            for(InvoiceInfo info : addCostInfo.getList()){
                for(InvoiceInfo info1 : (List<InvoiceInfo>) value){
                    if(info.getId().equals(info1.getId())){
                        tempList.add(info);
                    }
                }
            }
        }
    }



    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onClick(View v) {
        // The picker is handed the selected cost's current invoices so it opens with them; a
        // missing or empty list is not set.
        if(v.getId() == binding.flAdd.getId()){
            AddCostInfo addCostInfo = new AddCostInfo();
            addCostInfo.setClassName(ReplenishInvoiceActivity.class.getSimpleName());
            if(selectedCost != null){
                List<InvoiceInfo> list = invoiceMap.get(selectedCost.getId());
                if(!ListUtil.isEmpty(list)){
                    addCostInfo.setList(list);
                }
            }
            InvoiceActivity.launchFull(mContext, InvoiceActivity.TYPE_SELECT, addCostInfo, userInfo,true);
        }else if(v.getId() == binding.lyTop.lyTopContent.getId()){
            // Tapping the header or the dimmed overlay both flip the cost list open or closed.
            toggleRecycleCostBg();
        }else if(v.getId() == binding.viewBg.getId()){
            toggleRecycleCostBg();
        }else if(v.getId() == binding.tvCommit.getId()){
            submitReplenish();
        }
    }

    /**
     * Does nothing without a selected cost, since the result is stored under that cost's id.
     */
    private void applyAddCostResult(AddCostInfo mAddCostInfo){
        if(selectedCost == null){
            return;
        }
        // Page type 0 merges the returned invoices into the stored list; any other page type
        // replaces the shown list with the returned one.
        if(mAddCostInfo.getPageType() == 0){
            List<InvoiceInfo> newInvoiceList = new ArrayList<>();
            List<InvoiceInfo> origin = invoiceMap.get(selectedCost.getId());
            //获取新增的发票和修改的发票
            if(ListUtil.isEmpty(origin)){
                origin = new ArrayList<>();
                newInvoiceList.addAll(mAddCostInfo.getList());
            }else{
                // Each returned invoice replaces the stored one with the same id in place, or is
                // appended when no id matches. Example: stored A, B and returned B', C give A, B',
                // C.
                for(int i = 0; i < mAddCostInfo.getList().size(); i++){
                    InvoiceInfo newInfo = mAddCostInfo.getList().get(i);
                    //编辑发票
                    boolean isEdit = false;
                    for(int j = 0; j < origin.size(); j++){
                        if(origin.get(j).getId().equals(newInfo.getId())){
                            origin.set(j, newInfo);
                            isEdit = true;
                            break;
                        }
                    }
                    //新增发票
                    if(!isEdit){
                        origin.add(newInfo);
                    }
                }
            }
            //新增发票放在列表开头
            if(newInvoiceList.size() > 0){
                origin.addAll(0, newInvoiceList);
            }
            invoiceAdapter.setNewData(origin);
        }else{
            invoiceAdapter.setNewData(mAddCostInfo.getList());
        }

        saveInvoicesAndUpdateEmpty();

    }

    private void saveInvoicesAndUpdateEmpty(){
        // Overwrites the selected cost's entry with the adapter's current data, keeping the map in
        // step with what is shown.
        invoiceMap.put(selectedCost.getId(), invoiceAdapter.getData());
        //更新发票为空的图标是否显示
        binding.tvNodata.setVisibility(View.GONE);
        if(ListUtil.isEmpty(invoiceAdapter.getData())){
            binding.tvNodata.setVisibility(View.VISIBLE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void submitReplenish(){
        List<CostAddInvoiceInfo> commitList = new ArrayList<>();
        // Builds one request item per map entry, holding that cost's id and its invoice ids;
        // entries left empty after removals are skipped.
        invoiceMap.forEach((key, value) -> {
            CostAddInvoiceInfo costAddInvoiceInfo = new CostAddInvoiceInfo();
            costAddInvoiceInfo.setCostId(key);
            List<String> ids = new ArrayList<>();
            for(InvoiceInfo info : value){
                ids.add(info.getId());
            }
            costAddInvoiceInfo.setInvoiceIds(ids);
            if(!ListUtil.isEmpty(costAddInvoiceInfo.getInvoiceIds())){
                commitList.add(costAddInvoiceInfo);
            }
        });
        // Nothing is sent when no cost has any invoice.
        if(ListUtil.isEmpty(commitList)){
            showToast("请选择需要补录的发票");
            return;
        }
        showLoading();
        // On failure the loader is hidden and the server message shown, and the screen stays open
        // with its selections intact.
        new InvoiceServerApiImpl().waitAddInvoice(commitList, new CallBack<String>() {
            @Override
            public void onFailed(int code, String response, String msg) {
                hideLoading();
                showToast(msg);
            }


            @Override
            public void onSuccess(String data, String response, String msg) {
                hideLoading();
                showToast("补录发票成功");
                // A DocumentsEvent is posted on the default EventBus before the screen finishes.
                EventBus.getDefault().post(new DocumentsEvent());
                finish();
            }
        });
    }

}
