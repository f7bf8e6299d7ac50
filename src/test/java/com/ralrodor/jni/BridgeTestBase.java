/*
 * Gives every bridge test a freshly created G3FActivity. It also provides helpers to read what the
 * code did: the Lua bridge's log entries for callbacks, and the application's queue of started
 * intents.
 */
package com.ralrodor.jni;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.FileProvider;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.cocos2dx.cpp.G3FActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** Launches the game activity as Android does; the tests then call GameRequest as Lua does. */
@RunWith(RobolectricTestRunner.class)
public abstract class BridgeTestBase {
    G3FActivity activity;

    @Before
    public void launch() {
        // FileProvider keeps each authority's roots for good; Robolectric gives each test a new data folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // setup runs create, start and resume, so onCreate has already handed the activity to
        // GameRequest before each test.
        activity = Robolectric.buildActivity(G3FActivity.class).setup().get();
        // Each test starts with results being dropped until it sets its own callback id.
        GameRequest.removeLuaCallback();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** What Lua got last, as "functionId json". */
    static String lastLua() {
        List<String> calls = logs(Cocos2dxLuaJavaBridge.TAG);
        // Each entry is the function id, a space and the JSON. Entries are kept in order, so the
        // last one is the newest. Returns null when Lua has received nothing.
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    static Intent nextStarted() {
        // Takes one started intent per call and returns null when none are left. The tests use
        // that null to show nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
