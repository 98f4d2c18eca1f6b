/*
 * Shows TV brand rows with a name and a star icon, and keeps each Brand's fav flag and the static
 * MyDeviceActivity.favList of names in step when the star is tapped. Brands are read from the list
 * given to the constructor or later to filterList, which swaps the list and redraws all rows.
 * Tapping a name has the hosting TVBrandActivity start RemoteActivity for a result with request
 * code 100.
 */
package app.alltc.remotecontrolforalltv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.alltc.remotecontrolforalltv.R;
import app.alltc.remotecontrolforalltv.activity.MyDeviceActivity;
import app.alltc.remotecontrolforalltv.activity.RemoteActivity;
import app.alltc.remotecontrolforalltv.activity.TVBrandActivity;
import app.alltc.remotecontrolforalltv.model.Brand;

import java.util.ArrayList;

public class NameAdapter extends RecyclerView.Adapter<NameAdapter.MyViewHolder> {

    /**
     * Replaced, not copied, by filterList; positions from getAdapterPosition index into whichever
     * list is current.
     */
    private ArrayList<Brand> brandList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView fav;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            fav = view.findViewById(R.id.ivFav);
            // Set once per holder. Holders are reused, so getAdapterPosition is read on each click
            // to get the row shown now. It is NO_POSITION after filterList until the next layout,
            // and such clicks are ignored.
            fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;

                    // The Brand's fav flag decides the branch, not the icon; the icon is also
                    // changed here directly so the row looks right without waiting for a rebind.
                    if (brandList.get(getAdapterPosition()).getFav()) {
                        Toast.makeText(context, brandList.get(getAdapterPosition()).getName() + " Removed from Favorite", Toast.LENGTH_SHORT).show();
                        fav.setImageResource(R.drawable.star);
                        brandList.get(getAdapterPosition()).setFav(false);
                        // Names are matched with String.equals, so a favorite is tied to the brand
                        // name rather than to the Brand object.
                        if (MyDeviceActivity.favList.size() > 0) {
                            for (int i = 0; i < MyDeviceActivity.favList.size(); i++) {
                                if (brandList.get(getAdapterPosition()).getName().equals(MyDeviceActivity.favList.get(i))) {
                                    MyDeviceActivity.favList.remove(i);
                                }
                            }

                        }
                    } else {
                        Toast.makeText(context, brandList.get(getAdapterPosition()).getName() + " Added to Favorite", Toast.LENGTH_SHORT).show();
                        // The name goes into the shared static list, which any screen reading
                        // MyDeviceActivity.favList sees without a callback.
                        MyDeviceActivity.favList.add(brandList.get(getAdapterPosition()).getName());
                        fav.setImageResource(R.drawable.star_select);
                        brandList.get(getAdapterPosition()).setFav(true);
                    }
                }
            });
            // The cast requires the constructor's context to be a TVBrandActivity; request code
            // 100 identifies this launch when a result comes back.
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TVBrandActivity) context).startActivityForResult(new Intent(context, RemoteActivity.class), 100);
                }
            });
        }
    }

    public NameAdapter(Context context, ArrayList<Brand> brandList) {
        this.context = context;
        this.brandList = brandList;


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.brand_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(brandList.get(position).getName());
        // The icon is set in both branches because holders are recycled and may still show the
        // previous row's star.
        if (brandList.get(position).getFav())
            holder.fav.setImageResource(R.drawable.star_select);
        else
            holder.fav.setImageResource(R.drawable.star);
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    public void filterList(ArrayList<Brand> filteredBrandList) {
        brandList = filteredBrandList;
        // Redraws every row; the old list is dropped, but fav flags live on the Brand objects, so
        // they carry over when the filtered list holds the same objects.
        notifyDataSetChanged();
    }
}
