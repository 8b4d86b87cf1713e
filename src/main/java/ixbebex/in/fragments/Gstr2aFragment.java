/*
 * Shows the fragment_gstr2a layout and nothing else: onCreateView inflates it without attaching it
 * to the container, and the class keeps no state or listeners.
 */
package ixbebex.in.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ixbebex.in.R;

public class Gstr2aFragment extends Fragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gstr2a, container, false);
    }
}
