package bindingadapter;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.ui.base.ArgumentStore;
import app.ui.base.BaseFragment;

/**
 * Binding adapters for the fragment container views of the bound layouts. Each hands one value to
 * the fragment hosted in the container, through that fragment's argument store: the header takes a
 * title and a back-button flag, the step progress a step and three step labels, and the web view a
 * page code. The bindings call them under several names, one method each.
 */
public class BindingAdapters {

    private static final String KEY_TITLE = "title";
    private static final String KEY_BACK_BUTTON = "isShowBackButton";
    private static final String KEY_STEP = "step";
    private static final String KEY_PAGE = "navigateTo";

    // ---- header: back-button flag ----

    public static void setFlag(FragmentContainerView view, boolean flag) {
        put(view, KEY_BACK_BUTTON, flag);
    }

    public static void bindBoolean(FragmentContainerView view, boolean flag) {
        setFlag(view, flag);
    }

    public static void bindFlag(FragmentContainerView view, boolean flag) {
        setFlag(view, flag);
    }

    public static void bindHeaderFlag(FragmentContainerView view, boolean flag) {
        setFlag(view, flag);
    }

    public static void setFragmentFlag(FragmentContainerView view, boolean flag) {
        setFlag(view, flag);
    }

    public static void setTitleVisible(FragmentContainerView view, boolean flag) {
        setFlag(view, flag);
    }

    public static void setVisible(FragmentContainerView view, boolean flag) {
        setFlag(view, flag);
    }

    // ---- header: title ----

    public static void setTitle(FragmentContainerView view, String title) {
        put(view, KEY_TITLE, title);
    }

    public static void bindLabel(FragmentContainerView view, String title) {
        setTitle(view, title);
    }

    public static void bindText(FragmentContainerView view, String title) {
        setTitle(view, title);
    }

    public static void bindTitle(FragmentContainerView view, String title) {
        setTitle(view, title);
    }

    public static void setFragmentTitle(FragmentContainerView view, String title) {
        setTitle(view, title);
    }

    public static void setTitleText(FragmentContainerView view, String title) {
        setTitle(view, title);
    }

    public static void setWebViewUrl(FragmentContainerView view, String title) {
        setTitle(view, title);
    }

    // ---- step progress: step and labels; web view: page code ----

    /** The step of a step progress, or the page code of a web view, whichever the hosted fragment takes. */
    public static void setStep(FragmentContainerView view, int step) {
        Fragment fragment = hostedFragment(view);
        if (fragment instanceof BaseFragment) {
            ArgumentStore store = ((BaseFragment<?>) fragment).getArgumentStore();
            put(view, store.getArgs().containsKey(KEY_STEP) ? KEY_STEP : KEY_PAGE, step);
        }
    }

    public static void bindStep(FragmentContainerView view, int step) {
        setStep(view, step);
    }

    public static void setFragmentStep(FragmentContainerView view, int step) {
        setStep(view, step);
    }

    public static void size(FragmentContainerView view, int step) {
        setStep(view, step);
    }

    public static void bindPageCode(FragmentContainerView view, int pageCode) {
        setStep(view, pageCode);
    }

    public static void setCode(FragmentContainerView view, int pageCode) {
        setStep(view, pageCode);
    }

    public static void setStepText0(FragmentContainerView view, String text) {
        put(view, "stepText0", text);
    }

    public static void setStepText1(FragmentContainerView view, String text) {
        put(view, "stepText1", text);
    }

    public static void setStepText2(FragmentContainerView view, String text) {
        put(view, "stepText2", text);
    }

    public static void setStep0Text(FragmentContainerView view, String text) {
        setStepText0(view, text);
    }

    public static void setStep1Text(FragmentContainerView view, String text) {
        setStepText1(view, text);
    }

    public static void setStep2Text(FragmentContainerView view, String text) {
        setStepText2(view, text);
    }

    public static void stepTitle(FragmentContainerView view, String text) {
        setStepText0(view, text);
    }

    public static void stepNumber(FragmentContainerView view, String text) {
        setStepText1(view, text);
    }

    public static void stepText(FragmentContainerView view, String text) {
        setStepText2(view, text);
    }

    public static void setStepVisibility(FragmentContainerView view, int visibility) {
        view.setVisibility(visibility);
    }

    // ---- helpers ----

    /**
     * Hands the value to the hosted fragment's argument store. Before the fragment's view exists
     * the value goes into its arguments, which the store reads when the view is created.
     */
    private static void put(FragmentContainerView view, String key, Object value) {
        Fragment fragment = hostedFragment(view);
        if (!(fragment instanceof BaseFragment) || value == null) {
            return;
        }
        BaseFragment<?> target = (BaseFragment<?>) fragment;
        if (target.getView() != null) {
            target.getArgumentStore().put2(key, value, target);
            return;
        }
        Bundle arguments = target.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
            target.setArguments(arguments);
        }
        if (value instanceof Boolean) {
            arguments.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            arguments.putInt(key, (Integer) value);
        } else {
            arguments.putString(key, value.toString());
        }
    }

    /** The fragment shown in the given container, or null. */
    private static Fragment hostedFragment(FragmentContainerView view) {
        FragmentManager fragmentManager = null;
        try {
            fragmentManager = FragmentManager.findFragment(view).getChildFragmentManager();
        } catch (IllegalStateException notInFragment) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper && !(context instanceof FragmentActivity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            }
        }
        if (fragmentManager == null || view.getId() == View.NO_ID) {
            return null;
        }
        return fragmentManager.findFragmentById(view.getId());
    }
}
