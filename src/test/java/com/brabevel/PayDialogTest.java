/*
 * Drives the pay dialog under Robolectric against the configured backend or a local BackendStub,
 * and checks what the game sees: the rows and order text shown, the screen each pay type leads to,
 * the cached orders, the PayState.Paying flag and the answers recorded by a PayStatusCallBack.
 * Each test starts from the Activity that SdkTestSupport returns, with the order cache emptied and
 * Paying cleared, so no test sees another's orders. Backend answers reach the code on the main
 * thread, so tests call idle or idleUntil with the state they expect before asserting what follows
 * an answer.
 */
package com.brabevel;

import static com.brabevel.SdkTestSupport.idle;
import static com.brabevel.SdkTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.activity.PayActivity;
import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class PayDialogTest {
    /**
     * The configured backend address; tests compare the pay page URL and the reset pay domain
     * against it.
     */
    private static final String BACKEND = SdkConfig.getInstance().backend;
    private Activity activity;
    private PayDialog dialog;
    /**
     * Filled by the callback with one string per answer; the tests expect entries such as
     * "payFailed", "closePay" and "verified 0 o-2".
     */
    private final List<String> answers = new ArrayList<>();
    private final PayStatusCallBack payStatusCallBack = SdkTestSupport.payAnswersInto(answers);

    @Before
    public void startGame() throws Exception {
        activity = SdkTestSupport.startGame();
        // Clears orders cached by earlier tests, so each assertion on getOrders sees only this
        // test's orders.
        for (String orderId : OrderCache.getInstance().getOrders()) {
            OrderCache.getInstance().removeOrder(orderId);
        }
        PayState.Paying = false;
        // The dialog style is found by name; getIdentifier returns 0 when no such resource exists.
        dialog = new PayDialog(activity, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
    }

    /**
     * The action is built from the type, so type "url" gives "/pay/url".
     */
    private static PayTypeBean method(String name, String type, String host) {
        PayTypeBean method = new PayTypeBean();
        method.setName(name);
        method.setType(type);
        method.setAction("/pay/" + type);
        method.setHost(host);
        return method;
    }

    /** Two pay types, one code type, one integral type. */
    private void showPay(String payDomain) {
        UserDataBean user = new UserDataBean();
        user.setOrder_id("o-1");
        user.setPay_domain(payDomain);
        user.setGoods_name("60 gems");
        user.setPay_amount("6");
        user.setDiscount("9折");
        // Rows are expected in list order: pay_type first, then pay_code_type, then integral_type,
        // so 支付宝 is row 0, 微信 row 1, 扫码 row 2 and 积分 row 3.
        user.getPay_type().addAll(Arrays.asList(method("支付宝", "url", "https://shop.example"), method("微信", "qrcode", null)));
        user.getPay_code_type().add(method("扫码", "qrcode", null));
        PayTypeBean integral = method("积分", "integral", null);
        integral.setIntegral("50");
        user.getIntegral_type().add(integral);
        dialog.showPay(user, payStatusCallBack);
        // Lets the rows be laid out before the helpers below look them up by position.
        idle();
    }

    private TextView rowName(int position) {
        return dialog.layoutManager.findViewByPosition(position).findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_type_name"));
    }

    private RadioButton rowRadio(int position) {
        return dialog.layoutManager.findViewByPosition(position).findViewById(MappingDerUtil.getResource(activity, "id", "rbtn_pay_details_icon_optional_box"));
    }

    /**
     * Four rows come from two pay types, one code type and one integral type; the first row starts
     * checked, the integral row adds its balance to the name, the amount gets 元 appended, and the
     * list's parent runs VERTICAL in portrait and HORIZONTAL in landscape.
     */
    private void assertShowsTheOrder(int listOrientation) {
        assertEquals(4, dialog.payTypeList.getAdapter().getItemCount());
        assertEquals("支付宝", rowName(0).getText().toString());
        assertEquals("扫码", rowName(2).getText().toString());
        assertEquals("积分(余额：50)", rowName(3).getText().toString());
        assertTrue(rowRadio(0).isChecked());
        assertFalse(rowRadio(1).isChecked());
        assertEquals("商品：60 gems", dialog.goodsNameText.getText().toString());
        assertEquals("6元", dialog.amountText.getText().toString());
        assertEquals("折扣：9折", dialog.discountText.getText().toString());
        assertEquals(listOrientation, ((LinearLayout) dialog.payTypeList.getParent()).getOrientation());
    }

    @Test
    public void showPayListsEveryMethodAndTheOrderInPortrait() {
        showPay(BACKEND);
        assertShowsTheOrder(LinearLayout.VERTICAL);
    }

    @Test
    @Config(qualifiers = "land")
    public void showPayListsEveryMethodAndTheOrderInLandscape() {
        showPay(BACKEND);
        // Configuration reports 2 for landscape, which the "land" qualifier sets.
        assertEquals(2, BrabeVelSDK.getInstance().getScreenOrientation());
        assertShowsTheOrder(LinearLayout.HORIZONTAL);
    }

    @Test
    public void aRowClickSelectsItsMethod() {
        showPay(BACKEND);
        // The click goes to the row, not its radio button; it sets the dialog's type and the SDK's
        // payChannel to that method's type and name.
        dialog.layoutManager.findViewByPosition(1).performClick();
        idle();
        assertTrue(rowRadio(1).isChecked());
        assertFalse(rowRadio(0).isChecked());
        assertEquals("qrcode", dialog.type);
        assertEquals("微信", BrabeVelSDK.getInstance().payChannel);
    }

    @Test
    public void confirmWithAUrlMethodOpensThePayPageWithItsReferer() throws Exception {
        showPay(BACKEND);
        dialog.payButton.performClick();
        // These hold right after the click, before any answer: the loading dialog shows, o-1 is
        // cached and paying has started.
        assertTrue(BrabeVelSDK.getInstance().loadDialog.isShowing());
        assertEquals(Arrays.asList("o-1"), OrderCache.getInstance().getOrders());
        assertTrue(PayState.Paying);

        idleUntil(() -> !dialog.isShowing());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        // The expected URL is the backend's pay page for o-1, not the method's "/pay/url" action,
        // and the referer is the method's host.
        assertEquals(BACKEND + "/pay/page?order_id=o-1", intent.getStringExtra("url"));
        assertEquals("https://shop.example", intent.getStringExtra("referer"));
        assertFalse(BrabeVelSDK.getInstance().loadDialog.isShowing());
    }

    @Test
    public void confirmWithAQrCodeMethodShowsTheQrCodeOfThePayPage() throws Exception {
        showPay(BACKEND);
        // Row 2 is the code-type method 扫码.
        dialog.layoutManager.findViewByPosition(2).performClick();
        dialog.payButton.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof QrCodeDialog);

        QrCodeDialog qrCodeDialog = (QrCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("扫码", qrCodeDialog.titleText.getText().toString());
        Bitmap qrCode = ((BitmapDrawable) qrCodeDialog.qrCodeImage.getDrawable()).getBitmap();
        int[] pixels = new int[qrCode.getWidth() * qrCode.getHeight()];
        qrCode.getPixels(pixels, 0, qrCode.getWidth(), 0, 0, qrCode.getWidth(), qrCode.getHeight());
        // Decodes the shown bitmap with ZXing, so the test checks the encoded text rather than the
        // pixels.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qrCode.getWidth(), qrCode.getHeight(), pixels)))).getText();
        assertEquals(BACKEND + "/pay/page?order_id=o-1", text);
        assertFalse(dialog.isShowing());
        assertFalse(BrabeVelSDK.getInstance().loadDialog.isShowing());

        qrCodeDialog.findViewById(MappingDerUtil.getResource(activity, "id", "iv_qr_code_close")).performClick();
        assertFalse(qrCodeDialog.isShowing());
    }

    @Test
    public void anUnpaidIntegralOrderOnlyHidesTheLoadingDialog() throws Exception {
        showPay(BACKEND);
        dialog.layoutManager.findViewByPosition(3).performClick();
        dialog.payButton.performClick();
        idleUntil(() -> !BrabeVelSDK.getInstance().loadDialog.isShowing());
        assertTrue(dialog.isShowing());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void aPaidIntegralOrderIsCheckedAndLeavesTheCache() throws Exception {
        // A stub that reports every order paid.
        BackendStub paidBackend = new BackendStub(0) {
            @Override
            protected boolean isPaid(String orderId) {
                return true;
            }
        };
        try {
            // showPay sets the pay domain to the stub's address, so the later checkingOrder also
            // asks the stub.
            showPay(paidBackend.address());
            dialog.layoutManager.findViewByPosition(3).performClick();
            dialog.payButton.performClick();
            // Paying turns false only once the paid answer has removed the last cached order.
            idleUntil(() -> !PayState.Paying);
            assertFalse(dialog.isShowing());
            assertFalse(BrabeVelSDK.getInstance().loadDialog.isShowing());
            assertTrue(OrderCache.getInstance().getOrders().isEmpty());

            OrderCache.cacheOrder("o-2");
            // o-2 is paid at the stub, so it leaves the cache and checkingOrder reports
            // verificationData(0, "o-2").
            BrabeVelSDK.getInstance().checkingOrder(payStatusCallBack);
            idleUntil(() -> !answers.isEmpty());
            assertEquals(Arrays.asList("verified 0 o-2"), answers);
        } finally {
            // Runs even when an assertion fails, so the stub is always stopped.
            paidBackend.stop();
        }
    }

    @Test
    public void anUnpaidOrderCheckStaysCachedAndTellsTheGame() throws Exception {
        OrderCache.cacheOrder("o-3");
        // Only a paid answer that empties the cache clears Paying, so an unpaid one must leave it
        // true.
        PayState.Paying = true;
        BrabeVelSDK.getInstance().checkingOrder(payStatusCallBack);
        idleUntil(() -> !answers.isEmpty());
        assertEquals(Arrays.asList("payFailed"), answers);
        assertEquals(Arrays.asList("o-3"), OrderCache.getInstance().getOrders());
        assertTrue(PayState.Paying);
    }

    @Test
    public void closeTellsTheGameAndResetsThePayDomain() {
        // A pay domain under .invalid, a name reserved to never resolve; the test only checks that
        // closing puts the configured backend back.
        showPay("http://pay.invalid");
        assertEquals("http://pay.invalid", SdkConfig.getInstance().payDomain);
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("closePay"), answers);
        assertEquals(BACKEND, SdkConfig.getInstance().payDomain);
    }

    @Test
    public void payActivityLoadsThePageWithTheReferer() {
        Intent intent = new Intent(activity, PayActivity.class).putExtra("url", BACKEND + "/pay/page?order_id=o-1")
                .putExtra("referer", "https://shop.example");
        // Built straight from an intent, so the page load is checked apart from the dialog; the
        // shadow WebView records the last URL and its extra headers.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        assertEquals(BACKEND + "/pay/page?order_id=o-1", shadowOf(payActivity.webView).getLastLoadedUrl());
        assertEquals("https://shop.example", shadowOf(payActivity.webView).getLastAdditionalHttpHeaders().get("Referer"));
    }
}
