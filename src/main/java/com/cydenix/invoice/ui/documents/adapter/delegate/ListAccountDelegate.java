/*
 * Shows a list of bank accounts inside a form item, using a nested RecyclerView. The inner
 * BaseQuickAdapter is created on the first bind and kept on item.quickAdapter, so later binds
 * reattach the same adapter and its data instead of building a new one. Account rows are filled
 * only in approval mode, from item.getList() converted through Gson to BankCardInfo objects. Each
 * bind ends by clearing item.refreshItem.
 */
package com.cydenix.invoice.ui.documents.adapter.delegate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.common.ImageLoader;
import com.cydenix.common.util.ListUtil;
import com.cydenix.components.widget.MyLinearLayoutManager;
import com.cydenix.invoice.R;
import com.cydenix.invoice.databinding.DelegateListAccountBinding;
import com.cydenix.invoice.ui.documents.utils.InjectInterface;
import com.cydenix.invoice.util.BankUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.auto.service.AutoService;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

@AutoService(InjectInterface.class)
public class ListAccountDelegate extends BaseItemDelegate<FormDataJsonBean, ListAccountDelegate.ViewHolder> {

    @Override
    public boolean isForViewType(FormDataJsonBean news, int position) {
        // Claims the items whose type maps, through resolveTypeConstant, to LIST_ACCOUNT_TYPE.
        return BaseItemDelegate.LIST_ACCOUNT_TYPE.equals(resolveTypeConstant(news.getType()));
    }
    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position, FormDataJsonBean item) {
        // Keeps this holder out of the RecyclerView pool, so the nested list set up here stays
        // with this item.
        holder.setIsRecyclable(false);

        holder.binding.markMust9.setVisibility(item.isRequired() ? View.VISIBLE:View.GONE);
        holder.binding.dctvTitle.setText(item.getText());

        BaseQuickAdapter<BankCardInfo, BaseViewHolder> quickAdapter;
        // The first bind builds the adapter with MyLinearLayoutManager. Later binds reuse the
        // stored adapter under a plain LinearLayoutManager.
        if (item.quickAdapter == null) {
            holder.binding.dctvRecyclerView.setLayoutManager(new MyLinearLayoutManager(holder.binding.dctvRecyclerView.getContext()));
            quickAdapter = new BaseQuickAdapter<BankCardInfo, BaseViewHolder>(R.layout.delegate_account_type_view, null) {
                @Override
                public void convert(BaseViewHolder holder, BankCardInfo dataInfo) {
                    // Each row sets fixed visibilities for the two groups and the change icon
                    // before its content is filled.
                    holder.setGone(R.id.mDatvGroup1, true)
                            .setGone(R.id.mDatvGroup2, false)
                            .setGone(R.id.mImgChange, false);
                    // Without a logo DTO the image is cleared, so a reused row never shows the
                    // previous account's logo.
                    if(dataInfo.getBankAccountLogoDTO()!=null) {
                        ImageLoader.loadImage(dataInfo.getBankAccountLogoDTO().getSmallLogo(), holder.getView(R.id.mDatvImg));
                    } else {
                        ((SimpleDraweeView) holder.getView(R.id.mDatvImg)).setImageDrawable(null);
                    }
                    BankUtils.setAccountText(holder.getView(R.id.mDatvCard), dataInfo);
                    BankUtils.setDisplayText(holder.getView(R.id.mDatvName1), dataInfo);
                    BankUtils.updateVisibility(holder.getView(R.id.mDatvBank), dataInfo);
                    BankUtils.updateVisibility(holder.getView(R.id.mDatvBranch), dataInfo);
                    // The branch text is reset to empty first and set, with a leading middle dot,
                    // only when a sub-bank name exists. This stops a reused row from keeping an
                    // old branch.
                    holder.setText(R.id.mDatvBank, dataInfo.getOpenBank()).setText(R.id.mDatvBranch, "");
                    if(!TextUtils.isEmpty(dataInfo.getSubOpenBank())) {
                        holder.setText(R.id.mDatvBranch,"·"+dataInfo.getSubOpenBank());
                    }
                }
            };
            holder.binding.dctvRecyclerView.setAdapter(quickAdapter);
            item.quickAdapter = quickAdapter;
        }else{
            holder.binding.dctvRecyclerView.setLayoutManager(new LinearLayoutManager(holder.binding.dctvRecyclerView.getContext()));
            quickAdapter = (BaseQuickAdapter<BankCardInfo, BaseViewHolder>) item.quickAdapter;
            holder.binding.dctvRecyclerView.setAdapter(quickAdapter);
        }
        //初始化数据
        if(documentsHelper.isApprovalMode()) {
            // In approval mode the required mark is always hidden.
            holder.binding.markMust9.setVisibility(View.GONE);
            try{
                // The list is round-tripped through Gson into List<BankCardInfo>. An empty or null
                // result leaves the adapter's current rows in place, and any conversion error is
                // logged and leaves them unchanged as well.
                if(item.getList()!=null && item.getList() instanceof List){
                    Type listBanks = new TypeToken<List<BankCardInfo>>() {}.getType();
                    List<BankCardInfo> listData = documentsHelper.gson.fromJson(documentsHelper.gson.toJson(item.getList()), listBanks);
                    if(!ListUtil.isEmpty(listData)){
                        quickAdapter.setNewData(listData);
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // The refresh marker is cleared on every bind, whatever the mode.
        item.refreshItem = -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        DelegateListAccountBinding binding = DelegateListAccountBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public DelegateListAccountBinding binding;

        public ViewHolder(@NonNull View view, DelegateListAccountBinding mBinding) {
            super(view);
            this.binding = mBinding;
        }
    }
}
