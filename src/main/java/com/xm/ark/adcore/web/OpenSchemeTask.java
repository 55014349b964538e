/*
 * Runnable that serializes the captured JSON to a string and hands it, together with the web
 * interface's mContext, to LaunchHelper.launch. The JSONObject reference is captured at
 * construction but serialized only in run, so changes made to it before the task runs are
 * included.
 */
package com.xm.ark.adcore.web;

import android.content.Context;

import com.xm.ark.adcore.core.AdCoreConfig;
import com.xm.ark.adcore.core.launch.LaunchHelper;

import org.json.JSONObject;

public final class OpenSchemeTask implements Runnable {
   public final SceneSdkBaseWebInterface webInterface;
   public final JSONObject json;

   @Override
   public final void run() {
      SceneSdkBaseWebInterface webInterface = this.webInterface;
      JSONObject json = this.json;
      Context context = webInterface.mContext;
      String params = json.toString();
      int launchFlag = AdCoreConfig.launchFlag;

      LaunchHelper.launch(context, params);
   }

   public OpenSchemeTask(SceneSdkBaseWebInterface webInterface, JSONObject json) {
      super();
      this.webInterface = webInterface;
      this.json = json;
   }
}
