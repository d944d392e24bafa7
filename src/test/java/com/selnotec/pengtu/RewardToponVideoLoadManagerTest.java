/*
 * Checks the TopOn manager. A normal preload shows, closes with the string preEcpm "-1" and loads
 * again. When TopOn fails, the Baidu ad plays in its place until Baidu fails too.
 */
package com.selnotec.pengtu;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnotec.pengtu.sdk.AdCode;
import com.selnotec.pengtu.sdk.RewardToponVideoLoadManager;

import org.junit.Test;

public class RewardToponVideoLoadManagerTest extends AdTest {

    /**
     * The same text is expected for a TopOn close and a Baidu close.
     */
    private static final String CLOSE = event("{\"event\":\"onAdClose\",\"preEcpm\":\"-1\"}");

    @Test
    public void loadsShowsClosesAndLoadsAgain() {
        start();
        assertTrue(main.toponManager.isready());
        main.showRewardVideo("topon", "u3");
        assertEquals(singletonList(CLOSE), events());
        assertTrue(RewardToponVideoLoadManager.loadSuccess);
    }

    @Test
    public void baiduPlaysWhenToponFailsUntilBothFail() {
        System.setProperty("stubs.error." + AdCode.topon_vidieid, "3001");
        start();
        RewardToponVideoLoadManager topon = main.toponManager;
        assertFalse(RewardToponVideoLoadManager.loadSuccess);
        assertTrue(topon.isready());
        assertFalse(topon.isFail());

        // Set only after start, so Baidu's first load already succeeded. This error applies to the
        // load after the close, which leaves both networks failed and the manager asking to load.
        System.setProperty("stubs.error." + AdCode.baidu_vidieid, "4001");
        main.showRewardVideo("topon", "u3");
        assertEquals(singletonList(CLOSE), events());
        assertFalse(topon.isready());
        assertTrue(topon.isFail());
        assertTrue(topon.isneedLoad());
    }
}
