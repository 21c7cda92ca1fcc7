/*
 * Builds navigation option rows from two parallel arrays, pairing optionNames[i] with the drawable
 * resource in optionImages[i]. Each getView call inflates a new nav_list_item_view and sets its
 * name text and icon.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

public class NavigationListElementAdapter extends BaseAdapter {
    String[] optionNames;
    int[] optionImages;
    Context context;
    LayoutInflater inflater;

    public NavigationListElementAdapter(String[] optionNames, int[] optionImages, Context context) {
        this.optionNames = optionNames;
        this.optionImages = optionImages;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count follows optionNames alone, so optionImages needs at least as many entries, or
        // getView fails with an out-of-bounds index.
        return optionNames.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view argument is not used.
        View optionItemView = inflater.inflate(R.layout.nav_list_item_view, null);
        TextView name = (TextView) optionItemView.findViewById(R.id.nav_option_name);
        ImageView imageView = (ImageView) optionItemView.findViewById(R.id.nav_option_image);
        name.setText(optionNames[pos]);
        imageView.setImageDrawable(Utils.setDrawable(context, optionImages[pos]));
        return optionItemView;
    }

    static class ViewHolder {
    }
}
