/*
 * Configures the Facebook SDK on setup(): the SDK runs its executor work on the shared computation
 * pool and receives an empty options array.
 */
package mobi.garlavel.app.start;

import co.milavia.bricks.extras.threads.BricksExecutors;

import com.facebook.FacebookSdk;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FacebookInitializer {
    @Inject
    public FacebookInitializer() {
    }

    public void setup() {
        FacebookSdk.setExecutor(BricksExecutors.COMPUTATION_THREAD_POOL_EXECUTOR);
        FacebookSdk.setDataProcessingOptions(new String[0]);
    }
}
