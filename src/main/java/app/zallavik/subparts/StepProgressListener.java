/*
 * Declares a single callback that receives a PartsStepProgressFragment.
 */
package app.zallavik.subparts;

import com.dranora.w7.membersnaviandroidapp.fragments.bottomup.zallavik.subparts.PartsStepProgressFragment;

public interface StepProgressListener {

    void onStepProgressReady(PartsStepProgressFragment fragment);
}
