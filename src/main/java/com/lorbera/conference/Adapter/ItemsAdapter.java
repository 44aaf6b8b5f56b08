/*
 * Renders a list of Pojo items as rows that show each item's date, parsed as HTML in a custom
 * font, and opens ScheduleActivity when a row is tapped. The constructor keeps the list by
 * reference and reads it on every bind and click, so the row count and contents follow whatever
 * the caller stores in it. The row container and the title each get a listener with the same
 * logic, so a tap on either sends the same id, name and descp extras.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbera.conference.Activity.Pojo;
import com.lorbera.conference.Activity.ScheduleActivity;
import com.lorbera.conference.R;

import java.util.ArrayList;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ViewHolder> {

    /**
     * Supplies the asset manager for the font and the context that starts ScheduleActivity.
     */
    Activity activity;

    ArrayList<Pojo> orderList;

    public ItemsAdapter(Activity activity, ArrayList<Pojo> orderList) {
        this.activity = activity;
        this.orderList = orderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params resolve against it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sample, parent, false);
        ViewHolder holder = new ViewHolder(v);

        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle;
        LinearLayout lnr_click;

        public ViewHolder(View itemView) {

            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.title);
            lnr_click = (LinearLayout) itemView.findViewById(R.id.lnr_click);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The typeface is loaded from assets again on every bind, once for each row that comes
        // into view.
        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "humanist-777-bt.ttf");
        holder.mTextTitle.setTypeface(custom_font);

        String name = orderList.get(position).getDate();
        // Html.fromHtml turns markup in the date string into styled text, so a value such as
        // <b>Day 1</b> shows in bold.
        holder.mTextTitle.setText(Html.fromHtml(name));

        holder.lnr_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, ScheduleActivity.class);
                // The extra named name carries the item's date, the same text shown in the row.
                // position is the one captured when this row was bound.
                intent.putExtra("id", orderList.get(position).getId());
                intent.putExtra("name", orderList.get(position).getDate());
                intent.putExtra("descp", orderList.get(position).getDesc());
                activity.startActivity(intent);

            }
        });

        holder.mTextTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, ScheduleActivity.class);
                intent.putExtra("id", orderList.get(position).getId());
                intent.putExtra("descp", orderList.get(position).getDesc());
                intent.putExtra("name", orderList.get(position).getDate());
                activity.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }
}
