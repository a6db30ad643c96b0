/*
 * Builds a fresh ViewModelComponentBuilder on every get call, caching nothing.
 */
package com.pelteno.recover.deleted.messages;

public final class ProviderFactory implements javax.inject.Provider {
  @Override
  public final Object get() {
    return new entrypoints.ViewModelComponentBuilder();
  }
}
