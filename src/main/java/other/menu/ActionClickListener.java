package other.menu;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Runs the menu row's action on click. kind tells which row type made it and does not change what
 * a click does.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Function0<?> action;
    public final int kind;

    public ActionClickListener(Function0<?> action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        this.action.invoke();
    }
}
