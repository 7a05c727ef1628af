/*
 * Robolectric tests that launch the Unity main activity before each test and check the pay path
 * end to end. The last "Unity"-tagged log entry counts as what the game received. The tests set
 * MiCommplatform's static result code, and they check both the pay log file and its upload to a
 * local logger server.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.lormenia.common.PayManager;
import com.lormenia.free.PayFree;
import com.lormenia.support.unity.OMApplicationUnity3D;
import com.lormenia.support.unity.OMMainActivityUnity3D;
import com.lormenia.utils.LogUtils;
import com.lormenia.utils.LogWatcher;
import com.lormenia.utils.PluginUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.sun.net.httpserver.HttpServer;
import logger.LoggerServer;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PaySdkTest {

    @Before
    public void startApp() {
        // setup drives the activity through create, start and resume before every test.
        Robolectric.buildActivity(OMMainActivityUnity3D.class).setup();
    }

    private static String game() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Returns the most recent Unity-tagged entry; if none was logged, get(-1) throws.
        return logs.get(logs.size() - 1).msg;
    }

    private static String pay() {
        PayManager.pay("p1", null, null, null);
        return game();
    }

    @Test
    public void appStartsWithManifestSettings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OMApplicationUnity3D);
        assertEquals("800012345", OMMainActivityUnity3D.showQQ());
        assertNull(PluginUtils.getMetaData("KEY_MISSING"));
    }

    @Test
    public void xiaomiPayReachesGame() {
        // Before the main looper runs, pay reports false,-1. After five idle seconds, the result
        // is MiCommplatform's default code of -18003.
        assertEquals("OMPay.onPayResult(false,-1)", pay());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("OMPay.onPayResult(false,-18003)", pay());
        try {
            // The codes 0, -18005 and -18006 are all expected to become true,0, while -18004 is
            // passed through as a failure.
            for (int code : new int[] {0, -18005, -18006}) {
                MiCommplatform.code = code;
                assertEquals("OMPay.onPayResult(true,0)", pay());
            }
            MiCommplatform.code = -18004;
            assertEquals("OMPay.onPayResult(false,-18004)", pay());
        } finally {
            // Restores the static default so that later tests start from the same code.
            MiCommplatform.code = -18003;
        }
    }

    @Test
    public void freePayReachesGame() {
        new PayFree().pay("p1", null, null, null, null);
        assertEquals("OMPay.onPayResult(true,0)", game());
    }

    @Test
    public void payLogIsKeptAndPosted() throws Exception {
        assertEquals(Environment.getExternalStorageDirectory() + "/om/com.priderio.d2/", LogWatcher.getLogDir());
        pay();
        List<String> lines = Files.readAllLines(new File(LogWatcher.getLogDir(), "pay.log").toPath());
        // Each log line ends with the tag, the current pay code and the message, in call order.
        assertTrue(lines.get(0).endsWith(" PayManager p1 pay p1"));
        assertTrue(lines.get(1).endsWith(" SupportManager p1 result false,-1"));

        File dir = Files.createTempDirectory("logger").toFile();
        HttpServer server = LoggerServer.start(0, dir);
        // The JVM proxy properties send postLog's HTTP request to this local server, which got a
        // free port because 0 was passed.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            assertTrue(LogWatcher.postLog());
            // The server must have appended exactly the local file's lines, and once it is stopped
            // a second post must report failure.
            assertEquals(lines, Files.readAllLines(new File(dir, "pay.log").toPath()));
            server.stop(0);
            assertFalse(LogWatcher.postLog());
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void logLevelFiltersOutput() {
        // At WARN level, d is dropped while w and e are logged, giving two entries; the finally
        // block restores DEBUG for the other tests.
        LogUtils.LOG_ON_LEVEL = LogUtils.WARN_LEVEL;
        try {
            LogUtils.d("T", "d");
            LogUtils.w("T", "w");
            LogUtils.e("T", "e");
            assertEquals(2, ShadowLog.getLogsForTag("T").size());
        } finally {
            LogUtils.LOG_ON_LEVEL = LogUtils.DEBUG_LEVEL;
        }
    }
}
