/*
 * Declares a single callback that receives a PartsShowErrorFragment.
 */
package app.zallavik.subparts;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsShowErrorFragment;

public interface ShowErrorListener {

    void onShowErrorReady(PartsShowErrorFragment fragment);
}
