/*
 * Lists notification messages with their dates and, for the card-sharing type, opens a dialog
 * showing a profile fetched from the server. The type given at construction sets both the row text
 * and whether a tap does anything. With "1", the message gets a Card shared with prefix and a tap
 * opens the dialog; with any other value the message shows as is and taps do nothing. orderList,
 * dateList and idList are parallel lists read by the same row position. loadProfile shows the
 * progress HUD, posts the id through the shared request queue and fills the dialog's text views
 * when the answer arrives.
 */
package com.lorbera.conference.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorbera.conference.Activity.ListRequest;
import com.lorbera.conference.Activity.NotificationActivity;
import com.lorbera.conference.Activity.ZProgressHUD;
import com.lorbera.conference.Constant.ConstantUrl;
import com.lorbera.conference.R;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NotiAdapter extends RecyclerView.Adapter<NotiAdapter.ViewHolder> {

    /**
     * Parallel to orderList: dateList entry i is shown under message i, and idList entry i is the
     * profile id posted when row i is tapped.
     */
    ArrayList<String> dateList,idList;
    /**
     * Shown while a profile request is in flight; only the six-argument constructor sets it, and
     * the same holds for idList.
     */
    ZProgressHUD pd;
    Dialog dialog;

    Activity activity;
    ArrayList<String> orderList;
    String type;
    public NotiAdapter(String type,ArrayList<String> dateList, NotificationActivity activity, ArrayList<String> orderList) {
        this.activity = activity;
        this.orderList = orderList;
        this.dateList = dateList;
        this.type = type;

    }

    /**
     * Rows of type "1" need this constructor, because a tap reads idList and loadProfile shows pd.
     */
    public NotiAdapter(ZProgressHUD pd,ArrayList<String>idList ,String type,ArrayList<String> dateList, Activity activity, ArrayList<String> orderList) {
        this.activity = activity;
        this.orderList = orderList;
        this.dateList = dateList;
        this.idList = idList;
        this.pd = pd;
        this.type = type;
    }

    @Override
    public NotiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.noti, parent, false);
        NotiAdapter.ViewHolder holder = new NotiAdapter.ViewHolder(v);
        return holder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle,date;
        LinearLayout lnr;

        public ViewHolder(View itemView) {

            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.message);
            lnr = (LinearLayout) itemView.findViewById(R.id.lnr);
            date = (TextView) itemView.findViewById(R.id.date);

        }
    }

    @Override
    public void onBindViewHolder(final NotiAdapter.ViewHolder holder, final int position) {

        Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "humanist-777-bt.ttf");
        holder.mTextTitle.setTypeface(custom_font);

        // Example: with type "1" and an entry abc, the row reads Card shared with abc.
        if(type.equals("1")){
            holder.mTextTitle.setText("Card shared with "+orderList.get(position));
        }else {
            holder.mTextTitle.setText(orderList.get(position));
        }

        // dateList needs at least as many entries as orderList, because getItemCount counts only
        // orderList and this get uses the same position.
        holder.date.setText(dateList.get(position));
        holder.lnr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type.equals("1")){

                    // A new dialog is built on each tap. It cannot be cancelled, so only the ok
                    // button closes it.
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.message_info);
                    ImageView img_back = (ImageView) dialog.findViewById(R.id.img_back);
                    // The back icon in the shared layout is hidden, which leaves the ok button as
                    // the way to close the dialog.
                    img_back.setVisibility(View.GONE);
                    TextView title = (TextView) dialog.findViewById(R.id.tool_title);
                    title.setText("Card Shared");

                    TextView txt_info1 = (TextView) dialog.findViewById(R.id.txt_info1);
                    TextView txt_info2 = (TextView) dialog.findViewById(R.id.txt_info2);
                    TextView txt_info3 = (TextView) dialog.findViewById(R.id.txt_info3);
                    TextView txt_info4 = (TextView) dialog.findViewById(R.id.txt_info4);
                    TextView txt_info5 = (TextView) dialog.findViewById(R.id.txt_info5);

                    // The dialog is shown right away, before the profile arrives. loadProfile
                    // fills these views later from Volley's callback on the main thread.
                    loadProfile(dialog,idList.get(position),txt_info1,txt_info2,txt_info3,txt_info4,txt_info5);

                    Button dialogButton = (Button) dialog.findViewById(R.id.ok);
                    dialogButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    public void loadProfile(final Dialog dialog,final String id, final TextView txt_info1, final TextView txt_info2, final TextView txt_info3, final TextView txt_info4, final TextView txt_info5) {

        // The HUD is shown before the request is queued so it covers the wait. Every response path
        // below dismisses it: success, a code other than "1", a JSON error and a network error.
        pd.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, ConstantUrl.profile,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A code of "1" marks success, and the first object in list is taken
                            // as the profile. The five slots then show name, email, mobile,
                            // designation and company, in that order.
                            if (jsonObject.getString("code").equalsIgnoreCase("1")) {

                                jsonObject = jsonObject.getJSONArray("list").getJSONObject(0);

                                String message1 = "<b> Name: </b>" + jsonObject.getString("name");
                                String message2 = "<b> Email: </b>" + jsonObject.getString("email");

                                String message3 = "<b> Id: </b>" + jsonObject.getString("id");
                                String message4 = "<b> Designation: </b>" + jsonObject.getString("designation");
                                String message5 = "<b> Company Name: </b>" + jsonObject.getString("company_name");
                                String message6 = "<b> Mobile No.: </b>" + jsonObject.getString("mobile");

                                txt_info1.setText(Html.fromHtml(message1));
                                txt_info2.setText(Html.fromHtml(message2));
                                txt_info3.setText(Html.fromHtml(message6));
                                txt_info4.setText(Html.fromHtml(message4));
                                txt_info5.setText(Html.fromHtml(message5));

                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }


                            } else {
                                // For any other code the server's message appears as a toast, and
                                // the dialog stays open with its fields unfilled.
                                Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key ends here. The HUD is still
                            // dismissed so it does not stay on screen.
                            e.printStackTrace();
                            if (pd != null && pd.isShowing()) {
                                pd.dismiss();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network or HTTP error only dismisses the HUD; nothing else is shown.
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> stringMap = new HashMap<>();
                stringMap.put("id", id);
                return stringMap;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> paramsHeader = new HashMap<>();
                // Every profile request carries the fixed Token header from ConstantUrl.
                paramsHeader.put("Token", ConstantUrl.header);
                return paramsHeader;
            }
        };

        // Every call shares the app's one RequestQueue.
        RequestQueue requestQueue = ListRequest.queue(activity);
        requestQueue.add(stringRequest);

    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }
}
