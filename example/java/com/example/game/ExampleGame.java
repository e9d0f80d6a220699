/*
 * Runs the example game under Robolectric, as a player would: start the backend stand-in, open the
 * game, log in, report the role, pay, watch a rewarded video, exit. Each step prints what comes
 * back, and the role reports that the channel stand-in received.
 * Run: mvn -B -ntp test -Dtest=ExampleGame -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
@Config(application = GameApplication.class)
public class ExampleGame {
    private GameActivity game;
    private int reportsShown = 0;

    private static int channelReports() {
        return ShadowLog.getLogsForTag("ShunChenVUser").size();
    }

    private static String adOrderAtInit() {
        return ShadowLog.getLogsForTag("YYSDK").stream().map(item -> item.msg).filter(msg -> msg.startsWith("广告订单"))
                .findFirst().orElse(null);
    }

    private BooleanSupplier answered(String start) {
        return () -> game.answers.stream().anyMatch(a -> a.startsWith(start));
    }

    /** Does one step, then lets the main thread run until it is done; prints the channel's new role reports. */
    private void step(String name, Runnable action, BooleanSupplier done) throws InterruptedException {
        System.out.println(name);
        action.run();
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShunChenVUser").subList(reportsShown, channelReports())) {
            System.out.println("  <- channel got " + item.msg);
        }
        reportsShown = channelReports();
        if (!done.getAsBoolean()) {
            throw new AssertionError("no answer to " + name);
        }
    }

    @Test
    public void play() throws Exception {
        BackendStub.startForSdk();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A login with an access token starts the ads, which ask the backend for an ad order.
        step("login", game::login, () -> answered("login:").getAsBoolean() && adOrderAtInit() != null);
        System.out.println("  <- SDK " + adOrderAtInit());
        step("report role and level", game::reportRole, () -> channelReports() == 2);
        step("pay 6 yuan", game::pay, answered("pay:"));
        step("watch a rewarded video", game::showRewardVideo, answered("ad: closed"));
        step("exit", game::exitGame, () -> channelReports() == 3 && answered("exit:").getAsBoolean());
    }
}
