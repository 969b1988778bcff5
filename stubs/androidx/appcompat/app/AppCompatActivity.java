// Stand-in for AppCompat (served only as an AAR tree): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
