/*
 * Annotation visitor that raises a caller-owned Boolean flag when it meets the
 * repeatable-annotation container meta-annotation defined by JvmAbi. The caller reads the shared
 * Ref after the visit, and nothing here clears it. visitAnnotation returns null, supplying no
 * argument visitor for any annotation.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ExcludedTypeHandler implements KotlinJvmBinaryClass.AnnotationVisitor {

    public final Ref.BooleanRef $state;

    public ExcludedTypeHandler(Ref.BooleanRef state) {
        this.$state = state;
    }

    @Override
    public KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId type, SourceElement element) {
        JvmAbi instance = JvmAbi.INSTANCE;
        if (Intrinsics.areEqual(type, instance.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION())) {
            this.$state.element = true;
        }
        return null;
    }

    @Override
    public void visitEnd() {
    }
}
