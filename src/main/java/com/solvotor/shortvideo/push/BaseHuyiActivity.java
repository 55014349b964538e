/*
 * Implements IActivityLifecycle with no behaviour of its own. Every void callback is empty,
 * getResources hands back the object it receives, and onBackPressed always returns false. It can
 * be supplied wherever an IActivityLifecycle is required and no lifecycle handling is wanted.
 */
package com.solvotor.shortvideo.push;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.component.IActivityLifecycle;

public class BaseHuyiActivity implements IActivityLifecycle {

    @Override
    public void setActivity(FragmentActivity fragmentActivity) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Returns the passed Resources unchanged, so a null argument yields null.
     */
    @Override
    public Resources getResources(Resources resources) {
        return resources;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    /**
     * Returns false on every call, whatever the activity's state.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void finish() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }
}
