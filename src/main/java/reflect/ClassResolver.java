package reflect;

import elements.ReflectedClass;

import loading.ClassLoading;

import names.ClassIdentifier;
import names.QualifiedName;

import request.ClassRequest;

import text.StringUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ClassResolver {
    public final ClassLoader loader;

    public ClassResolver(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    public final ReflectedClass findClass(ClassRequest request) {
        String str;
        ClassIdentifier classId = request.classId;
        QualifiedName packageName = classId.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "classId.packageFqName");
        // Nested classes use '$' in binary names, so Outer.Inner becomes Outer$Inner before
        // loading.
        String relativeName = StringUtil.replace(classId.getRelativeName().asString(), '.', '$');
        // Root-package classes load by bare relative name, with no leading dot.
        if (!packageName.isRoot()) {
            String packageString = packageName.asString();
            str = packageString + "." + relativeName;
        } else {
            str = relativeName;
        }
        Class loaded = ClassLoading.tryLoadClass(this.loader, str);
        if (loaded != null) {
            return new ReflectedClass(loaded);
        }
        // Null when the loader cannot find the class.
        return null;
    }
}
