// Stand-in for androidx.lifecycle.component.IActivityLifecycle, which is no AndroidX class: it comes from a vendor
// component library that Maven Central does not serve. The activity lifecycle calls that a component receives.
package androidx.lifecycle.component;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public interface IActivityLifecycle {
    void setActivity(FragmentActivity activity);

    void onCreate(Bundle savedInstanceState);

    Resources getResources(Resources resources);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onAttachedToWindow();

    void onDetachedFromWindow();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onWindowFocusChanged(boolean hasFocus);

    boolean onBackPressed();

    void finish();
}
