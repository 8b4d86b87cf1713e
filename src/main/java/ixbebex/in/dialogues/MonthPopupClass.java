/*
 * Shows a centered popup window that lists months through a MonthAdapter and passes the adapter's
 * selection to a caller-supplied MonthSelcted callback. Callers must call initWindow first, which
 * builds the window and finds its RecyclerView, then setItems and setInterface. showPopupWindow
 * then displays the window, dims what lies behind it and wires a fresh adapter with the three
 * stored lists. Within this class only the close row calls dismiss, so selecting a month leaves
 * the window open.
 */
package ixbebex.in.dialogues;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.R;
import ixbebex.in.adapter.MonthAdapter;
import ixbebex.in.modal.MonthArray;
import ixbebex.in.utils.Utils;

import java.util.ArrayList;

public class MonthPopupClass {
    PopupWindow popupWindow;
    MonthAdapter.MonthSelcted modelClicked;
    RecyclerView modelRecyler;
    boolean isShowed = false;
    boolean focusable = true;
    public ArrayList<MonthArray> arrayList;
    ArrayList<String> monthArray;
    ArrayList<String> rtnPeriod;

    /**
     * Stores references only; the lists go to a new adapter each time showPopupWindow runs.
     */
    public void setItems(ArrayList<MonthArray> arrayList, ArrayList<String> monthArray, ArrayList<String> rtnPeriod) {
        this.arrayList = arrayList;
        this.monthArray = monthArray;
        this.rtnPeriod = rtnPeriod;
    }

    public void setInterface(MonthAdapter.MonthSelcted clicked) {
        modelClicked = clicked;
    }


    public void showPopupWindow(View view, Activity activity) {
        isShowed = true;
        MonthAdapter adapter = new MonthAdapter();
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        Utils.dimBehind(popupWindow);
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        modelRecyler.setLayoutManager(manager);
        modelRecyler.setAdapter(adapter);
        adapter.setMonthArray(arrayList, monthArray, rtnPeriod);
        // The adapter reports to this wrapper, which reads modelClicked only at click time, so
        // setInterface may follow the show as long as it comes before a selection.
        adapter.setInterface(new MonthAdapter.MonthSelcted() {
            @Override
            public void selectedMonth(ArrayList<String> filing_periods, ArrayList<String> rtnPeriod) {
                modelClicked.selectedMonth(filing_periods, rtnPeriod);

            }
        });
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void initWindow(View view) {
        LayoutInflater inflater = (LayoutInflater)
                view.getContext().getSystemService(view.getContext().LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        View customView = inflater.inflate(R.layout.pop_up_layout, null);
        LinearLayout close_dropdown = customView.findViewById(R.id.close_dropdown);
        close_dropdown.setVisibility(View.VISIBLE);
        close_dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        modelRecyler = customView.findViewById(R.id.pop_recycler);

        // The popup width matches the anchor's current width; an anchor that has not been laid out
        // yet gives 0.
        int width = view.getWidth();

        popupWindow = new PopupWindow(
                customView,
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                focusable
        );
    }
}
