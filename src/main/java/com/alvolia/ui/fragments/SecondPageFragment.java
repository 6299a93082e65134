/*
 * Second page of the walkthrough. It inflates the shared walkthrough layout, binds its image and
 * caption through ButterKnife, then fills in this page's picture and text.
 */
package com.alvolia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvolia.R;
import com.squareup.picasso.Picasso;

public class SecondPageFragment extends Fragment {

    @BindView(R.id.text_change)
    TextView text_change;

    private View rootView;

    @BindView(R.id.img_change)
    ImageView img_change;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_walkthrough, container, false);
        // Binding must come before init, since img_change and text_change stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, rootView);

        init();


        return rootView;
    }

    private void init() {
        Picasso
                .get()
                .load(R.mipmap.walk2)
                .into(img_change);
        // getDimension returns pixels as a float, and the cast drops the fraction before the value
        // is used as top padding.
        img_change.setPadding(0,(int) getResources().getDimension(R.dimen._55sdp),0,0);
        text_change.setText("Confirm your details and select payment method");
    }



}
