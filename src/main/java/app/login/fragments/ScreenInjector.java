package app.login.fragments;

import app.login.faq.PartsLoginFaqFragment;
import app.memberconfirm.PartsMemberConfirmFragment;
import app.password.PartsPasswordConfirmationFragment;
import ui.partsjournal.PartsJournalFragment;

/**
 * Injection entry point of the screens built on HiltScreenFragment; the fragment component
 * implements it.
 */
public interface ScreenInjector {
    void inject(PartsLoginFaqFragment fragment);

    void inject(PartsPasswordConfirmationFragment fragment);

    void inject(PartsMemberConfirmFragment fragment);

    void inject(PartsJournalFragment fragment);
}
