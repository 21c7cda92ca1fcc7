/*
 * Displays the category names of a CatagoryMain in a list, one row per entry of its categories
 * list, with each row inflated from cat_list_item_layout and only its name text set.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltaria.app.locals.Models.Catagory.CatagoryMain;
import com.seltaria.app.locals.R;

public class CatagoryListAdapter extends BaseAdapter {

    CatagoryMain catagoryMain;
    Context context;
    LayoutInflater inflater;

    public CatagoryListAdapter(Context context, CatagoryMain catagoryMain) {
        this.catagoryMain = catagoryMain;
        this.context = context;
        this.inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is read from the categories list on each call rather than cached, so it
        // follows that list's current size.
        return catagoryMain.getCategories().size();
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
        // The recycled view passed in is ignored, and a fresh row is inflated for every position.
        view= inflater.inflate(R.layout.cat_list_item_layout,null);
        TextView catName=(TextView)view.findViewById(R.id.cat_name);
        catName.setText(catagoryMain.getCategories().get(pos).getCategoryName());
        return view;
    }
}
