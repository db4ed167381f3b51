/*
 * Routes onCreateView to the abstract onViewInit with the same arguments, so subclasses build
 * their view there; what it returns becomes the fragment's view, and null gives the fragment none.
 */
package com.garvalia.fragment.init;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onViewInit(inflater, container, savedInstanceState);
    }

    public abstract View onViewInit(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
