package com.myphotokeyboard.theme_keyboard.colvitag.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.Timer;

import unnamed.SettingsWatchTask;

/**
 * Until this app's keyboard is enabled, sends the user to its settings and watches for it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!SettingsWatchTask.isKeyboardEnabled(this)) {
            startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
            new Timer().schedule(new SettingsWatchTask(getApplicationContext(), true), 500, 500);
        }
    }
}
