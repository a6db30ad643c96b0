/*
 * Immutable record tying a JSON name to a Moshi adapter, a Kotlin property, an optional
 * constructor parameter and the property's index. equals, hashCode and toString are value-based
 * over all five fields.
 */
package app.json.adapter;

import kotlin.reflect.KParameter;

import strings.StringUtils;

import com.squareup.moshi.JsonAdapter;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class JsonBinding {
    public final String jsonName;
    public final JsonAdapter adapter;
    public final KProperty property;
    public final KParameter parameter; // Nullable
    public final int propertyIndex;

    public JsonBinding(String jsonName, JsonAdapter adapter, KProperty property, KParameter parameter, int propertyIndex) {
        Intrinsics.checkNotNullParameter(jsonName, "jsonName");
        this.jsonName = jsonName;
        this.adapter = adapter;
        this.property = property;
        this.parameter = parameter;
        this.propertyIndex = propertyIndex;
    }

    @Override
    public final String toString() {
        // Renders Binding(jsonName=..., adapter=..., property=..., parameter=...,
        // propertyIndex=N); StringUtils.appendFinal adds the index and the closing parenthesis.
        StringBuilder sb = new StringBuilder("Binding(jsonName=").append(this.jsonName).append(", adapter=").append(this.adapter).append(", property=").append(this.property).append(", parameter=").append(this.parameter).append(", propertyIndex=");
        return StringUtils.appendFinal(sb, this.propertyIndex, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JsonBinding)) {
            return false;
        }
        JsonBinding otherBinding = (JsonBinding) other;
        // Fields are compared in declaration order, and the first difference returns false;
        // parameter may be null on either side.
        if (!Intrinsics.areEqual(this.jsonName, otherBinding.jsonName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adapter, otherBinding.adapter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.property, otherBinding.property)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.parameter, otherBinding.parameter)) {
            return false;
        }
        return this.propertyIndex == otherBinding.propertyIndex;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals uses, so equal bindings
        // hash alike. A null parameter contributes 0, while jsonName, adapter and property must be
        // non-null.
        int result = this.jsonName.hashCode();
        int result2 = (this.adapter.hashCode() + (result * 31)) * 31;
        int result3 = (this.property.hashCode() + result2) * 31;
        KParameter kParameter = this.parameter;
        int result4 = (result3 + (kParameter == null ? 0 : kParameter.hashCode())) * 31;
        return this.propertyIndex + result4;
    }
}
