/*
 * Boots the app under Robolectric the way a launcher would. It resolves the manifest's launcher
 * activity, starts it, idles the main looper, and prints the visible view tree of the content
 * area. It then follows the next activity that screen or the application started. It walks at most
 * MAX_SCREENS screens and stops early when a class cannot be loaded, a start throws, nothing
 * further is started, or the next intent names no component. Output goes only to standard out; the
 * single @Test makes no assertions.
 */
package com.obrifen.server.ctsdeceit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The README's start command: starts the program as a device would (the application that the
 * manifest names, then its launcher activity), runs the main looper until the flow settles, follows
 * each activity that is started, and prints what the user would see. Not part of the test suite
 * (its name doesn't end in Test); run it with {@code mvn -B -o test -Dtest=ProgramStart}.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    /**
     * Caps the walk, so a flow that keeps starting screens, or loops between two, still ends.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // setPackage limits the launcher query to this app's own activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            System.out.println("no launcher activity in the manifest");
            return;
        }
        // Only the first launcher match is used; setClassName turns the query intent into an
        // explicit intent for it.
        Intent intent = main.setClassName(app, launchers.get(0).activityInfo.name);
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            Class<? extends Activity> type;
            try {
                type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("screen " + intent.getComponent().getClassName()
                        + " is not in the build (see build-excludes.txt)");
                return;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            Activity activity;
            try {
                activity = controller.setup().get();
                // Advances the main looper's clock by ten seconds, so delayed messages due in that
                // window run too, including any that start the next screen.
                ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            } catch (RuntimeException e) {
                System.out.println("screen " + type.getName() + " failed to start: " + e);
                return;
            }
            show(activity);
            // Starts made through the activity are checked first, then those made through the
            // application context.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = Shadows.shadowOf(app).getNextStartedActivity();
            }
            // An intent with no component is implicit and resolved by action. Robolectric cannot
            // build an activity class from it, so the walk ends there.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("started outside the app: " + intent);
                intent = null;
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("== screen: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        print(root, "  ");
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped along with their subtrees, since the user
        // sees neither.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made at run time, for example by View.generateViewId, have no resource entry, so
            // the raw number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
