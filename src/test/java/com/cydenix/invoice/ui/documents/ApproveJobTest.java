package com.cydenix.invoice.ui.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydenix.common.network_engine.okhttp.OkHttpHelper;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.receipts.ReceiptsFragment;
import com.cydenix.invoice.ui.receipts.WaitApprovalFragment;
import com.cydenix.invoice.util.FastClickUtils;
import com.cydenix.invoice.widget.ImagePickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/**
 * Approve with an opinion (and with a signature drawn on the pad), reject to a chosen
 * node, approve several at once; the server's document and flow change and its detail shows it.
 */
public class ApproveJobTest extends DocumentsTestBase {

    @Test
    public void approveWithOpinion() {
        Intent detailIntent = CreateDocumentJobTest.submitted();
        ExpenseAccountActivity detail = open(ExpenseAccountActivity.class, detailIntent);
        // Drains the intents the submit already queued, so the next intent read in decide is the
        // approval screen's and not an earlier screen's.
        while (nextStartedActivity() != null) {
            // screens the submit opened before this one
        }
        DocumentsDisagreeActivity approve = decide(detail, "同意");
        approve.mBinding.reasonSigningEdit.setText("费用属实");
        approve.mBinding.includeBottom.commonBottomTvCommit.performClick();
        // The commit goes to the server asynchronously, so this polls the store until the only
        // bill is adopted.
        waitFor(() -> "ADOPT".equals(bills().get(0).get("status")));

        Map<String, Object> bill = bills().get(0);
        // The department node's first check entry is the user's own approval, with the opinion as
        // its reason.
        Map<?, ?> me = checks(bill, "部门审批").get(0);
        assertEquals("ADOPT", me.get("status"));
        assertEquals("费用属实", me.get("reason"));
        // Its detail, loaded again, offers no approval any more.
        ExpenseAccountActivity again = open(ExpenseAccountActivity.class, detailIntent);
        LinearLayout buttons = again.findViewById(R.id.mBottomGroup);
        // Waits for either the bottom buttons or the agreed text, so the absence of an agree
        // button below is checked on a loaded detail.
        waitFor(() -> buttons.getChildCount() > 0 || text(again.getWindow().getDecorView(), "已同意") != null);
        assertEquals(null, text(buttons, "同意"));
        assertNotNull(bill.get("auditAt"));
    }

    /**
     * At a node with no further functions the approval screen opens straight away: the message
     * typed in the detail's box goes with the approval.
     */
    @Test
    public void approveWithLeftMessage() {
        String id = submit("费用申请单", "300");
        // An empty nodeFunc map leaves the node with no functions, which makes the agree tap open
        // EnterApproveActivity instead of DocumentsDisagreeActivity.
        server.store().update("bills", id, Map.of("nodeFunc", Map.of()));
        ExpenseAccountActivity detail = detail(id);
        waitFor(() -> CreateDocumentJobTest.buttonOrNull(detail, "同意") != null);
        ((android.widget.EditText) detail.findViewById(R.id.mLeaveMsg)).setText("请尽快付款");
        // The earlier submit taps fall inside the click guard; clearing it lets this tap through.
        FastClickUtils.clearAll();
        CreateDocumentJobTest.button(detail, "同意").performClick();
        Intent enter = waitForStarted();
        assertEquals(EnterApproveActivity.class.getName(), enter.getComponent().getClassName());
        open(EnterApproveActivity.class, enter).binding.mBtEnter.performClick();
        waitFor(() -> "ADOPT".equals(node(server.store().get("bills", id), "部门审批").get("status")));
        assertEquals("请尽快付款", checks(server.store().get("bills", id), "部门审批").get(0).get("reason"));
    }

    /**
     * A travel claim with two approval nodes, both the user's: the first is approved with a
     * signature drawn on the pad (uploaded, kept with the approval), the second rejects back to
     * the first node chosen in the node dialog, which then waits again.
     */
    @Test
    public void signThenRejectToChosenNode() {
        String id = submit("差旅报销单", "800");
        ExpenseAccountActivity detail = detail(id);
        DocumentsDisagreeActivity approve = decide(detail, "同意");
        assertEquals("签名", approve.mBinding.autographBtn.getText().toString());
        approve.mBinding.autographBtn.performClick();
        SignaturePadActivity pad = open(SignaturePadActivity.class, waitForStarted());
        // The pad's save button stays disabled until something has been drawn.
        assertTrue(!pad.viewBinding.saveBtn.isEnabled());
        // All three events share the down time t; the move at t+50 and the up at t+100 make one
        // stroke from (10,10) through (60,40) to (90,30).
        long t = SystemClock.uptimeMillis();
        pad.viewBinding.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.viewBinding.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.viewBinding.signaturePad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 90, 30, 0));
        pad.viewBinding.saveBtn.performClick();
        // The label switching to its re-sign text shows that the pad's result has reached the
        // approval screen.
        waitFor(() -> "重签".contentEquals(approve.mBinding.autographBtn.getText()));
        // The image view's tag holds the uploaded signature's value, which the approval's log
        // entry must carry as imageUrl.
        String signature = (String) approve.mBinding.imageSignatureImg.getTag();
        approve.mBinding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(() -> "ADOPT".equals(node(bills().get(0), "部门审批").get("status")));
        // Once the first node is adopted, the second node becomes the one waiting (AUDIT).
        assertEquals("AUDIT", node(bills().get(0), "财务审批").get("status"));
        assertEquals(signature, lastLog(bills().get(0)).get("imageUrl"));

        // The second node rejects, back to the first one, chosen in the node dialog.
        FastClickUtils.clearAll();
        // A fresh detail is opened because the current node changed; the guard was cleared above
        // so the tap registers.
        DocumentsDisagreeActivity reject = decide(detail(id), "不同意");
        // The target label must show its default before a tap on it opens the node dialog.
        waitFor(() -> "提交".contentEquals(reject.mBinding.dstvLabel.getText()));
        reject.mBinding.dstvLabel.performClick();
        Dialog nodes = ShadowDialog.getLatestDialog();
        RecyclerView list = nodes.findViewById(R.id.mRvRate);
        // The list only creates child views after layout, and text() searches those children.
        layout(list);
        CreateDocumentJobTest.clickableParent(text(list, "部门审批")).performClick();
        assertEquals("部门审批", reject.mBinding.dstvLabel.getText().toString());
        reject.mBinding.reasonSigningEdit.setText("金额需复核");
        reject.mBinding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(() -> "AUDIT".equals(node(bills().get(0), "部门审批").get("status")));

        Map<String, Object> bill = bills().get(0);
        assertEquals("AUDIT", bill.get("status"));
        // Rejecting back to the first node resets the later node's status to an empty string.
        assertEquals("", node(bill, "财务审批").get("status"));
        assertEquals("驳回至“部门审批”", lastLog(bill).get("title"));
        assertEquals("金额需复核", lastLog(bill).get("reason"));
        // Its detail offers the approval again, to the first node, opened once the rejection's
        // answer has reached the app.
        waitFor(() -> OkHttpHelper.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        ExpenseAccountActivity again = detail(id);
        waitFor(() -> CreateDocumentJobTest.buttonOrNull(again, "同意") != null);
        // Its history: the signed approval's details opened, the rejection's open too when tapped.
        RecyclerView form = again.findViewById(R.id.mRecyclerView);
        // History rows arrive asynchronously, so the list is laid out again on each poll.
        waitFor(() -> {
            layout(form);
            return text(form, "审批历史记录") != null;
        });
        List<android.widget.TextView> records = new ArrayList<>();
        collect(row(form, "审批历史记录"), android.widget.TextView.class, records);
        // Keeps only record titles that still end with the expand label; there should be two, for
        // the signed approval and the rejection.
        records.removeIf(r -> r.getId() != R.id.records_title || !r.getText().toString().endsWith("[展开]"));
        assertEquals(2, records.size());
        tapLabel(records.get(0));
        tapLabel(records.get(1));
        assertTrue(records.get(1).getText().toString(), records.get(1).getText().toString().endsWith("[收起]"));
    }

    /** Taps the trailing [展开]/[收起] label of a history record. */
    private static void tapLabel(android.widget.TextView title) {
        // The expand/collapse label is a ClickableSpan inside the title's text, so the first
        // span's onClick is called directly; a title without a span would throw here.
        android.text.Spanned text = (android.text.Spanned) title.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(title);
    }

    /**
     * Two documents wait for the user: in the waiting list's batch mode both are chosen at once
     * and approved in the approval screen with one opinion.
     */
    @Test
    public void approveSeveralAtOnce() {
        String first = submit("费用申请单", "300");
        String second = submit("费用申请单", "200");
        // A bare activity hosts the documents fragment; commitNow adds it synchronously, so its
        // child fragments exist on the next line.
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ReceiptsFragment documents = ReceiptsFragment.newInstance(0);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, documents).commitNow();
        // The first child fragment is taken to be the waiting list.
        WaitApprovalFragment waiting = (WaitApprovalFragment) documents.getChildFragmentManager().getFragments().get(0);
        RecyclerView toDo = waiting.binding.fmdtRecyclerview;
        waitFor(() -> toDo.getAdapter().getItemCount() == 2);

        // The function button switches the list to batch mode and check-all selects both rows, so
        // the counter reads 2.
        waiting.binding.mLlFunction.performClick();
        waiting.binding.mImgCheckAll.performClick();
        assertEquals("已选：2", waiting.binding.mTvChosenText.getText().toString());
        waiting.binding.mBtAgree.performClick();
        Intent enter = waitForStarted();
        assertEquals(EnterApproveActivity.class.getName(), enter.getComponent().getClassName());
        EnterApproveActivity batch = open(EnterApproveActivity.class, enter);
        batch.binding.mEtText.setText("同意报销");
        batch.binding.mBtEnter.performClick();
        waitFor(() -> "ADOPT".equals(server.store().get("bills", first).get("status"))
                && "ADOPT".equals(server.store().get("bills", second).get("status")));
        assertEquals("同意报销", checks(server.store().get("bills", second), "部门审批").get(0).get("reason"));
        // Nothing waits any more.
        assertEquals(0, listed("v1/bill/pageWithUserList?tabType=AUDIT").size());
    }

    /** The approval's attachment screen, recreated while open (the device turned), still hands its file back. */
    @Test
    public void attachmentScreenRecreatedStillAnswers() throws Exception {
        DocumentsDisagreeActivity approve = decide(detail(submit("费用申请单", "300")), "同意");
        approve.mBinding.fileLabel.performClick();
        // Builds the attachment screen from the started intent; recreate stands for a
        // configuration change while it is open.
        ActivityController<SelectAttachmentActivity> attach = Robolectric.buildActivity(SelectAttachmentActivity.class, waitForStarted()).setup();
        attach.recreate();
        File receipt = new File(attach.get().getCacheDir(), "receipt.pdf");
        // Writes a small file into the cache directory so the picker is given a real path.
        Files.write(receipt.toPath(), "%PDF-1.4 receipt".getBytes(StandardCharsets.UTF_8));
        ImagePickerView picker = attach.get().findViewById(R.id.asat_imagepicker);
        picker.getImagePickerRecyclerView().selectPaths(List.of(receipt.getPath()));
        // Confirms only after the one image is listed and its upload has finished.
        waitFor(() -> picker.getImages().size() == 1 && !picker.isUploading());
        attach.get().findViewById(R.id.asat_sure).performClick();
        // The attachment count on the approval screen is checked after the attachment screen is
        // fully destroyed.
        attach.pause().stop().destroy();
        assertEquals("1", approve.mBinding.fileLabel.getText().toString());
    }

    /** The user taps the decision in the document's detail: the approval screen it opens. */
    private static DocumentsDisagreeActivity decide(ExpenseAccountActivity detail, String button) {
        // The decision buttons appear only after the detail has loaded from the server.
        waitFor(() -> CreateDocumentJobTest.buttonOrNull(detail, button) != null);
        FastClickUtils.clearAll();
        CreateDocumentJobTest.button(detail, button).performClick();
        Intent enter = waitForStarted();
        assertEquals(DocumentsDisagreeActivity.class.getName(), enter.getComponent().getClassName());
        return open(DocumentsDisagreeActivity.class, enter);
    }

    private static ExpenseAccountActivity detail(String id) {
        // Opens the document in DETAILS mode for the current user; the intent this starts is read
        // straight back and opened.
        ExpenseAccountActivity.startDetail(RuntimeEnvironment.getApplication(), "DETAILS", id, me());
        return open(ExpenseAccountActivity.class, waitForStarted());
    }

    /** A document of the template submitted as the form sends it (the company admin approves each node). */
    @SuppressWarnings("unchecked")
    static String submit(String templateName, String amount) {
        // A LinkedHashMap keeps the fields in insertion order in the JSON sent.
        Map<String, Object> body = new LinkedHashMap<>();
        // Takes the id of the template with the given name; if several match, the last one wins,
        // and if none does, the budget lookup below throws on the missing templateId.
        for (Object t : (List<?>) call("GET", "v1/bill/getTemplate", null)) {
            if (templateName.equals(((Map<?, ?>) t).get("name"))) {
                body.put("templateId", ((Map<?, ?>) t).get("id"));
            }
        }
        List<Map<String, Object>> budgets = server.store().find("budgets", b -> body.get("templateId").equals(b.get("templateId")));
        // When the template has budgets, the first one is occupied, as the form would send it.
        if (!budgets.isEmpty()) {
            body.put("budgetCheckList", List.of(Map.of("budgetOccupy", List.of(Map.of("budgetId", budgets.get(0).get("id"))))));
        }
        body.put("customData", List.of(Map.of("id", "reason", "keyName", "reason", "value", "出差"),
                Map.of("id", "amount", "keyName", "amount", "value", amount)));
        // AUDIT sends the document straight into approval instead of saving it as a WAIT draft.
        body.put("status", "AUDIT");
        return (String) ((Map<String, Object>) call("POST", "v1/bill/create", StandInServer.GSON.toJson(body))).get("id");
    }

    /**
     * Returns the first flow node with the given name, or fails the test with an AssertionError
     * carrying that name.
     */
    private static Map<?, ?> node(Map<String, Object> bill, String name) {
        for (Object node : (List<?>) bill.get("flow")) {
            if (name.equals(((Map<?, ?>) node).get("flowName"))) {
                return (Map<?, ?>) node;
            }
        }
        throw new AssertionError(name);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<?, ?>> checks(Map<String, Object> bill, String name) {
        // The check entries are copied into a new list before being returned.
        return new ArrayList<>((List<Map<?, ?>>) node(bill, name).get("billFlowCheckDTOList"));
    }

    /**
     * Returns the bill's most recent operation log; an empty log list throws
     * IndexOutOfBoundsException.
     */
    private static Map<?, ?> lastLog(Map<String, Object> bill) {
        List<?> logs = (List<?>) bill.get("operateLogList");
        return (Map<?, ?>) logs.get(logs.size() - 1);
    }
}
