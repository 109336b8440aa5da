// Stand-in for the app maker's base library, which can't be had here.
package com.viterbi.common.net;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * The system property that points every request at one server, as scheme://host:port; path
     * and query are kept. Unset, requests go to the address as written.
     */
    String SERVER_PROPERTY = "vtb.api.server";

    ApiService INSTANCE = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                String server = System.getProperty(SERVER_PROPERTY);
                if (server != null) {
                    HttpUrl to = HttpUrl.get(server);
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiService.class);

    @GET
    Observable<Object> getData(@Url String url);
}
