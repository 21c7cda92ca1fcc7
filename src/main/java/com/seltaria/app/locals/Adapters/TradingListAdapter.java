/*
 * Lists the trends in a TrendMain as cards showing a title and an image, and reports a tap to an
 * OnTrendItemClickListener with the tapped Trend. Unlike the offer list, no image view is passed
 * with the click. onCreateViewHolder inflates trading_item_layout into a TradingListViewHolder,
 * and onBindViewHolder fills it from getTrends() at the given position.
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
import com.seltaria.app.locals.Models.Trend.Trend;
import com.seltaria.app.locals.Models.Trend.TrendMain;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

public class TradingListAdapter  extends RecyclerView.Adapter<TradingListAdapter.TradingListViewHolder> {
    private TrendMain mTrendMain;
    Context context;

    /**
     * Must be non-null: every card click calls it without a check.
     */
    private final OnTrendItemClickListener listener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public TradingListAdapter(Context context,TrendMain mTrendMain, OnTrendItemClickListener listener) {
        this.mTrendMain = mTrendMain;
        this.context=context;
        this.listener=listener;
    }

    @Override
    public TradingListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trading_item_layout, parent, false);
        return new TradingListViewHolder(v);
    }



    @Override
    public void onBindViewHolder(final TradingListViewHolder holder, int position) {


        // Cleared so a recycled card does not show the previous trend's image during the new load.
        holder.image.setImageDrawable(null);
        final Trend trend = mTrendMain.getTrends().get(position);
        holder.nameText.setText(trend.getTrendTitle());
        // A null or empty URL shows banner_list_small directly, and the same drawable serves as
        // the placeholder and the error image.
        if (trend.getTrendImage() != null && !trend.getTrendImage().equalsIgnoreCase("") ) {
            // SET IMAGE
            Glide.with(context).load(trend.getTrendImage())
                    .apply(new RequestOptions().placeholder(Utils.setDrawable(context,R.drawable.banner_list_small)).error(Utils.setDrawable(context,R.drawable.banner_list_small)))
                    .into(holder.image);

        } else {

            holder.image.setImageDrawable(Utils.setDrawable(context,R.drawable.banner_list_small));

        }

        // Re-set on each bind so the captured trend always matches the card's current position.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(trend);

            }

        });

    }

    @Override
    public int getItemCount() {
        // getTrends() must be non-null; its size is the number of cards.
        return mTrendMain.getTrends().size();
    }
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class TradingListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        protected TextViewRobotoRegular nameText;
        protected CardView cardView;

        /**
         * Views are cached once per holder; the casts must match the layout's view types.
         */
        public TradingListViewHolder(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.trend_list_image);
            nameText = (TextViewRobotoRegular) v.findViewById(R.id.trend_list_name);
            cardView = (CardView) v.findViewById(R.id.card_view_trend);
        }
    }
    /**
     * The caller decides what a tap on a trend does.
     */
    public interface OnTrendItemClickListener {
        public void onItemClick(Trend item);
    }
}
