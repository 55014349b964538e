/*
 * Copies intent extras into MainActivity fields when inject is called with that activity. Int
 * extras are read straight from the intent, while string extras are read only when the extras
 * bundle is non-null. Each read falls back to the field's current value, so a missing key leaves
 * the field's default untouched.
 */
package com.solvotor.shortvideo.module.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** ARouter's injector of MainActivity's @Autowired fields (extras → fields), as ARouter.inject(this) finds it by name. */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not a MainActivity.
    MainActivity substitute = (MainActivity)target;
    substitute.tabId = substitute.getIntent().getIntExtra("tabId", substitute.tabId);
    substitute.tabIndex = substitute.getIntent().getIntExtra("tabIndex", substitute.tabIndex);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    // getIntExtra copes with an intent that has no extras bundle, but getExtras() returns null
    // then, which is why the string reads are guarded.
    if (substitute.getIntent().getExtras() != null) {
      substitute.tabName = substitute.getIntent().getExtras().getString("tabName", substitute.tabName);
      substitute.optValue = substitute.getIntent().getExtras().getString("optValue", substitute.optValue);
      substitute.mainType = substitute.getIntent().getExtras().getString("mainType", substitute.mainType);
    }
  }
}
