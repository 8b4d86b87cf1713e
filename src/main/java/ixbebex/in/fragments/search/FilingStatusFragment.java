/*
 * Lists the shared return table's filing statuses in a vertical list. onViewCreated reads the
 * first filing-status array from SharedClasses and drops entries whose taxp is "Annual". It groups
 * the rest by sorting pattern, then passes the map and its keys, sorted numerically and reversed,
 * to a FilingAdapter. The other helpers turn such a map into key lists or read a year from a date
 * string.
 */
package ixbebex.in.fragments.search;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ixbebex.in.adapter.FilingAdapter;
import ixbebex.in.adapter.YearAdapter;
import ixbebex.in.databinding.FragmentFilingStatusBinding;
import ixbebex.in.modal.ReturnTableModal;
import ixbebex.in.modal.SharedClasses;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class FilingStatusFragment extends Fragment {


    /**
     * Assigned in onCreateView; onViewCreated relies on it already being set.
     */
    FragmentFilingStatusBinding binding;
    FilingAdapter filingAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the passed inflater and container go unused.
        binding = FragmentFilingStatusBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.yearRecyler.setLayoutManager(layoutManager);
        new YearAdapter();
        ReturnTableModal returnTableModal = SharedClasses.getReturnTableModal();

        filingAdapter = new FilingAdapter();

        // Only index 0 is read, so an empty outer array throws ArrayIndexOutOfBoundsException.
        List<ReturnTableModal.FilingStatus> filingStatuses = new ArrayList<>(Arrays.asList(returnTableModal.getFilingStatus()[0]));

        // groupingBy gives no key order, hence the separate sort below; an entry with a null taxp
        // throws on equals.
        Map<String, List<ReturnTableModal.FilingStatus>> sortedItems = filingStatuses.stream().filter(e -> !e.getTaxp().equals("Annual")).collect(Collectors.groupingBy(filingStatus -> filingStatus.getSortingPattern()));
        ArrayList<String> months = months(sortedItems);
        binding.yearRecyler.setAdapter(filingAdapter);
        // The ascending sort followed by reverse puts the largest key first: 3, 12, 7 becomes 12,
        // 7, 3.
        Collections.reverse(months);

        // Both list arguments receive the same sorted list.
        filingAdapter.setArrays(sortedItems, months, months);
        filingAdapter.notifyDataSetChanged();

    }

    /**
     * Returns the keys in the map's own iteration order, unsorted and unfiltered.
     */
    public ArrayList<String> getPeriodYear(Map<String, List<ReturnTableModal.FilingStatus>> filingStatuses) {

        ArrayList<String> duplicate = new ArrayList<>();
        for (String year : filingStatuses.keySet()) {
            duplicate.add(year);
        }
        return duplicate;
    }

    public ArrayList<String> months(Map<String, List<ReturnTableModal.FilingStatus>> filingStatuses) {

        ArrayList<String> duplicate = new ArrayList<>();
        for (String year : filingStatuses.keySet()) {
            System.out.println(year);
            duplicate.add(year);
        }
        // Keys are compared as integers, so "10" follows "9"; a non-numeric key throws
        // NumberFormatException.
        Collections.sort(duplicate, (t1, t2) -> Integer.valueOf(t1).compareTo(Integer.valueOf(t2)));
        return duplicate;
    }

    public ArrayList<String> getEntrySets(Map<String, List<ReturnTableModal.FilingStatus>> filingStatuses) {
        ArrayList<String> duplicate = new ArrayList<>();
        for (String year : filingStatuses.keySet()) {
            System.out.println(year);
            duplicate.add(year);
        }
        duplicate.removeIf(t1 -> t1.startsWith("Annual"));


        List<Date> time = new ArrayList<>();
        try {
            for (String str : duplicate) {
                // Only the first three letters are parsed as an English month, e.g. "April 2020"
                // gives "APR" and so April; a key under three characters throws.
                Date date = new SimpleDateFormat("MMM", Locale.ENGLISH).parse(str.substring(0, 3).toUpperCase());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                System.out.println("Sorted : " + calendar.get(Calendar.MONTH) + "  " + date);
                time.add(date);

            }
            // All parsed dates share one default year, so this orders by month alone.
            Collections.sort(time, (t1, t2) -> t1.compareTo(t2));
            duplicate.clear();
            for (Date date : time) {
                duplicate.add((String) DateFormat.format("MMMM", date));
            }

        } catch (ParseException e) {
            // A parse failure leaves the list holding the filtered keys, unsorted and unconverted,
            // and that list is returned.
            e.printStackTrace();
        }
        return duplicate;
    }

    private int getYear(String dateText) {
        // For example "15-04-2021" yields 2021; on a parse failure date stays null and the later
        // format call throws.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(dateText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        sdf = new SimpleDateFormat("yyyy");
        String year = sdf.format(date);
        return Integer.parseInt(year);
    }

}
