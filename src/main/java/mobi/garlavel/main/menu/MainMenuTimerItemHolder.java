/*
 * Menu row with a countdown shown as HH:mm:ss. setCountDownTimer cancels any pending tick, stores
 * the remaining time, renders it and schedules a tick one second later. Each tick subtracts a
 * fixed second, re-posts itself while time remains and re-renders, and timerCallback is told of
 * every rendered value. stopCountDown removes everything posted to the handler, which halts the
 * ticks without resetting the stored time.
 */
package mobi.garlavel.main.menu;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.milavia.bricks.extras.os.WeakHandler;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import mobi.garlavel.R;

public class MainMenuTimerItemHolder extends MainMenuItemHolder {

    private static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);

    @BindView(R.id.timer)
    public TextView timer;

    private final WeakHandler handler = new WeakHandler(Looper.getMainLooper());
    private final Runnable countDownTask = new CountDownTask(this);
    private long remainingMillis = 0L;
    /**
     * Read in GMT so epoch millis map straight to a duration's hours, minutes and seconds, with no
     * zone offset.
     */
    private final Calendar gmtCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
    private TimerCallback timerCallback;

    public MainMenuTimerItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    private void scheduleTick() {
        // Removing the task before posting keeps at most one tick queued.
        handler.removeCallbacks(countDownTask);
        handler.postDelayed(countDownTask, ONE_SECOND_MILLIS);
    }

    /**
     * Example: 3,725,000 ms renders 01:02:05. Hours come from the hour of day, so 25 hours
     * (90,000,000 ms) wraps to 01:00:00.
     */
    private void updateTimerText(long remainingMillis) {
        gmtCalendar.setTimeInMillis(remainingMillis);
        int hours = gmtCalendar.get(Calendar.HOUR_OF_DAY);
        int minutes = gmtCalendar.get(Calendar.MINUTE);
        int seconds = gmtCalendar.get(Calendar.SECOND);

        StringBuilder stringBuilder = new StringBuilder();
        if (hours < 10) {
            stringBuilder.append("0").append(hours);
        } else {
            stringBuilder.append(hours);
        }
        stringBuilder.append(":");
        if (minutes < 10) {
            stringBuilder.append("0").append(minutes);
        } else {
            stringBuilder.append(minutes);
        }
        stringBuilder.append(":");
        if (seconds < 10) {
            stringBuilder.append("0").append(seconds);
        } else {
            stringBuilder.append(seconds);
        }
        timer.setText(stringBuilder);

        if (timerCallback != null) {
            timerCallback.onTimeChanged(remainingMillis);
        }
    }

    public void setCountDownTimer(long remainingMillis) {
        handler.removeCallbacks(countDownTask);
        this.remainingMillis = remainingMillis;
        updateTimerText(remainingMillis);
        scheduleTick();
    }

    public void setTimerCallback(@Nullable TimerCallback timerCallback) {
        this.timerCallback = timerCallback;
    }

    public void stopCountDown() {
        handler.removeCallbacksAndMessages(null);
    }

    private static class CountDownTask implements Runnable {

        private final WeakReference<MainMenuTimerItemHolder> holder;

        public CountDownTask(MainMenuTimerItemHolder mainMenuTimerItem) {
            // Held weakly so a pending tick does not keep the holder alive; once the holder is
            // collected, the tick does nothing.
            holder = new WeakReference<>(mainMenuTimerItem);
        }

        @Override
        public void run() {
            MainMenuTimerItemHolder mainMenuTimerItemHolder = holder.get();
            if (mainMenuTimerItemHolder != null) {
                // Example: from 2500 ms, successive ticks give 1500, then 500, then 0, the last
                // after a full second; no tick is posted once 0 is reached.
                if (mainMenuTimerItemHolder.remainingMillis <= ONE_SECOND_MILLIS) {
                    mainMenuTimerItemHolder.remainingMillis = 0L;
                } else {
                    mainMenuTimerItemHolder.remainingMillis -= ONE_SECOND_MILLIS;
                    mainMenuTimerItemHolder.handler.postDelayed(this, ONE_SECOND_MILLIS);
                }
                mainMenuTimerItemHolder.updateTimerText(mainMenuTimerItemHolder.remainingMillis);
            }
        }
    }

    public interface TimerCallback {
        void onTimeChanged(long remainingTime);
    }
}
