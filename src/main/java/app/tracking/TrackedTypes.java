/*
 * Builds, once at class load, the set of ClassIds for six annotation names from
 * JvmAnnotationNames: metadata, not-null, nullable, target, retention and documented.
 */
package app.tracking;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.LinkedHashSet;
import java.util.Set;

public final class TrackedTypes {
    public static final TrackedTypes INSTANCE = null;
    public static final Set<ClassId> trackedTypes;

    static {
        Iterable trackedTypeNames = CollectionsKt.listOf(new FqName[]{
                JvmAnnotationNames.METADATA_FQ_NAME,
                JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
                JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
                JvmAnnotationNames.TARGET_ANNOTATION,
                JvmAnnotationNames.RETENTION_ANNOTATION,
                JvmAnnotationNames.DOCUMENTED_ANNOTATION
        });
        // LinkedHashSet keeps the listed order when iterated and would drop a repeated name.
        LinkedHashSet<ClassId> typeSet = new LinkedHashSet<>();
        for (FqName name : (Iterable<FqName>) trackedTypeNames) {
            // topLevel treats the whole name as a top-level class, e.g. a.b.C gives package a.b
            // and class C.
            typeSet.add(ClassId.topLevel(name));
        }
        trackedTypes = typeSet;
        ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION);
    }
}
