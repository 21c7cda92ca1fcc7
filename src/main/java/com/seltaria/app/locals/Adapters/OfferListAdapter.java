/*
 * Renders the deals held in a DealsMain as cards. Each card shows the distance, business name,
 * deal title, a detail banner and a business logo, and a tap is passed on to a caller-supplied
 * listener along with the deal and its banner view. The RecyclerView calls onCreateViewHolder to
 * inflate offer_list_item and cache its views in an OfferListViewHolder, then calls
 * onBindViewHolder to fill those views for a position. getItemCount reads the same deal list, so
 * positions always line up. The DealsMain is kept by reference, so binding shows whatever its list
 * holds at that moment.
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
import com.seltaria.app.locals.Fonts.TextViewRobotoBold;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.DealsMain;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

public class OfferListAdapter  extends RecyclerView.Adapter<OfferListAdapter.OfferListViewHolder> {
    Context context;
    DealsMain deals;

    /**
     * Must be non-null: every card click calls it without a check.
     */
    private final OnOfferItemClickListener listener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public OfferListAdapter(Context context, DealsMain deals, OnOfferItemClickListener listener) {
        this.context = context;
        this.deals = deals;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // The list returned by getDeals must be non-null, and its size is the number of cards
        // shown.
        return deals.getDeals().size();
    }

    @Override
    public void onBindViewHolder(final OfferListViewHolder holder, int position) {


        // Both images are cleared first so a recycled holder does not briefly show the previous
        // deal's pictures while Glide loads the new ones.
        holder.image.setImageDrawable(null);
        holder.logoImage.setImageDrawable(null);

        final Deal deal = deals.getDeals().get(position);

        // The distance is shown in its string form followed by " miles", with no rounding or unit
        // conversion here.
        holder.distanceText.setText(deal.getLocationDistance()+" miles");
        holder.businessNameText.setText(deal.getBusinessName());
        holder.dealTitleText.setText(deal.getDealTitle());




        // A null or empty URL skips Glide and shows banner_detail_logo directly; the same drawable
        // is also the loading placeholder and the error image.
        if (deal.getDealImageDetail() != null && !deal.getDealImageDetail().equalsIgnoreCase("") ) {
            // SET IMAGE
            Glide.with(context).load(deal.getDealImageDetail())
                    .apply(new RequestOptions().placeholder(Utils.setDrawable(context,R.drawable.banner_detail_logo)).error(Utils.setDrawable(context,R.drawable.banner_detail_logo)))
                    .into(holder.image);

        } else {

            holder.image.setImageDrawable(Utils.setDrawable(context,R.drawable.banner_detail_logo));

        }


        // For the logo, the placeholder while loading is banner_very_small, but a failed load or a
        // missing URL both end on banner_list_small.
        if (deal.getBusinessLogo() != null && !deal.getBusinessLogo().equalsIgnoreCase("") ) {
            // SET IMAGE
            Glide.with(context).load(deal.getBusinessLogo())
                    .apply(new RequestOptions().placeholder(Utils.setDrawable(context,R.drawable.banner_very_small)).error(Utils.setDrawable(context,R.drawable.banner_list_small)))
                    .into(holder.logoImage);

        } else {

            holder.logoImage.setImageDrawable(Utils.setDrawable(context,R.drawable.banner_list_small));

        }


        // The listener is set again on every bind, so a recycled card reports the deal it
        // currently shows rather than the one from its earlier position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(deal,holder.image);

            }

        });
    }

    @Override
    public OfferListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_list_item, parent, false);
        return new OfferListViewHolder(v);
    }



    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class OfferListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        protected ImageView logoImage;
        protected TextViewRobotoBold distanceText;
        protected TextViewRobotoBold businessNameText;
        protected TextViewRobotoBold dealTitleText;
        protected CardView cardView;

        /**
         * Views are looked up once per holder; the casts assume the layout's view types match and
         * would throw ClassCastException otherwise.
         */
        public OfferListViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.offer_list_image);
            logoImage = (ImageView) v.findViewById(R.id.offer_business_image_logo);
            distanceText = (TextViewRobotoBold) v.findViewById(R.id.offer_detail_dis);
            businessNameText = (TextViewRobotoBold) v.findViewById(R.id.trend_offer_detail);
            dealTitleText = (TextViewRobotoBold) v.findViewById( R.id.offer_name);
            cardView = (CardView) v.findViewById(R.id.offer_card_view);

        }
    }
    public interface OnOfferItemClickListener {
        public void onItemClick(Deal item,ImageView image);
    }
}
