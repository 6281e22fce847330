/*
 * A single-method callback contract that is handed a PartsZallaVikApplyCameraFragment through
 * onZallaVikChanged.
 */
package app.zallavik;

public interface ZallaVikListener {
    public void onZallaVikChanged(PartsZallaVikApplyCameraFragment partsZallaVikApplyCameraFragment);
}
