// Stands in for com.google.android.gms.tasks.OnCanceledListener (play-services-tasks): a listener of Task.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
