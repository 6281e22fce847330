// Stands in for com.google.android.gms.tasks.OnSuccessListener (play-services-tasks): a listener of Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
