// Stand-in for the GroMore (Pangle mediation) SDK, which can't be had here.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
