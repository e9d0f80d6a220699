package com.brabevel;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brabevel.sdk.YYSDK;
import com.brabevel.yysdk.BrabeVelSDK;
import com.brabevel.yysdk.callback.PayStatusCallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stub.backend.BackendStub;

/** Starts the SDK as a game does, with the backend stand-in, and waits for answers on the main thread. */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** Backend up, plug-ins discovered, an Activity created and handed to YYSDK and BrabeVelSDK. */
    public static Activity startGame() throws Exception {
        BackendStub.startForSdk();
        YYSDK.getInstance().onAppAttachBaseContext(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YYSDK.getInstance().onCreate(activity, null);
        BrabeVelSDK.getInstance().init(activity);
        return activity;
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("no answer within 10 s");
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The log lines of these tags, in order, as "tag: message". */
    public static List<String> logs(String... tags) {
        List<String> wanted = Arrays.asList(tags);
        return ShadowLog.getLogs().stream().filter(l -> wanted.contains(l.tag))
                .map(l -> l.tag + ": " + l.msg).collect(Collectors.toList());
    }

    /** A PayStatusCallBack that writes each answer into the list. */
    public static PayStatusCallBack payAnswersInto(List<String> answers) {
        return new PayStatusCallBack() {
            @Override
            public void closePay() {
                answers.add("closePay");
            }

            @Override
            public void payFailed() {
                answers.add("payFailed");
            }

            @Override
            public void verificationData(int code, String data) {
                answers.add("verified " + code + " " + data);
            }
        };
    }
}
