/*
 * Lists a user's loyalty cards in a RecyclerView and can narrow the list to the cards the user
 * holds. Each card shows the business name, a stamps-earned over total count, a read-only progress
 * bar and a Glide-loaded image. Binding always reads displayedLoyalty: getFilter's
 * performFiltering either builds a new LoyaltyMain or returns the saved original, and
 * publishResults swaps the result into displayedLoyalty and refreshes the list. Taps on a card go
 * to the OnLoyaltyItemClickListener with the loyalty, its position and its image view.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Loyalty.Loyalty;
import com.seltaria.app.locals.Models.Loyalty.LoyaltyMain;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyListAdapter extends RecyclerView.Adapter<LoyaltyListAdapter.LoyaltyListViewHolder> implements Filterable {
    /**
     * Stays null until the first filter pass, which saves the full list here so that later passes
     * can restore it.
     */
    LoyaltyMain originalLoyalty;
    LoyaltyMain displayedLoyalty;
    Context context;
    OnLoyaltyItemClickListener itemClickListener;

    public LoyaltyListAdapter(Context context, LoyaltyMain displayedLoyalty, final OnLoyaltyItemClickListener listener) {
        this.itemClickListener = listener;
        this.context = context;
        this.displayedLoyalty = displayedLoyalty;
    }

    @Override
    public LoyaltyListViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                    int viewType) {
        // Create a new view.
        View loyaltyInfoView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.loyalty_card_list_item_view, viewGroup, false);

        return new LoyaltyListViewHolder(loyaltyInfoView);
    }

    @Override
    public void onBindViewHolder(final LoyaltyListViewHolder holder,
                                 final int position) {
        // Cleared so that a recycled holder does not show the previous card's image while the new
        // one loads.
        holder.optionImage.setImageDrawable(null);
        final Loyalty loyalty = displayedLoyalty.getLoyalty().get(position);
        holder.brandNameView.setText(loyalty.getBusinessName());
        holder.brandDetailView.setText(loyalty.getBusinessName());
        // For example, 4 stamps earned of 10 shows "4/10", and the bar below gets max 10 and
        // progress 4.
        holder.statsCountView.setText(loyalty.getStampsEarned() + "/" + loyalty.getBusinessTotalStamps());
        holder.seekBar.setMax(loyalty.getBusinessTotalStamps());
        holder.seekBar.setProgress(loyalty.getStampsEarned());
        // Returning true consumes every touch, so the user cannot drag the bar; it only displays
        // progress.
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A null or empty business200 URL shows banner_list_small; otherwise Glide loads the image
        // at 140 by 80 dp in pixels, with banner_very_small while loading and banner_list_small on
        // error.
        if (displayedLoyalty.getLoyalty().get(position).getBusiness200() != null && !displayedLoyalty.getLoyalty().get(position).getBusiness200().equalsIgnoreCase("")) {

            Glide.with(context).load(displayedLoyalty.getLoyalty().get(position).getBusiness200()).apply(new RequestOptions()
                    .override(Math.round(Utils.convertDpToPixel(140, context)), Math.round(Utils.convertDpToPixel(80, context)))
                    .placeholder(Utils.setDrawable(context, R.drawable.banner_very_small))
                    .error(Utils.setDrawable(context, R.drawable.banner_list_small))).into(holder.optionImage);
        } else {
            holder.optionImage.setImageDrawable(Utils.setDrawable(context, R.drawable.banner_list_small));
        }

        // The position passed to the listener is the index into displayedLoyalty at bind time, so
        // after filtering it indexes the filtered list, not the original.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(loyalty, position,holder.optionImage);
            }
        });

    }

    @Override
    public int getItemCount() {
        return displayedLoyalty.getLoyalty().size();
    }

    public interface OnLoyaltyItemClickListener {
        void onItemClick(Loyalty loyalty,int position, ImageView sharedView);
    }

    public static class LoyaltyListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextViewRobotoRegular brandNameView;
        protected TextViewRobotoRegular brandDetailView;
        protected TextViewRobotoRegular statsCountView;
        protected CardView cardView;
        protected SeekBar seekBar;
        protected ImageView optionImage;

        public LoyaltyListViewHolder(View v) {
            super(v);

            v.setOnClickListener(this);
            statsCountView = (TextViewRobotoRegular) v.findViewById(R.id.loyalty_txt_stamps_count);
            brandDetailView = (TextViewRobotoRegular) v.findViewById(R.id.loyalty_brand_detail);
            brandNameView = (TextViewRobotoRegular) v.findViewById(R.id.loyalty_brand_name);
            optionImage = (ImageView) v.findViewById(R.id.loyalty_option_image);
            cardView = (CardView) v.findViewById(R.id.loyalty_card_view_loyalty);
            seekBar = (SeekBar) v.findViewById(R.id.loyalty_seek_bar);
        }

        @Override
        public void onClick(View v) {

        }
    }

    @Override
    public Filter getFilter() {

        return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // results.values holds whatever performFiltering stored: either a new filtered
                // LoyaltyMain or the saved original.
                displayedLoyalty = (LoyaltyMain) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                LoyaltyMain filtered_loyalty = new LoyaltyMain();
                List<Loyalty> list = new ArrayList<Loyalty>();
                // Keep the original items on first filtering
                if (originalLoyalty == null)
                    originalLoyalty = displayedLoyalty;

                // Only a constraint equal, ignoring case, to the only_me string filters the list;
                // null or any other text returns the original list unchanged. Filtering keeps
                // cards whose userLoyaltyCard is above 0, so of three cards with values 0, 1 and
                // 2, the last two remain.
                if (constraint != null && constraint.toString().equalsIgnoreCase(context.getResources().getString(R.string.only_me))) {
                    // Filtering with constraint
                    if (originalLoyalty != null & originalLoyalty.getLoyalty().size() > 0) {
                        for (Loyalty loyalty : originalLoyalty.getLoyalty()) {
                            if (loyalty.getUserLoyaltyCard() > 0) {
                                list.add(loyalty);
                            }
                        }
                    }
                    // The result is a new LoyaltyMain holding only the kept cards, so the saved
                    // original stays intact for a later restore.
                    filtered_loyalty.setLoyalty(list);
                    results.values = filtered_loyalty;

                } else {
                    results.values = originalLoyalty;
                }
                return results;
            }
        };
    }
}
