/*
 * Shows a non-cancelable dialog whose WebView loads the open URL from the user data and exposes a
 * JavaScript bridge named WapJs. Through that bridge the page can save a screenshot of the dialog.
 * showPopup shows the dialog, which triggers onCreate to inflate and configure the WebView, then
 * stores the callback and loads the page. Closing either exits the game or dismisses the dialog,
 * and a dismiss with a stored callback notifies it through onPass.
 */
package com.brabevel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.bean.UserDataBean;
import com.brabevel.yysdk.callback.MethodPasserCallBack;
import com.brabevel.yysdk.utils.MappingDerUtil;

import java.io.File;
import java.io.FileOutputStream;

public class WebPopupDialog extends BaseDialog implements View.OnClickListener {

    public final UserDataBean userData;
    public Activity activity;
    public MethodPasserCallBack callback;
    public WebView webView;

    public WebPopupDialog(Activity activity, int themeResId, UserDataBean user) {
        super(activity, themeResId);
        this.activity = activity;
        this.userData = user;
    }

    public void showPopup(MethodPasserCallBack callback) {
        super.show();
        this.callback = callback;
        // loadPage must come after super.show, since webView is assigned in onCreate during the
        // first show.
        loadPage();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onPass fires on every dismiss once a callback is stored, including the one from the
        // close button.
        if (callback != null)
            callback.onPass();
    }

    public final void initViews() {
        ImageView closeButton = findViewById(MappingDerUtil.getResource(activity, "id", "iv_popup_close"));
        closeButton.setOnClickListener(this);
        webView = findViewById(MappingDerUtil.getResource(activity, "id", "wv_popup_view"));

        // A fully transparent background lets the dialog theme show through transparent parts of
        // the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(false);
        // LOAD_NO_CACHE makes each open fetch the page fresh instead of reusing a cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        // Page script reaches the bridge as WapJs, e.g. WapJs.screenShot("name").
        webView.addJavascriptInterface(new ScreenShotBridge(), "WapJs");
    }

    public final void loadPage() {
        webView.loadUrl(userData.getOpen_url());
    }

    @Override
    public void onClick(View v) {
        // The user data flag decides between exiting the game and just closing the popup; on the
        // exit path this dialog is not dismissed here.
        if (userData.isIs_close_game()) {
            BrabeVelSDK.getInstance().exitGame(null);
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MappingDerUtil.getResource(activity, "layout", "yy_popup_layout"));
        setCancelable(false);
        initViews();
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
    }

    //js调用截图并保存到本地
    public class ScreenShotBridge implements ScreenShotHandler {

        @JavascriptInterface
        public void screenShot(final String fileName) {
            // JavascriptInterface methods are called on a WebView background thread, so capture
            // and Toast are posted to the UI thread.
            activity.runOnUiThread(new ScreenShotTask(this, fileName));
        }

        @Override
        public void saveScreenshot(String fileName) {
            // Screenshots go to a Pictures folder under the external storage root, which is
            // created if it is missing.
            String saveDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures";
            if (!new File(saveDir).exists()) {
                new File(saveDir).mkdirs();
            }
            // The image is the dialog window's decor view taken from its drawing cache; a null
            // bitmap saves nothing and shows no toast.
            View view = getWindow().getDecorView();
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap bitmap = view.getDrawingCache();
            if (bitmap != null) {
                try {
                    String filePath = saveDir
                            + File.separator
                            + fileName
                            + ".png";
                    File file = new File(filePath);
                    String basePath = new File(saveDir).getCanonicalPath() + File.separator;
                    // A name such as "../a" resolves outside saveDir, so the method returns
                    // without writing anything.
                    if (!file.getCanonicalPath().startsWith(basePath)) {
                        return;
                    }
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        // PNG is lossless, so the quality value of 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }

                    //toast提示
                    Toast.makeText(activity, "已截图，请前往手机图册查看", Toast.LENGTH_SHORT).show();
                    //更新图库
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The media scanner broadcast targets the new file so the gallery picks it up.
                    Uri uri = Uri.fromFile(file);
                    intent.setData(uri);
                    activity.sendBroadcast(intent);

                } catch (Exception e) {
                    // A write failure is only printed; the toast and broadcast are skipped because
                    // they follow the write.
                    e.printStackTrace();
                }
            }
        }
    }
}
