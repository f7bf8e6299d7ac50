/*
 * Acts as a scripted host. Each semicolon-separated call gives a GameRequest static method name
 * followed by space-separated arguments. The method is matched by name and argument count, then
 * invoked reflectively. Its return value and any intents it started are printed. Log output goes
 * to stdout, so the bridge's Lua callbacks appear in line with the calls.
 */
package com.ralrodor.jni;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.cocos2dx.cpp.G3FActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, which the engine and the Lua scripts play in the game: launches G3FActivity as
 * Android would, then calls GameRequest's static methods by name as JNI does. The calls come from
 * -Dcalls="getAppInfo; isApkInstalled com.oversea.game3f; copyToClipboard hello".
 */
@RunWith(RobolectricTestRunner.class)
public class LuaHostExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(G3FActivity.class).setup();
        // When the calls property is not set, only getAppInfo runs.
        String calls = System.getProperty("calls", "getAppInfo");
        for (String call : calls.split(";")) {
            String[] words = call.trim().split("\\s+");
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            // The first public method with that name and argument count wins, so overloads that
            // differ only in parameter types cannot be chosen. If nothing matches,
            // NoSuchMethodException is thrown naming the call.
            Method method = Arrays.stream(GameRequest.class.getMethods())
                    .filter(m -> m.getName().equals(words[0]) && m.getParameterCount() == args.length)
                    .findFirst().orElseThrow(() -> new NoSuchMethodException(call));
            Object[] values = new Object[args.length];
            for (int i = 0; i < args.length; i++) {
                Class<?> type = method.getParameterTypes()[i];
                // Words are converted only for int and boolean parameters. Any other parameter
                // type receives the word as a String.
                values[i] = type == int.class ? Integer.valueOf(args[i])
                        : type == boolean.class ? Boolean.valueOf(args[i]) : args[i];
            }
            try {
                // The result is printed through string conversion, so a void method prints null.
                System.out.println("> " + call.trim() + " = " + method.invoke(null, values));
            } catch (InvocationTargetException e) {
                // A method that throws is reported with its cause, and the next call still runs.
                System.out.println("> " + call.trim() + " threw " + e.getCause());
            }
            // Runs the main looper's pending tasks, so work the call posted, such as starting an
            // activity, happens before the intents are drained.
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent intent; (intent = BridgeTestBase.nextStarted()) != null; ) {
                System.out.println("  started " + intent.getAction() + " " + intent.getComponent() + " "
                        + intent.getData() + " " + intent.getExtras());
            }
        }
        // Uploads answer on OkHttp threads. When uploadFile is among the calls, the test waits up
        // to five seconds (50 times 100 ms) so the answer can be printed before it exits.
        for (int i = 0; i < 50 && calls.contains("uploadFile"); i++) {
            Thread.sleep(100);
        }
    }
}
