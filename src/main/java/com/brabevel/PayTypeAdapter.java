/*
 * Rows of pay methods: each shows the method's name and a radio button. One row shows checked at
 * a time, the first at start; a click checks its row and reports its position.
 */
package com.brabevel;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevel.yysdk.bean.PayTypeBean;
import com.brabevel.yysdk.utils.MappingDerUtil;
import com.brabevel.yysdk.view.customize.PayRadioButton;

import java.util.ArrayList;

/**
 * Rows are built from the "pay_type_item" layout, which is looked up by name. Which row is checked
 * lives only in checkedPosition and is applied again on every bind.
 */
public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.PayTypeHolder> {
    public final Activity activity;
    public final ArrayList<PayTypeBean> payTypes;
    public final PayItemClickListener listener;
    /**
     * Index into payTypes of the row drawn checked. It starts at 0, so the first method appears
     * checked before any click.
     */
    public int checkedPosition = 0;

    public PayTypeAdapter(Activity activity, ArrayList<PayTypeBean> payTypes, PayItemClickListener listener) {
        this.activity = activity;
        this.payTypes = payTypes;
        this.listener = listener;
    }

    @Override
    public PayTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View row = LayoutInflater.from(activity).inflate(MappingDerUtil.getResource(activity, "layout", "pay_type_item"), parent, false);
        return new PayTypeHolder(row);
    }

    @Override
    public void onBindViewHolder(final PayTypeHolder holder, int position) {
        holder.nameText.setText(payTypes.get(position).getName());
        // Recycled holders are reset here, so a holder reused for another position never keeps a
        // stale check.
        holder.radioButton.setChecked(position == checkedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind, because rows
                // may have moved since they were bound.
                int clicked = holder.getAdapterPosition();
                // The old row is flagged before checkedPosition changes, but it is only redrawn
                // later. For example, with row 0 checked, clicking row 2 rebinds row 0 when
                // checkedPosition is already 2, so row 0 draws unchecked.
                notifyItemChanged(checkedPosition);
                checkedPosition = clicked;
                listener.onItemClick(clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    public class PayTypeHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final PayRadioButton radioButton;

        public PayTypeHolder(View row) {
            super(row);
            // Both views are found through resource names resolved at run time.
            nameText = row.findViewById(MappingDerUtil.getResource(activity, "id", "tv_pay_type_name"));
            radioButton = row.findViewById(MappingDerUtil.getResource(activity, "id", "rbtn_pay_details_icon_optional_box"));
        }
    }
}
