/*
 * Robolectric tests for the SDK's on-screen pieces: the notice popup and its JavaScript screenshot
 * bridge, the activity that explains and requests permissions, the verification-code countdown
 * button, and the clause link with its web dialog. @Before starts a fresh game through
 * SdkTestSupport.startGame before every test. Callback results are gathered into the shared
 * answers list, so their order can be checked. Work posted to the main looper runs only when
 * idle() or an explicit idleFor drains it, so each assertion that depends on posted work comes
 * after such a call.
 */
package com.brabevel;

import static com.brabevel.SdkTestSupport.idle;
import static com.brabevel.SdkTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brabevel.yysdk.activity.PermissionsActivity;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.VerificationCodeTextView;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.view.ClauseSpans;
import com.cmic.sso.sdk.view.WebDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private Activity activity;
    /**
     * Callback results in the order they arrive: the popup's pass callback adds "onPass" and the
     * permission listener adds "result N".
     */
    private final List<String> answers = new ArrayList<>();

    @Before
    public void startGame() throws Exception {
        activity = SdkTestSupport.startGame();
    }

    /**
     * Builds a popup for a user whose open URL is fixed and whose close-game flag comes from the
     * argument. It shows the popup with a pass callback that records "onPass", then drains the
     * main looper so the page load and view setup have run before the caller asserts.
     */
    private WebPopupDialog showPopup(boolean closesGame) {
        UserDataBean user = new UserDataBean();
        user.setOpen_url("https://notice.example/today");
        user.setIs_close_game(closesGame);
        // The dialog style is resolved at run time by resource type and name, not through a
        // generated R constant.
        WebPopupDialog popup = new WebPopupDialog(activity, MappingDerUtil.getResource(activity, "style", "common_dialog"), user);
        popup.showPopup(() -> answers.add("onPass"));
        idle();
        return popup;
    }

    @Test
    public void popupLoadsTheNoticeWithTheBridgeAndCloseLetsTheGameGoOn() {
        WebPopupDialog popup = showPopup(false);
        assertEquals("https://notice.example/today", shadowOf(popup.webView).getLastLoadedUrl());
        // The page gets a bridge registered under the name WapJs; the screenshot test reaches it
        // the same way.
        assertTrue(shadowOf(popup.webView).getJavascriptInterface("WapJs") instanceof WebPopupDialog.ScreenShotBridge);

        // With the close-game flag off, tapping close dismisses the popup and runs the pass
        // callback exactly once.
        popup.findViewById(MappingDerUtil.getResource(activity, "id", "iv_popup_close")).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Arrays.asList("onPass"), answers);
    }

    @Test
    public void closingAGameEndingPopupExitsThroughTheChannel() {
        // With the flag on, closing leaves the popup showing and never calls the pass callback.
        // Instead a user report with dataType=5 is logged, the same type that exitGame submits in
        // ChannelTest.
        WebPopupDialog popup = showPopup(true);
        popup.findViewById(MappingDerUtil.getResource(activity, "id", "iv_popup_close")).performClick();
        idle();
        assertTrue(popup.isShowing());
        assertTrue(answers.isEmpty());
        List<String> reports = logs("ShunChenVUser");
        // The whole report list is the failure message, so a mismatch shows everything that was
        // logged; only the newest report is checked.
        assertTrue(reports.toString(), reports.get(reports.size() - 1).contains("dataType=5"));
    }

    @Test
    public void screenShotSavesAPngUnderPicturesAndANameOutsideWritesNothing() {
        WebPopupDialog popup = showPopup(false);
        // The bridge is taken from the WebView shadow rather than built here, so it is the same
        // instance the page would call.
        WebPopupDialog.ScreenShotBridge bridge = (WebPopupDialog.ScreenShotBridge) shadowOf(popup.webView).getJavascriptInterface("WapJs");
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");

        // A name with a parent-directory step would resolve outside Pictures; the test checks that
        // no file appears there and that no toast is shown.
        bridge.screenShot("../x");
        idle();
        assertFalse(new File(Environment.getExternalStorageDirectory(), "x.png").exists());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // A plain name is saved as shot.png inside Pictures with non-zero length and a fixed
        // confirmation toast is shown. The newest broadcast then asks the media scanner to index
        // that exact file.
        bridge.screenShot("shot");
        idle();
        assertTrue(new File(pictures, "shot.png").length() > 0);
        assertEquals("已截图，请前往手机图册查看", ShadowToast.getTextOfLatestToast());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(pictures, "shot.png")), scan.getData());
    }

    @Test
    public void permissionsActivityExplainsRequestsAndReportsTheAnswer() {
        // The listener gets one int per finished request; it is recorded as "result N" so the
        // whole sequence can be checked at the end.
        PermissionResultNotifier.setListener(result -> answers.add("result " + result));
        String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
        // The permissions to ask for travel in the "permission" extra as a string array.
        Intent intent = new Intent(activity, PermissionsActivity.class).putExtra("permission", phoneState);

        // setup() takes the activity through create, start and resume. It then shows an
        // explanation dialog for the phone-state permission and requests it with code 100101.
        PermissionsActivity granted = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        assertEquals("用于识别设备，保证运营商免流服务，用于账号登录、安全保障等功能",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(100101, shadowOf(granted).getLastRequestedPermission().requestCode);
        // The result is passed in directly with the same code and permissions; a grant finishes
        // the activity and reports 1.
        granted.onRequestPermissionsResult(100101, phoneState, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(granted.isFinishing());

        // A denial also finishes the activity, but it reports 0.
        PermissionsActivity denied = Robolectric.buildActivity(PermissionsActivity.class, intent).setup().get();
        denied.onRequestPermissionsResult(100101, phoneState, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());

        // Two permissions with one denied still report 0, so a partial grant counts as a refusal.
        String[] phoneAndStorage = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionsActivity partly = Robolectric.buildActivity(PermissionsActivity.class,
                new Intent(activity, PermissionsActivity.class).putExtra("permission", phoneAndStorage)).setup().get();
        partly.onRequestPermissionsResult(100101, phoneAndStorage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // Three activities give three results in order: granted 1, denied 0, partly granted 0.
        assertEquals(Arrays.asList("result 1", "result 0", "result 0"), answers);
    }

    @Test
    public void verificationCodeCountsDownOnceAndResets() {
        VerificationCodeTextView button = new VerificationCodeTextView(activity);
        button.startCountDown();
        // Advancing the main looper clock by one second ticks the timer once. The label then reads
        // 59s, the text takes the yy_login_forget_password colour, and the button stops taking
        // clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());
        assertEquals(activity.getResources().getColor(MappingDerUtil.getResource(activity, "color", "yy_login_forget_password")),
                button.getCurrentTextColor());
        assertFalse(button.isClickable());

        // A second start during the countdown keeps the existing timer object instead of creating
        // another one.
        Object timer = button.mCountDownTimer;
        button.startCountDown();
        assertSame(timer, button.mCountDownTimer);

        // reset restores the default label, the yy_login_sign_up_now colour and clickability.
        button.reset();
        assertEquals("获取验证码", button.getText().toString());
        assertEquals(activity.getResources().getColor(MappingDerUtil.getResource(activity, "color", "yy_login_sign_up_now")),
                button.getCurrentTextColor());
        assertTrue(button.isClickable());
    }

    @Test
    public void clauseLinkOpensItsWebDialogInTheClauseColour() {
        WebDialog first = new WebDialog(activity, "https://terms.example/a");
        WebDialog second = new WebDialog(activity, "https://terms.example/b");
        ClauseSpans.FirstDialogSpan link = new ClauseSpans.FirstDialogSpan(activity, new ArrayList<>(Arrays.asList(first, second)));
        // onClick accepts a null view. It shows the first dialog in the list and leaves the second
        // hidden.
        link.onClick(null);
        assertTrue(first.isShowing());
        assertFalse(second.isShowing());

        // The paint starts underlined, so the test can see updateDrawState turn the underline off
        // and apply the clause colour from the auth theme config.
        TextPaint paint = new TextPaint();
        paint.setUnderlineText(true);
        link.updateDrawState(paint);
        assertFalse(paint.isUnderlineText());
        assertEquals(AuthnHelper.getInstance(activity).getAuthThemeConfig().getClauseColor(), paint.getColor());
    }

    /**
     * Returns the first view in the dialog's window whose text matches. If nothing matches,
     * found.get(0) throws IndexOutOfBoundsException and the test fails.
     */
    private static View control(WebDialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void webDialogBackAndCloseCloseItAndLinksStayInside() {
        WebDialog dialog = new WebDialog(activity, "https://terms.example/a");
        // Creating the dialog already loads its URL into the dialog's WebView.
        WebView webView = WebDialog.getWebView(dialog);
        assertEquals("https://terms.example/a", shadowOf(webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The client claims this navigation by returning true and loads it in the same WebView, so
        // the new URL becomes the last one loaded.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://terms.example/c"));
        assertEquals("https://terms.example/c", shadowOf(webView).getLastLoadedUrl());

        // Each control is tried on a freshly shown dialog, because the previous click dismissed
        // it; the control's text is the failure message.
        for (String control : new String[]{"返回", "关闭"}) {
            dialog.show();
            control(dialog, control).performClick();
            assertFalse(control, dialog.isShowing());
        }
    }
}
