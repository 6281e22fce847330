package app.holder;

import com.dranora.w7.membersnaviandroidapp.MyFirebaseMessagingService;

/**
 * Injector of the service component: BaseHiltMessagingService casts its generated component to
 * this type and calls injectService once.
 */
public interface DialogHolder {
    void injectService(MyFirebaseMessagingService service);
}
