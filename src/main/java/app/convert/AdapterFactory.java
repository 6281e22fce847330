package app.convert;

import types.TypeRef;

/**
 * Builds the ValueAdapter for the given TypeRef within the given converter context.
 */
public interface AdapterFactory {
  <T> ValueAdapter<T> create(ConverterContext converterContext, TypeRef<T> typeRef);
}
