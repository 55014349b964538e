/*
 * Injector run by ARouter's inject call. It looks up the serialization service and copies one
 * string extra from the target LaunchAdActivity's launching intent into its payload field.
 */
package com.solvotor.shortvideo.module.launch;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solvotor.shortvideo.StringDecoder;

public class LaunchAdActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        LaunchAdActivity substitute = (LaunchAdActivity) target;
        substitute.payload = substitute.getIntent().getStringExtra(StringDecoder.decode(""));
    }
}
