/*
 * Shows ChannelModel entries as trending rows and, on a tap, opens LinkActivity with that
 * channel's links as JSON, "type" set to "Trending" and the channel name. It takes the same click
 * path as ChannelRecycleAdapter but starts the activity directly, with no ad step, and builds the
 * intent as a local instead of shared state. The list is held by reference, so the row count and
 * lookups reflect its current contents.
 */
package com.cyrovio.gtvlivecricket.SecondUI.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cyrovio.gtvlivecricket.R;
import com.cyrovio.gtvlivecricket.SecondUI.ChannelModel;
import com.cyrovio.gtvlivecricket.SecondUI.Link;
import com.cyrovio.gtvlivecricket.SecondUI.LinkActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchAdapter.MyViewHolder> {
    private Context context;
    private ArrayList<ChannelModel> trendingChannel;

    public LiveMatchAdapter(Context context, ArrayList<ChannelModel> trendingChannel) {
        this.context = context;
        this.trendingChannel = trendingChannel;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Uses the trending row layout with a circular logo rather than the channel row layout the
        // other adapters inflate.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_single_trending_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_course_name.setText(trendingChannel.get(position).getChannelName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LinkActivity.class);
                // Each link is copied into a fresh Link of name and URL; with no links the JSON is
                // an empty array and LinkActivity shows an empty list.
                int size = trendingChannel.get(position).getLinks().size();
                ArrayList<Link> models = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    String linkName = trendingChannel.get(position).getLinks().get(i).getLinkName();
                    String url = trendingChannel.get(position).getLinks().get(i).getUrl();
                    models.add(new Link(linkName, url));
                }

                Gson gson = new Gson();
                String jsonLink = gson.toJson(models);
                intent.putExtra("links", jsonLink);
                intent.putExtra("type", "Trending");
                intent.putExtra("selectedChannelName",trendingChannel.get(position).getChannelName());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return trendingChannel.size();
    }

    /**
     * Binding sets only the name text and the container's click, so the logo and button keep their
     * layout state.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_course_logo;
        TextView tv_course_name;
        Button btn_read;
        LinearLayout container;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_course_logo = itemView.findViewById(R.id.iv_course_logo);
            tv_course_name = itemView.findViewById(R.id.tv_course_name);
            btn_read = itemView.findViewById(R.id.btn_read);
            container = itemView.findViewById(R.id.container);
        }
    }

}
