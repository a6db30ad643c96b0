/*
 * Creates and keeps one SubscriptionViewModelProvider bound to the singleton component passed in,
 * so its view models share that component's repository.
 */
package com.pelteno.recover.deleted.messages;

public final class SubscriptionViewModelComponent implements qj.e_2,
    sj.a_2 {
  public SubscriptionViewModelProvider viewModelProvider;

  public SubscriptionViewModelComponent(SingletonComponent singletonComponentParam,
      ActivityComponentImpl activityComponentImplParam) {
    this.viewModelProvider = new SubscriptionViewModelProvider(singletonComponentParam);
  }
}
