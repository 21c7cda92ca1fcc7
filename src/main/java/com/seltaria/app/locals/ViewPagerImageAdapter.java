/*
 * Builds a pager of image pages from a banner model, with banners first and then deals; each page
 * is an ImageTab given its image and deal id as arguments. The adapter also listens on an Otto bus
 * for banner clicks and opens the deal detail screen for the clicked deal, which it finds in the
 * model by id. Only the most recently constructed adapter stays registered on the bus, tracked
 * through a static field.
 */
package com.seltaria.app.locals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.seltaria.app.locals.Models.Banner.BannerAPIModel;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.OttoBus.BannerClickEvent;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ViewPagerImageAdapter extends FragmentStatePagerAdapter {
    /**
     * The adapter that takes banner clicks: the newest one, whose pages are the ones on screen.
     */
    private static ViewPagerImageAdapter clickReceiver;
    private Bus mBus;
    BannerAPIModel bannerModel;
    Deal currentDeal;
    Context context;
    List<Deal> items;

    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;
    }

    int itemCount;

    public ViewPagerImageAdapter(Context context, FragmentManager fm, BannerAPIModel bannerModel) {
        super(fm);
        this.bannerModel = bannerModel;
        // Equals the size of the items list built below; for example, 2 banners and 3 deals give 5
        // pages. It is fixed here, so later changes to the model's lists don't change the page
        // count.
        itemCount = this.bannerModel.getBanners().size() + this.bannerModel.getDeals().size();
        this.context = context;
        // Each new adapter takes the clicks over; the one it replaces leaves the bus.
        if (clickReceiver != null) {
            clickReceiver.getBus().unregister(clickReceiver);
        }
        getBus().register(this);
        clickReceiver = this;

        // Banners come first as non-clickable entries (id -1), followed by the deals
        items = new ArrayList<>();
        for (int I = 0; I < this.bannerModel.getBanners().size() + this.bannerModel.getDeals().size(); I++) {
            if (I < this.bannerModel.getBanners().size()) {
                currentDeal = new Deal();
                currentDeal.setDealImageDetail(this.bannerModel.getBanners().get(I));
                currentDeal.setDealId(-1);
                currentDeal.setUserDealId(-1);
            } else {
                currentDeal = new Deal();
                // The deal index is the loop index minus the banner count, so with 2 banners,
                // position 2 maps to deal 0 and position 4 to deal 2.
                currentDeal.setDealImageDetail(this.bannerModel.getDeals().get(I - (this.bannerModel.getBanners().size())).getDealImageDetail());
                currentDeal.setDealId(this.bannerModel.getDeals().get(I - (this.bannerModel.getBanners().size())).getDealId());
                currentDeal.setUserDealId(this.bannerModel.getDeals().get(I - (this.bannerModel.getBanners().size())).getUserDealId());
            }
            items.add(currentDeal);
        }

    }

    @Override
    public Fragment getItem(int position) {


        ImageTab imageTab = new ImageTab();
        Bundle args = new Bundle();
        // The image and the deal id travel to ImageTab in its arguments bundle under these keys,
        // one bundle per position.
        args.putString("imageUrlAsArg", items.get(position).getDealImageDetail());
        args.putInt("bannerDealId", items.get(position).getDealId());
        imageTab.setArguments(args);

        return imageTab;

    }

    @Subscribe
    public void getBannerClick(BannerClickEvent event) {
        // Only deal pages open the detail activity, because the constructor gives every banner
        // page an id of -1.
        if (event.getmBannerDealId() != -1) {
            Utils.Logger(context, "fffffffffffff", "ffffffffffffffffffff");
            Intent intent = new Intent(context, ActivityDealDetail.class);
            // The deal is looked up in the model rather than in items, so the extra carries the
            // model's full Deal object; if no deal has this id, null is what gets wrapped.
            intent.putExtra("intent_deal_detail", Parcels.wrap(getdealDetailAccordingToId(event.getmBannerDealId())));
            intent.putExtra("from_which", "cat_deal_list");
            context.startActivity(intent);
        }

    }

    /**
     * Does a linear search over the model's deals and returns the first one whose id matches, or
     * null when none does.
     */
    private Deal getdealDetailAccordingToId(int dealId) {
        for (int i = 0; i < bannerModel.getDeals().size(); i++) {
            if (dealId == bannerModel.getDeals().get(i).getDealId()) {
                return bannerModel.getDeals().get(i);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

}
