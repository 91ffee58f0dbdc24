/*
 * Plain activity with no behaviour of its own; the splash screen starts it.
 */
package com.valdario;

import android.app.Activity;

public class MainActivity extends Activity {
}
