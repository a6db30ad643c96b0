/*
 * Stores the application component and an ActivityRetainedComponentImpl, under the field named
 * activityComponent, while implementing two entry-point interfaces; it builds nothing itself.
 */
package com.pelteno.recover.deleted.messages;

public final class ServiceComponentImpl
    implements
        paywall.PurchaseEntryPoint,
        entrypoints.ServiceEntryPoint,
        components.GeneratedComponent {
  public final SingletonComponent applicationComponent;

  public final ActivityRetainedComponentImpl activityComponent;

  public ServiceComponentImpl(
      SingletonComponent applicationComponent,
      ActivityRetainedComponentImpl activityComponent) {
    this.applicationComponent = applicationComponent;
    this.activityComponent = activityComponent;
  }
}
