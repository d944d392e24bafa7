/*
 * Checks MainActivity's startup wiring and how showRewardVideo routes a request. After start the
 * page URL and the bridge are in place and both preloads are ready. jsEvent yields the exact
 * expected call, and each platform name starts the right activity with its user id.
 */
package com.selnotec.pengtu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selnotec.pengtu.sdk.QQExpressRewardVideoActivity;
import com.selnotec.pengtu.sdk.RewardVideoActivity;
import com.selnotec.pengtu.sdk.RewardVideoLoadManager;

import org.junit.Test;

public class MainActivityTest extends AdTest {

    @Test
    public void startsThePagePreloadsAndOpensThePlatformItNames() {
        System.setProperty("stubs.ecpm", "120");
        start();
        assertSame(main, shadowOf(main.webView).getJavascriptInterface("android"));
        assertEquals("file:///android_asset/index.html", shadowOf(main.webView).getLastLoadedUrl());
        assertTrue(RewardVideoLoadManager.loadSuccess);
        assertTrue(main.toponManager.isready());

        // Calls jsEvent directly to pin its output format, apart from any ad.
        MainActivity.jsEvent("RewardVideoAd", "{\"event\":\"onAdShow\"}");
        assertEquals(event("{\"event\":\"onAdShow\"}"), lastCall());

        main.showRewardVideo("gdt", "u1");
        Intent gdt = shadowOf(main).getNextStartedActivity();
        assertEquals(QQExpressRewardVideoActivity.class.getName(), gdt.getComponent().getClassName());
        assertEquals("u1", gdt.getStringExtra("userID"));
        // An unknown name such as "gromore" falls through to RewardVideoActivity; launch checks
        // that Intent and consumes it.
        main.showRewardVideo("gromore", "u2");
        assertEquals("u2", MainActivity.USERID);
        launch(RewardVideoActivity.class);
    }
}
