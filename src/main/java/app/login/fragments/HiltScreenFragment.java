package app.login.fragments;

import app.login.faq.PartsLoginFaqFragment;
import app.memberconfirm.PartsMemberConfirmFragment;
import app.password.PartsPasswordConfirmationFragment;
import app.registration.HiltBindingFragment;
import ui.partsjournal.PartsJournalFragment;

/**
 * Hilt base for the login FAQ, password confirmation, member confirmation and journal screens: the
 * registration screen's Hilt base with these screens' own injection.
 */
public abstract class HiltScreenFragment<BINDING> extends HiltBindingFragment<BINDING> {

    @Override
    protected void injectScreen() {
        ScreenInjector screenInjector = (ScreenInjector) generatedComponent();
        if (this instanceof PartsLoginFaqFragment) {
            screenInjector.inject((PartsLoginFaqFragment) this);
        } else if (this instanceof PartsPasswordConfirmationFragment) {
            screenInjector.inject((PartsPasswordConfirmationFragment) this);
        } else if (this instanceof PartsMemberConfirmFragment) {
            screenInjector.inject((PartsMemberConfirmFragment) this);
        } else {
            screenInjector.inject((PartsJournalFragment) this);
        }
    }
}
