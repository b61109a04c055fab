/*
 * Shows poll options as radio rows in a ListView-style list, reusing a row when one is passed in.
 * The selected state lives in each option's isSelected flag, not in the buttons, so every bind
 * restores it from the model. A tap marks only the tapped option, redraws the list, then reports
 * the option text and position.
 */
package com.rendano.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.rendano.R;
import com.rendano.responsemodel.PollOptionData;

import java.util.ArrayList;

/**
 * One radio row per poll option. A tap marks that option alone and reports it with its 0-based
 * position.
 */
public class AdaterPollOptions extends BaseAdapter {
    Activity activity;
    ArrayList<PollOptionData> arrayList;
    PollOptionSelect pollOptionSelect;

    public AdaterPollOptions(Activity activity, ArrayList<PollOptionData> arrayList, PollOptionSelect pollOptionSelect) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.pollOptionSelect = pollOptionSelect;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_poll_option, parent, false);
        }
        RadioButton rbOption = convertView.findViewById(R.id.rbOption);
        final PollOptionData optionData = arrayList.get(position);
        rbOption.setText(optionData.option);
        rbOption.setChecked(optionData.isSelected);
        // A fresh listener on each bind replaces the one left from the row's previous position, so
        // a reused row reports its current option.
        rbOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (PollOptionData data : arrayList) {
                    // Compares references, so two options with the same text still count as
                    // distinct; only the tapped object becomes selected.
                    data.isSelected = data == optionData;
                }
                notifyDataSetChanged();
                pollOptionSelect.OnPollOptionSelected(optionData.option, position);
            }
        });
        return convertView;
    }
}
