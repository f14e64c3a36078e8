/*
 * Runs the settings-watch flow end to end under Robolectric: it fakes the running processes and
 * task list, creates MainActivity to start the watcher, checks that nothing launches while the
 * keyboard is disabled, then that MainActivity launches once after it is enabled.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.colvitag.activity.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsWatchTaskTest {

    @Test
    public void opensMainActivityOnceKeyboardIsEnabledInSettings() throws Exception {
        var app = RuntimeEnvironment.getApplication();
        var started = shadowOf(app);
        var am = shadowOf((ActivityManager) app.getSystemService("activity"));
        am.setProcesses(List.of(new ActivityManager.RunningAppProcessInfo("com.android.settings", 1, null)));
        var task = new ActivityManager.RunningTaskInfo();
        // setup() runs onCreate, which opens the input settings and schedules the watcher, since
        // no input method is enabled yet.
        task.topActivity = Robolectric.buildActivity(MainActivity.class).setup().get().getComponentName();
        am.setTasks(List.of(task));
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.getNextStartedActivity().getAction());
        // 1500 ms covers about three 500 ms polls, and none of them may start an activity.
        Thread.sleep(1500);
        assertNull(started.getNextStartedActivity());
        // An input method under the app's own package is enough for the next poll to see the
        // keyboard as enabled.
        shadowOf((InputMethodManager) app.getSystemService("input_method")).setEnabledInputMethodInfoList(List.of(
                new InputMethodInfo(app.getPackageName(), "Keyboard", "Keyboard", null)));
        Thread.sleep(1500);
        assertEquals(MainActivity.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        Thread.sleep(1500);
        assertNull(started.getNextStartedActivity());
    }
}
