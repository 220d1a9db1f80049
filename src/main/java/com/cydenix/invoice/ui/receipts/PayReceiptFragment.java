/*
 * A receipts list fragment that, for list types other than due-in invoices, puts a company filter
 * panel in front of the existing drop-down filter views. The panel lists the user's companies that
 * belong to the user's group. Tapping rows toggles ids in a draft set, which drives row
 * highlighting and the tab title. Confirm copies the draft into a confirmed set, closes the menu
 * and reloads. When the menu reports it closed, the draft is rebuilt from the confirmed set, so
 * unconfirmed ticks are dropped.
 */
package com.cydenix.invoice.ui.receipts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.UserManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.base.model.documents.MyReceiptsType;
import com.cydenix.invoice.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class PayReceiptFragment extends MyDocumentsFragment implements View.OnClickListener {

    public boolean showFilter = false;

    public BaseQuickAdapter<CompanyInfo, BaseViewHolder> companyAdapter;
    /**
     * Draft selection edited by row taps and reset. Rows are highlighted from this set and the tab
     * title counts it.
     */
    private Set<String> selectedCompanyIds = new HashSet<>();
    /** The companies confirmed in the panel (selectedCompanyIds is the panel's draft). */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Rows shown in the panel. The adapter is built over this same list, so a click position
     * indexes it directly.
     */
    private List<CompanyInfo> filteredCompanies = new ArrayList<>();

    /**
     * Passes the list type to the fragment in its arguments under the key "type".
     */
    public static PayReceiptFragment newInstance(String type) {
        PayReceiptFragment fragment = new PayReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFilterMenu() {
        // The company panel goes to index 0 of menuViews, ahead of the existing filter view, so
        // the views line up with the two headers "全部" and "筛选".
        if (!MyReceiptsType.isDueInInvoice(listType)) {
            View filterView = createCompanyFilterView();
            menuViews.add(0, filterView);
            String[] headList = {"全部", "筛选"};
            binding.fmdtMenu.setSelectFilterMenu(Arrays.asList(headList), menuViews, binding.fmdtMenuList);
        } else {
            String[] headList = {"筛选"};
            List<String> asList = Arrays.asList(headList);
            binding.fmdtMenu.setFilterMenu(asList, menuViews, binding.fmdtMenuList);
        }

    }

    private View createCompanyFilterView() {
        View view = getLayoutInflater().inflate(R.layout.rv_company_filter_view, null, false);
        RecyclerView rv_list = view.findViewById(R.id.rv_list);
        UserInfo user = UserManager.getInstance().getUserInfo();
        List<CompanyInfo> companyList = user.getCompanyList();
        String groupId = user.getGroupId();
        // Only companies whose group company id equals the user's group id are listed. With no
        // group id, the panel is empty.
        if (groupId != null) {
            for (CompanyInfo companyInfo : companyList) {
                if (groupId.equals(companyInfo.getGroupCompanyId())) {
                    filteredCompanies.add(companyInfo);
                }

            }
        }
        companyAdapter = new BaseQuickAdapter<CompanyInfo, BaseViewHolder>(R.layout.item_filter_company, filteredCompanies) {
            @Override
            public void convert(@NonNull @NotNull BaseViewHolder helper, CompanyInfo item) {
                helper.setText(R.id.tv_content, item.getSimpleName());
                TextView tv = helper.getView(R.id.tv_content);
                // Highlighting follows the draft set, not the confirmed one, so a tick shows at
                // once, before it is confirmed.
                if (selectedCompanyIds.contains(item.getId())) {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(requireContext(), R.color.bg_blue_4b89ed));
                    helper.setImageResource(R.id.iv_select, R.mipmap.icon_12_select);
                } else {
                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    helper.setImageResource(R.id.iv_select, R.mipmap.icon_12_select_normal);
                    helper.setTextColor(R.id.tv_content, ContextCompat.getColor(requireContext(), R.color.color_646c84));
                }
            }
        };
        // Reset clears only the draft. The confirmed set and the loaded data stay as they were
        // until OK is pressed.
        view.findViewById(R.id.invoice_filter_tv_restting).setOnClickListener(v -> {
            // 重置逻辑
            selectedCompanyIds.clear();
            updateMenuTitle();
            companyAdapter.notifyDataSetChanged();
        });

        view.findViewById(R.id.invoice_filter_tv_ok).setOnClickListener(v -> {
            // 确定逻辑
            selectedIds.clear();
            // Replaces the confirmed set with the draft. For example, draft {A, B} becomes
            // confirmed {A, B}, whatever was confirmed before.
            selectedIds.addAll(selectedCompanyIds);
            updateMenuTitle();
            binding.fmdtMenu.closeMenu();
            //获取最新数据
            resetAndReload();
        });

        companyAdapter.setOnItemClickListener((adapter, view2, position) -> onCompanyItemClick(adapter, view2, position));
        rv_list.setAdapter(companyAdapter);
        return view;
    }


    /**
     * Toggles one company id in the draft. Tapping the same row twice leaves the draft as it was.
     */
    private void onCompanyItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompanyInfo company = filteredCompanies.get(position);
        if (selectedCompanyIds.contains(company.getId())) {
            selectedCompanyIds.remove(company.getId());
        } else {
            selectedCompanyIds.add(company.getId());
        }
        updateMenuTitle();
        companyAdapter.notifyDataSetChanged();
    }

    private void updateMenuTitle() {
        // An empty draft shows "全部", and a draft of three ids shows "已选+3". The title counts the
        // draft, so it changes before confirmation.
        String title = selectedCompanyIds.isEmpty() ? "全部" : "已选+" + selectedCompanyIds.size();
        binding.fmdtMenu.setTabText(binding.fmdtMenu.leftTab, title);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setupMenuClickListener() {
        super.setupMenuClickListener();
        // The listener is only set when the company panel exists, because its callbacks use
        // companyAdapter, which createCompanyFilterView builds.
        if (!MyReceiptsType.isDueInInvoice(listType)) {
            //监听菜单的点击
            binding.fmdtMenu.setOnclickMenu(new DropDownMenu.OnclickMenu() {
                @Override
                public void onClickMenu(View view, String text) {
                    // 刷新当前选中项目的状态
                    companyAdapter.notifyDataSetChanged();
                }

                @Override
                public void onCloseMenu() {
                    // 加载选中的公司列表
                    selectedCompanyIds.clear();
                    selectedCompanyIds.addAll(selectedIds);
                    updateMenuTitle();
                }
            });
        }

    }
}
