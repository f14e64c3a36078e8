/*
 * A timer task that polls which app is in the foreground and, once the Settings app is in front
 * and this package appears among the enabled input methods, opens MainActivity in a new, cleared
 * task and stops repeating. The constructor's flag parameter is unused.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;

import com.myphotokeyboard.theme_keyboard.colvitag.activity.MainActivity;

import java.util.List;
import java.util.TimerTask;

public class SettingsWatchTask extends TimerTask {

    Context context;

    ActivityManager activityManager;

    @SuppressLint("Instantiatable")
    public SettingsWatchTask(Context ctx, boolean flag) {
        context = ctx;
        activityManager = (ActivityManager) context.getSystemService("activity");
    }

    @Override
    public void run() {
        String rootPackage = "com.android.settings";
        try {
            List<ActivityManager.RunningTaskInfo> taskInfo = activityManager.getRunningTasks(1);
            // The comparison result is not used; only its evaluation remains
            if (!taskInfo.isEmpty() && taskInfo.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                // Above API 20 this reads the first running process name instead of the top task's
                // package.
                rootPackage = (activityManager.getRunningAppProcesses().get(0)).processName;
            } else {
                rootPackage = (activityManager.getRunningTasks(1).get(0)).topActivity.getPackageName();
            }
        } catch (Exception e) {
            // If both lookups throw, rootPackage keeps its "com.android.settings" start value, so
            // the Settings branch below still runs.
            try {
                rootPackage = (activityManager.getRunningTasks(1).get(0)).topActivity.getPackageName();
            } catch (Exception e2) {
            }
        }
        if (rootPackage.equals("com.android.settings")) {
            if (isKeyboardEnabled(context)) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                // Cancelling stops later runs, so MainActivity launches at most once.
                cancel();
            }
        }
    }

    public static boolean isKeyboardEnabled(Context context) {
        // Matches when this package name appears anywhere in the list's string form.
        if (((InputMethodManager) context.getSystemService("input_method")).getEnabledInputMethodList().toString().contains(context.getPackageName())) {
            return true;
        }
        return false;
    }
}
