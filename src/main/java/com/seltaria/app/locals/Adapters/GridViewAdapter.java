/*
 * Shows categories in a home grid with an image, a name and a lock badge per cell. When showMore
 * is set, getCount still reports every category, but only the first eight cells show categories;
 * the ninth becomes a fixed "More" tile, and every later position returns an empty view. Images
 * load through Glide in showImageOfcat, falling back to grey_logo_home.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seltaria.app.locals.Models.Catagory.CatagoryMain;
import com.seltaria.app.locals.Models.Catagory.Category;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<Category> categories = null;
    private boolean showMore;

    public GridViewAdapter(Context context, CatagoryMain catagoryMain, boolean show_more) {
        this.showMore = show_more;
        this.context = context;
        this.categories = catagoryMain.getCategories();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new cell is inflated for every position and the recycled convertView is discarded, so
        // the tag set below is not read back anywhere here.
        convertView = inflater.inflate(R.layout.layout_grid_view, null, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = (ImageView) convertView.findViewById(R.id.imageViewGridView);
        viewHolder.lockView=(ImageView)convertView.findViewById(R.id.imageViewGridViewLock);
        viewHolder.titleView = (TextView) convertView.findViewById(R.id.textViewGridView);
        convertView.setTag(viewHolder);


        // Example with showMore true and 12 categories: positions 0 to 7 show categories, 8 shows
        // More, and 9 to 11 return a bare View, so those cells are blank. With showMore false, all
        // 12 show categories.
        if(position>7){
            if(showMore){

                if(position==8) {
                    viewHolder.imageView.setImageResource(R.drawable.more_home);
                    viewHolder.titleView.setText("More");
                    // Returning here skips the lock check below, so the More tile never shows a
                    // lock badge.
                    return convertView;
                }else{
                    return new View(context);
                }
            }else {
                viewHolder.titleView.setText(categories.get(position).getCategoryName());
                showImageOfcat(context,position, viewHolder);
            }
        }else {
            viewHolder.titleView.setText(categories.get(position).getCategoryName());

            showImageOfcat(context, position, viewHolder);
        }

        // The badge appears only when isLocked is exactly 1; GONE removes it from the layout for
        // any other value.
        if(categories.get(position).getIsLocked()==1){
            viewHolder.lockView.setVisibility(View.VISIBLE);
        }else {
            viewHolder.lockView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * A null or empty image URL shows grey_logo_home directly; otherwise Glide loads the image as
     * a bitmap, with that drawable as placeholder and error image.
     */
    private void showImageOfcat(Context context, int pos, ViewHolder viewHolder) {
        if (categories.get(pos).getCategoryImage() != null && !categories.get(pos).getCategoryImage().equalsIgnoreCase("")) {
            Glide.with(context).asBitmap().load(categories.get(pos).getCategoryImage()).apply(new RequestOptions()
                    .placeholder(Utils.setDrawable(context,R.drawable.grey_logo_home))
                    .error(Utils.setDrawable(context,R.drawable.grey_logo_home))).into(viewHolder.imageView);
        } else {
            viewHolder.imageView.setImageDrawable(Utils.setDrawable(context,R.drawable.grey_logo_home));
        }
    }

    private class ViewHolder {
        ImageView imageView;
        ImageView lockView;
        TextView titleView;
    }
}
