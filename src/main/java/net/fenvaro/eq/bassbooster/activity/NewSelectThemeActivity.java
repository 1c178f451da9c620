/*
 * chosen starts at the saved theme index and follows icon taps, and markChosen redraws the four
 * icons from it. onCreate sets a cancel result first, so back or any other exit reports
 * is_cancel_select_theme as true. Only OK saves chosen, reloads the theme and replaces the result
 * with false.
 */
package net.fenvaro.eq.bassbooster.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import bassbooster.equalizer.bass.R;

import unnamed.BaseActivity;
import unnamed.EqualizerState;
import unnamed.SettingsReader;

/**
 * The theme picker. OK stores the chosen theme where EqualizerState reads it and returns to the main screen;
 * leaving otherwise keeps the old theme.
 */
public class NewSelectThemeActivity extends BaseActivity implements View.OnClickListener {
    public static final int RESULT_THEME = 58;
    public static final String EXTRA_CANCEL = "is_cancel_select_theme";

    /**
     * Order matters: the icon at position i stands for theme index i.
     */
    private static final int[] THEME_VIEWS = {R.id.img_theme_icon01, R.id.img_theme_icon02, R.id.img_theme_icon03, R.id.img_theme_icon04};

    private int chosen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_theme);
        chosen = SettingsReader.getThemeIndex(this);
        for (int id : THEME_VIEWS) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.btn_theme_ok).setOnClickListener(this);
        markChosen();
        setResult(RESULT_THEME, new Intent().putExtra(EXTRA_CANCEL, true));
    }

    private void markChosen() {
        for (int i = 0; i < THEME_VIEWS.length; i++) {
            ((ImageView) findViewById(THEME_VIEWS[i])).setAlpha(i == chosen ? 1f : 0.4f);
            findViewById(THEME_VIEWS[i]).setSelected(i == chosen);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_theme_ok) {
            // apply() changes the in-memory preferences at once and writes the file in the
            // background.
            getSharedPreferences("setting_preference", Context.MODE_PRIVATE).edit().putInt("system_theme", chosen).apply();
            EqualizerState.reloadTheme(this);
            setResult(RESULT_THEME, new Intent().putExtra(EXTRA_CANCEL, false));
            finish();
            return;
        }
        for (int i = 0; i < THEME_VIEWS.length; i++) {
            // For example, a tap on img_theme_icon03 sets chosen to 2.
            if (THEME_VIEWS[i] == view.getId()) {
                chosen = i;
            }
        }
        markChosen();
    }
}
