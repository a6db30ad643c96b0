/*
 * Builds a new SubscriptionViewModel on every get. The Injector comes from the singleton's
 * DoubleCheck provider and is shared by all of them.
 */
package com.pelteno.recover.deleted.messages;

import com.DalnoVo.viewModel.SubscriptionViewModel;

import javax.inject.Provider;

import injector.Injector;

public final class SubscriptionViewModelProvider implements Provider {

  public final SingletonComponent component;

  public SubscriptionViewModelProvider(SingletonComponent component) {
    this.component = component;
  }

  @Override
  public final Object get() {
    return new SubscriptionViewModel((Injector) component.repositoryProvider.get());
  }
}
