/*
 * Binds the table bill list to a RecyclerView, choosing one of two row layouts by each entry's
 * type. The holder looks up the five text views that match its layout. onBindViewHolder fills them
 * either from the dish fields or from one set-meal item, and colours selected rows. Clicks report
 * the bound position to an optional listener. The list is held by reference and can be swapped
 * without notification.
 */
package com.raldavel.padorder.activity.table.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.activity.table.bean.TableDetails;
import com.raldavel.padorder.activity.table.bean.TableDetailsContent;
import com.raldavel.padorder.db.dbmodel.FoodGroup;

import java.util.List;

/**
 * Bill rows of TableDetailsActivity: a dish row per VIEW_TYPE_HEAD entry, and for
 * VIEW_TYPE_CONTENT entries the set-meal item at the entry's position in its content list.
 */
public class TableDetailAdapter extends RecyclerView.Adapter<TableDetailAdapter.ListHolder> {
    private Context context;
    private List<TableDetails> tableDetailsList;
    /**
     * Optional; rows still accept clicks when none is set, and the click then does nothing.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TableDetailAdapter(Context context, List<TableDetails> tableDetailsList) {
        this.context = context;
        this.tableDetailsList = tableDetailsList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<TableDetails> getTableDetailsList() {
        return tableDetailsList;
    }

    /**
     * Only swaps the reference; the caller must call a notify method before the RecyclerView
     * redraws.
     */
    public void setTableDetailsList(List<TableDetails> tableDetailsList) {
        this.tableDetailsList = tableDetailsList;
    }

    @Override
    public int getItemViewType(int position) {
        return tableDetailsList.get(position).getType();
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_CONTENT gets the content layout, and any other type value falls back to
        // the dish layout. ListHolder uses the same test, so its view ids always match the
        // inflated layout.
        int layout = viewType == FoodGroup.VIEW_TYPE_CONTENT ? R.layout.item_table_detail_content : R.layout.item_table_detail;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ListHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ListHolder holder, final int position) {
        TableDetails tableDetails = tableDetailsList.get(position);
        if (getItemViewType(position) == FoodGroup.VIEW_TYPE_CONTENT) {
            // A content entry carries its dish's whole content list plus an index, so position 2
            // shows the third item. The index must lie within that list.
            TableDetailsContent content = tableDetails.getTableDetailsContentList().get(tableDetails.getPosition());
            holder.name.setText(content.getTableDetailsContentProductName());
            holder.price.setText("￥" + content.getTableDetailsContentPrice());
            holder.num.setText(content.getTableDetailsContentNumber() + content.getTableDetailsContentUnit());
            holder.returnNum.setText(content.getTableDetailsContentreturnNumber());
            holder.money.setText("￥" + content.getTableDetailsContentMoney());
            // Selected rows of both kinds share one background. Unselected content rows get a
            // different background from unselected dish rows, so they stand apart.
            holder.itemView.setBackgroundColor(Color.parseColor(tableDetails.isSelect() ? "#ffe0b2" : "#f7f7f7"));
        } else {
            holder.name.setText(tableDetails.getTableDetailsName());
            holder.price.setText("￥" + tableDetails.getTableDetailsPrice());
            holder.num.setText(tableDetails.getTableDetailsNum() + tableDetails.getTableDetailsUnit());
            holder.returnNum.setText(tableDetails.getTableDetailsReturnNumber());
            holder.money.setText("￥" + tableDetails.getTableDetailsMoney());
            holder.itemView.setBackgroundColor(Color.parseColor(tableDetails.isSelect() ? "#ffe0b2" : "#ffffff"));
        }
        // The position is captured at bind time. After the list changes, the adapter must be
        // notified or clicks report stale indices.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tableDetailsList.size();
    }

    class ListHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView price;
        TextView num;
        TextView returnNum;
        TextView money;

        public ListHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == FoodGroup.VIEW_TYPE_CONTENT) {
                name = (TextView) itemView.findViewById(R.id.tv_table_detail_content_name);
                price = (TextView) itemView.findViewById(R.id.tv_table_detail_content_price);
                num = (TextView) itemView.findViewById(R.id.tv_table_detail_content_num);
                returnNum = (TextView) itemView.findViewById(R.id.tv_table_detail_content_return_num);
                money = (TextView) itemView.findViewById(R.id.tv_table_detail_content_money);
            } else {
                name = (TextView) itemView.findViewById(R.id.tv_table_detail_item_name);
                price = (TextView) itemView.findViewById(R.id.tv_table_detail_item_price);
                num = (TextView) itemView.findViewById(R.id.tv_table_detail_item_num);
                returnNum = (TextView) itemView.findViewById(R.id.tv_table_detail_item_return_num);
                money = (TextView) itemView.findViewById(R.id.tv_table_detail_item_money);
            }
        }
    }
}
