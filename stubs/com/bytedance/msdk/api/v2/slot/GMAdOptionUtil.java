// Stand-in for the GroMore (Pangle mediation) SDK, which can't be had here.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {

    /** A network's slot options; the stand-in keeps none. */
    public static class Option {
        public Option build() {
            return this;
        }
    }

    public static Option getGMAdSlotGDTOption() {
        return new Option();
    }

    public static Option getGMAdSlotBaiduOption() {
        return new Option();
    }
}
