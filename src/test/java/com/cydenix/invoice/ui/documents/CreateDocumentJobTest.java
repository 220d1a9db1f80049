package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.base.model.bank.BankCardInfo;
import com.cydenix.base.model.cost.CostListInfo;
import com.cydenix.base.model.documents.BillVoBillFlowDTO;
import com.cydenix.base.model.documents.FormDataJsonBean;
import com.cydenix.base.model.documents.SelectDataEvent;
import com.cydenix.base.model.documents.TemplateDataTypeInfo;

import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.documents.approval_flow.ApprovalFlowActivity;
import com.cydenix.invoice.ui.documents.approval_flow.CCApprovalActivity;
import com.cydenix.invoice.ui.bankaccount.AccountListActivity;
import com.cydenix.invoice.ui.costtype.CostTypeActivity;
import com.cydenix.invoice.ui.documents.associated.ApplicationMattersActivity;
import com.cydenix.invoice.ui.documents.adapter.delegate.BaseItemDelegate;
import com.cydenix.invoice.ui.documents.adapter.delegate.CompanyAccountDelegate;
import com.cydenix.invoice.ui.documents.association.AssociationListActivity;
import com.cydenix.invoice.ui.documents.associated.NewSelectAssociatedActivity;
import com.cydenix.invoice.ui.documents.contract.SelectContractActivity;
import com.cydenix.invoice.ui.organization.OrganizationActivity;
import com.cydenix.invoice.util.FastClickUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A document from a template. The template's fields show; a required field left empty
 * stops the submit with the app's message; text and amounts are filled and the calculated total
 * follows; without approvers the server asks for them (ApprovalFlowActivity), one is chosen, the
 * document is submitted and comes back in the list with its total. A draft is saved and edited.
 */
public class CreateDocumentJobTest extends DocumentsTestBase {

    @Test
    public void createFromTemplateChooseApproverSubmitAndList() {
        Intent detail = submitted();

        Map<String, Object> bill = bills().get(0);
        assertEquals("AUDIT", bill.get("status"));
        assertEquals("106.50", bill.get("amount"));
        assertEquals("客户拜访", bill.get("reason"));
        assertEquals(bill.get("id"), detail.getStringExtra("id"));

        // It comes back in my documents with its total.
        List<?> mine = listed("v1/bill/pageWithUserList?tabType=APPLY");
        assertEquals(1, mine.size());
        assertEquals(106.5, ((Map<?, ?>) mine.get(0)).get("amount"));
    }

    @Test
    public void saveDraftThenEditAndSubmit() {
        ExpenseAccountActivity form = openTemplate("通用报销单");
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        fill(list);
        button(form, "保存").performClick();
        waitFor(() -> "保存成功，您可在首页-单据中查看详情".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> draft = bills().get(0);
        assertEquals("WAIT", draft.get("status"));

        // The saved draft reloads as an editable draft (it can now be deleted): change the reason
        // and save again; the same document changes.
        waitFor(() -> buttonOrNull(form, "删除") != null);
        input(list, "报销事由").setText("客户拜访（改）");
        FastClickUtils.clearAll();
        ShadowToast.reset();
        button(form, "保存").performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(1, bills().size());
        assertEquals("客户拜访（改）", bills().get(0).get("reason"));
        assertEquals("WAIT", bills().get(0).get("status"));
    }

    /**
     * Fills the general claim, is stopped once by the empty required reason, submits, chooses
     * the user as the approver in the flow screen and confirms: the detail screen it opens next.
     */
    static Intent submitted() {
        ExpenseAccountActivity form = openTemplate("通用报销单");
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        for (String label : new String[]{"报销事由", "费用日期", "费用类型", "费用金额（CNY）", "税额（CNY）", "报销金额（CNY）",
                "费用承担部门", "同行人", "所属项目", "收款账户", "关联申请单", "冲销借款"}) {
            assertNotNull(label, row(list, label));
        }

        button(form, "提交").performClick();
        assertEquals("报销事由不能为空", ShadowToast.getTextOfLatestToast());

        fill(list);
        return submit(form);
    }

    /** Submits the form, choosing the user as the approver in the flow screen: the detail opened next. */
    static Intent submit(ExpenseAccountActivity form, String... copied) {
        FastClickUtils.clearAll(); // the user taps again later than the screen's one-second guard
        button(form, "提交").performClick();
        // No approver on the self-chosen node yet: the flow screen opens with the template's nodes.
        Intent flowIntent = waitForStarted();
        assertEquals(ApprovalFlowActivity.class.getName(), flowIntent.getComponent().getClassName());
        ApprovalFlowActivity flow = open(ApprovalFlowActivity.class, flowIntent);
        RecyclerView nodes = flow.findViewById(R.id.aea_recyclerview);
        layout(nodes);
        assertNotNull(text(nodes, "审批人"));
        // The approval node's "add" opens the organisation picker: the user approves; the copy
        // node's "add" takes the people copied.
        addToNode(nodes, "审批人", me().getRealname());
        for (String name : copied) {
            addToNode(nodes, "抄送人", name);
        }
        flow.findViewById(R.id.asad_sure).performClick();
        waitFor(() -> !bills().isEmpty());

        Intent detail = waitForStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    /** Taps the node's "add" in the flow screen and picks the person in the organisation picker. */
    private static void addToNode(RecyclerView nodes, String node, String name) {
        List<android.widget.TextView> names = new ArrayList<>();
        collect(row(nodes, node), android.widget.TextView.class, names);
        names.removeIf(t -> t.getId() != R.id.item_approval_name || !"添加".contentEquals(t.getText()));
        FastClickUtils.clearAll();
        ((View) names.get(0).getParent()).findViewById(R.id.item_approval_head_img).performClick();
        OrganizationActivity people = open(OrganizationActivity.class, waitForStarted());
        RecyclerView org = people.binding.mRlListContent;
        waitFor(() -> org.getAdapter() != null && org.getAdapter().getItemCount() > 0);
        for (String level : new String[]{"示例科技有限公司", "管理部"}) {
            named(org, level).findViewById(R.id.ll_subordinate).performClick();
        }
        named(org, name).performClick();
        people.binding.aspSure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The form's pickers: each row opens its picker screen, the choice made there is written back
     * into the form and sent on submit: department, people, project, payee account, a linked
     * approved application and an approved loan to offset.
     */
    @Test
    public void pickersWriteBackAndAreSent() {
        String project = seedProject("滨江项目");
        String department = (String) server.store().find("departments", d -> "管理部".equals(d.get("name"))).get(0).get("id");
        String colleague = colleague("李四");
        String account = (String) ((Map<?, ?>) call("POST", "v3/bank/account/create?account=6222020200001234567&name=%E5%BC%A0%E4%B8%89"
                + "&openBank=%E4%B8%AD%E5%9B%BD%E9%93%B6%E8%A1%8C", null)).get("id");
        String application = approved(ApproveJobTest.submit("费用申请单", "300"));
        String loan = approved(ApproveJobTest.submit("借款单", "500"));
        ExpenseAccountActivity form = openTemplate("通用报销单");
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        fill(list);

        DepartmentTreeActivity departments = pick(list, "费用承担部门", DepartmentTreeActivity.class);
        RecyclerView tree = departments.findViewById(R.id.mRlListContent);
        waitFor(() -> tree.getAdapter() != null && tree.getAdapter().getItemCount() > 0);
        layout(tree);
        row(tree, "示例科技有限公司").findViewById(R.id.ll_subordinate).performClick();
        layout(tree);
        clickableParent(text(tree, "管理部")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(row(list, "费用承担部门"), "管理部"));

        BelongProjectActivity projects = pick(list, "所属项目", BelongProjectActivity.class);
        RecyclerView projectRows = projects.findViewById(R.id.common_recyclerview);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) projectRows.getAdapter()).getData().size() > 0);
        layout(projectRows);
        clickableParent(text(projectRows, "滨江项目")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(row(list, "所属项目"), "滨江项目"));

        OrganizationActivity people = pick(list, "同行人", OrganizationActivity.class);
        RecyclerView org = people.binding.mRlListContent;
        waitFor(() -> org.getAdapter() != null && org.getAdapter().getItemCount() > 0);
        for (String level : new String[]{"示例科技有限公司", "管理部"}) {
            named(org, level).findViewById(R.id.ll_subordinate).performClick();
        }
        named(org, "李四").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(text(row(list, "同行人"), "李四"));

        firstRow(pick(list, "收款账户", AccountListActivity.class)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        firstRow(pick(list, "关联申请单", NewSelectAssociatedActivity.class)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server's answer for the linked application marks it: its matters can be viewed.
        waitFor(() -> text(row(list, "关联申请单"), "查看申请事项") != null);
        ApplicationMattersActivity matters = pick(list, "查看申请事项", ApplicationMattersActivity.class);
        waitFor(() -> text(matters.getWindow().getDecorView(), "申请总额：CNY 300.00") != null);
        SelectLoanActivity loans = pick(list, "冲销借款", SelectLoanActivity.class);
        firstRow(loans).performClick();
        loans.viewBinding.aslnBottomGroup.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, Object> bill = server.store().get("bills", submit(form, "李四").getStringExtra("id"));
        List<Object> sent = new ArrayList<>();
        for (Object f : (List<?>) bill.get("customDataJson")) {
            sent.add(((Map<?, ?>) f).get("value"));
        }
        assertTrue(sent.toString(), sent.contains(project));
        assertTrue(sent.toString(), sent.contains(List.of(department)));
        assertTrue(sent.toString(), sent.contains(List.of(colleague)));
        assertTrue(sent.toString(), sent.contains(List.of(account)));
        assertEquals(List.of(application), bill.get("linked"));
        assertEquals(loan, ((Map<?, ?>) ((List<?>) bill.get("loans")).get(0)).get("billBorrowId"));
        Map<?, ?> copiedTo = (Map<?, ?>) ((List<?>) bill.get("flow")).get(2);
        assertEquals("CC", copiedTo.get("type"));
        assertEquals(colleague, ((Map<?, ?>) ((List<?>) copiedTo.get("billFlowCheckDTOList")).get(0)).get("userId"));
    }

    /** The row of the picker's list whose first line starts with the name (the tree adds head counts). */
    private static View named(RecyclerView list, String name) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<android.widget.TextView> texts = new ArrayList<>();
            collect(list.getChildAt(i), android.widget.TextView.class, texts);
            for (android.widget.TextView t : texts) {
                if (t.isShown() && t.getText().toString().startsWith(name)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError(name);
    }

    /** The first row of the list the picker shows. */
    private static View firstRow(android.app.Activity picker) {
        List<RecyclerView> lists = new ArrayList<>();
        waitFor(() -> {
            lists.clear();
            collect(picker.getWindow().getDecorView(), RecyclerView.class, lists);
            lists.removeIf(l -> !l.isShown() || l.getAdapter() == null || l.getAdapter().getItemCount() == 0
                    || l.getAdapter() instanceof BaseQuickAdapter && ((BaseQuickAdapter<?, ?>) l.getAdapter()).getData().isEmpty());
            return !lists.isEmpty();
        });
        layout(lists.get(0));
        return lists.get(0).getChildAt(0);
    }

    /**
     * The people copied on a submitted document (CCApprovalActivity): added from the organisation
     * picker, sent to the server, and listed in the document's detail.
     */
    @Test
    public void copyPeopleOnSubmittedDocument() {
        String id = ApproveJobTest.submit("费用申请单", "300");
        String colleague = colleague("李四");
        CCApprovalActivity.start(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get(), id);
        CCApprovalActivity cc = open(CCApprovalActivity.class, waitForStarted());
        layout(cc.binding.recyclerview);
        cc.binding.recyclerview.getChildAt(0).findViewById(R.id.item_approval_head_img).performClick();
        OrganizationActivity people = open(OrganizationActivity.class, waitForStarted());
        RecyclerView org = people.binding.mRlListContent;
        waitFor(() -> org.getAdapter() != null && org.getAdapter().getItemCount() > 0);
        for (String level : new String[]{"示例科技有限公司", "管理部"}) {
            named(org, level).findViewById(R.id.ll_subordinate).performClick();
        }
        named(org, "李四").performClick();
        people.binding.aspSure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        layout(cc.binding.recyclerview);
        assertNotNull(text(cc.binding.recyclerview, "李四"));
        cc.binding.tvOk.performClick();
        waitFor(cc::isFinishing);
        assertEquals(List.of(colleague), server.store().get("bills", id).get("ccUserIds"));
    }

    /** The image viewer made with no list of images opens, empty. */
    @Test
    public void imageViewerWithoutImagesOpens() {
        ImageDialog viewer = new ImageDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        viewer.showAt(0);
        assertTrue(viewer.isShowing());
        viewer.dismiss();
    }

    /**
     * The itinerary editor, recreated while open (the device turned), still edits the form's trips;
     * a group added and saved with no trip chosen asks for the way of travel.
     */
    @Test
    public void itineraryEditorRecreatedKeepsTheForm() {
        ExpenseAccountActivity form = openTemplate("借款单");
        FormDataJsonBean trips = new FormDataJsonBean();
        trips.setKeyName(ConstantConfig.BILLITEMS.getValue());
        trips.setType(ConstantConfig.MULTIPLE.getValue());
        FormDataJsonBean mainTrip = new FormDataJsonBean();
        mainTrip.setKeyName("mainTrip");
        mainTrip.setType(BaseItemDelegate.TRIP_TYPE);
        trips.setConf(new ArrayList<>(List.of(mainTrip)));
        DocumentsHelper helper = new DocumentsHelper(form);
        helper.template = new TemplateDataTypeInfo();
        helper.template.setFormDataJson(new ArrayList<>(List.of(trips)));
        TravelProcessActivity.start(form, helper);
        ActivityController<TravelProcessActivity> editor = Robolectric.buildActivity(TravelProcessActivity.class, waitForStarted()).setup();
        editor.recreate();
        assertSame(trips, editor.get().formData);
        editor.get().binding.mLlToAddProcess.performClick();
        editor.get().binding.mBtSave.performClick();
        assertEquals("请选择出行方式", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.get().isFinishing());
        editor.get().finish();
        editor.pause().stop().destroy();
        assertNull(TravelProcessActivity.documentsHelper);
    }

    /**
     * Screens that take the form's helper through a static, restored after the process died (same
     * extras, no helper): each closes back to the form instead of crashing on its buttons.
     */
    @Test
    public void helperScreensRestoredWithoutHelperClose() throws Exception {
        java.lang.reflect.Field associationHelper = AssociationListActivity.class.getDeclaredField("documentsHelper");
        associationHelper.setAccessible(true);
        associationHelper.set(null, null);
        ApprovalFlowActivity.documentsHelper = null;
        TravelProcessActivity.documentsHelper = null;
        android.app.Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        CostListInfo cost = new CostListInfo();
        cost.setId("cost-1");
        Intent links = new Intent(host, AssociationListActivity.class);
        links.putExtra("billIds", "bill-1");
        links.putExtra("SELECT_DATA_EVENT", new SelectDataEvent(AssociationListActivity.class.getSimpleName()));
        links.putExtra("costInfo", cost);
        assertTrue(open(AssociationListActivity.class, links).isFinishing());

        BillVoBillFlowDTO flow = new BillVoBillFlowDTO();
        flow.setBillFlowDTOList(new ArrayList<>());
        Intent approvers = new Intent(host, ApprovalFlowActivity.class);
        approvers.putExtra("BillVoBillFlowDTO", flow);
        assertTrue(open(ApprovalFlowActivity.class, approvers).isFinishing());

        assertTrue(open(TravelProcessActivity.class, new Intent(host, TravelProcessActivity.class)).isFinishing());
    }

    /** A company account saved on the form shows when its field is first drawn, and stays its value. */
    @Test
    public void savedCompanyAccountKeptOnFirstShow() {
        ExpenseAccountActivity form = openTemplate("借款单");
        CompanyAccountDelegate delegate = new CompanyAccountDelegate();
        delegate.documentsHelper = new DocumentsHelper(form);
        CompanyAccountDelegate.ViewHolder holder = delegate.onCreateViewHolder(new FrameLayout(form));
        BankCardInfo saved = new BankCardInfo();
        saved.setId("account-1");
        saved.setAccount("6222020200001234567");
        FormDataJsonBean field = new FormDataJsonBean();
        field.setVo(saved);
        delegate.onBindItemViewHolder(holder, 0, field);
        assertEquals("account-1", field.getValue());
        assertSame(saved, field.getVo());
        assertEquals(View.VISIBLE, holder.binding.mDatvGroup1.getVisibility());
    }

    /** The contract picker started without a selection to answer still lists, and its confirm closes it. */
    @Test
    public void contractPickerWithoutSelectionOpens() {
        SelectContractActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), "添加合同", ConstantConfig.CELL_CONTRACT_COLLECTION.name(), null, me());
        SelectContractActivity picker = open(SelectContractActivity.class, waitForStarted());
        picker.findViewById(R.id.asad_sure).performClick();
        assertTrue(picker.isFinishing());
    }

    /** A colleague in the user's department. */
    private static String colleague(String name) {
        String department = (String) server.store().find("departments", d -> "管理部".equals(d.get("name"))).get(0).get("id");
        String id = (String) server.store().insert("users", new java.util.LinkedHashMap<>(Map.of("realname", name))).get("id");
        server.store().insert("members", new java.util.LinkedHashMap<>(Map.of("userId", id,
                "companyId", server.store().companyId(), "departmentId", department)));
        return id;
    }

    private static <T extends android.app.Activity> T pick(RecyclerView list, String label, Class<T> screen) {
        FastClickUtils.clearAll();
        View row = row(list, label);
        View tap = text(row, label);
        while (tap != row && !tap.hasOnClickListeners()) {
            tap = (View) tap.getParent();
        }
        // the account row opens its picker from its value, not its title
        (tap.hasOnClickListeners() ? tap : row.findViewById(R.id.mDatvLabel)).performClick();
        Intent open = waitForStarted();
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return open(screen, open);
    }

    private static String approved(String id) {
        call("POST", "v3/approval/flow/approval", "{\"billId\":\"" + id + "\",\"status\":\"1\"}");
        return id;
    }

    /** A project of the company, as the projects screen saves one. */
    private static String seedProject(String name) {
        call("POST", "v3/project/save?customData=" + java.net.URLEncoder.encode(
                "[{\"keyName\":\"name\",\"value\":\"" + name + "\"},{\"keyName\":\"code\",\"value\":\"P001\"}]",
                java.nio.charset.StandardCharsets.UTF_8), null);
        return (String) server.store().list("projects").get(0).get("id");
    }

    /** SelectDataTypeActivity, a tap on the template: the form it opens. */
    static ExpenseAccountActivity openTemplate(String name) {
        SelectDataTypeActivity select = open(SelectDataTypeActivity.class, null);
        RecyclerView groups = select.findViewById(R.id.common_recyclerview);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        layout(groups);
        View templateName = text(groups, name);
        assertNotNull(name, templateName);
        clickableParent(templateName).performClick();
        Intent open = waitForStarted();
        assertEquals(ExpenseAccountActivity.class.getName(), open.getComponent().getClassName());
        ExpenseAccountActivity form = open(ExpenseAccountActivity.class, open);
        RecyclerView list = form.findViewById(R.id.mRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0 && buttonOrNull(form, "提交") != null);
        return form;
    }

    static void fill(RecyclerView list) {
        input(list, "报销事由").setText("客户拜访");
        // The cost type is picked in the cost-type screen the row opens: a type, then its leaf.
        clickableParent(text(row(list, "费用类型"), "费用类型")).performClick();
        Intent pick = waitForStarted();
        assertEquals(CostTypeActivity.class.getName(), pick.getComponent().getClassName());
        CostTypeActivity picker = open(CostTypeActivity.class, pick);
        RecyclerView levels = picker.findViewById(R.id.city_recyclerview);
        waitFor(() -> levels.getAdapter().getItemCount() > 0);
        for (String level : new String[]{"01-交通费", "0102-火车票"}) {
            layout(levels);
            clickableParent(text(levels, level)).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(text(row(list, "费用类型"), "交通费/火车票"));
        input(list, "费用金额（CNY）").setText("100");
        input(list, "税额（CNY）").setText("6.5");
        waitFor(() -> input(list, "报销金额（CNY）").getText().toString().replace(",", "").startsWith("106.5"));
    }

    static View button(ExpenseAccountActivity form, String name) {
        View b = buttonOrNull(form, name);
        assertNotNull(name, b);
        return b;
    }

    static View buttonOrNull(ExpenseAccountActivity form, String name) {
        LinearLayout group = form.findViewById(R.id.mBottomGroup);
        return text(group, name);
    }

    static View clickableParent(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        assertTrue(v.hasOnClickListeners());
        return v;
    }
}
