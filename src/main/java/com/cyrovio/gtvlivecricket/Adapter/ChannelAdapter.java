/*
 * Shows a list of Channel items as rows of names and, on a tap, opens TvPreviewActivity with that
 * row's URL as the intent data and its name under "ChannelName". The adapter keeps a reference to
 * the caller's list rather than a copy, so the row count and the click lookup follow whatever the
 * list holds at that moment.
 */
package com.cyrovio.gtvlivecricket.Adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrovio.gtvlivecricket.Activity.TvPreviewActivity;
import com.cyrovio.gtvlivecricket.Model.Channel;
import com.cyrovio.gtvlivecricket.R;

import java.util.ArrayList;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.MyViewHolder> {
    private Context context;
    private int adCount = 0;
    private ArrayList<Channel> channelArrayList;

    public ChannelAdapter(ArrayList<Channel> channelArrayList, Context context) {
        this.channelArrayList = channelArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // RecyclerView attaches the row itself, so attachToRoot is false here; passing parent
        // still lets the row's layout parameters be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.model_channel_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the name is bound; the cover ImageView cached by the holder keeps whatever the
        // layout sets.
        holder.tv_course_header.setText(channelArrayList.get(position).getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position is the one at bind time; if items move without a rebind,
                // the click resolves against a stale index.
                Intent tvPreview = new Intent(context, TvPreviewActivity.class).setData(Uri.parse(channelArrayList.get(position).getUrl())).putExtra("content_id", "content_id").putExtra("content_type", 2).putExtra("provider", "provider").putExtra("ChannelName", channelArrayList.get(position).getName());
                context.startActivity(tvPreview);
            }
        });

    }



    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so changing that list without notifying
        // the adapter leaves the shown rows out of step with it.
        return channelArrayList.size();
    }

    /**
     * Caches the three child views once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_course_cover;
        TextView tv_course_header;
        LinearLayout container;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_course_cover = itemView.findViewById(R.id.iv_course_cover);
            tv_course_header = itemView.findViewById(R.id.tv_course_header);
            container = itemView.findViewById(R.id.container);
        }
    }
}
