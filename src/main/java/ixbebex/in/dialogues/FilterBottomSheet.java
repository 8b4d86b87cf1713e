/*
 * Shows a bottom sheet with four sort choices and a clear option, marks the active choice with an
 * icon and reports the user's pick to a caller-supplied SortingInterface. The caller must call
 * setInterface before the sheet is shown, because it supplies the callback every click uses and
 * the initial sortType and priceSort that initUI redraws from. A choice click updates the icons,
 * forwards code 0 or 1 to the callback and dismisses the sheet. Clear hides all icons, resets both
 * fields to -1 and calls clearSort.
 */
package ixbebex.in.dialogues;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixbebex.in.databinding.FragmentFilterBottomSheetBinding;

public class FilterBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView and read by initUI and sortType, so both run only after
     * onCreateView.
     */
    FragmentFilterBottomSheetBinding bottomSheetBinding;
    SortingInterface sortingInterface;

    /**
     * Codes for sortType are -1 none, 0 ascending and 1 descending; codes for priceSort are -1
     * none, 0 low to high and 1 high to low.
     */
    int sortType;
    int priceSort;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bottomSheetBinding = FragmentFilterBottomSheetBinding.inflate(getLayoutInflater());
        return bottomSheetBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    void initUI() {
        bottomSheetBinding.sortAscending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing -1 as the price argument skips the price branch of sortType, so only the
                // name icons change.
                sortType(0, -1);
                sortingInterface.sortType(0);
                dismiss();
            }
        });
        bottomSheetBinding.sortDescending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType(1, -1);
                sortingInterface.sortType(1);
                dismiss();
            }
        });
        bottomSheetBinding.lowToHigh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType(-1, 0);
                sortingInterface.priceSort(0);
                dismiss();
            }
        });
        bottomSheetBinding.highToLow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortType(-1, 1);
                sortingInterface.priceSort(1);
                dismiss();
            }
        });

        bottomSheetBinding.clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBinding.asendoingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.desentingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.lowToLhignIcon.setVisibility(View.GONE);
                bottomSheetBinding.hignhtoLowIcon.setVisibility(View.GONE);
                sortType = -1;
                priceSort = -1;
                sortingInterface.clearSort();
                dismiss();
            }
        });

        // Restores the icons from the values given to setInterface. For example, sortType -1 with
        // priceSort 1 shows only the high to low icon.
        sortType(sortType, priceSort);


    }

    void sortType(int sortType, int priceSort) {
        if (sortType != -1) {
            if (sortType == 1) {
                bottomSheetBinding.lowToLhignIcon.setVisibility(View.GONE);
                bottomSheetBinding.hignhtoLowIcon.setVisibility(View.GONE);
                bottomSheetBinding.asendoingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.desentingsortIcon.setVisibility(View.VISIBLE);
            } else if (sortType == 0) {
                bottomSheetBinding.lowToLhignIcon.setVisibility(View.GONE);
                bottomSheetBinding.hignhtoLowIcon.setVisibility(View.GONE);
                bottomSheetBinding.asendoingsortIcon.setVisibility(View.VISIBLE);
                bottomSheetBinding.desentingsortIcon.setVisibility(View.GONE);
            }
        }
        // The price branch runs after the name branch, so the price icon wins when both codes are
        // set. sortType(0, 0) first shows the ascending icon, then hides it and shows low to high.
        // Codes other than -1, 0 and 1 change nothing.
        if (priceSort != (-1)) {
            if (priceSort == 1) {
                bottomSheetBinding.asendoingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.desentingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.hignhtoLowIcon.setVisibility(View.VISIBLE);
                bottomSheetBinding.lowToLhignIcon.setVisibility(View.GONE);
            } else if (priceSort == 0) {
                bottomSheetBinding.asendoingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.desentingsortIcon.setVisibility(View.GONE);
                bottomSheetBinding.hignhtoLowIcon.setVisibility(View.GONE);
                bottomSheetBinding.lowToLhignIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface SortingInterface {
        void sortType(int type);

        void priceSort(int type);

        void clearSort();
    }

    /**
     * Stores the initial state only. Nothing redraws until initUI runs, so calling this after the
     * view is created changes the fields but not the icons.
     */
    public void setInterface(SortingInterface sortingInterface, int sortType, int priceSort) {
        this.sortingInterface = sortingInterface;
        this.sortType = sortType;
        this.priceSort = priceSort;
    }


}
