package app.zallavik.subparts;

/**
 * HiltBaseFragment casts its component to this type to inject ApplyFormFragment.
 */
public interface BaseFragmentComponent {
    void inject(ApplyFormFragment fragment);
}
