package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds nothing to AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
