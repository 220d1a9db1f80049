/*
 * Drives the profile screens end to end against the test server that AppTest provides. Each test
 * signs in, builds a screen with Robolectric, taps its views and then checks two things: what the
 * server store holds and what the screens show. A click that opens another screen is picked up
 * with started or waitForStart, and the next screen is built from that intent, so steps have to
 * consume started intents in the order the app fires them. Code checks go through passCaptcha,
 * which reads the picture code from the store, and through the SMS codes the store keeps per phone
 * number.
 */
package com.cydenix.invoice.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;

import com.cydenix.base.UserManager;
import com.cydenix.common.global.Global;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.me.setting.EditPhoneActivity;
import com.cydenix.invoice.ui.me.setting.EditPwdActivity;
import com.cydenix.invoice.ui.me.setting.LogoutAccountActivity;
import com.cydenix.invoice.ui.me.setting.SettingActivity;
import com.cydenix.invoice.ui.me.setting.UpdateEmailActivity;
import com.cydenix.invoice.wxapi.WXEntryActivity;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import testsupport.AppTest;

/**
 * The profile: name, phone number (with its SMS code), e-mail, avatar and password are
 * changed on their screens and shown again; the account is deleted after its SMS check.
 */
public class ProfileJobTest extends AppTest {

    /**
     * All steps share one MyInformationActivity. The phone number goes last because changing it
     * sends the app back to the main screen.
     */
    @Test
    public void profileIsChangedFieldByField() throws Exception {
        signIn();
        // The controller is kept so the screen can be paused and resumed later, which makes it
        // load the profile again.
        ActivityController<MyInformationActivity> controller = Robolectric.buildActivity(MyInformationActivity.class).setup();
        MyInformationActivity info = controller.get();
        assertEquals("张三", info.binding.myinformationTvName.getText().toString());

        // The name, for every voucher.
        info.binding.myinformationLyName.performClick();
        // started consumes the intent the click fired, so the edit screen is built with the extras
        // the info screen gave it.
        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class, started(EditNameActivity.class)).setup().get();
        name.binding.editTvName.setText("李四");
        name.getTitleBar().getRightBtn().performClick();
        // Saving opens a confirm dialog; the name is only sent once btn_pos in that dialog is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // The save goes to the server asynchronously, so the test polls until the edit screen
        // finishes.
        waitFor(name::isFinishing);
        assertEquals("李四", server.store().user().get("realname"));
        // Both the server record and the locally cached UserInfo must hold the new name.
        assertEquals("李四", UserManager.getInstance().getUserInfo().getRealname());
        // Pausing and resuming is what makes the info screen show the new name; the check before
        // this pause still saw the old text.
        controller.pause().resume();
        assertEquals("李四", info.binding.myinformationTvName.getText().toString());

        // The e-mail: the server refuses a malformed one, the screen shows the accepted one.
        info.binding.emailLy.performClick();
        UpdateEmailActivity email = Robolectric.buildActivity(UpdateEmailActivity.class, started(UpdateEmailActivity.class)).setup().get();
        email.binding.editEmail.setText("zhangsan.example.com");
        email.binding.includeBottom.commonBottomTvCommit.performClick();
        // The refusal comes back from the server, so the test waits for the toast instead of
        // reading it at once.
        waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        email.binding.editEmail.setText("lisi@example.com");
        email.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(email::isFinishing);
        assertEquals("lisi@example.com", server.store().user().get("email"));
        // The info screen already shows the accepted e-mail before any pause and resume.
        assertEquals("lisi@example.com", info.binding.emailTv.getText().toString());
        controller.pause().resume();

        // The avatar: picked from the album, cropped, uploaded, stored and shown.
        while (shadowOf(info).getNextStartedActivityForResult() != null) {
            // the screens opened so far
        }
        // The loop above has drained earlier for-result starts, so the next one recorded after the
        // click is the album. Read permission is granted first so the click can start the album.
        shadowOf(info.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        info.binding.myinformationLyAvatar.performClick();
        ShadowActivity.IntentForResult album = shadowOf(info).getNextStartedActivityForResult();
        assertNotNull("the album was opened", album);
        File picture = new File(info.getCacheDir(), "me.jpg");
        writeJpeg(picture);
        Intent chosen = new Intent();
        // The result carries the picked file's path under Matisse's selection-path extra, in the
        // same form the picker returns it.
        chosen.putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture.getPath())));
        // Delivering the album result makes the screen start a crop request for the picked file.
        shadowOf(info).receiveResult(album.intent, Activity.RESULT_OK, chosen);
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop intent names its output Uri. The test writes a JPEG into the tmp folder under
        // that Uri's last path segment, as a crop app would.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(Global.getFilePath("tmp"), output.getLastPathSegment()));
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The store's avatar starts as an empty string, and it changes only after the cropped file
        // has been uploaded.
        waitFor(() -> !"".equals(server.store().user().get("avatar")));
        String avatar = (String) server.store().user().get("avatar");
        // A stored URL on the test server's base shows the picture went through the server's
        // upload.
        assertTrue(avatar, avatar.startsWith(server.baseUrl()));
        // shownImage reads the Drawee controller's source Uri, so this waits until the view loads
        // the uploaded URL.
        waitFor(() -> avatar.equals(shownImage(info.binding.myinformationImgAvatar)));
        // Resuming again must keep the e-mail and name changed earlier, not overwrite them with
        // stale data.
        controller.pause().resume();
        assertEquals("lisi@example.com", info.binding.emailTv.getText().toString());
        assertEquals("李四", info.binding.myinformationTvName.getText().toString());
        // A crop app that writes the picture and hands back no data changes the avatar as well.
        info.binding.myinformationLyAvatar.performClick();
        // The same album result is reused, so the second round picks the same file.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, chosen);
        crop = shadowOf(info).getNextStartedActivityForResult();
        writeJpeg(new File(Global.getFilePath("tmp"), ((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        // A null data intent is the case under test. The screen must still read the file written
        // at the output Uri.
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The new upload gets a URL that differs from the first avatar's.
        waitFor(() -> !avatar.equals(server.store().user().get("avatar")));

        // Last the phone number, with the picture code and then the SMS code: the user signs in again.
        info.binding.myinformationLyPhone.performClick();
        EditPhoneActivity phone = Robolectric.buildActivity(EditPhoneActivity.class, started(EditPhoneActivity.class)).setup().get();
        phone.binding.editPwdEdPhone.setText("13900000001");
        // Asking for an SMS code first opens the picture-code dialog, which passCaptcha solves.
        phone.binding.editPwdTvCode.performClick();
        passCaptcha();
        // phoneCodes is keyed by phone number and holds the SMS code the server issued.
        waitFor(() -> server.store().phoneCodes.containsKey("13900000001"));
        // The code button turns disabled once the code has gone out.
        waitFor(() -> !phone.binding.editPwdTvCode.isEnabled());
        // Typing whichever of 000000 and 111111 differs from the issued code makes sure the code
        // is wrong. For example, an issued 000000 leads to 111111 being typed.
        phone.binding.editPwdEdCode.setText("000000".equals(server.store().phoneCodes.get("13900000001")) ? "111111" : "000000");
        phone.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The issued code is read back from the store.
        phone.binding.editPwdEdCode.setText(server.store().phoneCodes.get("13900000001"));
        phone.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(phone::isFinishing);
        assertEquals("13900000001", server.store().user().get("phone"));
        // After the change the app starts WebMainActivity with MAIN_JUMP_TYPE 100.
        Intent main = started(com.cydenix.invoice.ui.main.WebMainActivity.class);
        assertEquals(100, main.getIntExtra("MAIN_JUMP_TYPE", -1));
    }

    /**
     * Clicking the WeChat row sends an auth request. The test then builds WXEntryActivity with a
     * response bundle, as WeChat would deliver it. The server derives the unionid from the code:
     * auth-7f3a becomes wx-auth-7f3a.
     */
    @Test
    public void weChatIsBoundWithTheAuthCodeWeChatSends() {
        signIn();
        ActivityController<MyInformationActivity> controller = Robolectric.buildActivity(MyInformationActivity.class).setup();
        MyInformationActivity info = controller.get();
        info.binding.myinformationLyWx.performClick();
        // The last request handed to the WeChat API must ask for the snsapi_userinfo scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) WXAPIFactory.getLastTestReq()).scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-7f3a";
        Bundle extras = new Bundle();
        // toBundle writes the response fields into extras, the form WXEntryActivity reads them
        // from.
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class,
                new Intent(info, WXEntryActivity.class).putExtras(extras)).setup();
        waitFor(() -> "wx-auth-7f3a".equals(server.store().user().get("unionid")));
        // Once bound, the info screen shows the WeChat name.
        waitFor(() -> "张三".equals(info.binding.myinformationTvWx.getText().toString()));
        controller.pause().stop().destroy();
    }

    /**
     * A second company is created and the first one made current again, so leaving the first must
     * land the user in the second.
     */
    @Test
    public void leavingTheCompanyAsksTwice() {
        signIn();
        String first = server.store().companyId();
        String second = (String) server.store().createCompany("新星贸易有限公司", null).get("id");
        server.store().switchCompany(first);
        MyInformationActivity info = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        info.binding.groupLyName.performClick();
        // Leaving takes two dialogs: the company dialog's quit button, then a confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.mQuitGroupBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(info::isFinishing);
        // A null membership means the user no longer belongs to the first company.
        assertNull(server.store().membership(first));
        assertEquals(second, server.store().companyId());
        assertEquals(100, started(com.cydenix.invoice.ui.main.WebMainActivity.class).getIntExtra("MAIN_JUMP_TYPE", -1));
    }

    /**
     * The first two attempts are refused on the device. Their toasts are read at once without
     * waiting, and passwordUpdateAt stays null, which shows neither attempt reached the server.
     */
    @Test
    public void passwordChangeChecksTheNewPasswordFirst() {
        signIn();
        EditPwdActivity pwd = Robolectric.buildActivity(EditPwdActivity.class).setup().get();
        // 123456 has no letters, so it breaks the rule shown in the toast.
        pwd.binding.editPwdEdOldPwd.setText("abc12345");
        pwd.binding.editPwdEdPwd.setText("123456");
        pwd.binding.editPwdEdNewpwd.setText("123456");
        pwd.binding.includeBottom.commonBottomTvCommit.performClick();
        assertEquals("设置新密码，6-20位必须包含字母+数字", ShadowToast.getTextOfLatestToast());

        pwd.binding.editPwdEdPwd.setText("new12345");
        pwd.binding.editPwdEdNewpwd.setText("new12346");
        pwd.binding.includeBottom.commonBottomTvCommit.performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().user().get("passwordUpdateAt"));

        pwd.binding.editPwdEdNewpwd.setText("new12345");
        // Only matching new passwords that hold both letters and digits go to the server.
        pwd.binding.includeBottom.commonBottomTvCommit.performClick();
        waitFor(pwd::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.store().user().get("passwordUpdateAt"));
        // A changed password also sends the app back to WebMainActivity with jump type 100.
        assertEquals(100, started(com.cydenix.invoice.ui.main.WebMainActivity.class).getIntExtra("MAIN_JUMP_TYPE", -1));
    }

    @Test
    public void accountIsDeletedAfterItsSmsCheck() {
        // Deleting the account starts from the settings screen's logout row, which opens a dialog
        // holding the SMS check.
        signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.binding.settingLyLogout.performClick();
        // The SMS check dialog is found by its code field, not taken as the latest dialog, because
        // the captcha dialog opens later.
        Dialog check = shownDialogWith(R.id.ed_code);
        assertEquals("手机号：13800000000", ((TextView) check.findViewById(R.id.txt_phone)).getText().toString());
        check.findViewById(R.id.tv_code).performClick();
        passCaptcha();
        // The wait ends once the server has issued an SMS code for the signed-in number.
        waitFor(() -> server.store().phoneCodes.containsKey("13800000000"));
        // A wrong code is refused and the check stays open for the right one.
        ((TextView) check.findViewById(R.id.ed_code)).setText("000000".equals(server.store().phoneCodes.get("13800000000")) ? "111111" : "000000");
        // Confirming with the wrong code keeps the dialog open.
        check.findViewById(R.id.btn_pos).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(check.isShowing());
        ((TextView) check.findViewById(R.id.ed_code)).setText(server.store().phoneCodes.get("13800000000"));
        // With the right code the dialog starts LogoutAccountActivity asynchronously, so
        // waitForStart polls for it.
        check.findViewById(R.id.btn_pos).performClick();

        LogoutAccountActivity delete = Robolectric.buildActivity(LogoutAccountActivity.class,
                waitForStart(LogoutAccountActivity.class)).setup().get();
        // Exactly one log-off code is recorded once the SMS check has passed.
        List<Map<String, Object>> codes = server.store().list("logOffCodes");
        assertEquals(1, codes.size());
        delete.binding.tvLogout.performClick();
        // The final deletion also asks for a confirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(delete::isFinishing);
        // The token is cleared and no company membership is left.
        assertNull(server.store().user().get("token"));
        assertTrue(server.store().userCompanies().isEmpty());
        assertEquals(100, started(com.cydenix.invoice.ui.main.WebMainActivity.class).getIntExtra("MAIN_JUMP_TYPE", -1));
    }

    /** Types the picture code the server drew into the captcha dialog and confirms it. */
    static void passCaptcha() {
        // Waits until the store holds exactly one captcha, whose value is the answer typed in.
        Dialog captcha = shownDialogWith(R.id.code_verifi_et_result);
        waitFor(() -> server.store().captchas.size() == 1);
        ((TextView) captcha.findViewById(R.id.code_verifi_et_result)).setText(server.store().captchas.values().iterator().next());
        captcha.findViewById(R.id.btn_pos).performClick();
    }

    /**
     * Walks the dialogs from newest to oldest. It returns the first that is still showing and
     * contains viewId, or fails the test.
     */
    static Dialog shownDialogWith(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Going backwards makes the newest match win when older dialogs with the same view are
        // still open.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with " + viewId + " is shown");
    }

    /** The next screen started, which must be the given one. */
    static Intent started(Class<?> screen) {
        // nextStartedActivity consumes the intent, so each started intent is checked only once.
        Intent intent = nextStartedActivity();
        assertNotNull(screen.getSimpleName() + " was not started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Polls until any screen starts. The wait ends on the first started intent, so a different
     * screen makes the assertion fail.
     */
    static Intent waitForStart(Class<?> screen) {
        // A one-element array lets the lambda keep the intent it consumed.
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = nextStartedActivity()) != null);
        assertEquals(screen.getName(), found[0].getComponent().getClassName());
        return found[0];
    }

    /**
     * Returns null when the view has no controller yet; otherwise the source Uri of its image
     * request.
     */
    static String shownImage(SimpleDraweeView view) {
        PipelineDraweeController c = (PipelineDraweeController) view.getController();
        return c == null ? null : c.getImageRequest().getSourceUri().toString();
    }

    /**
     * Writes a 48 by 48 single-colour JPEG at quality 90, creating parent folders first.
     */
    private static void writeJpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 30));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
