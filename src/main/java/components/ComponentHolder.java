package components;

import la.ApplicationContextModule;

/**
 * Holds the application's component, reached through the context the module was made with.
 */
public final class ComponentHolder {
    public final ApplicationContextModule module;
    public final Object component;

    public ComponentHolder(ApplicationContextModule module) {
        this.module = module;
        this.component = ((GeneratedComponentOwner) module.c.getApplicationContext()).getComponent();
    }
}
