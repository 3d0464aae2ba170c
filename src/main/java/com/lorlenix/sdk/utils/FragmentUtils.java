package com.lorlenix.sdk.utils;

import android.app.Fragment;
import android.app.FragmentManager;

public class FragmentUtils {

    /**
     * Shows the fragment in the container in place of the current one; Back returns to it.
     */
    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).addToBackStack(null).commit();
    }
}
