/*
 * Checks that each plain service call in GameRequest lands on the expected manager singleton with
 * its argument, read from that singleton's last field. It also checks that each openGame call
 * makes its native calls in an order chosen by its flag, read back from the log with logs(tag).
 * last keeps only the newest call, so each assertion follows its own call directly.
 */
package com.ralrodor.jni;

import static org.junit.Assert.assertEquals;

import core.platform.sdk.manager.IdManager;
import core.platform.sdk.manager.MessageManager;
import core.platform.sdk.manager.ServiceManager;
import core.platform.sdk.manager.ValueHolder;
import core.platform.sdk.manager.ValueStore;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ServiceCallsTest extends BridgeTestBase {
    @Test
    public void customerServiceCalls() {
        GameRequest.qiyuLogin("u1");
        assertEquals("setMessage u1", MessageManager.getInstance().last);
        GameRequest.qiyuOpenService("u1");
        assertEquals("setString u1", MessageManager.getInstance().last);
        GameRequest.qiyuSyncUnreadCnt();
        assertEquals("dismiss", MessageManager.getInstance().last);
        GameRequest.qiyuLogout();
        assertEquals("refresh", MessageManager.getInstance().last);
    }

    @Test
    public void eventReports() {
        GameRequest.firebaseLogEvent("level_up", "3");
        assertEquals("putValue level_up 3", ValueStore.getInstance().last);
        GameRequest.adjustTraceEvent("tok9");
        assertEquals("setValue tok9", ValueHolder.getInstance().last);
        GameRequest.crashSightReportException("boom");
        assertEquals("setId boom", IdManager.getInstance().last);
    }

    @Test
    public void installData() {
        GameRequest.asyncGetOpenInstallData();
        assertEquals("stop", ServiceManager.getInstance().last);
    }

    /**
     * Compares the whole log for the tag in order, so an extra or missing native call fails,
     * unlike the get(i) checks that pin a single entry.
     */
    private static void assertNative(String tag, String... calls) {
        assertEquals(Arrays.asList(calls), logs(tag));
    }

    @Test
    public void nativeGameCallsFollowTheirFlags() {
        // Positions count across both calls' entries: 4 must be the encode of a and b joined, from
        // the true call, and 9 the decode of c and d joined, from the false call.
        GameRequest.openGameED("a", "b", "c", "d", true);
        GameRequest.openGameED("a", "b", "c", "d", false);
        List<String> ed = logs("GameED");
        assertEquals("nativeGameEncode ab", ed.get(4));
        assertEquals("nativeGameDecode cd", ed.get(9));
        assertEquals("openGameED a b c d", logs("G3FActivity").get(0));
        // The flag is a string here; "true" retains a, b and c joined, and "false" releases a, d
        // and e joined.
        GameRequest.openGameRR("a", "b", "c", "d", "e", "true");
        GameRequest.openGameRR("a", "b", "c", "d", "e", "false");
        assertEquals("nativeGameRetain abc", logs("GameRR").get(5));
        assertEquals("nativeGameRelease ade", logs("GameRR").get(11));
        GameRequest.openGameSH("k", "u", true);
        GameRequest.openGameSH("k", "u", false);
        // Each call logs the same two setup calls, then show with the first argument when true or
        // hide with the second when false.
        assertNative("GameSH", "nativeGameLSH1 k", "nativeGameLSH2 u", "nativeGameShow k",
                "nativeGameLSH1 k", "nativeGameLSH2 u", "nativeGameHide u");
        GameRequest.openGameGS("k", true);
        GameRequest.openGameGS("k", false);
        assertNative("GameGS", "nativeGameLGS k", "nativeGameGet k", "nativeGameLGS k", "nativeGameSet k");
        GameRequest.openGameMF("k", "i", "t", true);
        GameRequest.openGameMF("k", "i", "t", false);
        assertEquals("nativeGameMalloc i", logs("GameMF").get(3));
        assertEquals("nativeGameFree t", logs("GameMF").get(7));
    }
}
