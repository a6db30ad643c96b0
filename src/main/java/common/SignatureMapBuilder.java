package common;

import java.util.LinkedHashMap;
import java.util.Map;

import signature.MethodSignature;

/**
 * Predefined method signatures by "class.methodDescriptor".
 */
public final class SignatureMapBuilder {
    public final Map<String, MethodSignature> signatures = new LinkedHashMap<>();
}
