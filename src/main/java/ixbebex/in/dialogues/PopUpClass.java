/*
 * Shows a list of strings in a popup window, either as a dropdown under an anchor or centered, and
 * reports the tapped item to a caller-supplied ModelClicked. The class is itself the adapter's
 * listener: clickedItemModel forwards the item and its position to the stored callback and then
 * closes the window. initWindow must run before showPopupWindow, because it creates the window and
 * the RecyclerView that the show fills; setItems and setInterface supply the data and the
 * callback. Two static helpers hide the soft keyboard.
 */
package ixbebex.in.dialogues;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixbebex.in.R;
import ixbebex.in.adapter.ChooserAdapter;
import ixbebex.in.utils.Utils;

import java.util.ArrayList;

public class PopUpClass<T> implements ChooserAdapter.ModelClicked {
    PopupWindow popupWindow;
    ChooserAdapter.ModelClicked modelClicked;
    RecyclerView modelRecyler;
    boolean isShowed = false;
    boolean focusable = true;
    public ArrayList<T> arrayList;
    ChooserAdapter chooserAdapter;

    public void setItems(ArrayList<T> arrayList) {
        this.arrayList = arrayList;
    }

    public void setInterface(ChooserAdapter.ModelClicked clicked) {
        modelClicked = clicked;
    }

    /**
     * When isList is true the popup drops below the anchor; when it is false the popup is centered
     * in the anchor's window.
     */
    public void showPopupWindow(View view, Activity activity, boolean isList) {
        isShowed = true;
        ChooserAdapter adapter = new ChooserAdapter();
        if (isList) {
            popupWindow.showAsDropDown(view, 0, 0, Gravity.CENTER);
        } else {
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
        Utils.dimBehind(popupWindow);
        LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        modelRecyler.setLayoutManager(manager);
        modelRecyler.setAdapter(adapter);
        adapter.setInterface(this);
        // The cast is unchecked and erased at runtime, so it passes for any T. The adapter
        // receives the items as strings, so the list should hold String values.
        adapter.setList((ArrayList<String>) arrayList);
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
        modelRecyler = customView.findViewById(R.id.pop_recycler);
        modelRecyler.addItemDecoration(new DividerItemDecoration(modelRecyler.getContext(), DividerItemDecoration.VERTICAL));
        int width = view.getWidth();

        // focusable is read only here, so setFocusable must be called before initWindow to take
        // effect. The width follows the anchor's current width.
        popupWindow = new PopupWindow(
                customView,
                width,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                focusable
        );
    }

    public void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    @Override
    public void clickedItemModel(String searchedItem, int pos) {
        modelClicked.clickedItemModel(searchedItem, pos);
        // Runs after forwarding, so the callback executes while the window is still showing.
        popupWindow.dismiss();
    }

    public static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


}
