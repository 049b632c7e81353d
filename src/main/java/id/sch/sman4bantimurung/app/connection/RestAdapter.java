/*
 * Returns a fresh Retrofit-generated API with a Gson converter on every call; the property lets
 * tests aim it at a local server.
 */
package id.sch.sman4bantimurung.app.connection;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates API on BASE_URL, or on the system property "api.base.url" where it is set.
 */
public class RestAdapter {

    public static API createAPI() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", API.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(API.class);
    }
}
