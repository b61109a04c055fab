/*
 * Shows a player's bowling figures as a table in a RecyclerView, built the same way as the batting
 * table. getInstance puts a PlayerDetailResponse into the fragment arguments, and onCreateView
 * binds the views, reads the response and calls fillArray. fillArray makes a header row and twelve
 * stat rows. Most rows read one field from each of playerstatettest, playerstatetoid,
 * playerstatet20 and playerstatetipl, in that column order. The rows are shown through
 * AdapterPlayerBatting, the same adapter class the batting fragment uses.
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

public class FragmentPlayerBowling extends MyFragment {

    /**
     * Bound from id rv by ButterKnife.bind; it is null outside the span from onCreateView to
     * onDestroyView.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Read from the arguments in onCreateView. fillArray dereferences it and each of its four
     * nested objects, so all of them must be non-null.
     */
    PlayerDetailResponse data;
    /**
     * Rows in display order, with the header first. The adapter receives this same list.
     */
    ArrayList<PlayerBattingBowlingData> arrayList = new ArrayList<>();
    AdapterPlayerBatting adapterPlayerBatting;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can clear the bound views.
     */
    Unbinder unbinder;

    /**
     * Putting the response in the arguments Bundle means it survives the system recreating the
     * fragment. Its type has to be Serializable for putSerializable to accept it.
     */
    public static FragmentPlayerBowling getInstance(PlayerDetailResponse data) {
        FragmentPlayerBowling fragment = new FragmentPlayerBowling();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_bowling, container, false);
        // The fragment itself is set as the root view's click listener.
        rootView.setOnClickListener(this);

        // Must run before setLayoutManager and fillArray, which both touch recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments is null unless the fragment was built through getInstance.
        data = (PlayerDetailResponse) getArguments().getSerializable("data");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        fillArray();
        return rootView;
    }

    private void fillArray() {
        // A view created again for the same fragment starts from an empty list.
        arrayList.clear();
        // The header labels give the column order that every row below keeps: Test, ODI, T20, IPL.
        arrayList.add(new PlayerBattingBowlingData("Bowling", "Test", "ODI", "T20", "IPL"));

        // For example, the Matches row takes player_bowling_matches from the four objects in
        // header order.
        arrayList.add(new PlayerBattingBowlingData("Matches", data.playerstatettest.player_bowling_matches, data.playerstatetoid.player_bowling_matches, data.playerstatet20.player_bowling_matches, data.playerstatetipl.player_bowling_matches));

        arrayList.add(new PlayerBattingBowlingData("Innings", data.playerstatettest.player_bowling_innings, data.playerstatetoid.player_bowling_innings, data.playerstatet20.player_bowling_innings, data.playerstatetipl.player_bowling_innings));

        arrayList.add(new PlayerBattingBowlingData("Runs", data.playerstatettest.player_bowling_runs, data.playerstatetoid.player_bowling_runs, data.playerstatet20.player_bowling_runs, data.playerstatetipl.player_bowling_runs));

        arrayList.add(new PlayerBattingBowlingData("Balls", data.playerstatettest.player_bowling_balls, data.playerstatetoid.player_bowling_balls, data.playerstatet20.player_bowling_balls, data.playerstatetipl.player_bowling_balls));

        // This row reads nothing from data; each of its four cells is the literal text "0".
        arrayList.add(new PlayerBattingBowlingData("Maidens", "0", "0", "0", "0"));

        arrayList.add(new PlayerBattingBowlingData("Average", data.playerstatettest.player_bowling_average, data.playerstatetoid.player_bowling_average, data.playerstatet20.player_bowling_average, data.playerstatetipl.player_bowling_average));

        arrayList.add(new PlayerBattingBowlingData("SR", data.playerstatettest.player_bowling_strike_rate, data.playerstatetoid.player_bowling_strike_rate, data.playerstatet20.player_bowling_strike_rate, data.playerstatetipl.player_bowling_strike_rate));

        // The Wickets row is filled from the player_bowling_wickets fields, the total wickets.
        arrayList.add(new PlayerBattingBowlingData("Wickets", data.playerstatettest.player_bowling_wickets, data.playerstatetoid.player_bowling_wickets, data.playerstatet20.player_bowling_wickets, data.playerstatetipl.player_bowling_wickets));

        arrayList.add(new PlayerBattingBowlingData("Eco", data.playerstatettest.player_bowling_economy, data.playerstatetoid.player_bowling_economy, data.playerstatet20.player_bowling_economy, data.playerstatetipl.player_bowling_economy));

        arrayList.add(new PlayerBattingBowlingData("4W", data.playerstatettest.player_bowling_four_wickets, data.playerstatetoid.player_bowling_four_wickets, data.playerstatet20.player_bowling_four_wickets, data.playerstatetipl.player_bowling_four_wickets));

        arrayList.add(new PlayerBattingBowlingData("5W", data.playerstatettest.player_bowling_five_wickets, data.playerstatetoid.player_bowling_five_wickets, data.playerstatet20.player_bowling_five_wickets, data.playerstatetipl.player_bowling_five_wickets));

        arrayList.add(new PlayerBattingBowlingData("10W", data.playerstatettest.player_bowling_ten_wickets, data.playerstatetoid.player_bowling_ten_wickets, data.playerstatet20.player_bowling_ten_wickets, data.playerstatetipl.player_bowling_ten_wickets));

        // A new adapter is made over the rebuilt list each time the view is created.
        adapterPlayerBatting = new AdapterPlayerBatting(getActivity(), arrayList);
        recyclerView.setAdapter(adapterPlayerBatting);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound recyclerView after the view is gone; the next onCreateView binds it
        // again.
        unbinder.unbind();
    }


}
