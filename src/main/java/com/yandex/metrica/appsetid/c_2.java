package com.yandex.metrica.appsetid;

/**
 * The scope of an app set id: this app, all apps of its developer, or unknown.
 */
public enum c_2 {
    APP,
    DEVELOPER,
    UNKNOWN;

    /** The scope for AppSetIdInfo's scope value (1 app, 2 developer). */
    public static c_2 of(int scope) {
        return scope == 1 ? APP : scope == 2 ? DEVELOPER : UNKNOWN;
    }
}
