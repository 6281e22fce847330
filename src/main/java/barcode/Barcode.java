package barcode;

/**
 * Read-only view of one decoded barcode.
 */
public interface Barcode {

    int getFormat();

    String getRawValue();

    String getDisplayValue();

    String getTitle();

    int getValueType();

    /**
     * Callers should check this before trusting the values.
     */
    boolean isValid();
}
