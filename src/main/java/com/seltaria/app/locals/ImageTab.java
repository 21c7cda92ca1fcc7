/*
 * Shows one banner image and, when the banner belongs to a deal, reports taps on it. Its arguments
 * supply the image URL and a deal id, where -1 means no deal. With a deal id, a "featured" label
 * is shown and each tap posts a BannerClickEvent on the Otto bus. Without one, the label is hidden
 * and taps do nothing. The fragment only posts to the bus and never registers on it.
 */
package com.seltaria.app.locals;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Fonts.TextViewRobotoBold;
import com.seltaria.app.locals.OttoBus.BannerClickEvent;
import com.seltaria.app.locals.Utils.BusProvider;
import com.seltaria.app.locals.Utils.Utils;
import com.squareup.otto.Bus;

public class ImageTab extends Fragment {
    Context context;
    private Bus mBus;
    /**
     * The -1 default is overwritten in onCreateView by the argument value.
     */
    int bannerDealId=-1;

    public Bus getBus() {
        if (mBus == null) {
            mBus = BusProvider.getInstance();
        }
        return mBus;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_image, container, false);
        String imagePath = getArguments().getString("imageUrlAsArg");
         // Bundle.getInt returns 0 when the key is missing, not -1, so a banner built without
         // "bannerDealId" shows the label and posts an event with id 0.
         bannerDealId = getArguments().getInt("bannerDealId");
        ImageView imageTabBG = (ImageView) view.findViewById(R.id.image_tab);
        TextViewRobotoBold textViewRobotoBold = (TextViewRobotoBold) view.findViewById(R.id.banner_featured);
        if (bannerDealId==-1)
        {
            textViewRobotoBold.setVisibility(View.GONE);
        }
        else
        {
            textViewRobotoBold.setVisibility(View.VISIBLE);
        }
        // Glide loads the URL with the banner logo as both placeholder and error image, so a
        // missing or failing URL still shows the logo; context comes from onAttach, which runs
        // first.
        Glide.with(context).load(imagePath).apply(new RequestOptions().placeholder(Utils.setDrawable(context, R.drawable.banner_detail_logo))
                .error(Utils.setDrawable(context, R.drawable.banner_detail_logo))).into(imageTabBG);
        imageTabBG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap listener reads the field at click time, which holds the value read from
                // the arguments.
                if (bannerDealId!=-1) {
                    Utils.Logger(context,"mmmmmmmm","mmmmmmm");
                    Utils.Logger(context,"dddddddddd","ddddddddddd");
                    getBus().post(new BannerClickEvent(bannerDealId));
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
