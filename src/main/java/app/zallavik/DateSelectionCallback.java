/*
 * Single-method callback that hands a ZallaVikMenuSearchFragment to its implementer.
 */
package app.zallavik;

public interface DateSelectionCallback {
    void onDatePicked(ZallaVikMenuSearchFragment searchFragment);
}
