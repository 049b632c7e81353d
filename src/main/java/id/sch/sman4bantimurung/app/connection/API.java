/*
 * Retrofit endpoints, each resolved against BASE_URL, that read posts of fixed categories through
 * a json query and register a device.
 */
package id.sch.sman4bantimurung.app.connection;

import id.sch.sman4bantimurung.app.connection.callbacks.CallBackBeritaHome;
import id.sch.sman4bantimurung.app.connection.callbacks.CallbackDetailBerita;
import id.sch.sman4bantimurung.app.connection.callbacks.CallbackDevice;
import id.sch.sman4bantimurung.app.connection.callbacks.CallbackListBerita;
import id.sch.sman4bantimurung.app.connection.callbacks.JSONResponse;
import id.sch.sman4bantimurung.app.models.DeviceInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    String BASE_URL = "https://sman4bantimurung.sch.id/";

    /**
     * Always page 1 with at most 3 posts of category id 79.
     */
    @GET("?json=get_category_posts&id=79&page=1&count=3")
    Call<JSONResponse> getJSON();

    /**
     * id is appended as a query parameter, so 42 gives ?json=get_post&id=42.
     */
    @GET("?json=get_post")
    Call<CallbackDetailBerita> getPostDetailsById(@Query("id") long id);

    /**
     * page and count are added to the fixed query string. For example, page=2 and count=10 add
     * "&page=2&count=10".
     */
    @GET("?json=get_category_posts&id=79")
    Call<CallbackListBerita> getPostByPage(@Query("page") int page, @Query("count") int count);

    @GET("?json=get_category_posts&id=6&page=1&count=5")
    Call<CallBackBeritaHome> getBeritaHome();

    /**
     * max-age=0 asks caches to revalidate, and DeviceInfo is sent as the request body.
     */
    @Headers("Cache-Control: max-age=0")
    @POST("?api-fcm=register")
    Call<CallbackDevice> registerDevice(@Body DeviceInfo info);

}
