/*
 * Stand-in for androidx.appcompat's AppCompatActivity: the real one is served only as an AAR
 * whose resources need framework attributes newer than the framework-res that aapt links
 * against here. The app uses nothing beyond a plain Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
