package com.pelteno.recover.deleted.messages;

import com.selrivio.ads_module.CommonsMultiDexApplication;

import cleanup.ClearDataTask;
import components.GeneratedComponentOwner;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import injector.Injector;

public abstract class Hilt_MyApp extends CommonsMultiDexApplication implements GeneratedComponentOwner {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ClearDataTask(this, 26));

  @Override
  public final Object getComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag makes injection run only once, even if onCreate runs again.
    if (!injected) {
      injected = true;
      AppEntryPoint appEntryPoint = (AppEntryPoint) getComponent();

      ((MyApp) this).setAppStateProvider((Injector) ((SingletonComponent) appEntryPoint).repositoryProvider.get());
    }

    // The repository is assigned before super.onCreate, so it is already set while the base class
    // starts up and observes it.
    super.onCreate();
  }
}
