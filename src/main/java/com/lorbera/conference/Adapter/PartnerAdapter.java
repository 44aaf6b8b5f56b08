/*
 * Lists Pojo1 entries as rows with a logo loaded by Picasso and a name parsed as HTML, and opens
 * DetailActivity for the tapped row. The base URL put before the image file name depends on the
 * uniq extra of the host activity's own intent: "1" picks ConstantUrl.upload and any other value
 * picks ConstantUrl.uploads. The same choice is made again at click time, so the image extra
 * passed to DetailActivity matches the URL the row loaded. The arrow icon and the row container
 * each launch the screen with the same id, name, description and image extras.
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

import com.lorbera.conference.Activity.DetailActivity;
import com.lorbera.conference.Activity.Pojo1;
import com.lorbera.conference.Constant.ConstantUrl;
import com.lorbera.conference.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PartnerAdapter extends RecyclerView.Adapter<PartnerAdapter.ViewHolder> {

    Activity activity;

    /**
     * Shared by all rows and overwritten on each bind and each click. Each click rebuilds it
     * before use, so it holds the tapped row's URL and not the one bound last.
     */
    String imageUrl;
    ArrayList<Pojo1> orderList;
    LinearLayout lnr_click;

    public PartnerAdapter(Activity activity, ArrayList<Pojo1> orderList) {
        this.activity = activity;
        this.orderList = orderList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView logo,next;
        TextView mTextTitle;
        LinearLayout lnr_click;

        public ViewHolder(View itemView) {

            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            mTextTitle = (TextView) itemView.findViewById(R.id.title);
            next = (ImageView) itemView.findViewById(R.id.next);
            lnr_click = (LinearLayout) itemView.findViewById(R.id.lnr_click);

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {



        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "humanist-777-bt.ttf");
        holder.mTextTitle.setTypeface(custom_font);

        String name = orderList.get(position).getName();
        holder.mTextTitle.setText(Html.fromHtml(name));

        // The host activity's intent must carry the uniq extra, which is read again on every bind
        // and click. Example: with uniq "1" and image a.png, the URL is ConstantUrl.upload
        // followed by a.png.
        if (activity.getIntent().getStringExtra("uniq").equals("1")) {
            imageUrl = ConstantUrl.upload + orderList.get(position).getImage();
            // If loading fails, Picasso puts the load drawable in the logo instead.
            Picasso.with(activity).load(imageUrl).error(R.drawable.load).into(holder.logo);
        } else {
            imageUrl = ConstantUrl.uploads + orderList.get(position).getImage();
            Picasso.with(activity).load(imageUrl).error(R.drawable.load).into(holder.logo);
        }

        // desc is read once at bind time and captured by both listeners. id, name and image are
        // read from orderList at click time, using the bound position.
        final String desc = orderList.get(position).getDesc();

        holder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity.getIntent().getStringExtra("uniq").equals("1")) {
                    // Rebuilt here because binding other rows may have overwritten imageUrl since
                    // this row was bound.
                    imageUrl = ConstantUrl.upload + orderList.get(position).getImage();

                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("id", orderList.get(position).getId());
                    intent.putExtra("name", orderList.get(position).getName());
                    intent.putExtra("description", desc);
                    intent.putExtra("image", imageUrl);
                    activity.startActivity(intent);

                } else {
                    imageUrl = ConstantUrl.uploads + orderList.get(position).getImage();

                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("id", orderList.get(position).getId());
                    intent.putExtra("name", orderList.get(position).getName());
                    intent.putExtra("description", desc);
                    intent.putExtra("image", imageUrl);
                    activity.startActivity(intent);
                }

            }
        });

        // Same launch as the arrow icon, so a tap anywhere on the row opens the detail screen with
        // the same extras.
        holder.lnr_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (activity.getIntent().getStringExtra("uniq").equals("1")) {
                    imageUrl = ConstantUrl.upload + orderList.get(position).getImage();

                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("id", orderList.get(position).getId());
                    intent.putExtra("name", orderList.get(position).getName());
                    intent.putExtra("description", desc);
                    intent.putExtra("image", imageUrl);
                    activity.startActivity(intent);

                } else {
                    imageUrl = ConstantUrl.uploads + orderList.get(position).getImage();

                    Intent intent = new Intent(activity, DetailActivity.class);
                    intent.putExtra("id", orderList.get(position).getId());
                    intent.putExtra("name", orderList.get(position).getName());
                    intent.putExtra("description", desc);
                    intent.putExtra("image", imageUrl);
                    activity.startActivity(intent);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Only orderList sets the row count; imageUrl and the intent extra play no part in it.
        return orderList.size();
    }
}
