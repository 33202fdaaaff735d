/*
 * Shows a list of key strings as keypad cells, turning three reserved key values into display
 * labels, and passes each tap to one optional listener.
 */
package com.raldavel.padorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavel.padorder.R;

import java.util.List;

/**
 * 台号数字键盘：键值"10"显示0，"11"删除，"12"清空。点击时把整个键的View交给监听。
 */
public class KeyBoardAdapter extends RecyclerView.Adapter<KeyBoardAdapter.ViewHolder> {

    private Context context;
    private List<String> mKeys;
    /**
     * Stays null until setOnItemClickListener is called; passing null there stops tap delivery
     * again.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public KeyBoardAdapter(Context context, List<String> keys) {
        this.context = context;
        mKeys = keys;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_key_board, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // key.equals is called on the list entry, so a null entry would throw here.
        String key = mKeys.get(position);
        if (key.equals("10")) {
            holder.tvKey.setText("0");
        } else if (key.equals("11")) {
            holder.tvKey.setText("删除");
        } else if (key.equals("12")) {
            holder.tvKey.setText("清空");
        } else {
            // Any other key, such as "1" to "9", is shown exactly as stored.
            holder.tvKey.setText(key);
        }
    }

    @Override
    public int getItemCount() {
        return mKeys.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvKey;

        public ViewHolder(View itemView) {
            super(itemView);
            tvKey = (TextView) itemView.findViewById(R.id.tv_key_board);
            // The listener is attached once, when the holder is created, and stays with the holder
            // when it is recycled for another key.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // Only the tapped cell's View is passed, not its position or key, so the receiver
                // has to read the key from the view itself.
                mOnItemClickListener.onItemClick(view);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
