/*
 * Lists Pojo sessions by name and opens ScheduleDescActivity for the tapped one. Each row comes
 * from the schedule layout and shows the session name, parsed as HTML, in the humanist font. The
 * row container and the arrow icon both start the same screen with id, name and description
 * extras. The list is kept by reference, so the row count follows its current size.
 */
package com.lorbera.conference.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbera.conference.Activity.Pojo;
import com.lorbera.conference.Activity.ScheduleDescActivity;
import com.lorbera.conference.R;

import java.util.ArrayList;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ViewHolder> {

    Activity activity;

    ArrayList<Pojo> orderList;
    LinearLayout lnr_click;

    public ScheduleAdapter(Activity activity, ArrayList<Pojo> orderList) {
        this.activity = activity;
        this.orderList = orderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.schedule, parent, false);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView next;
        TextView mTextTitle;
        LinearLayout lnr_click;

        public ViewHolder(View itemView) {

            super(itemView);
            next = (ImageView) itemView.findViewById(R.id.next);
            mTextTitle = (TextView) itemView.findViewById(R.id.title);
            lnr_click = (LinearLayout) itemView.findViewById(R.id.lnr_click);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



        // Loaded from assets again on each bind, once for every row that comes into view.
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "humanist-777-bt.ttf");
        holder.mTextTitle.setTypeface(custom_font);

        String name = orderList.get(position).getSession_name();
        // Html.fromHtml renders any tags in the session name, so markup shows as styling and not
        // as text.
        holder.mTextTitle.setText(Html.fromHtml(name));

        // The description is captured at bind time. id and session name are read from orderList
        // again when the row is tapped, using the bound position.
        final String desc = orderList.get(position).getDesc();

        holder.lnr_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, ScheduleDescActivity.class);
                intent.putExtra("id", orderList.get(position).getId());
                // name carries the raw session name, the same string the row shows before HTML
                // parsing.
                intent.putExtra("name", orderList.get(position).getSession_name());
                intent.putExtra("description", desc);
                activity.startActivity(intent);

            }
        });

        // Gives the arrow icon the same listener as the row container, so tapping the arrow also
        // opens the description screen.
        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, ScheduleDescActivity.class);
                intent.putExtra("id", orderList.get(position).getId());
                intent.putExtra("name", orderList.get(position).getSession_name());
                intent.putExtra("description", desc);
                activity.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }
}
