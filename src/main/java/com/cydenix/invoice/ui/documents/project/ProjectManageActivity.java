/*
 * Shows one or two document pages in a ViewPager, set up from Intent extras. initData reads the
 * id, type, filter, tab, page index, loaded list and entry type, adds an OtherDocumentsFragment
 * page and picks the title from the type. For PROJECT_DETAIL the pager is built only after
 * getProjectDetail answers, and a project with approval status 1 adds an overview page and shows
 * the tab bar. Every other type gets the one-page pager at once. The static launchers fill the
 * same extras that initData reads.
 */
package com.cydenix.invoice.ui.documents.project;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.cydenix.base.BaseBindingActivity;
import com.cydenix.base.model.EnumMessageType;
import com.cydenix.base.model.FilterDocumentInfo;
import com.cydenix.base.model.documents.AssociatedDataInfo;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;
import com.cydenix.base.server_api.BusinessServerApiImpl;
import com.cydenix.common.network_engine.CallBack;
import com.cydenix.invoice.databinding.ActivityProjectManageBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * # 项目管理.
 */
public class ProjectManageActivity extends BaseBindingActivity<ActivityProjectManageBinding> {

    /**
     * Extra keys shared by the launchers and initData; both sides must use the same strings.
     */
    private static final String ID_KEY = "id";
    private static final String DOCUMENTS_TYPE_KEY = "documents_Type";
    private static final String PAGE_INDEX_KEY = "PARAM_PAGE_INDEX";
    private static final String LOADED_LIST_KEY = "PARAM_LOADED_LIST";
    private static final String TAB_TYPE_KEY = "PARAM_TAB_TYPE";
    private static final String ENTRY_TYPE_KEY = "ENTYPE";
    private static final String FILTER_INFO_KEY = "FILTER_INFO";
    public static final String DETAILS_TYPE = "DETAILS";
    public static final String TYPE_ADD = "ADD";

    private String documentId;
    private String documentsType;
    /**
     * Stays DETAILS_TYPE when the ENTRY_TYPE_KEY extra is missing or empty.
     */
    private String entryType = DETAILS_TYPE;
    private FilterDocumentInfo filterInfo;
    private String currentTitle;
    private String tabType;
    /**
     * Both are passed on to OtherDocumentsFragment; pageIndex is 0 when the extra is absent, and
     * loadedList is null then.
     */
    public int pageIndex;
    public List<AssociatedDataInfo> loadedList;

    /**
     * Parallel lists: index i of each describes page i, and MyPageAdapter reads both by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();

    private BusinessServerApiImpl serverApi = new BusinessServerApiImpl();

    @Override
    public void initData() {
        documentId = getIntent().getStringExtra(ID_KEY);
        documentsType = getIntent().getStringExtra(DOCUMENTS_TYPE_KEY);
        filterInfo = (FilterDocumentInfo) getIntent().getSerializableExtra(FILTER_INFO_KEY);
        tabType = getIntent().getStringExtra(TAB_TYPE_KEY);
        pageIndex = getIntent().getIntExtra(PAGE_INDEX_KEY, 0);
        String entypeExtra = getIntent().getStringExtra(ENTRY_TYPE_KEY);
        if (!TextUtils.isEmpty(entypeExtra)) {
            entryType = entypeExtra;
        }

        // The tab bar stays hidden unless the project detail response adds a second page.
        binding.tablayout.setVisibility(View.GONE);
        loadedList = (List<AssociatedDataInfo>) getIntent().getSerializableExtra(LOADED_LIST_KEY);
        fragments.add(OtherDocumentsFragment.newInstance(documentId, documentsType, filterInfo, tabType, pageIndex, loadedList, entryType));
        tabTitles.add("项目详情");
        // Default title, replaced for the three add types below and, for PROJECT_DETAIL, by the
        // project name on success.
        setTitleText("单据详情");
        if ("PROVIDER".equals(documentsType)) {
            setTitleText("添加供应商");
        } else if ("CUSTOMER".equals(documentsType)) {
            setTitleText("添加客户");
        } else if ("PROJECT".equals(documentsType)) {
            setTitleText("新建项目");
            // Only the PROJECT type sets the right-side icon handled by onRightOtherClickListener.
            getTitleBar().setMainRightOtherDrawable(com.cydenix.invoice.R.mipmap.icon_projectmanage);
        }
        else if (EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)) {
            // 加载项目详情
            loadProjectDetail();
        }


        // For PROJECT_DETAIL the pager is built in the network callback, so the second page can be
        // added to the lists before the adapter reads them.
        if (!EnumMessageType.PROJECT_DETAIL.name().equals(documentsType)) {
            binding.viewpager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
            binding.tablayout.setupWithViewPager(binding.viewpager);
        }

    }

    private void loadProjectDetail(){
        showLoadingDialog(false);
        serverApi.getProjectDetail(documentId, new CallBack<TemplateDataTypeInfo>() {
            @Override
            public void onSuccess(TemplateDataTypeInfo model, String response, String msg) {
                hideLoading();
                // Skips updating views once the activity is finishing.
                if (isFinishing()){
                    return;
                }

                if (model != null){
                    setTitleText(model.getProjectName());

                    // Status 1 adds the overview tab; any other value, or a null model, leaves
                    // only the details page.
                    if (1 == model.getApprovalStatus()){
                        tabTitles.add("项目概况");
                        fragments.add(ProjectManageDetailFragment.Companion.newInstance(documentId));
                        binding.tablayout.setVisibility(View.VISIBLE);
                    }
                }
                // Runs on each success, including a null model, so the pager is set up even
                // without detail data.
                binding.viewpager.setAdapter(new MyPageAdapter(getSupportFragmentManager()));
                binding.tablayout.setupWithViewPager(binding.viewpager);
            }

            @Override
            public void onFailed(int code, String response, String msg) {
                if (isFinishing()){
                    return;
                }
                hideLoading();
                showToast(msg);
            }
        });


    }

    /**
     * Sends no id, so documentId is null in the new activity and the entry type is TYPE_ADD.
     */
    public static void startAdd(Context context, String documentType) {
        Intent intent = new Intent(context, ProjectManageActivity.class);
        intent.putExtra(DOCUMENTS_TYPE_KEY, documentType);
        intent.putExtra(ENTRY_TYPE_KEY, TYPE_ADD);
        context.startActivity(intent);
    }

    public static void start(Context context, String documentId, String documentType) {
        // Delegates with no filter, tab or loaded list and page index 0.
        launch(context, documentId, documentType, null, null, 0, null);
    }

    /**
     * @param filterInfo 筛选条件
     */
    public static void startWithFilter(Context context, String documentId, String documentType, FilterDocumentInfo filterInfo) {
        startWithTab(context, documentId, documentType, filterInfo, null);
    }

    public static void startWithTab(Context context, String documentId, String documentType, FilterDocumentInfo filterInfo, String tab) {
        launch(context, documentId, documentType, filterInfo, tab, 0, null);
    }

    /**
     * The cast to Serializable throws ClassCastException if the list class does not implement
     * Serializable; a null list passes.
     */
    public static void launch(Context context, String documentId, String documentType, FilterDocumentInfo filterInfo, String tab, int pageIndex, List<AssociatedDataInfo> loadedList) {
        Intent intent = new Intent(context, ProjectManageActivity.class);
        intent.putExtra(ID_KEY, documentId);
        intent.putExtra(DOCUMENTS_TYPE_KEY, documentType);
        intent.putExtra(FILTER_INFO_KEY, filterInfo);
        intent.putExtra(TAB_TYPE_KEY, tab);
        intent.putExtra(PAGE_INDEX_KEY, pageIndex);
        intent.putExtra(LOADED_LIST_KEY, (Serializable) loadedList);
        context.startActivity(intent);
    }

    /**
     * Count, titles and pages all come from the activity's lists; loadProjectDetail fills them
     * before creating this adapter.
     */
    public class MyPageAdapter extends FragmentStatePagerAdapter {

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

    }

    @Override
    public void onRightOtherClickListener(View view) {
        super.onRightOtherClickListener(view);
        // Opens ProjectMangeListActivity; initData sets the icon for this action only for the
        // PROJECT type.
        ProjectMangeListActivity.start(mContext);
    }
}
