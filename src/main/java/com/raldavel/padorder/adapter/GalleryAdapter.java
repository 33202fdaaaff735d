/*
 * Shows TableType entries in a RecyclerView and keeps the selection as a flag on each TableType
 * rather than in the adapter. A tap first reports the view to the OnGalleryItemClickListener, then
 * clears every flag, sets the tapped one and redraws the whole list. Because the flags live on the
 * caller's TableType objects, the selection stays in the caller's list after the adapter is gone.
 */
package com.raldavel.padorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raldavel.padorder.R;
import com.raldavel.padorder.bean.TableType;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<TableType> mDatas;

    /**
     * The constructor sets this to the index of the last flagged TableType, or leaves it at -1
     * when none is flagged.
     */
    private int mSelectedPos = -1;

    private OnGalleryItemClickListener mOnItemClickListener = null;

    public GalleryAdapter(Context context, List<TableType> datas) {
        mInflater = LayoutInflater.from(context);

        mDatas = datas;

        // The list must be non-null here. If several entries are flagged, the last one wins; for
        // example, flags at 1 and 3 give 3.
        for (int i = 0;i<mDatas.size();i++){

            if (mDatas.get(i).getTableTypeIsSelect() ) {
                mSelectedPos = i;
            }
        }

    }

    public interface OnGalleryItemClickListener {
        void onGalleryItemClicke(View v);
    }

    public void setOnItemClickListener(OnGalleryItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.activity_recycler_item, viewGroup,
                false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mTxt = (TextView) view
                .findViewById(R.id.id_index_gallery_item_text);

        viewHolder.mRlItem = (RelativeLayout) view.findViewById(R.id.rl_gallery_parent_item);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        viewHolder.mTxt.setText(mDatas.get(i).getTableTypeName());

        // A flagged item gets bg_select_table_type_shap with grey text, and every other item gets
        // shape_corner_yellow with white text.
        if (mDatas.get(i).getTableTypeIsSelect()){
            viewHolder.mRlItem.setBackgroundResource(R.drawable.bg_select_table_type_shap);
            viewHolder.mTxt.setTextColor(Color.parseColor("#8f8f8f"));
        }else {
            viewHolder.mRlItem.setBackgroundResource(R.drawable.shape_corner_yellow);
            viewHolder.mTxt.setTextColor(Color.parseColor("#ffffff"));
        }

        // A new listener is attached on each bind and captures i. The callback runs before the
        // flags change, so the listener still sees the previous selection in the data.
        viewHolder.mRlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onGalleryItemClicke(view);
                }
                // Clearing every flag before setting the tapped one leaves exactly one TableType
                // flagged.
                for (TableType type : mDatas) {
                    type.setTableTypeIsSelect(false);
                }
                mDatas.get(i).setTableTypeIsSelect(true);
                // The whole list is redrawn because the position of the previously flagged item is
                // not tracked.
                notifyDataSetChanged();
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        ImageView mImg;
        TextView mTxt;
        RelativeLayout mRlItem;

        /**
         * mTxt and mRlItem are assigned in onCreateViewHolder after this constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onGalleryItemClicke(v);
            }
        }
    }

    /**
     * Replaces the reference only; it neither notifies the view nor recomputes mSelectedPos.
     */
    public void setDatas(List<TableType> datas) {
        mDatas = datas;
    }
}
