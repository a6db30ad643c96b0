package signature;

import java.util.ArrayList;
import java.util.List;

import pair.KeyValuePair;

/**
 * Collects one method of a class: its name, its parameters and its return type, each a type's
 * internal name with its enhancement.
 */
public final class MethodBuilder {
    public final Object owner;
    public final String name;
    public final List<KeyValuePair> parameters = new ArrayList<>();
    public KeyValuePair returnType = new KeyValuePair("V", null);

    public MethodBuilder(Object owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    public void parameter(String internalName, TypeRef enhancement) {
        parameters.add(new KeyValuePair(internalName, enhancement));
    }

    public void returns(String internalName, TypeRef enhancement) {
        returnType = new KeyValuePair(internalName, enhancement);
    }
}
