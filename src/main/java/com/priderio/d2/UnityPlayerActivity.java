/*
 * Adds nothing of its own and takes all its behaviour from UnityPlayerNativeActivity.
 */
package com.priderio.d2;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {
}
