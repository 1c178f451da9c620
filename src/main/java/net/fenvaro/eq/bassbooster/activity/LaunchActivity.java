package net.fenvaro.eq.bassbooster.activity;

import unnamed.SplashActivity;

/**
 * The launcher: the launch screen, then the main screen.
 */
public class LaunchActivity extends SplashActivity {
    @Override
    public Class getNextActivityClass() {
        return MainActivity.class;
    }

    @Override
    public String[] getPermissions() {
        // Shares the main screen's permission list, so the two cannot drift apart.
        return MainActivity.recordPermissions;
    }
}
