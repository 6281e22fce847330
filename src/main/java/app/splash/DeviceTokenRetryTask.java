/*
 * Waits for a stored push token by polling preferences until one appears or the retry budget runs
 * out. A run that finds a token calls onFinished. Otherwise it increments the shared counter and
 * either reports CANT_GET_DEVICE_TOKEN or posts a fresh task with the same settings after
 * retryDelayMillis.
 */
package app.splash;

import android.os.Handler;
import android.os.Looper;

import com.dranora.w7.membersnaviandroidapp.fragments.navihost.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * デバイストークンが取得できるまで一定間隔でリトライするタスク。
 */
public final class DeviceTokenRetryTask implements Runnable {

    public final SplashViewModel viewModel;
    /**
     * Shared by every task in the chain, so the count carries over across reposted instances; the
     * caller sets its starting value.
     */
    public final Ref.IntRef retryCounter;
    public final int maxRetries;
    public final long retryDelayMillis;
    public final Function0<Unit> onFinished;
    public final Function1<SplashViewModel.ContinueErrorType, Unit> onNotContinuable;

    public DeviceTokenRetryTask(SplashViewModel viewModel,
                    Ref.IntRef retryCounter,
                    int maxRetries,
                    long retryDelayMillis,
                    Function0<Unit> _onFinished,
                    Function1<? super SplashViewModel.ContinueErrorType, Unit> _onNotContinuable
    ) {
        Intrinsics.checkNotNullParameter(_onFinished, "_onFinished");
        Intrinsics.checkNotNullParameter(_onNotContinuable, "_onNotContinuable");
        this.viewModel = viewModel;
        this.retryCounter = retryCounter;
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.onFinished = _onFinished;
        this.onNotContinuable = (Function1<SplashViewModel.ContinueErrorType, Unit>) _onNotContinuable;
    }

    @Override
    public void run() {
        // A token found on any run ends the chain at once, and the counter is left unchanged.
        if (viewModel.preferenceRepository.getPushToken() != null) {
            onFinished.invoke();
            return;
        }
        Ref.IntRef counter = this.retryCounter;
        int max = this.maxRetries;
        SplashViewModel model = this.viewModel;
        long delay = this.retryDelayMillis;
        int retry = counter.element;
        counter.element = retry += 1;
        // Example: with maxRetries 3 and the counter starting at 0, the first three runs without a
        // token raise it to 1, 2 and 3 and repost. The fourth such run reaches 4, which exceeds 3,
        // so it reports the error.
        if (retry > max) { // リトライ不能
            SplashViewModel splashViewModel = model;
            String tag = splashViewModel.getLogTag();
            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("retry ERROR !!! actionWaitForGetDeviceToken() /retry:", retry), "msg");
            onNotContinuable.invoke(SplashViewModel.ContinueErrorType.CANT_GET_DEVICE_TOKEN);
        } else {
            // Each retry is a new task posted through a handler on the main looper, so retries run
            // on the main thread after the delay.
            SplashViewModel splashViewModel = model;
            String tag = splashViewModel.getLogTag();
            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("retry actionWaitForGetDeviceToken() /retry:", retry), "msg");
            // リトライ
            new Handler(Looper.getMainLooper()).postDelayed(
                    new DeviceTokenRetryTask(splashViewModel, counter, max, delay, onFinished, onNotContinuable),
                    delay
            );
        }
    }
}
