/*
 * Binds each deal in a DealsMain to a card in a RecyclerView, showing its title, business name,
 * distance in miles, an optional expiry date and an image loaded with Glide. onCreateViewHolder
 * inflates deals_list_item_view, and DealListViewHolder looks up the child views once;
 * onBindViewHolder then fills them for a given position. A tap on a card goes to the
 * OnDealItemClickListener passed to the constructor, together with the deal and the card's image
 * view.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.DealsMain;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

public class DealListAdapter extends RecyclerView.Adapter<DealListAdapter.DealListViewHolder> {
    DealsMain dealsMain;
    Context context;
    private final OnDealItemClickListener listener;

    public DealListAdapter(Context context, DealsMain dealsMain, OnDealItemClickListener listener) {
        this.dealsMain = dealsMain;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public DealListViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                     int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.deals_list_item_view, viewGroup, false);

        return new DealListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DealListViewHolder holder,
                                 int position) {
        // The image is cleared first so that a recycled holder does not keep showing the previous
        // deal's picture while the new one loads, or when this deal has no image.
        holder.dealImage.setImageDrawable(null);
        final Deal deal = dealsMain.getDeals().get(position);
        holder.brandNameView.setText(deal.getDealTitle());
        holder.brandDetailView.setText(deal.getBusinessName());
        // The distance is concatenated with a fixed " miles" suffix, so the number appears in
        // whatever string form getLocationDistance's value takes.
        holder.distanceView.setText(deal.getLocationDistance()+" miles");

        // The expiry date is shown only when the flag is exactly 1. Otherwise the rating layout is
        // made INVISIBLE, which keeps its space in the card; a recycled holder shows it again.
        if(deal.getShowDealExpiryDate()==1) {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.expiryView.setText(deal.getDealExpiryDate());
        } else
            holder.ratingLayout.setVisibility(View.INVISIBLE);

        // A new listener is set on every bind so that a click reports the deal currently bound to
        // this holder; the captured holder's image view is passed along as the shared view.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(deal,holder.dealImage);
            }
        });

        // A null or empty image URL skips Glide and shows banner_list_small directly; otherwise
        // the same drawable serves as both placeholder and error image.
        if (deal.getDealImageList() != null && !deal.getDealImageList().equalsIgnoreCase("")) {
            // The request is resized to 140 by 80 dp, converted to pixels, and cross-fades in once
            // it has loaded.
            Glide.with(context).load(deal.getDealImageList())
                    .apply(new RequestOptions()
                            .placeholder(Utils.setDrawable(context, R.drawable.banner_list_small))
                            .override(Math.round(Utils.convertDpToPixel(140, context)), Math.round(Utils.convertDpToPixel(80, context)))
                            .error(Utils.setDrawable(context, R.drawable.banner_list_small))).transition(DrawableTransitionOptions.withCrossFade()).into(holder.dealImage);

        } else {
            holder.dealImage.setImageDrawable(Utils.setDrawable(context, R.drawable.banner_list_small));
        }

    }

    @Override
    public int getItemCount() {
        return dealsMain.getDeals().size();
    }

    public interface OnDealItemClickListener {
        void onItemClick(Deal deal, ImageView sharedView);
    }

    /**
     * Holds the card's child views, found once when the holder is created, so binding does no view
     * lookups.
     */
    public static class DealListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextViewRobotoRegular brandNameView;
        protected TextViewRobotoRegular brandDetailView;
        protected TextViewRobotoRegular distanceView;
        protected TextViewRobotoRegular expiryView;
        protected LinearLayout ratingLayout;
        protected CardView cardView;
        protected ImageView dealImage;

        public DealListViewHolder(View v) {
            super(v);
            cardView = (CardView) v.findViewById(R.id.card_view_loyalty);
            brandNameView = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_product_brand_name);
            brandDetailView = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_product_brand_detail);
            distanceView = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_product_distance);
            expiryView = (TextViewRobotoRegular) v.findViewById(R.id.txt_product_expire_on);
            ratingLayout=(LinearLayout)v.findViewById(R.id.loyalty_card_rating);
            dealImage = (ImageView)v.findViewById(R.id.deal_image);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
