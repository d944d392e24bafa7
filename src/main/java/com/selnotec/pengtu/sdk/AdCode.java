package com.selnotec.pengtu.sdk;

/**
 * The event type sent to the page and the ad networks' placement ids. The ids are placeholders
 * until the app is registered with each network.
 */
public class AdCode {
    public static final String RewardVideoAd = "RewardVideoAd";
    public static final String vidieid = "gromore_reward_video";
    public static final String tengvidieid = "gdt_reward_video";
    public static final String topon_vidieid = "topon_reward_video";
    public static final String baidu_vidieid = "baidu_reward_video";
}
