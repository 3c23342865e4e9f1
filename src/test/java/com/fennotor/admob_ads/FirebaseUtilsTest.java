/*
 * Robolectric tests of FirebaseUtils against the in-memory database, reading what reaches the game
 * from the script calls logged under the Cocos2dxJavascriptJavaBridge tag. setUser picks the
 * user's node and saveData writes to it. listenForPurchase registers a listener that sends the
 * node's data to the script as event 10086, or 10087 when there is none. A separate test checks
 * how notifyScript writes each kind of parameter into the call.
 */
package com.fennotor.admob_ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class FirebaseUtilsTest {

    @Before
    public void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static List<String> scripts() {
        // The database posts every delivery to the main looper, so the looper must be idled before
        // the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void savedDataReachesTheGameAndAgainAfterEachSave() {
        FirebaseUtils.setUser("saver");
        FirebaseUtils.saveData("{\"coins\":5}");
        FirebaseUtils.listenForPurchase();
        // A listener first hears the value as it stands when it is added.
        assertEquals("cc.facebook.NotifyObserver(10086,{\"coins\":5})", scripts().get(0));

        FirebaseUtils.saveData("{\"coins\":7}");
        // Each later write at the user's node is delivered again, so the second save arrives as a
        // second 10086.
        assertEquals("cc.facebook.NotifyObserver(10086,{\"coins\":7})", scripts().get(1));
    }

    @Test
    public void saveBeforeSetUserStoresNothingAndNoDataGives10087() {
        // Static state is reset by hand because earlier tests in the same JVM may have set a user.
        FirebaseUtils.userId = "";
        FirebaseUtils.userRef = null;
        // No user is set yet, so nothing is stored and the later listener finds the node empty.
        FirebaseUtils.saveData("{\"coins\":5}");
        FirebaseUtils.setUser("late");
        FirebaseUtils.listenForPurchase();
        assertEquals("cc.facebook.NotifyObserver(10087,\"\")", scripts().get(0));
    }

    @Test
    public void notifyScriptPassesJsonValuesAndQuotesTheRest() {
        // JSON objects, arrays, numbers, booleans and null pass through as written; any other text
        // is wrapped in quotes.
        String[] params = {"{\"a\":1}", "[1,2]", "3.5", "true", "null", "abc", "\"s\""};
        for (String p : params) {
            FirebaseUtils.notifyScript(1, p);
        }
        List<String> heard = scripts();
        // Text that is already a quoted string is quoted again, with its own quotes escaped by
        // backslashes.
        String[] expected = {"{\"a\":1}", "[1,2]", "3.5", "true", "null", "\"abc\"", "\"\\\"s\\\"\""};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("cc.facebook.NotifyObserver(1," + expected[i] + ")", heard.get(i));
        }
    }
}
