package signature;

import java.util.List;

/**
 * The enhancement of a predefined method: of its return type and of each parameter.
 */
public final class MethodSignature {
    public final TypeRef returnType;
    public final List<TypeRef> parameters;

    public MethodSignature(TypeRef returnType, List<TypeRef> parameters) {
        this.returnType = returnType;
        this.parameters = parameters;
    }
}
