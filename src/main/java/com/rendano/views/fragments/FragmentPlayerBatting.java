/*
 * Shows a player's batting figures as a table in a RecyclerView. getInstance puts a
 * PlayerDetailResponse into the fragment arguments, and onCreateView binds the views, reads the
 * response back and calls fillArray. fillArray builds one header row and twelve stat rows and
 * hands them to a new AdapterPlayerBatting. Each row takes one field from each of
 * playerstatettest, playerstatetoid, playerstatet20 and playerstatetipl, always in that column
 * order. The view bindings kept in unbinder are released in onDestroyView.
 */
package com.rendano.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendano.R;
import com.rendano.adapter.AdapterPlayerBatting;
import com.rendano.others.custom_view.MyFragment;
import com.rendano.responsemodel.PlayerBattingBowlingData;
import com.rendano.responsemodel.PlayerDetailResponse;

import java.util.ArrayList;

public class FragmentPlayerBatting extends MyFragment {

    /**
     * Set by ButterKnife.bind from the view with id rv; it is null before onCreateView binds it
     * and again after onDestroyView unbinds it.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Read back from the arguments in onCreateView. fillArray dereferences this object and each of
     * its four nested stat objects, so none of them may be null.
     */
    PlayerDetailResponse data;
    /**
     * Rows in display order, with the header at index 0. This same list instance is what the
     * adapter receives.
     */
    ArrayList<PlayerBattingBowlingData> arrayList = new ArrayList<>();
    AdapterPlayerBatting adapterPlayerBatting;

    /**
     * Returned by ButterKnife.bind for the current view; onDestroyView needs it to clear the bound
     * fields.
     */
    Unbinder unbinder;

    /**
     * The response travels in the arguments Bundle rather than a constructor parameter, so a
     * fragment the system recreates gets it back with its arguments. putSerializable only accepts
     * the response because its type is Serializable.
     */
    public static FragmentPlayerBatting getInstance(PlayerDetailResponse data) {
        FragmentPlayerBatting fragment = new FragmentPlayerBatting();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_batting, container, false);
        // The fragment itself is the click listener for the root view.
        rootView.setOnClickListener(this);

        // Binding has to happen before setLayoutManager and fillArray, because both use
        // recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments returns null for a fragment not built through getInstance, so this line
        // needs getInstance to have been used.
        data = (PlayerDetailResponse) getArguments().getSerializable("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Runs only after data and the layout manager are set, because it reads data and installs
        // the adapter.
        fillArray();
        return rootView;
    }

    private void fillArray() {
        // A view created again for the same fragment starts from an empty list.
        arrayList.clear();
        // The first argument labels the row and the other four head the columns. Their order
        // (Test, ODI, T20, IPL) matches the order of the objects read in every row below.
        arrayList.add(new PlayerBattingBowlingData("Batting", "Test", "ODI", "T20", "IPL"));

        // Each stat row follows the same pattern. For example, the Matches row passes
        // player_batting_matches from playerstatettest, playerstatetoid, playerstatet20 and
        // playerstatetipl as its four cells.
        arrayList.add(new PlayerBattingBowlingData("Matches", data.playerstatettest.player_batting_matches, data.playerstatetoid.player_batting_matches, data.playerstatet20.player_batting_matches, data.playerstatetipl.player_batting_matches));

        arrayList.add(new PlayerBattingBowlingData("Innings", data.playerstatettest.player_batting_innings, data.playerstatetoid.player_batting_innings, data.playerstatet20.player_batting_innings, data.playerstatetipl.player_batting_innings));

        arrayList.add(new PlayerBattingBowlingData("Runs", data.playerstatettest.player_batting_runs, data.playerstatetoid.player_batting_runs, data.playerstatet20.player_batting_runs, data.playerstatetipl.player_batting_runs));

        arrayList.add(new PlayerBattingBowlingData("Balls", data.playerstatettest.player_batting_balls, data.playerstatetoid.player_batting_balls, data.playerstatet20.player_batting_balls, data.playerstatetipl.player_batting_balls));

        arrayList.add(new PlayerBattingBowlingData("Highest", data.playerstatettest.player_batting_high_score, data.playerstatetoid.player_batting_high_score, data.playerstatet20.player_batting_high_score, data.playerstatetipl.player_batting_high_score));

        arrayList.add(new PlayerBattingBowlingData("Average", data.playerstatettest.player_batting_average, data.playerstatetoid.player_batting_average, data.playerstatet20.player_batting_average, data.playerstatetipl.player_batting_average));

        arrayList.add(new PlayerBattingBowlingData("SR", data.playerstatettest.player_batting_strike_rate, data.playerstatetoid.player_batting_strike_rate, data.playerstatet20.player_batting_strike_rate, data.playerstatetipl.player_batting_strike_rate));

        arrayList.add(new PlayerBattingBowlingData("Not Out", data.playerstatettest.player_batting_not_outs, data.playerstatetoid.player_batting_not_outs, data.playerstatet20.player_batting_not_outs, data.playerstatetipl.player_batting_not_outs));

        arrayList.add(new PlayerBattingBowlingData("Sixes", data.playerstatettest.player_batting_sixes, data.playerstatetoid.player_batting_sixes, data.playerstatet20.player_batting_sixes, data.playerstatetipl.player_batting_sixes));

        arrayList.add(new PlayerBattingBowlingData("Fours", data.playerstatettest.player_batting_fours, data.playerstatetoid.player_batting_fours, data.playerstatet20.player_batting_fours, data.playerstatetipl.player_batting_fours));

        arrayList.add(new PlayerBattingBowlingData("50s", data.playerstatettest.player_batting_fifties, data.playerstatetoid.player_batting_fifties, data.playerstatet20.player_batting_fifties, data.playerstatetipl.player_batting_fifties));

        arrayList.add(new PlayerBattingBowlingData("100s", data.playerstatettest.player_batting_hundreds, data.playerstatetoid.player_batting_hundreds, data.playerstatet20.player_batting_hundreds, data.playerstatetipl.player_batting_hundreds));

        // A new adapter is made on each call, so a recreated view gets an adapter over the rebuilt
        // list instead of the one from the old view.
        adapterPlayerBatting = new AdapterPlayerBatting(getActivity(), arrayList);
        recyclerView.setAdapter(adapterPlayerBatting);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Unbinding after the view is destroyed clears recyclerView. The fragment then holds no
     * reference to a view that is gone, and the next onCreateView binds afresh.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


}
