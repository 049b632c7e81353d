/*
 * Shows the list's title at once, then fetches the full post by its id and fills title, date, body
 * and picture when the reply arrives. Back navigation reopens the home screen first when notif is
 * set.
 */
package id.sch.sman4bantimurung.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import id.sch.sman4bantimurung.app.connection.RestAdapter;
import id.sch.sman4bantimurung.app.connection.callbacks.CallbackDetailBerita;
import id.sch.sman4bantimurung.app.models.Berita;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one post, loaded by the id of the Berita under "key.EXTRA_OBJC".
 */
public class ActivityBeritaDetail extends Activity {

    // true when the main screen was not active as this one opened
    private boolean notif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_berita_detail);
        final TextView judul = findViewById(R.id.judul_berita);

        // The caller must put a Berita here; only its id and title are read.
        Berita berita = (Berita) getIntent().getSerializableExtra("key.EXTRA_OBJC");
        notif = getIntent().getBooleanExtra("key.EXTRA_NOTIF", false);
        judul.setText(berita.title);

        // Retrofit on Android runs both callbacks on the main thread, so they may touch views.
        RestAdapter.createAPI().getPostDetailsById(berita.id).enqueue(new Callback<CallbackDetailBerita>() {
            @Override
            public void onResponse(Call<CallbackDetailBerita> call, Response<CallbackDetailBerita> response) {
                CallbackDetailBerita body = response.body();
                // A failed HTTP status gives a null body, and a reply may lack post; both end in
                // the failure toast, whose handler ignores the null Throwable.
                if (body == null || body.post == null) {
                    onFailure(call, null);
                    return;
                }
                Berita post = body.post;
                judul.setText(post.title);
                ((TextView) findViewById(R.id.tgl_berita)).setText(post.date);
                ((TextView) findViewById(R.id.isi_berita)).setText(post.isDraft() ? getString(R.string.berita_kosong) : Html.fromHtml(post.content));
                Picasso.with(ActivityBeritaDetail.this).load(post.thumbnail).into((ImageView) findViewById(R.id.gambar_berita));
            }

            @Override
            public void onFailure(Call<CallbackDetailBerita> call, Throwable t) {
                Toast.makeText(ActivityBeritaDetail.this, R.string.gagal_memuat, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (notif) {
            // Started before super finishes this screen, so back lands on the home screen rather
            // than leaving the app.
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }
}
