package app.zallavik;

public interface ViewBinder {

    /**
     * Single callback that receives a ZallaVikApplyFragment instance.
     */
    void onBind(ZallaVikApplyFragment zallaVikApplyActivity);
}
