package mobi.garlavel.messenger.ui.common;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

/**
 * A CountDownTimer that reports its ticks and its end to one listener.
 */
public class CustomCountDownTimer extends CountDownTimer {

    public interface CountDownTimerListener {
        void onStart();

        void onTick(long timeInMillis);

        void onFinished();

        void onCancel();
    }

    @Nullable
    private CountDownTimerListener countDownTimerListener;

    public CustomCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setCountDownTimerListener(@Nullable CountDownTimerListener countDownTimerListener) {
        this.countDownTimerListener = countDownTimerListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (countDownTimerListener != null) {
            countDownTimerListener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (countDownTimerListener != null) {
            countDownTimerListener.onFinished();
        }
    }
}
