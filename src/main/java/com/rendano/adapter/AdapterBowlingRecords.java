/*
 * RecyclerView adapter that lists bowling record categories by name in row_records rows. A tap on
 * a row starts BowlingRecordsDetailActivity and passes the record's name as the string extra
 * "data", which is all the detail screen receives.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rendano.R;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.BowlingRecordsResponse;
import com.rendano.views.activity.BowlingRecordsDetailActivity;

import java.util.ArrayList;

public class AdapterBowlingRecords extends RecyclerView.Adapter<AdapterBowlingRecords.ViewHolder>{
    Activity activity;
    ArrayList<BowlingRecordsResponse.Betting_record> arrayList=new ArrayList<>();
    /**
     * Keeps the caller's list reference; the adapter only reads from it.
     */
    public AdapterBowlingRecords(Activity activity, ArrayList<BowlingRecordsResponse.Betting_record> arrayList) {
        this.activity=activity;
        this.arrayList=arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_records,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Marked final so that the anonymous listener created below can use this row's record.
        final BowlingRecordsResponse.Betting_record betting_record=arrayList.get(position);

        holder.txtSeassonName.setText(betting_record.name);

        // Each bind installs a new listener over the one a recycled holder carried, so the tap
        // opens the category the row shows now, not an earlier one.
        holder.mainrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, BowlingRecordsDetailActivity.class).putExtra("data",betting_record.name));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mainrow;
        MyTextViewThin txtSeassonName;
        ImageView imgSessonIcon;
        /**
         * Looks up the row's views a single time per inflated layout, so binding only fills them
         * in.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            mainrow=itemView.findViewById(R.id.mainrow);
            txtSeassonName=itemView.findViewById(R.id.txtSeassonName);
            imgSessonIcon=itemView.findViewById(R.id.imgSessonIcon);
        }
    }
}
