package ads;

import mobi.garlavel.rest.retrofit.Retrofit;
import restapi.RestApi;

public final class RetrofitApiProvider implements yz.c_2<RestApi> {

    /**
     * RestApi is built by AppModule on top of the given Retrofit.
     */
    public static RestApi provideRetrofitApi(AppModule module, Retrofit retrofit) {
        return yz.e_2.d(module.provideRetrofitApi(retrofit));
    }
}
