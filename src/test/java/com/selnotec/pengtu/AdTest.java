package com.selnotec.pengtu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.selnotec.pengtu.adapter.baidu.RewardVideoBaiDuManager;
import com.selnotec.pengtu.sdk.RewardToponVideoLoadManager;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Starts MainActivity as the app does and reads what the ads report to its page. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTest {

    MainActivity main;

    @After
    public void clearStandIns() {
        System.getProperties().stringPropertyNames().stream()
                .filter(name -> name.startsWith("stubs.")).forEach(System::clearProperty);
        RewardToponVideoLoadManager.isFail = false;
        RewardVideoBaiDuManager.isFail = false;
    }

    void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates the activity that MainActivity started, which must be of the given type, leaving its ad to events(). */
    <T extends Activity> T launch(Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).create().get();
    }

    /** Runs the main looper one message at a time and returns each new call that reached the page. */
    List<String> events() {
        List<String> calls = new ArrayList<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        String last = lastCall();
        while (!looper.isIdle()) {
            looper.runOneTask();
            if (lastCall() != null && !lastCall().equals(last)) {
                last = lastCall();
                calls.add(last);
            }
        }
        return calls;
    }

    String lastCall() {
        return shadowOf(main.webView).getLastEvaluatedJavascript();
    }

    static String event(String json) {
        return "jsEvent(\"RewardVideoAd\"," + json + ")";
    }
}
