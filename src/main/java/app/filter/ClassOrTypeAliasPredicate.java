/*
 * Kotlin function object that tests an unwrapped Kotlin type. It answers true when the classifier
 * behind the type's constructor is a type alias or a type parameter, and false otherwise.
 */
package app.filter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

/**
 * invoke casts its argument to UnwrappedType, so any other input fails with ClassCastException. A
 * constructor with no declaration descriptor gives false. INSTANCE is the one shared object, built
 * once in the static block.
 */
public final class ClassOrTypeAliasPredicate extends Lambda implements Function1 { public static final ClassOrTypeAliasPredicate INSTANCE; @Override public Object invoke(final Object o) { final KotlinType it = (UnwrappedType) o; Intrinsics.checkNotNullParameter(it, "it"); final ClassifierDescriptor d = it.getConstructor().getDeclarationDescriptor(); return d != null && (d instanceof TypeAliasDescriptor || d instanceof TypeParameterDescriptor); } public ClassOrTypeAliasPredicate() { super(1); } static { ClassOrTypeAliasPredicate classOrTypeAliasPredicate; INSTANCE = (ClassOrTypeAliasPredicate)(classOrTypeAliasPredicate = new ClassOrTypeAliasPredicate()); } }
