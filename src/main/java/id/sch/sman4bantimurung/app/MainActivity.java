/*
 * Builds the home screen's two lists, news cards and announcements, and fills each from its own
 * request. fill attaches a RecyclerView to its adapter at once and returns the callback that later
 * appends the reply's array to the very list the adapter shows, then redraws it. Both requests run
 * in parallel, and each callback touches only its own list, so the order in which replies arrive
 * does not matter.
 */
package id.sch.sman4bantimurung.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import id.sch.sman4bantimurung.app.adapter.BeritaAdapter;
import id.sch.sman4bantimurung.app.adapter.DataAdapter;
import id.sch.sman4bantimurung.app.connection.API;
import id.sch.sman4bantimurung.app.connection.RestAdapter;
import id.sch.sman4bantimurung.app.connection.callbacks.CallBackBeritaHome;
import id.sch.sman4bantimurung.app.connection.callbacks.JSONResponse;
import id.sch.sman4bantimurung.app.models.ListBeritaHome;
import id.sch.sman4bantimurung.app.models.ListPengumumanHome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends Activity {

    // true from onStart until onStop
    public static boolean active = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        API api = RestAdapter.createAPI();
        // Shared by the adapter and the callback, so rows appear by appending here and then
        // notifying.
        ArrayList<ListBeritaHome> beritaList = new ArrayList<>();
        // fill runs before enqueue, so the list is attached while still empty; the method
        // reference picks the posts array out of the reply.
        api.getBeritaHome().enqueue(fill(R.id.list_berita, new BeritaAdapter(beritaList), beritaList, CallBackBeritaHome::getPosts));
        ArrayList<ListPengumumanHome> pengumumanList = new ArrayList<>();
        api.getJSON().enqueue(fill(R.id.list_pengumuman, new DataAdapter(pengumumanList), pengumumanList, JSONResponse::getPosts));
    }

    // Sets the adapter on its list; the callback adds the reply's posts to the adapter's list.
    private <B, T> Callback<B> fill(int id, final RecyclerView.Adapter adapter, final ArrayList<T> list, final Function<B, T[]> posts) {
        RecyclerView view = findViewById(id);
        view.setLayoutManager(new LinearLayoutManager(this));
        view.setAdapter(adapter);
        return new Callback<B>() {
            @Override
            public void onResponse(Call<B> call, Response<B> response) {
                // getPosts() is null when the reply held no posts
                T[] items = response.body() == null ? null : posts.apply(response.body());
                // A null body or a null posts array shows the same toast as a network failure; an
                // empty array just adds nothing.
                if (items == null) {
                    onFailure(call, null);
                    return;
                }
                // Appends without clearing; each list gets one reply per onCreate, so it ends up
                // equal to that array.
                Collections.addAll(list, items);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<B> call, Throwable t) {
                Toast.makeText(MainActivity.this, R.string.gagal_memuat, Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }
}
