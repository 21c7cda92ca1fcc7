/*
 * Shows the user's saved deals as swipeable cards. Swiping reveals a delete area, and tapping it
 * opens an AlertDialog; only a Yes answer calls listener.onRemoveWalletDealClick with the deal and
 * the position captured at bind time. Tapping the card itself calls onItemClick with the deal and
 * its image view. Binding also picks the title colour, background and expiry-text visibility from
 * the deal type and the expiry flag. The adapter never changes its own deal list, so removing the
 * item and notifying the RecyclerView are left to the listener.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.DealsMain;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

public class WalletListAdapter extends RecyclerView.Adapter<WalletListAdapter.WalletListViewHolder>{

    Context context;
    DealsMain deals;
    /**
     * It is called for card taps and for confirmed deletions, with no null check on either path.
     */
    OnWalletItemClickListener listener;

    // Provide a suitable constructor (depends on the kind of dataset)
    public  WalletListAdapter(Context context, DealsMain deals, OnWalletItemClickListener listener){
        this.context = context;
        this.deals=deals;
        this.listener=listener;
    }
    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class WalletListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        protected ImageView optionImage;
        protected CardView cardView;
         protected TextViewRobotoRegular brandNameText;
        protected TextViewRobotoRegular brandDetailText;
        protected TextViewRobotoRegular distanceText;
        protected TextViewRobotoRegular expireOnText;
        protected LinearLayout ratingLayout;
        protected LinearLayout dealLayout;
        protected TextViewRobotoRegular expireTextView;
        protected SwipeRevealLayout swipeLayout;
        protected LinearLayout deleteLayout;






        public WalletListViewHolder(View v) {
            super(v);
            // The holder is the click listener for the whole item view.
            v.setOnClickListener(this);
            optionImage = (ImageView) v.findViewById(R.id.wallet_option_image);
            cardView = (CardView) v.findViewById(R.id.card_view_wallet);
            brandNameText = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_wallet_brand_name);
            brandDetailText = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_wallet_brand_detail);
            distanceText = (TextViewRobotoRegular) v.findViewById(R.id.txt_vw_wallet_distance);
            expireOnText = (TextViewRobotoRegular) v.findViewById(R.id.txt_wallet_expire_on);
            ratingLayout= (LinearLayout)v.findViewById(R.id.loyalty_card_rating);
            dealLayout = (LinearLayout)v.findViewById(R.id.ll_deal_wellet);
            expireTextView = (TextViewRobotoRegular)v.findViewById(R.id.txt_vw_wallet_expire_txt);
            // itemView is the same view passed to super(v), so these lookups search the same
            // layout as the ones above.
            swipeLayout =(SwipeRevealLayout) itemView.findViewById(R.id.swipe_layout);
            deleteLayout=(LinearLayout)itemView.findViewById(R.id.delete_layout);


        }
        @Override
        public void onClick(View view) {
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public WalletListViewHolder onCreateViewHolder(ViewGroup parent,
                                                            int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_list_item_view, parent, false);
        return new WalletListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final WalletListViewHolder holder, final int position) {


        // A recycled holder may still have its delete panel swiped open from an earlier row, so it
        // is closed (animated) before it shows a new deal.
        if (holder.swipeLayout.isOpened()){
            holder.swipeLayout.close(true);
        }

        // The position is captured at bind time, and that value is what the dialog and the
        // listener receive.
        holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDeleteAlertDialog(context,deals.getDeals().get(position),position);

            }
        });


        Utils.Logger(context,"****************","***************");


        // The image is cleared so the old deal's picture does not remain during the new load.
        holder.optionImage.setImageDrawable(null);
        final Deal deal=deals.getDeals().get(position);
        holder.brandNameText.setText(deal.getDealTitle());
         holder.brandDetailText.setText(deal.getBusinessName());
        // The unit suffix here is " Miles", capitalised, unlike the offer list.
        holder.distanceText.setText(deal.getLocationDistance()+" Miles");

        // The expiry date is filled in only when the flag equals 1, and ratingLayout shown again
        // on a recycled holder. For any other value, ratingLayout is hidden instead.
        if (deal.getShowDealExpiryDate()==1) {
            holder.ratingLayout.setVisibility(View.VISIBLE);
            holder.expireOnText.setText(deal.getDealExpiryDate());
        }else{
            holder.ratingLayout.setVisibility(View.INVISIBLE);
        }
        // deal type 1 uses the ticket background and hides the expiry texts
        if (deal.getDealType()==1){
            holder.brandNameText.setTextColor(Utils.setColorMethod(context,R.color.white));
            holder.dealLayout.setBackground(Utils.setDrawable(context,R.drawable.ticket));
            holder.expireTextView.setVisibility(View.INVISIBLE);
            holder.expireOnText.setVisibility(View.INVISIBLE);
        }else{
            // Other deal types get a blue title, no background and a visible expiry label; the
            // date text itself is made visible only when the expiry flag is 1.
            holder.brandNameText.setTextColor(Utils.setColorMethod(context,R.color.blue_button_normal));
            holder.dealLayout.setBackground(null);
            holder.expireTextView.setVisibility(View.VISIBLE);
            if (deal.getShowDealExpiryDate()==1) {
                holder.expireOnText.setVisibility(View.VISIBLE);
            }
        }
        if (deal.getDealImageDetail() != null && !deal.getDealImageDetail().equalsIgnoreCase("") ) {
            // SET IMAGE
            Glide.with(context).load(deal.getBusinessLogo())
                    .apply(new RequestOptions()
                            .placeholder(Utils.setDrawable(context,R.drawable.banner_list_small))
                            .fitCenter()
                            .override(Math.round(Utils.convertDpToPixel(140f,context)),Math.round(Utils.convertDpToPixel(80f,context)))
                            .error(Utils.setDrawable(context,R.drawable.banner_list_small)))
                    .into(holder.optionImage);

        } else {

            holder.optionImage.setImageDrawable(Utils.setDrawable(context,R.drawable.banner_list_small));

        }


        // Re-set on every bind so the captured deal matches the current row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(deal,holder.optionImage);

            }

        });


    }

    @Override
    public int getItemCount() {
        // getDeals() must be non-null; its size is the number of cards.
        return deals.getDeals().size();
    }




    /**
     * onRemoveWalletDealClick is reached only after the user confirms in the delete dialog.
     */
    public interface OnWalletItemClickListener {
        public void onItemClick(Deal item,ImageView image);
        public void onRemoveWalletDealClick(Deal item, int position);
    }

    /**
     * Builds and shows a Yes/No confirmation for removing a deal. On API 21 and above it uses the
     * Material light dialog theme without an action bar; below that it uses the default theme.
     */
    private void showDeleteAlertDialog(Context context, final Deal deal, final int position) {

        AlertDialog.Builder alertDialogBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialogBuilder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_NoActionBar);

        } else {
            alertDialogBuilder = new AlertDialog.Builder(context);

        }
        alertDialogBuilder.setMessage(WalletListAdapter.this.context.getResources().getString(R.string.wallet_deal_remove_alert_msg));
        // Back or an outside tap dismisses the dialog without calling the listener, the same as
        // No.
        alertDialogBuilder.setCancelable(true);
        // set positive button: Yes message
        alertDialogBuilder.setPositiveButton(WalletListAdapter.this.context.getResources().getString(R.string.alert_button_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // close dialog
                        dialog.cancel();
                        // The dialog is dismissed first, then the listener gets the deal and the
                        // bind-time position; this class does not update deals or notify the
                        // RecyclerView.
                        listener.onRemoveWalletDealClick(deal,position);
                    }
                });
        // set negative button: No message
        alertDialogBuilder.setNegativeButton(WalletListAdapter.this.context.getResources().getString(R.string.alert_button_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No only dismisses the dialog; the deal stays.
                dialog.cancel();
            }
        });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }
}
