/*
 * Contract for building a ValueAdapter for a requested type from a Gson instance.
 */
package app.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public interface AdapterFactory {
  <T> ValueAdapter<T> create(Gson converterContext, TypeToken<T> typeRef);
}
