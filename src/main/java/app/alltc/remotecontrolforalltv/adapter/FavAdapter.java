/*
 * Lists favorite device names as plain text rows in a RecyclerView, reading straight from the list
 * reference passed to the constructor. Tapping any row opens RemoteActivity and then finishes the
 * hosting screen, which the click handler expects to be a MyDeviceActivity.
 */
package app.alltc.remotecontrolforalltv.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.R;
import app.alltc.remotecontrolforalltv.activity.MyDeviceActivity;
import app.alltc.remotecontrolforalltv.activity.RemoteActivity;

import java.util.ArrayList;

public class FavAdapter extends RecyclerView.Adapter<FavAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes made to this list elsewhere appear only after the adapter is
     * notified.
     */
    private ArrayList<String> favList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tvName);
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every row opens the same RemoteActivity, and the tapped name is not put into
                    // the Intent; the cast below requires the constructor's context to be a
                    // MyDeviceActivity.
                    context.startActivity(new Intent(context, RemoteActivity.class));
                    ((MyDeviceActivity) context).finish();
                }
            });
        }
    }

    public FavAdapter(Context context, ArrayList<String> favList) {
        this.context = context;
        this.favList = favList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fav_list_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.name.setText(favList.get(position));
    }

    @Override
    public int getItemCount() {
        return favList.size();
    }
}
