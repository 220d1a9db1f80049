/*
 * Walks a run of StartActivity launches, each of which sees what the previous one left behind. The
 * consent flag "app_user_private_protocol" and the guide flag "showGuide" are kept in Hawk, and
 * the signed-in user is kept in UserManager. The splash routes only after a countdown, so the test
 * advances the main looper's clock with idleFor instead of sleeping, then reads where it went with
 * nextStarted.
 */
package com.cydenix.invoice.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cydenix.base.UserManager;
import com.cydenix.base.constant.AppConfigManager;
import com.cydenix.base.model.CompanyInfo;
import com.cydenix.base.model.UserInfo;
import com.cydenix.invoice.R;
import com.cydenix.invoice.ui.guide.GuideActivity;
import com.cydenix.invoice.ui.guide.GuideFragment;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

import java.time.Duration;


/**
 * The start: the splash fetches the app config and asks for the privacy consent; disagree
 * closes the app; agree runs the countdown into the three-page guide, whose last page opens the
 * login screen; later starts go straight to the login screen, or with a signed-in user to the main
 * screen.
 */
public class StartJobTest extends AppTest {

    @Test
    public void startAsksConsentThenGuideThenLogin() {
        // A fresh install: the config is fetched and the consent dialog shows; disagree closes.
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The dialog is looked up only after the asynchronous config fetch has finished.
        waitFor(() -> AppConfigManager.getInstance().getConfig() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull(consent);
        assertTrue(consent.isShowing());
        // The consent reads in the code's own language.
        assertEquals("同意并继续", ((android.widget.TextView) consent.findViewById(R.id.btn_pos)).getText().toString());
        consent.findViewById(R.id.btn_neg).performClick();
        assertTrue(first.isFinishing());
        // Disagreeing stores nothing: the flag still reads its default of false.
        assertFalse(Hawk.get("app_user_private_protocol", false));

        // Agree: the consent is stored and the countdown opens the guide.
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        assertTrue(Hawk.get("app_user_private_protocol", false));
        // Three seconds of looper time lets the countdown run out; before that no screen has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent guide = nextStarted();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(second.isFinishing());

        // The guide's last page opens the login screen.
        ActivityController<GuideActivity> guideController = Robolectric.buildActivity(GuideActivity.class, guide).setup();
        GuideActivity guideActivity = guideController.get();
        // Index 2 is the third and last page; passing false skips the scroll animation, and the
        // idle lets the pager create that page's fragment.
        guideActivity.binding.viewpager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View ok = lastGuidePage(guideActivity).getView().findViewById(R.id.guide_tv_ok);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        assertTrue(Hawk.get("showGuide", false));
        assertEquals("com.cydenix.mine.login.LoginActivity", nextStarted().getComponent().getClassName());
        assertTrue(guideActivity.isFinishing());
        guideController.pause().stop().destroy();

        // A second start, consent and guide done, goes to the login screen without a dialog.
        ShadowDialog.reset();
        Robolectric.buildActivity(StartActivity.class).setup();
        // Consent is already stored, so this launch skips the dialog and goes straight to the
        // countdown.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("com.cydenix.mine.login.LoginActivity", nextStarted().getComponent().getClassName());

        // With a signed-in user it goes to the main screen.
        UserInfo user = new UserInfo();
        user.setId("u1");
        user.setToken("t1");
        CompanyInfo company = new CompanyInfo();
        company.setId("c1");
        user.setCompany(company);
        // A user with id, token and company counts as signed in here, so the next launch routes to
        // WebMainActivity instead of login.
        UserManager.getInstance().setUserInfo(user);
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("com.cydenix.invoice.ui.main.WebMainActivity", nextStarted().getComponent().getClassName());
    }

    /**
     * Matches on the "index" argument, so every GuideFragment must carry arguments; if none
     * matches, the AssertionError fails the test with a readable message.
     */
    private static GuideFragment lastGuidePage(GuideActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GuideFragment && f.getArguments().getInt("index") == 2) {
                return (GuideFragment) f;
            }
        }
        throw new AssertionError("the guide's last page is not shown");
    }

    /**
     * Each call consumes one started intent, so consecutive launches are read in order.
     */
    private static Intent nextStarted() {
        Intent intent = nextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

}
