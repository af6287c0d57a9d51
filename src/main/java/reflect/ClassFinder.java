/*
 * BinaryClassFinder that resolves classes through a given ClassLoader. findClassByClassId turns a
 * class id into a binary name, and findClassNamed loads that name and wraps it in a FoundClass.
 * Either returns null when the class can't be loaded or SharedUtils gives no source.
 */
package reflect;

import binary.BinaryClassFinder;
import binary.FoundClass;

import loader.ResourceReader;

import loading.ClassLoading;

import lookup.LookupResult;

import names.ClassIdentifier;

import shared.SharedUtils;

import text.StringUtil;

import kotlin.jvm.internal.Intrinsics;

import versions.VersionInfo;

public final class ClassFinder implements BinaryClassFinder {
    public final ClassLoader loader;
    public final ResourceReader reader = new ResourceReader();

    public ClassFinder(ClassLoader classLoader) {
        this.loader = classLoader;
    }

    public final FoundClass findClassNamed(String str) {
        Class loaded = ClassLoading.tryLoadClass(this.loader, str);
        if (loaded != null) {
            ReflectClassSource source = SharedUtils.createClassSource(loaded);
            if (source != null) {
                return new FoundClass(source);
            }
        }
        return null;
    }

    public final LookupResult findClassByClassId(ClassIdentifier classId, VersionInfo metadataVersion) {
        String str;
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(metadataVersion, "jvmMetadataVersion");
        // Binary names join nested classes with '$'. For example, relative name Outer.Inner in
        // package a.b becomes a.b.Outer$Inner, and a root package gets no prefix.
        String relativeName = StringUtil.replace(classId.getRelativeName().asString(), '.', '$');
        if (!classId.getPackageName().isRoot()) {
            str = classId.getPackageName() + "." + relativeName;
        } else {
            str = relativeName;
        }
        return findClassNamed(str);
    }
}
