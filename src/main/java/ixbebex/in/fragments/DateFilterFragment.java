/*
 * Bottom sheet that lets the user pick a from and a to date, each as dd-MM-yyyy text, and hands
 * them back to the caller. The caller must call setInterface before showing it, giving the
 * callback and the current range to prefill. Both date pickers read and write one shared Calendar
 * capped at today, and their listeners format the picked day into the matching field through
 * updateLabel. Apply sends both dates, or two empty strings, through DateInterface and closes the
 * sheet. A half-filled range only shows a toast.
 */
package ixbebex.in.fragments;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ixbebex.in.databinding.FragmentDateSearchBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFilterFragment extends BottomSheetDialogFragment {
    FragmentDateSearchBinding binding;
    /**
     * Initial texts from setInterface, copied into the fields once in onViewCreated.
     */
    String fromDate, toDate;
    /**
     * Shared by both pickers, so each picker opens on whichever day was picked last, or on today
     * at first.
     */
    final Calendar myCalendar = Calendar.getInstance();
    DateInterface dateInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDateSearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.selectFromDate.setOnClickListener(v -> {
            // setMaxDate with the current time stops the user from picking future days.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), fromDateListener, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
        binding.selectToDate.setOnClickListener(v -> {
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), toDateListener, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
        binding.fromDate.setText(fromDate);
        binding.toDate.setText(toDate);

        binding.applyDateFilter.setOnClickListener(v -> {
            // Both fields empty sends ("", "") to clear the filter; exactly one empty keeps the
            // sheet open with a toast; both filled are passed on as shown.
            if (binding.fromDate.getText().toString().isEmpty() && binding.toDate.getText().toString().isEmpty()) {
                dateInterface.selectedDate("", "");
                dismiss();
            } else if (binding.fromDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Select from date", Toast.LENGTH_SHORT).show();
            } else if (binding.toDate.getText().toString().isEmpty()) {
                Toast.makeText(getActivity(), "Select to date", Toast.LENGTH_SHORT).show();
            }else {
                dateInterface.selectedDate(binding.fromDate.getText().toString(), binding.toDate.getText().toString());
                dismiss();
            }
        });
        binding.clearFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empties the fields; the caller learns of it when Apply then sends two empty
                // strings.
                binding.toDate.setText("");
                binding.fromDate.setText("");
            }
        });
    }

    DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged; formatting
            // adds one, so 2 shows as "03".
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(0);
        }

    };
    DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel(1);
        }

    };

    private void updateLabel(int number) {
        String myFormat = "dd-MM-yyyy";
        // Locale.US keeps the output independent of the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        // 0 fills the from field; any other value fills the to field.
        if (number == 0)
            binding.fromDate.setText(sdf.format(myCalendar.getTime()));
        else
            binding.toDate.setText(sdf.format(myCalendar.getTime()));

    }

    private Date getDate(String dateSt) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            date = sdf.parse(dateSt);
            System.out.println(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Must be called before the sheet is shown, since dateInterface is otherwise null when Apply
     * is tapped.
     */
    public void setInterface(DateInterface dateInterface, String fromDate, String toDate) {
        this.dateInterface = dateInterface;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * Receives dd-MM-yyyy strings, or two empty strings when the filter is cleared.
     */
    public interface DateInterface {
        void selectedDate(String from, String to);
    }
}
