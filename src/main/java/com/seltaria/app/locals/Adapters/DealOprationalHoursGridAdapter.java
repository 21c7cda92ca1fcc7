/*
 * Shows a deal's operation hours in a grid, one cell per OperationHour with its day name and time
 * slot. Cells are recycled: a new view is inflated only when none is passed in, and its text views
 * are kept in a ViewHolder stored as the view's tag.
 */
package com.seltaria.app.locals.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.seltaria.app.locals.Fonts.TextViewRobotoBold;
import com.seltaria.app.locals.Fonts.TextViewRobotoRegular;
import com.seltaria.app.locals.Models.Deals.Deal;
import com.seltaria.app.locals.Models.Deals.OperationHour;
import com.seltaria.app.locals.R;
import com.seltaria.app.locals.Utils.Utils;

public class DealOprationalHoursGridAdapter extends BaseAdapter {
    Deal deal;
    Context context;

    public DealOprationalHoursGridAdapter(Context context, Deal deal) {
        this.deal = deal;
        this.context = context;
    }

    @Override
    public int getCount() {
        return deal.getOperationHours().size();
    }

    @Override
    public Object getItem(int i) {
        return deal.getOperationHours().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // On reuse, the cast below relies on the tag being the ViewHolder set in this branch, so
        // every view handed back must have come from here.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.product_grid_list_view_item, null);
            viewHolder = new ViewHolder();
            viewHolder.dayView = (TextViewRobotoBold) view.findViewById(R.id.product_day);
            viewHolder.hoursView = (TextViewRobotoRegular) view.findViewById(R.id.product_day_hours);
            view.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Logs the position each time a cell is bound; getView runs for every cell the grid draws.
        Utils.Logger(context,"pos",""+pos);
        OperationHour operationHour = deal.getOperationHours().get(pos);
        viewHolder.dayView.setText(operationHour.getDayName());
        viewHolder.hoursView.setText(deal.getOperationHours().get(pos).getTimeSlot());

        return view;
    }

    /**
     * Caches a cell's day and hours text views between binds.
     */
    static class ViewHolder {
        TextViewRobotoBold dayView;
        TextViewRobotoRegular hoursView;
    }
}
