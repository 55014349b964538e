/*
 * Base for content network controllers that tie their lifetime to the hosting Activity. The
 * constructor finds the Activity behind the context and, for a ComponentActivity, subscribes to
 * its lifecycle. ON_DESTROY then triggers destroy, which unsubscribes before the parent cleanup
 * runs.
 */
package com.xm.ark.content.base.network;

import android.app.Activity;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.content.base.utils.ContextCompat;

import org.json.JSONObject;

import unnamed.RequestData;
import unnamed.ResponseConverter;

public abstract class BaseContentNetworkController extends BaseNetController implements
        LifecycleEventObserver {

    private Lifecycle lifecycle;

    public BaseContentNetworkController(Context context) {
        super(context);
        Activity activity = ContextCompat.getActivity(context);
        // For any other context, or when no Activity is found, lifecycle stays null and the owner
        // must call destroy itself.
        if (activity instanceof ComponentActivity) {
            lifecycle = ((ComponentActivity) activity).getLifecycle();
            lifecycle.addObserver(this);
        }
    }

    public RequestData getController() {
        // Builds a new RequestData on mContext each call; nothing is cached.
        return new RequestData(mContext);
    }

    @CallSuper
    @Override
    public void destroy() {
        // The null check lets destroy run twice, for example once manually and once from
        // ON_DESTROY, without unsubscribing again.
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            lifecycle = null;
        }
        super.destroy();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner,
            @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        }
    }

    public <T> void sendRequest(ContentRequest<T> request, ResponseConverter<T, JSONObject> converter) {
        // The request itself is not sent here; this method only binds the converter to it.
        request.setResponseConverter(converter);
    }
}
