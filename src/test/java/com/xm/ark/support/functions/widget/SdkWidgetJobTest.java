package com.xm.ark.support.functions.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.obrifen.server.ctsdeceit.junk.staticpages.StaticPage0Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The SDK's empty home-screen widget opens the page the host chose.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkWidgetJobTest {

    @Test
    public void tappingTheEmptyWidgetOpensTheHostPage() {
        Application app = RuntimeEnvironment.getApplication();
        EmptyWidget.setClickTarget(app, StaticPage0Activity.class);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(EmptyWidget.class, com.xm.ark.support.R.layout.new_app_widget);
        View widgetView = widgets.getViewFor(widgetId);
        assertNotNull(widgetView);

        widgetView.findViewById(android.R.id.background).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(StaticPage0Activity.class.getName(), started.getComponent().getClassName());
    }
}
