package app.convert;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

import stream.TokenException;
import stream.TokenReader;
import stream.TokenWriter;

/**
 * Reads and writes one T on a token stream. A read can raise URL and host errors as well as
 * TokenException.
 */
public abstract class ValueAdapter<T> {
  public abstract T read(TokenReader tokenReader)
      throws MalformedURLException, UnknownHostException, TokenException;

  public abstract void write(TokenWriter v5TokenWriter, T obj) throws IOException;
}
