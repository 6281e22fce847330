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
 * True only when the type's classifier is a type parameter declared by a type alias. Classes,
 * aliases themselves and a null declaration descriptor give false. Use the shared INSTANCE.
 */
public final class ExpandableTypeAliasPredicate extends FunctionBase implements Function1 { public static final ExpandableTypeAliasPredicate INSTANCE; @Override public Object invoke(final Object o) { final KotlinType it = (UnwrappedType) o; NullChecks.checkNotNullParameter(it, "it"); final ClassifierDescriptor d = it.getConstructor().getDeclarationDescriptor(); return d != null && d instanceof TypeParameterDescriptor && ((TypeParameterDescriptor) d).getContainingDeclaration() instanceof TypeAliasDescriptor; } public ExpandableTypeAliasPredicate() { super(1); } static { ExpandableTypeAliasPredicate expandableTypeAliasPredicate; INSTANCE = (expandableTypeAliasPredicate = new ExpandableTypeAliasPredicate()); } }
