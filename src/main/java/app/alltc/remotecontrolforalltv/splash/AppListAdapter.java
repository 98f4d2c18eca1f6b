/*
 * Fills a list of app cards, each with an icon and a scrolling name, and opens the matching store
 * link when a card is tapped. The activity passes in an icon array and name and link lists that
 * line up by index, and the icon array alone sets the item count. A tap reads its link by adapter
 * position from WelComeActiivity's static applinklist. Card colours depend only on position.
 */
package app.alltc.remotecontrolforalltv.splash;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.alltc.remotecontrolforalltv.R;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.MyViewHolder> {

    ImageView imageView;
    ArrayList<String> appname = new ArrayList<>();
    ArrayList<String> applink = new ArrayList<>();
    TextView txtvideoname;
    CardView card_view;
    private final int[] item_image;
    private final Activity context;



    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.img);
            txtvideoname = view.findViewById(R.id.txtvideoname);
            card_view=view.findViewById(R.id.card_view);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getAdapterPosition returns NO_POSITION (-1) while the item is being removed
                    // or the data is changing, so this check keeps -1 from being used as a list
                    // index.
                    int pos=getAdapterPosition();
                    if(pos!=RecyclerView.NO_POSITION)
                    {

                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WelComeActiivity.applinklist.get(pos))));

                    }

                }
            });
        }
    }



    /**
     * The array and lists themselves are stored, not copies, so changes the caller makes to them
     * later show up on the next bind.
     */
    public AppListAdapter(Activity context,int[] item_image,ArrayList<String> appnamelist,ArrayList<String> applinklist) {
        this.context = context;
        this.item_image = item_image;
        this.appname = appnamelist;
        this.applink = applinklist;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_list_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(
            MyViewHolder holder, int position) {
        // The view fields are set by the holder created last: point them at this holder's views.
        imageView = holder.itemView.findViewById(R.id.img);
        txtvideoname = holder.itemView.findViewById(R.id.txtvideoname);
        card_view = holder.itemView.findViewById(R.id.card_view);

        imageView.setImageResource(item_image[position]);
        txtvideoname.setText(appname.get(position));


        // The checks run in order and the last match wins: position 1 is blue, 2 colorPrimaryDark,
        // 3, 6 and 9 parrot, and 0, 8 and 12 pink, because the %4 check runs after %3.
        if(position % 2 == 1){
            card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.blue));
        }
        else if(position % 2 == 0){
            card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }

        if(position % 3 == 0){
            card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.parrot));
        }


        if(position % 4 == 0){
            card_view.setCardBackgroundColor(ContextCompat.getColor(context, R.color.pink));
        }

        // A marquee only scrolls on a single-line TextView that is selected, so these settings are
        // what make long names scroll.
        txtvideoname.setSelected(true);
        txtvideoname.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtvideoname.setSelected(true);
        txtvideoname.setSingleLine(true);


    }

    @Override
    public int getItemCount() {
        // The name list must have at least this many entries, or appname.get throws
        // IndexOutOfBoundsException in onBindViewHolder.
        return item_image.length;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only reuses a holder for the
        // position it was first created for.
        return position;
    }

}
