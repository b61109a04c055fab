/*
 * Shows a player's profile: a photo plus name, date and place of birth, role, and batting and
 * bowling styles. getInstance puts a PlayerDetailResponse into the fragment arguments.
 * onCreateView reads it back, binds the six text views and the image view, and calls setData to
 * fill them. The bindings are released in onDestroyView.
 */
package com.rendano.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rendano.R;
import com.rendano.others.Utils.AppUtils;
import com.rendano.others.custom_view.MyFragment;
import com.rendano.others.custom_view.MyTextViewThin;
import com.rendano.responsemodel.PlayerDetailResponse;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentPlayerInfo extends MyFragment {

    /**
     * This field and the six text views below are filled by ButterKnife.bind and are null again
     * after onDestroyView.
     */
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;

    @BindView(R.id.txtBattingStyle)
    MyTextViewThin txtBattingStyle;

    @BindView(R.id.txtBirthPlace)
    MyTextViewThin txtBirthPlace;

    @BindView(R.id.txtBorn)
    MyTextViewThin txtBorn;

    @BindView(R.id.txtBowlingStyle)
    MyTextViewThin txtBowlingStyle;

    @BindView(R.id.txtName)
    MyTextViewThin txtName;

    @BindView(R.id.txtRole)
    MyTextViewThin txtRole;


    /**
     * Read from the arguments in onCreateView. setData dereferences playerstatetoid and
     * playerstatet20, so both must be non-null.
     */
    PlayerDetailResponse data;

    Unbinder unbinder;

    /**
     * The response goes into the arguments Bundle so that a recreated fragment still has it. Its
     * type has to be Serializable for putSerializable to accept it.
     */
    public static FragmentPlayerInfo getInstance(PlayerDetailResponse data) {
        FragmentPlayerInfo fragment = new FragmentPlayerInfo();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_player_info, container, false);
        rootView.setOnClickListener(this);

        // This read and the bind below can come in either order, but both must finish before
        // setData uses data and the views.
        data = (PlayerDetailResponse) getArguments().getSerializable("data");

        unbinder = ButterKnife.bind(this, rootView);

        setData();
        return rootView;
    }

    private void setData() {
        // Name, batting style, bowling style and image come from playerstatetoid, while date of
        // birth, birth place and role come from playerstatet20.
        txtName.setText(data.playerstatetoid.player_full_name);
        txtBorn.setText(data.playerstatet20.dateofbirth);
        txtBirthPlace.setText(data.playerstatet20.birthPlace);
        txtRole.setText(data.playerstatet20.role);
        txtBattingStyle.setText(data.playerstatetoid.player_batting_styles);
        txtBowlingStyle.setText(data.playerstatetoid.player_bowling_styles);

        // The player_image value and the ic_user drawable are both passed to AppUtils.loadImage
        // together with the target view.
        AppUtils.loadImage(getActivity(), imgPlayer, data.playerstatetoid.player_image, R.drawable.ic_user);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all seven bound views once the fragment's view has been destroyed.
        unbinder.unbind();
    }

}
