package com.lorlenix.sdk.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorlenix.sdk.utils.ResUtils;

/**
 * Base of the SDK's screens: a screen takes the touches on it, so they do not fall through to the
 * screen below, and its close image, when it has one, finishes the activity.
 */
public class BaseFragment extends Fragment implements View.OnTouchListener {

    protected ImageView closeImage;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnTouchListener(this);
        closeImage = view.findViewById(ResUtils.getResId("wy_close_iv", "id"));
        if (closeImage != null) {
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
