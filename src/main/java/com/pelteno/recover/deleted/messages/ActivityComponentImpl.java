/*
 * Keeps the application component it is built with and a provider of ViewModelComponentBuilder
 * objects, while implementing several component and builder interfaces.
 */
package com.pelteno.recover.deleted.messages;

public final class ActivityComponentImpl
    implements
        builders.ActivityComponentBuilder,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.f_2,
        components.GeneratedComponent {
  public final ActivityComponentImpl selfRef = this;

  public final SingletonComponent applicationComponent;

  public javax.inject.Provider factoryProvider;

  public ActivityComponentImpl(
      SingletonComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    // SingleCheck caches the first object ProviderFactory returns, so each later get on this
    // provider yields that same builder.
    this.factoryProvider = dagger.internal.SingleCheck.provider(new ProviderFactory());
  }
}
