/*
 * Wraps a reflective Type in Gson's canonical form and keeps its raw class and hash code, so
 * tokens built from equal types compare equal and hash alike.
 */
package json.typetoken;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

public class TypeToken<T> {
    public final int hashCode;
    public final Class rawType;
    public final Type type;

    public TypeToken(Type type) {
        // Calling getClass dereferences the argument, so a null type fails here with
        // NullPointerException before canonicalize runs.
        type.getClass();
        Type canonicalType = $Gson$Types.canonicalize(type);
        this.type = canonicalType;
        this.rawType = $Gson$Types.getRawType(canonicalType);
        // The hash is computed once from the canonical type and returned by hashCode on every
        // call.
        this.hashCode = this.type.hashCode();
    }

    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    public final int hashCode() {
        return this.hashCode;
    }

    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
