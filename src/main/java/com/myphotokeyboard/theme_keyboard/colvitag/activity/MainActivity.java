/*
 * Sends the user to the system input-method settings when this keyboard is not enabled, then
 * starts a watcher that polls for the change.
 */
package com.myphotokeyboard.theme_keyboard.colvitag.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.Timer;

import unnamed.SettingsWatchTask;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SettingsWatchTask.isKeyboardEnabled(this)) {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            // Timer delay and period are in milliseconds, so the first check runs after 500 ms and
            // repeats every 500 ms.
            new Timer().schedule(new SettingsWatchTask(getApplicationContext(), true), 500, 500);
        }
    }
}
