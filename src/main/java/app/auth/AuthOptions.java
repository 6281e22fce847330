/*
 * Marker for authentication options, adding no members to ApiContract.OptionsMarker.
 */
package app.auth;

import app.api.ApiContract;

public interface AuthOptions extends ApiContract.OptionsMarker {
}
