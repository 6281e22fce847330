/*
 * Kotlin function object that tests an unwrapped Kotlin type. It answers true only when the
 * constructor's classifier is a type parameter whose containing declaration is a type alias.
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
 * A type parameter of a class or function gives false, as do a type alias itself and a type with
 * no declaration descriptor. The argument must be an UnwrappedType, and INSTANCE is the single
 * object all callers share.
 */
public final class ExpandableTypeAliasPredicate extends Lambda implements Function1 { public static final ExpandableTypeAliasPredicate INSTANCE; @Override public Object invoke(final Object o) { final KotlinType it = (UnwrappedType) o; Intrinsics.checkNotNullParameter(it, "it"); final ClassifierDescriptor d = it.getConstructor().getDeclarationDescriptor(); return d != null && d instanceof TypeParameterDescriptor && ((TypeParameterDescriptor) d).getContainingDeclaration() instanceof TypeAliasDescriptor; } public ExpandableTypeAliasPredicate() { super(1); } static { ExpandableTypeAliasPredicate expandableTypeAliasPredicate; INSTANCE = (expandableTypeAliasPredicate = new ExpandableTypeAliasPredicate()); } }
