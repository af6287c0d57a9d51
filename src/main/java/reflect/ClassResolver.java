/*
 * Resolves a JavaClassFinder request to a ReflectJavaClass by loading the named class from the
 * given ClassLoader, and returns null when nothing loads.
 */
package reflect;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.load.java.JavaClassFinder;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ClassResolver {
    public final ClassLoader loader;

    public ClassResolver(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    public final ReflectJavaClass findClass(JavaClassFinder.Request request) {
        String str;
        ClassId classId = request.getClassId();
        FqName packageName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageName, "classId.packageFqName");
        // Binary names use '$' for nesting. For example, package kotlin.collections with relative
        // name Map.Entry gives kotlin.collections.Map$Entry, and the root package yields just the
        // relative name.
        String relativeName = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$', false);
        if (!packageName.isRoot()) {
            String packageString = packageName.asString();
            str = packageString + "." + relativeName;
        } else {
            str = relativeName;
        }
        // A null from tryLoadClass is passed on as the null result.
        Class loaded = ReflectJavaClassFinderKt.tryLoadClass(this.loader, str);
        if (loaded != null) {
            return new ReflectJavaClass(loaded);
        }
        return null;
    }
}
