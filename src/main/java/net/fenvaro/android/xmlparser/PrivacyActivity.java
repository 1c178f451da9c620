/*
 * start() opens the screen for a result. Both buttons share one handler, which reports the choice
 * and closes the screen. Leaving by back sets no result, so the caller gets RESULT_CANCELED with
 * no data.
 */
package net.fenvaro.android.xmlparser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import bassbooster.equalizer.bass.R;

/**
 * The privacy policy. Accept or Deny returns the choice to the screen that opened it, under "accept".
 */
public class PrivacyActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The caller compares this with the request code in its onActivityResult.
     */
    public static final int REQUEST_CODE = 272;

    public static void start(Activity activity, String url, boolean flag) {
        activity.startActivityForResult(new Intent(activity, PrivacyActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.btn_accept).setOnClickListener(this);
        findViewById(R.id.btn_deny).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Deny, or any button other than Accept, reports false.
        setResult(RESULT_OK, new Intent().putExtra("accept", view.getId() == R.id.btn_accept));
        finish();
    }
}
