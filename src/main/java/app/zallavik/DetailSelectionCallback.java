/*
 * Single-method callback that hands a ZallaVikShowDetailsFragment to its implementer.
 */
package app.zallavik;

public interface DetailSelectionCallback {
    void onDetailSelected(ZallaVikShowDetailsFragment detailsFragment);
}
