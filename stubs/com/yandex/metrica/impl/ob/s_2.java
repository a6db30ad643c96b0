// Stand-in for AppMetrica's billing info manager (not served): it keeps the billing info it is given, by product id.
package com.yandex.metrica.impl.ob;

import java.util.LinkedHashMap;
import java.util.Map;

public final class s_2 {
    public final Map<Object, Object> billingInfo = new LinkedHashMap<>();
}
