/*
 * Binds a list of ListBeritaHome entries to RecyclerView cards, each showing a title, a date and a
 * thumbnail fetched by Picasso. onCreateViewHolder inflates one card layout, and ViewHolder caches
 * its three views. onBindViewHolder fills those views by position and installs a click handler. A
 * tap builds a Berita holding only that entry's title and numeric id, then starts
 * ActivityBeritaDetail with it and a flag telling whether MainActivity was inactive.
 */
package id.sch.sman4bantimurung.app.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.sch.sman4bantimurung.app.ActivityBeritaDetail;
import id.sch.sman4bantimurung.app.MainActivity;
import id.sch.sman4bantimurung.app.R;
import id.sch.sman4bantimurung.app.models.Berita;
import id.sch.sman4bantimurung.app.models.ListBeritaHome;

import java.util.ArrayList;

public class BeritaAdapter extends RecyclerView.Adapter<BeritaAdapter.ViewHolder> {

    /**
     * The caller's list itself is kept rather than a copy, and getItemCount and every bind read
     * from it.
     */
    private ArrayList<ListBeritaHome> beritaList;
    private BeritaAdapter.OnItemClickListener mOnItemClickListener;

    // interface utk menghandle OnClickListener pada RecyclerView
    public interface OnItemClickListener {
        void onItemClick(View view, ListBeritaHome obj, int pos);
    }

    //konstruktor utk menyimpan daftar berita
    public BeritaAdapter(ArrayList<ListBeritaHome> beritas) {
        this.beritaList = beritas;
    }

    //menyimpan ClickListener pada method OnClickListener
    public void setOnItemClickListener(final BeritaAdapter.OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    //ViewHolder berfungsi menyimpan elemen elemen yang ada didalam card
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView judul_berita_home, tgl_berita_home;
        private ImageView gambar_berita_home;

        public ViewHolder(View itemView) {
            super(itemView);

            judul_berita_home = itemView.findViewById(R.id.judul_berita_home);
            tgl_berita_home = itemView.findViewById(R.id.tgl_berita_home);
            gambar_berita_home = itemView.findViewById(R.id.gambar_berita_home);

        }
    }

    //mempersiapkan layout yang ada didalam card berita
    @Override
    public BeritaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself; parent is still passed
        // so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_berita_home, parent, false);
        return new ViewHolder(view);
    }

    //mengganti elemen didalam card dengan data dari daftar berita
    @Override
    public void onBindViewHolder(final BeritaAdapter.ViewHolder holder, final int position) {
        holder.judul_berita_home.setText(beritaList.get(position).getTitle());
        holder.tgl_berita_home.setText(beritaList.get(position).getDate());
        // Picasso loads the thumbnail URL off the main thread and sets the image once it arrives.
        Picasso.with(holder.itemView.getContext()).load(beritaList.get(position).getThumbnail()).into(holder.gambar_berita_home);

        // Each bind replaces the card's listener, so a recycled card opens the entry it currently
        // shows; position is fixed at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ActivityBeritaDetail.class);
                Berita obj = new Berita();
                obj.title = beritaList.get(position).getTitle();
                // getId() returns text that must be a decimal integer, otherwise parseInt throws
                // NumberFormatException during the click.
                obj.id = Integer.parseInt(beritaList.get(position).getId());

                //memeriksa apakah halaman MainActivity aktif atau tidak
                boolean notif = !MainActivity.active;

                // Berita is Serializable, so it travels as a serializable extra, with content,
                // date and thumbnail left at their empty defaults.
                intent.putExtra("key.EXTRA_OBJC", obj);
                intent.putExtra("key.EXTRA_NOTIF", notif);
                v.getContext().startActivity(intent);

                }
            });

    }

    //mendapatkan jumlah total item didalam array yang telah disimpan
    @Override
    public int getItemCount() {
        return beritaList.size();
    }




}
