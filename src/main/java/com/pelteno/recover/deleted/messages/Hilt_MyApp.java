package com.pelteno.recover.deleted.messages;

import com.selrivio.ads_module.CommonsMultiDexApplication;

import cleanup.ClearDataTask;
import components.GeneratedComponentOwner;
import injection.Injector;

public abstract class Hilt_MyApp extends CommonsMultiDexApplication implements GeneratedComponentOwner {
  public boolean injected = false;

  public final dagger.hilt.android.internal.managers.g_2 componentManager =
      new dagger.hilt.android.internal.managers.g_2(
          new ClearDataTask(this, 26));

  @Override
  public final Object getComponent() {
    return componentManager.e();
  }

  @Override
  public void onCreate() {
    // The flag makes injection run only once, even if onCreate runs again.
    if (!injected) {
      injected = true;
      AppEntryPoint appEntryPoint = (AppEntryPoint) getComponent();

      ((MyApp) this).injector = (Injector) ((AppComponentImpl) appEntryPoint).injectorProvider.get();
    }

    // The injector is assigned before super.onCreate, so it is already set while the base class
    // starts up.
    super.onCreate();
  }
}
