package km;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/** The key of a not-found class lookup: the class id with the type parameter counts of it and its outer classes. */
public final class c0_2 {
    public final ClassId classId;
    public final List<Integer> typeParametersCount;

    public c0_2(ClassId classId, List<Integer> typeParametersCount) {
        this.classId = classId;
        this.typeParametersCount = typeParametersCount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c0_2 && classId.equals(((c0_2) other).classId)
                && typeParametersCount.equals(((c0_2) other).typeParametersCount);
    }

    @Override
    public int hashCode() {
        return classId.hashCode() * 31 + typeParametersCount.hashCode();
    }

    @Override
    public String toString() {
        return "ClassRequest(classId=" + classId + ", typeParametersCount=" + typeParametersCount + ')';
    }
}
