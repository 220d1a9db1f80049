/*
 * Copies intent extras into a TakePictureActivity: the camera mode int, then the manualUrl and
 * PARAM_TAG strings from the extras bundle. Each field keeps its current value when its extra is
 * missing.
 */
package com.cydenix.invoice.ui.invoice.camera;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TakePictureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

@Override
public void inject(Object target) {
  serializationService = ARouter.getInstance().navigation(SerializationService.class);
  TakePictureActivity substitute = (TakePictureActivity)target;
  substitute.pictureMode = substitute.getIntent().getIntExtra("PARMA_APP_TAKE_PICTURE_CAMERA", substitute.pictureMode);
  // The bundle is checked for null before reading strings from it, while getIntExtra already falls
  // back to its default when the intent has no extras.
  substitute.manualUrl = substitute.getIntent().getExtras() == null ? substitute.manualUrl : substitute.getIntent().getExtras().getString("manualUrl", substitute.manualUrl);
  substitute.paramTag = substitute.getIntent().getExtras() == null ? substitute.paramTag : substitute.getIntent().getExtras().getString("PARAM_TAG", substitute.paramTag);
}
}
