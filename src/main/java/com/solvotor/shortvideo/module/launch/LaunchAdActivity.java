/*
 * Startup screen reached by its route path. onCreate injects the routed payload, sets the layout
 * with a transparent status bar, gives the startup view a finish callback that acts on the
 * payload, and starts the view.
 */
package com.solvotor.shortvideo.module.launch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obrifen.server.ctsdeceit.R;
import com.obraren.tool.utils.SystemUtils;
import com.solvotor.shortvideo.module.launch.widgets.StartupView;

@Route(path = "/launch/LaunchAdActivity")
public class LaunchAdActivity extends AppCompatActivity {
    @Autowired
    String payload = "";
    StartupView startupView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        setContentView(R.layout.af);
        SystemUtils.setStatusBarTransparent(this, false);
        this.startupView = findViewById(R.id.anx);
        this.startupView.setFinishCallback(this::finish);
        this.startupView.setFinishCallback(new LaunchAdFinishCallback(this));
        this.startupView.start();
    }

    /**
     * Left empty without calling super, so the back key cannot close the screen before the startup
     * view finishes.
     */
    @Override
    public void onBackPressed() {
    }
}
