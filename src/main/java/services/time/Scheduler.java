package services.time;

import com.badlogic.gdx.utils.TimeUtils;

/**
 * Answers a request with the current time.
 */
public class Scheduler {
    public interface Callback {
        void onResult(long timeMillis);

        void onFailure();
    }

    public static void request(Callback callback) {
        callback.onResult(TimeUtils.millis());
    }
}
