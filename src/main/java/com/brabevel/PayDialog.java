/*
 * Shows a payment dialog that lists the payment methods for one order and, on confirm, hands the
 * selected method to a pay handler. onCreate inflates the layout and wires the views and handler.
 * showPay then merges the three method lists, and bindData fills the list and labels with the
 * first method preselected. The handler reports back through the PayCallback methods, which open a
 * web page, show a QR code dialog, or simply close the dialog. The loading dialog on BrabeVelSDK is
 * shown on confirm and hidden by the callbacks.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.activity.PayActivity;
import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.PayStatusCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.PayRadioButton;

import java.util.ArrayList;

public class PayDialog extends BaseDialog implements View.OnClickListener, PayCallback {
    /**
     * Assigned in onCreate through initPayHandler, so it stays null until the dialog has been
     * shown once.
     */
    public PayHandler paymentHandler;
    public PayStatusCallBack payStatusCallBack;
    public Activity activity;
    public Context context;
    public TextView goodsNameText, amountText, discountText;
    public Button payButton;
    public ImageView closeButton;
    /**
     * Replaced by the bean's list in showPay; bindData hands this same reference to the adapter
     * and indexes it on every row click.
     */
    public ArrayList<PayTypeBean> payTypes = new ArrayList<>();
    public String orderId;
    /**
     * action, type, channelName and host always describe the currently selected method: bindData
     * sets them from entry 0, and each row click overwrites them.
     */
    public String action;
    public String type;
    public String channelName;
    public String host;
    public LinearLayoutManager layoutManager;
    public RecyclerView payTypeList;
    public QrCodeDialog qrCodeDialog;

    public PayDialog(Context context, Activity activity, int themeResId) {
        super(activity, themeResId);
        this.context = context;
        this.activity = activity;
    }

    public final void initViews() {
        // Ids are resolved by name through MappingDerUtil at runtime, and onClick compares view
        // ids against the same lookups, so both places must use identical names.
        closeButton = findViewById(MappingDerUtil.getResource(activity, "id", "iv_pay_return"));
        closeButton.setOnClickListener(this);

        goodsNameText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_goods_name"));
        amountText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_details_amount"));
        discountText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_discount"));
        payButton = findViewById(MappingDerUtil.getResource(activity, "id", "btn_pay_detail_immediately"));
        payButton.setOnClickListener(this);
        payTypeList = findViewById(MappingDerUtil.getResource(activity, "id", "rv_pay_details_list"));
        payTypeList.addOnScrollListener(new RecyclerView.OnScrollListener() {
        });
    }

    public final void initPayHandler() {
        paymentHandler = new DefaultPayHandler(activity);
    }

    public void bindData(UserDataBean user) {
        layoutManager = new LinearLayoutManager(context);
        payTypeList.setLayoutManager(layoutManager);
        // A row click checks that row's radio button, copies the entry's action, type, name and
        // host into the selection fields, and publishes the name as BrabeVelSDK.payChannel.
        payTypeList.setAdapter(new PayTypeAdapter(activity, payTypes, new PayItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The radio button is found inside the row view for this position, so the clicked
                // row must currently be laid out by the manager.
                PayRadioButton payRadioButton = layoutManager.findViewByPosition(position).findViewById(MappingDerUtil.getResource(activity, "id", "rbtn_pay_details_icon_optional_box"));
                payRadioButton.setChecked(true);
                BrabeVelSDK.getInstance().payChannel = payTypes.get(position).getName();
                action = payTypes.get(position).getAction();
                type = payTypes.get(position).getType();
                channelName = payTypes.get(position).getName();
                host = payTypes.get(position).getHost();
            }
        }));
        orderId = user.getOrder_id();
        // Preselects the first method so confirming without a click still works; an empty payTypes
        // throws IndexOutOfBoundsException here.
        action = payTypes.get(0).getAction();
        type = payTypes.get(0).getType();
        channelName = payTypes.get(0).getName();
        host = payTypes.get(0).getHost();
        LogUtil.i("切换支付域名");

        // Stores the order's pay domain in SdkConfig; the close button later calls reset on the
        // same config.
        SdkConfig.getInstance().setPayDomain(user.getPay_domain());
        goodsNameText.setText("商品：" + user.getGoods_name());
        // The amount is shown with a suffix appended, e.g. an amount of 6 displays as "6元".
        amountText.setText(user.getPay_amount() + "元");
        discountText.setText("折扣：" + user.getDiscount());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void orderFailed() {
        // Only hides the loading dialog shown in onClick; this dialog stays open so another method
        // can be chosen.
        BrabeVelSDK.getInstance().loadDialog.dismiss();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    public void showPay(UserDataBean userDataBean, PayStatusCallBack payStatusCallBack) {
        // show must run first: the first show triggers onCreate, which assigns the views that
        // bindData uses.
        super.show();
        this.payStatusCallBack = payStatusCallBack;
        ArrayList<PayTypeBean> integralPay = new ArrayList<>();
        // The list order is plain pay types, then code types, then integral types. An integral
        // entry named "A" with integral 50 is renamed "A(余额：50)" before being appended.
        payTypes = userDataBean.getPay_type();
        payTypes.addAll(userDataBean.getPay_code_type());
        for (PayTypeBean object : userDataBean.getIntegral_type()) {
            object.setName(object.getName() + "(余额：" + object.getIntegral() + ")");
            integralPay.add(object);
        }
        payTypes.addAll(integralPay);

        bindData(userDataBean);
    }

    @Override
    public void addPlatformCurrencyPayment(UserDataBean data) {
        // Platform currency payment needs no extra page; it asks the SDK to check the order and
        // closes this dialog.
        BrabeVelSDK.getInstance().checkingOrder(null);
        BrabeVelSDK.getInstance().loadDialog.dismiss();
        dismiss();
    }

    @Override
    public void addPullUpPayment(UserDataBean userDataBean) {
        BrabeVelSDK.getInstance().loadDialog.dismiss();
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("url", userDataBean.getUrl());
        // A host longer than three characters, e.g. "a.com", becomes the referer; a null or
        // shorter host falls back to SdkConfig's referer.
        if (host != null && host.length() > 3) {
            intent.putExtra("referer", host);
        } else {
            intent.putExtra("referer", SdkConfig.getInstance().referer);
        }
        activity.startActivity(intent);
        dismiss();
    }

    @Override
    public void addQRCodePullUpPayment(UserDataBean userDataBean) {
        // The QR dialog is titled with the selected channel name and shows the returned URL; this
        // dialog closes behind it.
        qrCodeDialog = new QrCodeDialog(context, activity, MappingDerUtil.getResource(activity, "style", "common_dialog"));
        qrCodeDialog.showQrCode(channelName, userDataBean.getUrl());
        BrabeVelSDK.getInstance().loadDialog.dismiss();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The close button dismisses, then notifies closePay and resets SdkConfig;
        // payStatusCallBack must already be stored by showPay.
        if (id == MappingDerUtil.getResource(activity, "id", "iv_pay_return")) {
            dismiss();
            payStatusCallBack.closePay();
            SdkConfig.getInstance().reset();
        } else if (id == MappingDerUtil.getResource(activity, "id", "btn_pay_detail_immediately")) {
            BrabeVelSDK.getInstance().loadDialog.show();
            // The selected type chooses the handler call; a type other than these three calls no
            // handler, but the caching below still runs.
            if ("url".equals(type)) {
                paymentHandler.payByUrl(OrderCache.getInstance(), orderId, action, this);
            } else if ("qrcode".equals(type)) {
                paymentHandler.payByQrCode(OrderCache.getInstance(), orderId, action, this);
            } else if ("integral".equals(type)) {
                paymentHandler.payByIntegral(OrderCache.getInstance(), orderId, action, this);
            }
            LogUtil.i("拉起支付页面 缓存订单号：" + orderId);
            //记录订单
            OrderCache.cacheOrder(orderId);
            PayState.Paying = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A landscape screen selects the landscape layout; any other orientation selects portrait.
        if (BrabeVelSDK.getInstance().getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(MappingDerUtil.getResource(activity, "layout", "pay_details_landscape_layout"));
        } else {
            setContentView(MappingDerUtil.getResource(activity, "layout", "pay_details_portrait_layout"));
        }
        // Back presses and outside touches do not close the dialog; only the close button or a
        // payment callback dismisses it.
        setCancelable(false);
        // initViews must follow setContentView because findViewById searches the layout just set.
        initViews();
        initPayHandler();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
