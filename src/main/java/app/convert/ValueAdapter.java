package app.convert;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

/**
 * Reads and writes one T on a token stream. A read can raise URL and host errors as well as
 * MalformedJsonException.
 */
public abstract class ValueAdapter<T> {
  public abstract T read(JsonReader tokenReader)
      throws MalformedURLException, UnknownHostException, MalformedJsonException;

  public abstract void write(JsonWriter v5TokenWriter, T obj) throws IOException;
}
