/*
 * Shows the referral code stored under "referral_code" and a share button above the banner.
 * Sharing is handed to Fragment_Menu.shareApp with the host activity. Unlike the other
 * BannerFragment screens shown, this one makes no server request. Back returns to Fragment_Menu.
 */
package spin.news.cash.latest2018.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import spin.news.cash.latest2018.R;
import spin.news.cash.latest2018.utils.PreferenceHelper;

public class Fragment_Invitation extends BannerFragment {

    TextView refercode;
    Button share;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invitation, container, false);
        refercode = view.findViewById(R.id.refercode);
        // The code is read once when the view is created, so a later change in preferences appears
        // only after the view is rebuilt.
        refercode.setText(PreferenceHelper.getString("referral_code", ""));
        share = view.findViewById(R.id.share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment_Menu.shareApp(getActivity());
            }
        });

        addBanner(view);
        return view;
    }

    @Override
    Fragment back() {
        return new Fragment_Menu();
    }
}
