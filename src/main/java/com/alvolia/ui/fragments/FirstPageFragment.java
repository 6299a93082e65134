/*
 * One walkthrough page. onCreateView inflates fragment_walkthrough, binds the image and text views
 * with ButterKnife, then calls init. init pads the image from the top, loads a bundled picture
 * into it with Picasso and sets a fixed caption.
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

/**
 * A simple {@link Fragment} subclass.
 */
public class FirstPageFragment extends Fragment {

    @BindView(R.id.img_change)
    ImageView img_change;
    @BindView(R.id.text_change)
    TextView text_change;
    private View rootView;

    public FirstPageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_walkthrough, container, false);
        ButterKnife.bind(this, rootView);
        init();

        return rootView;
    }

    private void init() {
        // getDimension returns pixels as a float. The cast drops the fraction, and only the top
        // padding is set.
        img_change.setPadding(0, (int) getResources().getDimension(R.dimen._53sdp), 0, 0);
        Picasso.get().load(R.mipmap.walk1).into(img_change);
        text_change.setText("Select your institute and enter enrollment number");
    }
}
