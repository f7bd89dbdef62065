/*
 * Backs the link ListView in LinkActivity, giving one row per Link with its name or a numbered
 * label. Count and item lookup read the adapter's own field, the same list that is also passed to
 * ArrayAdapter.
 */
package com.cyrovio.gtvlivecricket.SecondUI.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyrovio.gtvlivecricket.R;
import com.cyrovio.gtvlivecricket.SecondUI.Link;

import java.util.ArrayList;

public class PopularLinkAdapter extends ArrayAdapter<Link> {

    private Context context;
    private ArrayList<Link> links;

    public PopularLinkAdapter(Context context, ArrayList<Link> links) {
        super(context, R.layout.link_name, links);
        this.context = context;
        this.links = links;
    }

    @Override
    public int getCount() {
        return links.size();
    }

    @Nullable
    @Override
    public Link getItem(int position) {
        return links.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so ids follow positions rather than the links
        // themselves.
        return position;
    }

    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        Link link = links.get(position);
        // Reuses a recycled row when the ListView offers one and inflates only when none is given.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.link_name, parent, false);
        }
        TextView linkName = view.findViewById(R.id.linkName);
        // Names containing "Link Name" are replaced by a 1-based label, so position 2 shows "Link
        // 3".
        if(link.getLinkName().contains("Link Name")){
            linkName.setText("Link "+(position+1));
        }else {
        linkName.setText(link.getLinkName());
        }
        return view;
    }
}
