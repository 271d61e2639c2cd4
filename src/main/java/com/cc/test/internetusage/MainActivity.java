/*
 * Activity with no behaviour of its own; the statistics screen's menu item starts it.
 */
package com.cc.test.internetusage;

import android.app.Activity;

public class MainActivity extends Activity {
}
