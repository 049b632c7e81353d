package id.sch.sman4bantimurung.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.sch.sman4bantimurung.app.ActivityBeritaDetail;
import id.sch.sman4bantimurung.app.MainActivity;
import id.sch.sman4bantimurung.app.R;
import id.sch.sman4bantimurung.app.models.Berita;
import id.sch.sman4bantimurung.app.models.ListPengumumanHome;

import java.util.ArrayList;

/**
 * Adapter for the announcement rows. A tap opens the same detail screen as a news card, with a
 * Berita built from the announcement's title and id.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {
    // Store a member variable for the pengumumans
    private ArrayList<ListPengumumanHome> pengumumanList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, ListPengumumanHome obj, int pos);
    }

    // Pass in the pengumumans array into the constructor
    public DataAdapter(ArrayList<ListPengumumanHome> pengumumans) {
        // The list is kept by reference and must not be null. Changes to it show only after the
        // adapter is notified.
        pengumumanList = pengumumans;
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    // Provide a direct reference to each of the views within a data item
    // Used to cache the views within the item layout for fast access
    public class ViewHolder extends RecyclerView.ViewHolder {
        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        private TextView judul_pengumuman, tgl_pengumuman;

        public ViewHolder(View itemView) {
            super(itemView);

            // We also create a constructor that accepts the entire item row
            // and does the view lookups to find each subview
            judul_pengumuman = itemView.findViewById(R.id.judul_pengumuman);
            tgl_pengumuman = itemView.findViewById(R.id.tgl_pengumuman);

        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public DataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // The row is inflated with the parent so it gets layout params, but with attachToRoot
        // false, because the RecyclerView attaches it.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.list_pengumuman_home, parent, false);

        // Return a new holder instance
        return new ViewHolder(view);
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(DataAdapter.ViewHolder holder, final int position) {
        // These rows have no thumbnail, only a title and a date.
        holder.judul_pengumuman.setText(pengumumanList.get(position).getTitle());
        holder.tgl_pengumuman.setText(pengumumanList.get(position).getDate());

        // Binding replaces the listener this holder got for its previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ActivityBeritaDetail.class);
                Berita obj = new Berita();
                obj.title = pengumumanList.get(position).getTitle();
                // getId() must hold a decimal integer, or parseInt throws NumberFormatException on
                // the tap.
                obj.id = Integer.parseInt(pengumumanList.get(position).getId());

                boolean notif = !MainActivity.active;
                // The keys and value types match the ones BeritaAdapter sends, so the detail
                // screen gets the same extras from either list.
                intent.putExtra("key.EXTRA_OBJC", obj);
                intent.putExtra("key.EXTRA_NOTIF", notif);
                v.getContext().startActivity(intent);

            }
        });

    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // An empty list gives 0 and shows no rows.
        return pengumumanList.size();
    }
}
