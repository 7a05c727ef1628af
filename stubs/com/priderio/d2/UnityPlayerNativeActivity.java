// Stand-in for the activity that Unity generates into the game's package.
package com.priderio.d2;

import android.app.Activity;

public class UnityPlayerNativeActivity extends Activity {
}
