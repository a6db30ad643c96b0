package descriptorimpl;

import descriptors.ClassSymbol;
import kotlin.reflect.jvm.internal.impl.name.Name;

/** The class of one enum entry. */
public final class EnumEntryClass implements ClassSymbol {
    public final Object owner;
    public final Name name;
    public final Object memberNames;
    public final Object annotations;
    public final Object source;

    private EnumEntryClass(Object owner, Name name, Object memberNames, Object annotations, Object source) {
        this.owner = owner;
        this.name = name;
        this.memberNames = memberNames;
        this.annotations = annotations;
        this.source = source;
    }

    public static EnumEntryClass create(Object storageManager, Object owner, Name name, Object memberNames, Object annotations, Object source) {
        return new EnumEntryClass(owner, name, memberNames, annotations, source);
    }
}
