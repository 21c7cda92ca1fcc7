/*
 * Draws a row of loyalty stamps, itemCount in total, and animates the first filledCount of them
 * into their filled state. Every stamp first gets the empty drawable named after the stamp image.
 * fillOneByOne then schedules each filled position on a Handler with a growing delay, and
 * fillColor swaps in the filled drawable chosen by switchStampImagesFilled and plays a flip
 * followed by a pulse.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.seltaria.app.locals.Models.Trend.Trend;
import com.seltaria.app.locals.R;

public class LoyalityStampsListAdapter extends RecyclerView.Adapter<LoyalityStampsListAdapter.LoyalityStampsListViewHolder> {
    String drawableBaseName;
    int filledCount, itemCount;
    Context context;
    private Handler mHandler;

    public LoyalityStampsListAdapter(Context context, int filledCount, int itemCount, String stampImage) {
        this.filledCount = filledCount;
        this.context = context;
        this.itemCount = itemCount;
        // Only the text before the first dot is kept, so "star.png" yields "star", which is both
        // the empty drawable's resource name and the key for the filled one; a name without a dot
        // is kept whole.
        this.drawableBaseName = stampImage.split("\\.")[0];
    }

    @Override
    public LoyalityStampsListViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                           int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.loyality_stemp_images_row, viewGroup, false);

        return new LoyalityStampsListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final LoyalityStampsListViewHolder holder,
                                 int position) {

        // getIdentifier returns 0 when no drawable has this name; such a stamp falls back to
        // base_for_logo, as its filled image does.
        int imageRes = context.getResources().getIdentifier(drawableBaseName, "drawable", context.getPackageName());
        if (imageRes == 0)
            imageRes = R.drawable.base_for_logo;
        // setBackground does not exist below API 16, so the deprecated setBackgroundDrawable is
        // used there instead.
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            holder.stampView.setBackgroundDrawable(context.getResources().getDrawable(imageRes));
        } else {
            holder.stampView.setBackground(context.getResources().getDrawable(imageRes));
        }
        // Positions are zero-based, so with filledCount 3, positions 0, 1 and 2 animate; a
        // filledCount of 0 fills none.
        if (filledCount != 0 && filledCount >= (position + 1)) {
            fillOneByOne(holder.stampView, position);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public interface OnTrendItemClickListener {
        void onItemClick(Trend trend);
    }

    public static class LoyalityStampsListViewHolder extends RecyclerView.ViewHolder {
        protected ImageView stampView;

        public LoyalityStampsListViewHolder(View v) {
            super(v);
            stampView = (ImageView) v.findViewById(R.id.imgLoyalityStamp);
        }
    }

    private void doTheAnimation(final ImageView stampView) {
        fillColor(stampView);
    }

    // Each stamp is filled after a delay proportional to its position
    private void fillOneByOne(final ImageView stampView, int position) {

        mHandler = new Handler();
        // The delay is position times 500 ms, so position 3 fills 1500 ms after binding; Handler()
        // takes the calling thread's Looper, so the fill runs on the thread that bound the view.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                doTheAnimation(stampView);
            }
        }, position * 500);
    }


    private void fillColor(final ImageView stampView) {
        if (Build.VERSION.SDK_INT < 16) {
            //noinspection deprecation
            stampView.setBackgroundDrawable(context.getResources().getDrawable(switchStampImagesFilled(drawableBaseName)));
        } else {
            stampView.setBackground(context.getResources().getDrawable(switchStampImagesFilled(drawableBaseName)));
        }
        // The filled background is already set before this runs; a 300 ms FlipInX plays first, and
        // its end listener starts a 100 ms Pulse on the same view.
        YoYo.with(Techniques.FlipInX).withListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                YoYo.with(Techniques.Pulse)
                        .duration(100)
                        .playOn(stampView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).duration(300).playOn(stampView);
    }


    /**
     * Maps the base image name to its filled drawable; any name other than diamond, star, heart,
     * medal or success gets base_for_logo, the same fallback used when the empty drawable is
     * missing.
     */
    private int switchStampImagesFilled(String imageN) {
        switch (imageN) {
            case "diamond":
                return R.drawable.diamond_filled;
            case "star":
                return R.drawable.star_filled;
            case "heart":
                return R.drawable.heart_filled;
            case "medal":
                return R.drawable.medal_filled;
            case "success":
                return R.drawable.success_filled;

            default:
                return R.drawable.base_for_logo;
        }


    }
}
