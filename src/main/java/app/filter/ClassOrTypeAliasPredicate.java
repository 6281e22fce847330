package app.filter;

import descriptors.ClassifierDescriptor;
import descriptors.TypeAliasDescriptor;
import descriptors.TypeParameterDescriptor;

import functions.Function1;

import runtime.FunctionBase;
import runtime.NullChecks;

import types.KotlinType;
import types.UnwrappedType;

/**
 * True when the type's classifier is a type alias or any type parameter, whatever declares it.
 * Classes and a null declaration descriptor give false. Use the shared INSTANCE.
 */
public final class ClassOrTypeAliasPredicate extends FunctionBase implements Function1 { public static final ClassOrTypeAliasPredicate INSTANCE; @Override public Object invoke(final Object o) { final KotlinType it = (UnwrappedType) o; NullChecks.checkNotNullParameter(it, "it"); final ClassifierDescriptor d = it.getConstructor().getDeclarationDescriptor(); return d != null && (d instanceof TypeAliasDescriptor || d instanceof TypeParameterDescriptor); } public ClassOrTypeAliasPredicate() { super(1); } static { ClassOrTypeAliasPredicate classOrTypeAliasPredicate; INSTANCE = (ClassOrTypeAliasPredicate)(classOrTypeAliasPredicate = new ClassOrTypeAliasPredicate()); } }
