// Stand-in for AndroidX AppCompat's AppCompatActivity, which Google's Maven repository serves and
// this build can't reach. The screens call only what android.app.Activity already has.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
