package no;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonNames;

/** The alternative JSON names (@JsonNames) of a descriptor's elements, each mapped to its element's index. */
public final class n_2 {
    private n_2() {
    }

    public static Map<String, Integer> buildAlternativeNamesMap(SerialDescriptor descriptor) {
        Map<String, Integer> names = new HashMap<>();
        for (int i = 0; i < descriptor.getElementsCount(); i++) {
            for (Annotation annotation : descriptor.getElementAnnotations(i)) {
                if (annotation instanceof JsonNames) {
                    for (String name : ((JsonNames) annotation).names()) {
                        names.put(name, i);
                    }
                }
            }
        }
        return names;
    }
}
