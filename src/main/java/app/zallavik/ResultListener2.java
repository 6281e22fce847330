/*
 * Single-method callback handed a PartsZallaVikApplyCompleteFragment instance.
 */
package app.zallavik;

public interface ResultListener2 {

    void onResult(PartsZallaVikApplyCompleteFragment partsZallaVikApplyCompleteFragment);
}
