package com.yandex.metrica.impl.ob;

/** The reporter's configuration classes' loader anchor. */
public final class MetricaConfigurationData {
}
