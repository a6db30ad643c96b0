/*
 * Acts as one object behind many entry-point interfaces, holding the application component and an
 * ActivityComponentImpl supplied by the caller; it builds no dependencies and does nothing beyond
 * storing them.
 */
package com.pelteno.recover.deleted.messages;

public final class ActivityRetainedComponentImpl
    implements
        core.SubscriptionEntryPoint,
        billing.BillingEntryPoint,
        billing.BillingComponent,
        warmup.WarmupEntryPoint,
        cylanex.CylaNexEntryPoint,
        data.DataEntryPoint,
        resources.ResourceEntryPoint,
        language.LanguageEntryPoint,
        ComponentMarker,
        ActivityEntryPoint,
        FragmentEntryPoint,
        entrypoints.ViewComponentEntryPoint,
        di.RetainedComponentEntryPoint,
        dagger.hilt.android.internal.managers.h_2,
        components.GeneratedComponent {
  /**
   * Refers to this instance; field initializers run before the constructor body.
   */
  public final ActivityRetainedComponentImpl selfRef = this;

  public final SingletonComponent applicationComponent;

  public final ActivityComponentImpl activityComponent;

  public ActivityRetainedComponentImpl(
      SingletonComponent applicationComponent,
      ActivityComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    // Both references are kept as passed, with no null check.
    this.activityComponent = activityComponent;
  }
}
