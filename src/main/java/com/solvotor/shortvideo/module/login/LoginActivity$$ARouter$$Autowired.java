/*
 * Copies launch extras into a LoginActivity: inject looks up ARouter's SerializationService, then
 * sets showNewUserStay from a boolean intent extra.
 */
package com.solvotor.shortvideo.module.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.StringDecoder;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    // The field's current value is the default, so a missing extra leaves showNewUserStay
    // unchanged.
    substitute.showNewUserStay = substitute.getIntent().getBooleanExtra(StringDecoder.decode(""), substitute.showNewUserStay);
  }
}
