package mobi.garlavel.rest.retrofit;

import co.milavia.bricks.nets.rest.RestErrorParser;
import co.milavia.bricks.nets.rest.RestTask;
import co.milavia.bricks.tasks.TaskTarget;

import mobi.garlavel.rest.content.FunCorpRestError;

import retrofit2.Callback;

/**
 * Rest task whose success type is RestResponse, so its callback must be an GarlaVelRestCallback for
 * the same result and target types.
 */
final class GarlaVelRestTask<Target extends TaskTarget, Result> extends RestTask<Target, RestResponse<Result>, FunCorpRestError> {
    GarlaVelRestTask(Target target, String str, Callback<RestResponse<Result>> responseListener, RestErrorParser<FunCorpRestError> errorParser, GarlaVelRestCallback<Result, Target> garlaVelRestCallback) {
        super(target, str, responseListener, errorParser, garlaVelRestCallback);
    }
}
