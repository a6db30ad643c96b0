// Stand-in for AppMetrica's reporter configuration (not served), as EventReporter is handed it; nothing of it is read.
package com.yandex.metrica.impl.ob;

public final class sn_2 {
}
