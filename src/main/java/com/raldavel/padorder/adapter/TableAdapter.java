/*
 * Shows a list of Table items in a RecyclerView and picks one of four row holders from each
 * table's numeric state string. getItemViewType parses that state, onCreateViewHolder maps it to a
 * holder class, and onBindViewHolder fills the holder's views from the Table at the position. The
 * same bind also tags the row view with its Table. TableHolder, OriginalHolder and OccupyHoldr
 * forward taps and long presses to listeners set through the setters, passing only the row view.
 * ReserveHoldr rows instead flip between two faces and record the open flag on the Table itself.
 * The list is shared by reference with whoever supplied it.
 */
package com.raldavel.padorder.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavel.padorder.R;
import com.raldavel.padorder.bean.Table;
import com.raldavel.padorder.view.EasyFlipView;

import java.util.ArrayList;
import java.util.List;

public class TableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values are compared with each Table's parsed state. onCreateViewHolder matches only 0,
     * 1, 2 and 4, so 3, 5 and any other number get an OccupyHoldr.
     */
    private static final int TABLE = 0;
    private static final int ORIGINAL = 1;
    private static final int RESERVE = 2;
    private static final int OCCUPY = 4;
    private static final int LOCKING = 5;
    private Context context;

    /**
     * Holds whichever list the constructor or setTableList received. Changes made through the
     * adapter or by the caller show up on both sides.
     */
    private List<Table> mTableList = new ArrayList<>();

    private OnItemClickListener mOnItemClickListener = null;
    private OnItemOnLongClickListener mOnItemOnLongClickListener = null;

    /**
     * The list is kept by reference, not copied. getItemCount calls size on it, so a null list
     * fails at the first count.
     */
    public TableAdapter(Context context, List<Table> mtableList) {
        this.context = context;
        mTableList = mtableList;
    }

    /**
     * Only TableHolder, OriginalHolder and OccupyHoldr rows call this listener; reserved rows
     * handle their own taps. While it is null, those taps do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemOnLongClickListener(OnItemOnLongClickListener onItemOnLongClickListener) {
        mOnItemOnLongClickListener = onItemOnLongClickListener;
    }

    /**
     * The state string is parsed as a decimal int: for example, "2" gives RESERVE. A non-numeric
     * state throws NumberFormatException while the list lays out.
     */
    @Override
    public int getItemViewType(int position) {
        return Integer.parseInt(mTableList.get(position).getTableState());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps 0 to item_table, 2 to item_reserve and 1 to item_original. 4 and every other value
        // inflate item_local into an OccupyHoldr. Inflating with attachToRoot false lets
        // RecyclerView add the row itself while still using the parent's layout params.
        return viewType == TABLE ? new TableHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table, parent, false))
                : viewType== RESERVE ?   new ReserveHoldr(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reserve, parent, false))
                :viewType== ORIGINAL ? new OriginalHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_original, parent, false))
                :viewType== OCCUPY ? new OccupyHoldr(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local, parent, false))
                :new OccupyHoldr(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Branches on the holder's class, which onCreateViewHolder chose from the view type. Each
        // branch tags itemView with its Table, so listeners that receive only the view can read
        // the Table through getTag.
        if (holder instanceof TableHolder) {
            TableHolder viewHolder = (TableHolder) holder;

            viewHolder.tableName.setText(mTableList.get(position).getTableName());
            // The number is wrapped in corner brackets: for example, table number 12 shows as
            // 【12】.
            viewHolder.tableNo.setText("【" + mTableList.get(position).getTableNo() + "】");
            viewHolder.tableType.setText("待开台");
            viewHolder.itemView.setTag(mTableList.get(position));


        } else if (holder instanceof ReserveHoldr) {
            final ReserveHoldr viewHolder = (ReserveHoldr) holder;
            // In reserved rows tableName carries a fixed label and tableType carries the table's
            // name, the reverse of the TableHolder branch.
            viewHolder.tableName.setText("已预约");
            Log.i("mTableList",mTableList.get(position).toString());
            viewHolder.tableType.setText(mTableList.get(position).getTableName());
            viewHolder.tableNo.setText("【" +mTableList.get(position).getTableNo() + "】");
            viewHolder.tableTime.setText(mTableList.get(position).getTableTime());
            // The view bound as tablephone shows getTablePersons.
            viewHolder.tablephone.setText(mTableList.get(position).getTablePersons());
            viewHolder.itemView.setTag(mTableList.get(position));
            // Holders are recycled, so the flip settings, the side shown and the click listener are
            // set again on each bind. Each bind replaces the listener left by the previous row.
            viewHolder.easyFlipView.setFlipDuration(1000);
            viewHolder.easyFlipView.setFlipEnabled(true);
            // Flips without animation only when the face shown differs from the Table's open flag.
            // This brings a recycled holder, which may still show another row's face, in line with
            // this row.
            if (viewHolder.easyFlipView.isBackSide() != mTableList.get(position).isOpen()) {
                viewHolder.easyFlipView.flipTheView(false);
            }
            // This listener replaces the one set on the previous bind. ReserveHoldr never
            // registers the adapter's listeners, so a tap on a reserved row only flips it.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the position captured when the row was bound. The open flag is toggled
                    // on that Table object, and the list slot is set to the same object.
                    Table table =mTableList.get(position);
                    table.setOpen(!table.isOpen());
                    mTableList.set(position,table);
                    // After the animated flip, notifyDataSetChanged rebinds every row, and the
                    // face check above then runs against the toggled flag.
                    viewHolder.easyFlipView.flipTheView();
                    notifyDataSetChanged();


                }
            });


        } else if (holder instanceof OccupyHoldr) {
            OccupyHoldr viewHolder = (OccupyHoldr) holder;

            // Parses the state again because OccupyHoldr serves OCCUPY and every fallback state.
            // Only 4 gets the first label and bg_clear_table_shap; any other value gets the second
            // label and bg_clear_table_shap_yellow.
            if (Integer.parseInt(mTableList.get(position).getTableState())==OCCUPY) {
                viewHolder.tableName.setText("待清台");
                viewHolder.llLocalBg.setBackground(context.getResources().getDrawable(R.drawable.bg_clear_table_shap));
            } else {
                viewHolder.tableName.setText("已锁台");
                viewHolder.llLocalBg.setBackground(context.getResources().getDrawable(R.drawable.bg_clear_table_shap_yellow));
            }
            viewHolder.tableNo.setText("【" + mTableList.get(position).getTableNo() + "】");
            viewHolder.tableType.setText(mTableList.get(position).getTableName());
            // The tag lets the click and long-click listeners reach this row's Table.
            viewHolder.itemView.setTag(mTableList.get(position));

        } else if (holder instanceof OriginalHolder) {

            OriginalHolder viewHolder = (OriginalHolder) holder;
            viewHolder.tableNo.setText("【"+ mTableList.get(position).getTableNo()+"】");
            viewHolder.tableName.setText(mTableList.get(position).getTableName());
            viewHolder.tableType.setText("使用中");
            viewHolder.tableTime.setText(mTableList.get(position).getTableTime());
            viewHolder.itemView.setTag(mTableList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so entries added by the caller count
        // only after a notify call.
        return mTableList.size();
    }

    /**
     * Holders that implement both listener interfaces register themselves on itemView in the
     * constructor. Every tap and long press then passes through the methods below to the adapter's
     * listeners.
     */
    class TableHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.tv_table_name)
        TextView tableName;
        @BindView(R.id.tv_table_no)
        TextView tableNo;
        @BindView(R.id.tv_table_type)
        TextView tableType;


        public TableHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // TableAdapter$TableHolder_ViewBinding, so those fields stay null until this line
            // runs.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mOnItemOnLongClickListener != null) {
                mOnItemOnLongClickListener.onOnLongItemClick(view);
            }
            // Returning true consumes the long press even when no listener is set, so a long press
            // never also fires onClick.
            return true;
        }
    }

    class OccupyHoldr extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.tv_table_name)
        TextView tableName;
        @BindView(R.id.tv_table_no)
        TextView tableNo;
        @BindView(R.id.tv_table_type)
        TextView tableType;
        @BindView(R.id.ll_local_bg)
        LinearLayout llLocalBg;

        public OccupyHoldr(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mOnItemOnLongClickListener != null) {
                mOnItemOnLongClickListener.onOnLongItemClick(view);
            }
            return true;
        }
    }

    /**
     * Registers no listeners of its own; onBindViewHolder sets a new click listener on each bind.
     */
    class ReserveHoldr extends RecyclerView.ViewHolder  {
        @BindView(R.id.tv_table_name)
        TextView tableName;
        @BindView(R.id.tv_table_type)
        TextView tableType;
        @BindView(R.id.tv_table_no)
        TextView tableNo;
        @BindView(R.id.tv_table_reserver_time)
        TextView tableTime;
        @BindView(R.id.tv_table_reserver_phone)
        TextView tablephone;
        @BindView(R.id.ll_reserve_one)
        LinearLayout llReserveOne;
        @BindView(R.id.ll_reserve_two)
        LinearLayout llReserveTwo;
        @BindView(R.id.easyFlipView2)
        EasyFlipView easyFlipView;

        public ReserveHoldr(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class OriginalHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        @BindView(R.id.tv_table_name)
        TextView tableName;
        @BindView(R.id.tv_table_type)
        TextView tableType;
        @BindView(R.id.tv_table_no)
        TextView tableNo;
        @BindView(R.id.tv_table_time)
        TextView tableTime;


        public OriginalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (mOnItemOnLongClickListener != null) {
                mOnItemOnLongClickListener.onOnLongItemClick(view);
            }
            return true;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public interface OnItemOnLongClickListener {
        void onOnLongItemClick(View view);
    }


    /**
     * Swaps the list reference without notifying. The caller must call a notify method afterwards,
     * or RecyclerView keeps rows laid out for the old list.
     */
    public void setTableList(List<Table> tableList) {
        mTableList = tableList;
    }

/**
 * Returns the live list rather than a copy, so edits made through it change what the adapter shows
 * after the next notify.
 */
public List<Table> getTableList(){
    return mTableList;
}


}
