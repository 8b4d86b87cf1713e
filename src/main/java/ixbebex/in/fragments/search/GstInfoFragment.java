/*
 * Inflates the fragment_gst_info layout without attaching it to the container, and adds no data or
 * logic of its own.
 */
package ixbebex.in.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ixbebex.in.R;

public class GstInfoFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.fragment_gst_info,container,false);
    }
}
