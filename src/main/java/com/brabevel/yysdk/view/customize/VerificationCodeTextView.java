/*
 * Turns the view into a verification-code send button. startCountDown disables it and shows the
 * remaining seconds for 60 seconds, and then onFinish or reset restores the label, colour and
 * clickability.
 */
package com.brabevel.yysdk.view.customize;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.brabevel.yysdk.utils.MappingDerUtil;

public class VerificationCodeTextView extends TextView {

    public Context mContext;
    public CountDownTimer mCountDownTimer;
    /**
     * False while a countdown runs, so a second startCountDown call returns without creating
     * another timer.
     */
    public boolean sendable = true;

    public VerificationCodeTextView(Context context) {
        super(context);
        setContext(context);
    }

    public VerificationCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public VerificationCodeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    /**
     * Needs startCountDown to have run at least once, because mCountDownTimer is only assigned
     * there.
     */
    public void reset() {
        mCountDownTimer.cancel();
        setClickable(true);
        sendable = true;
        setText("获取验证码");
        setTextColor(mContext.getResources().getColor(MappingDerUtil.getResource(mContext, "color", "yy_login_sign_up_now")));
    }

    public final void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /** Starts a 60 second countdown, during which the view is not clickable. */
    public void startCountDown() {
        if (!sendable) return;
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59500 ms remaining shows as "59s".
                int second = (int) (millisUntilFinished / 1000);
                setText(second + "s");
                setTextColor(mContext.getResources().getColor(MappingDerUtil.getResource(mContext, "color", "yy_login_forget_password")));
            }

            @Override
            public void onFinish() {
                setClickable(true);
                sendable = true;
                setText("获取验证码");
                setTextColor(mContext.getResources().getColor(MappingDerUtil.getResource(mContext, "color", "yy_login_sign_up_now")));
            }
        };
        // Clicks and the sendable flag are blocked before the timer starts, so the first tick
        // already sees the locked state.
        setClickable(false);
        sendable = false;
        mCountDownTimer.start();
    }
}
