// Stand-in helper shared by the ad SDK stand-ins in stubs/, whose real SDKs can't be had here.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public final class StandIn {

    private StandIn() {
    }

    /** Posts each step to the main looper as its own message, in order. */
    public static void post(Runnable... steps) {
        Handler main = new Handler(Looper.getMainLooper());
        for (Runnable step : steps) {
            main.post(step);
        }
    }

    /** Posts a load's result: fails with the code in stubs.error.&lt;placementId&gt; when set, else loads. */
    public static void load(String placementId, Runnable loaded, IntConsumer failed) {
        String code = System.getProperty("stubs.error." + placementId);
        post(code == null ? loaded : () -> failed.accept(Integer.parseInt(code)));
    }

    /** The eCPM that a loaded ad reports: stubs.ecpm, 0 when unset. */
    public static String ecpm() {
        return System.getProperty("stubs.ecpm", "0");
    }
}
