/*
 * Shows a title over a QR code of a pay page's address, with a control that closes it.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Side in pixels of both the QR matrix and the bitmap. At 400 it needs 160000 colour entries.
     */
    private static final int QR_SIZE = 400;
    public Context context;
    public Activity activity;
    public TextView titleText;
    public ImageView qrCodeImage;

    public QrCodeDialog(Context context, Activity activity, int themeResId) {
        // The dialog is built on the Activity. The separate context argument is only stored.
        super(activity, themeResId);
        this.context = context;
        this.activity = activity;
    }

    /**
     * Views are null until onCreate has run, so the call to show must come before they are used
     * below.
     */
    public void showQrCode(String title, String url) {
        // show runs onCreate the first time, which finds the views set below.
        super.show();
        titleText.setText(title);
        try {
            // If the address cannot be encoded, the failure is logged: the title still shows, and
            // the image keeps whatever it held before.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++) {
                for (int x = 0; x < QR_SIZE; x++) {
                    // Pixels are stored row by row, so x=3, y=2 lands at 2*400+3 = 803. A set
                    // module is drawn black, every other pixel white.
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            qrCodeImage.setImageBitmap(Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            LogUtil.i("二维码生成失败：" + e);
        }
    }

    @Override
    public void onClick(View v) {
        // onClick is registered only on the close control, so any click it receives closes the
        // dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ids are found by name at run time.
        setContentView(MappingDerUtil.getResource(activity, "layout", "qr_code_dialog"));
        titleText = findViewById(MappingDerUtil.getResource(activity, "id", "tv_qr_code_title"));
        qrCodeImage = findViewById(MappingDerUtil.getResource(activity, "id", "iv_qr_code"));
        findViewById(MappingDerUtil.getResource(activity, "id", "iv_qr_code_close")).setOnClickListener(this);
    }
}
