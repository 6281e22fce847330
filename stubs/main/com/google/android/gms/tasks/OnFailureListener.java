// Stands in for com.google.android.gms.tasks.OnFailureListener (play-services-tasks): a listener of Task.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
