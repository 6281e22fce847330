/*
 * Wraps one JSON scalar (a Number, String or Boolean) as a Gson JsonElement. The constructors and
 * setValue check and normalise the value, and the as* accessors convert between the three kinds on
 * demand. equals and hashCode compare numbers by value rather than by boxed type, so Integer 3 and
 * Long 3 are equal and hash alike.
 */
package app.convert;

import java.math.BigInteger;

import com.google.gson.JsonElement;
import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;

public final class ScalarValue extends JsonElement {
  /**
   * setValue checks this list only for values that are not a Number, String or Character. The
   * listed wrapper classes are final and Numbers are handled earlier, so only a Boolean finds a
   * match here.
   */
  public static final Class<?>[] PRIMITIVE_TYPES = {
      int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class,
      char.class, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class,
      Boolean.class, Character.class
  };
  /**
   * Public and writable, so direct assignment skips the checks in setValue.
   */
  public Object value;

  /**
   * The value cannot change type once set, so the value itself is its own copy.
   */
  @Override
  public ScalarValue deepCopy() {
    return this;
  }

  public ScalarValue(Boolean bool) {
    setValue(bool);
  }

  public ScalarValue(Number number) {
    setValue(number);
  }

  public ScalarValue(String string) {
    setValue(string);
  }

  /**
   * BigInteger, Long, Integer, Short and Byte count as integral; Double, Float, BigDecimal and
   * LazilyParsedNumber do not.
   */
  public static boolean isIntegral(ScalarValue s) {
    return s.value instanceof Number && (((Number) s.value) instanceof BigInteger
        || ((Number) s.value) instanceof Long
        || ((Number) s.value) instanceof Integer
        || ((Number) s.value) instanceof Short
        || ((Number) s.value) instanceof Byte);
  }

  public boolean asBoolean() {
    if (this.value instanceof Boolean) {
      return ((Boolean) this.value).booleanValue();
    }
    // Any other value goes through its string form, so "TRUE" gives true but the number 1 becomes
    // "1" and so gives false.
    return Boolean.parseBoolean(asString());
  }

  public Number asNumber() {
    // A String value is wrapped in a LazilyParsedNumber rather than converted to a numeric type.
    if (this.value instanceof String) {
      return new LazilyParsedNumber((String) this.value);
    }
    // A Boolean value fails this cast with ClassCastException.
    return (Number) this.value;
  }

  public String asString() {
    if (this.value instanceof Number) {
      return (String) asNumber().toString();
    }
    if (this.value instanceof Boolean) {
      return ((Boolean) this.value).toString();
    }
    return (String) this.value;
  }

  public void setValue(Object obj) {
    boolean z = false;
    if (obj instanceof Character) {
      // A Character becomes a one-character String, so no value is ever stored as a Character.
      obj = String.valueOf(((Character) obj).charValue());
    } else {
      if (obj instanceof Number) {
        z = true;
      } else {
        if (!(obj instanceof String)) {
          Class<?> c = obj.getClass();
          for (Class<?> cls : PRIMITIVE_TYPES) {
            if (cls.isAssignableFrom(c)) {
              z = true;
              break;
            }
          }
        } else {
          z = true;
        }
      }
      // Anything else, such as a List, is rejected here before value changes.
      $Gson$Preconditions.checkArgument(z);
    }
    this.value = obj;
  }

  @Override
  public int hashCode() {
    if (this.value == null) {
      return 31;
    }
    long longValue;
    if (isIntegral(this)) {
      longValue = asNumber().longValue();
    } else {
      if (!(this.value instanceof Number)) {
        return this.value.hashCode();
      }
      // For example, 1.5 hashes from its IEEE bit pattern folded to 32 bits, while 5 and 5L both
      // hash to 5.
      longValue = Double.doubleToLongBits(asNumber().doubleValue());
    }
    return (int) (longValue ^ (longValue >>> 32));
  }

  @Override
  public boolean equals(Object obj) {
    boolean z = true;
    boolean z2 = false;
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ScalarValue scalarValue = (ScalarValue) obj;
    if (this.value == null) {
      if (scalarValue.value != null) {
        z = false;
      }
      return z;
    } else if (!isIntegral(this) || !isIntegral(scalarValue)) {
      if (!(this.value instanceof Number)
          || !(scalarValue.value instanceof Number)) {
        // A String "1" and an Integer 1 reach here and are unequal, since String.equals rejects
        // the Integer.
        return this.value.equals(scalarValue.value);
      }
      double doubleValue;
      double doubleValue2 = asNumber().doubleValue();
      doubleValue = scalarValue.asNumber().doubleValue();
      // Mixed numeric types compare as doubles, so Integer 1 equals Double 1.0; two NaNs count as
      // equal, unlike the plain == test.
      if (doubleValue2 == doubleValue) {
        z2 = true;
      } else if (Double.isNaN(doubleValue2) && Double.isNaN(doubleValue)) {
        z2 = true;
      }
      return z2;
    } else if (asNumber().longValue() == scalarValue.asNumber().longValue()) {
      return z;
    } else {
      return false;
    }
  }
}
