/*
 * Feeds a list of RetreatReason items to an AdapterView, drawing each reason's name with colours
 * chosen by its selected flag. Nothing here changes that flag, so updating the highlight relies on
 * the caller changing the flag and asking the adapter to redraw.
 */
package com.raldavel.padorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.db.dbmodel.RetreatReason;

import java.util.List;

/**
 * Return reasons in RefoundFoodDialog's grid; selected reasons are drawn highlighted.
 */
public class RetreatReasonAdapter extends BaseAdapter {
    private Context mContext;
    private List<RetreatReason> retreatReasonList;

    public RetreatReasonAdapter(Context mContext, List<RetreatReason> retreatReasonList) {
        this.mContext = mContext;
        this.retreatReasonList = retreatReasonList;
    }

    @Override
    public int getCount() {
        return retreatReasonList.size();
    }

    @Override
    public Object getItem(int position) {
        return retreatReasonList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list's order or contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the text view is looked up again on every call
        // because no holder is kept.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_retreat_reason, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.tv_retreat_reason_name);
        name.setText(retreatReasonList.get(position).getRetreatReasonName());
        // Both branches set text and background colour, because a reused row may still carry
        // another reason's highlight.
        if (retreatReasonList.get(position).isSelect()) {
            name.setTextColor(Color.parseColor("#ffffff"));
            name.setBackgroundColor(Color.parseColor("#e93035"));
        } else {
            name.setTextColor(Color.parseColor("#333333"));
            name.setBackgroundColor(Color.parseColor("#eeeeee"));
        }
        return convertView;
    }
}
