/*
 * Shows the user's redeemed deals as a list, each row with a title, business name, redeem date and
 * list image. Items come from a List<RedeemDeal> kept by reference. onCreateViewHolder inflates
 * redeem_history_item, and onBindViewHolder fills a holder by position. The adapter takes no
 * listener, so nothing about a row tap leaves this class.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.RedeemHistoryModel.RedeemDeal;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

import java.util.List;

public class RedeemListAdapter  extends RecyclerView.Adapter<RedeemListAdapter.ReedemHistoryListViewHolder> {
    Context context;
    List<RedeemDeal> redeemDeals;


    public RedeemListAdapter(Context context,List<RedeemDeal> redeemDeals) {
        this.context = context;
        this.redeemDeals=redeemDeals;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the number of rows.
        return redeemDeals.size();
    }

    @Override
    public void onBindViewHolder(ReedemHistoryListViewHolder holder, int position) {

        // The image is cleared before binding so a recycled row does not show the previous deal's
        // picture while the new one loads.
        holder.optionImage.setImageDrawable(null);
        RedeemDeal redeemDeal=redeemDeals.get(position);
        // The deal title goes into brandNameText and the business name into brandDetailText,
        // despite the view names.
        holder.brandNameText.setText(redeemDeal.getDealTitle());
        holder.brandDetailText.setText(redeemDeal.getBusinessName());
        // The date string is shown as the model returns it; no formatting or parsing happens here.
        holder.redeemDateText.setText(redeemDeal.getRedeemDate());
        // A null or empty URL skips Glide. banner_detail_logo is used as the placeholder, on error
        // and when there is no URL.
        if (redeemDeal.getDealImageList() != null && !redeemDeal.getDealImageList().equalsIgnoreCase("") ) {
            // SET IMAGE
            Glide.with(context).load(redeemDeal.getDealImageList())
                    .apply(new RequestOptions().placeholder(Utils.setDrawable(context,R.drawable.banner_detail_logo)).error(Utils.setDrawable(context,R.drawable.banner_detail_logo)))
                    .into(holder.optionImage);

        } else {

            holder.optionImage.setImageDrawable(Utils.setDrawable(context,R.drawable.banner_detail_logo));

        }
    }




    @Override
    public ReedemHistoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.redeem_history_item, parent, false);
        return new ReedemHistoryListViewHolder(v);
    }



    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ReedemHistoryListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        protected ImageView optionImage;
        protected CardView cardView;
        protected TextViewRobotoRegular brandNameText;
        protected TextViewRobotoRegular brandDetailText;
        protected TextViewRobotoRegular redeemDateText;



        public ReedemHistoryListViewHolder(View v) {
            super(v);
            // The holder registers itself as the click listener for the whole row view.
            v.setOnClickListener(this);
            optionImage = (ImageView) v.findViewById(R.id.reedem_history_option_image);
            cardView = (CardView) v.findViewById(R.id.card_view_reedem_history);
            brandNameText = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_reedem_history_brand_name);
            brandDetailText = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_reedem_history_brand_detail);
            redeemDateText = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_reedem_history_brand_redeem_date);

        }
        @Override
        public void onClick(View view) {
        }
    }
}
