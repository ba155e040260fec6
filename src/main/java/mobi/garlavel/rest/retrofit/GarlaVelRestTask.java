package mobi.garlavel.rest.retrofit;

import co.milavia.bricks.nets.rest.RestErrorParser;
import co.milavia.bricks.nets.rest.RestHandlerTask;
import co.milavia.bricks.nets.rest.RetrofitAgent;

import mobi.garlavel.rest.content.FunCorpRestError;

import retrofit2.Call;

import targets.RestTarget;

/**
 * Rest task whose success type is RestResponse, so its callback must be an GarlaVelRestCallback for
 * the same result and target types.
 */
final class GarlaVelRestTask<Target extends RestTarget, Result> extends RestHandlerTask<Target, RestResponse<Result>, FunCorpRestError> {
    GarlaVelRestTask(Target target, String str, Call<RestResponse<Result>> call, RestErrorParser<FunCorpRestError> errorParser, GarlaVelRestCallback<Result, Target> garlaVelRestCallback) {
        super(target, str, call, new RetrofitAgent<>(errorParser), garlaVelRestCallback);
    }
}
