/*
 * Hosts the web page in a WebView and bridges it to the reward-video ads. onCreate loads the page,
 * exposes this activity to its script as "android" and starts preloading two ads. The page then
 * calls showRewardVideo with a platform name. The ad classes push each ad's events back through
 * the static jsEvent, which works only after onCreate has set instance.
 */
package com.selnotec.pengtu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.gson.JsonPrimitive;
import com.selnotec.pengtu.sdk.AdCode;
import com.selnotec.pengtu.sdk.QQExpressRewardVideoActivity;
import com.selnotec.pengtu.sdk.RewardToponVideoLoadManager;
import com.selnotec.pengtu.sdk.RewardVideoActivity;
import com.selnotec.pengtu.sdk.RewardVideoLoadManager;

/**
 * The WebView shell: the page asks for reward videos through showRewardVideo, and the ad classes
 * report each ad's events back to it through jsEvent.
 */
public class MainActivity extends Activity {

    /**
     * Static so that any ad class can reach the page through jsEvent; each onCreate overwrites it,
     * so events go to the activity created last.
     */
    public static MainActivity instance;
    /**
     * Overwritten on every showRewardVideo call, before the UI-thread work below runs.
     */
    public static String USERID;

    WebView webView;
    RewardToponVideoLoadManager toponManager = new RewardToponVideoLoadManager();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Makes this activity's @JavascriptInterface methods callable from the page as
        // android.showRewardVideo(...).
        webView.addJavascriptInterface(this, "android");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);

        RewardVideoLoadManager.loadAd(AdCode.vidieid, 1, this);
        toponManager.loadAd(this);
    }

    @JavascriptInterface
    public void showRewardVideo(String platform, String userID) {
        USERID = userID;
        // JavaScript-interface calls arrive off the UI thread, so starting activities and showing
        // the TopOn ad are moved onto it.
        runOnUiThread(() -> {
            // Any other name, null included, opens RewardVideoActivity; calling equals on the
            // literal keeps null from throwing.
            if ("gdt".equals(platform)) {
                startActivity(new Intent(this, QQExpressRewardVideoActivity.class).putExtra("userID", userID));
            } else if ("topon".equals(platform)) {
                toponManager.showAd();
            } else {
                startActivity(new Intent(this, RewardVideoActivity.class).putExtra("userID", userID));
            }
        });
    }

    /** Calls the page's jsEvent(type, event) with the event's JSON as an object. */
    public static void jsEvent(String type, String json) {
        // JsonPrimitive quotes type as a JSON string, but json is pasted in raw and must already
        // be valid JSON. For example, RewardVideoAd with {"event":"onAdShow"} gives
        // jsEvent("RewardVideoAd",{"event":"onAdShow"}).
        instance.runOnUiThread(() ->
                instance.webView.evaluateJavascript("jsEvent(" + new JsonPrimitive(type) + "," + json + ")", null));
    }
}
