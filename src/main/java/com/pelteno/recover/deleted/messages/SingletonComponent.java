/*
 * Holds the app-wide providers and wires them in the constructor. Each one is a ComponentProvider
 * wrapped by DoubleCheck, so each dependency is built once per component and then shared.
 */
package com.pelteno.recover.deleted.messages;

import dagger.internal.DoubleCheck;

import h3.AppModule;

import javax.inject.Provider;

import la.ApplicationContextModule;

public final class SingletonComponent implements AppEntryPoint, oj.a_2,
    dagger.hilt.android.internal.managers.d_2, sj.a_2 {
  public final AppModule appModule;

  public final ApplicationContextModule applicationModule;

  /**
   * Alias of this, passed to each ComponentProvider so that each provider can reach its sibling
   * providers.
   */
  public final SingletonComponent singletonComponent = this;

  public Provider repositoryProvider;

  public Provider remoteSourceProvider;

  public Provider languageCodeProvider;

  public Provider databaseProvider;

  public SingletonComponent(ApplicationContextModule applicationModuleParam,
      AppModule appModuleParam) {
    this.appModule = appModuleParam;
    this.applicationModule = applicationModuleParam;
    // Assignment order is free because ComponentProvider reads sibling fields only inside get.
    // Index 0 needs 1 and 3, and 1 needs 2, all resolved lazily on first use.
    this.databaseProvider = DoubleCheck.provider(new ComponentProvider(singletonComponent, 2));
    this.remoteSourceProvider = DoubleCheck.provider(new ComponentProvider(singletonComponent, 1));
    this.languageCodeProvider = DoubleCheck.provider(new ComponentProvider(singletonComponent, 3));
    this.repositoryProvider = DoubleCheck.provider(new ComponentProvider(singletonComponent, 0));
  }
}
