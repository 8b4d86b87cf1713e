/*
 * Calculator settings screen. A spinner picks the number of decimal places, and five fields hold
 * GST rates, all stored through SessionLogin's static methods. A spinner choice is saved as soon
 * as it is selected. Rate edits are saved only by the Save button. Reset writes the defaults 3, 5,
 * 12, 18 and 28 and reloads the fields. Both header back and system back finish with RESULT_OK, so
 * the caller can read the settings again.
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.databinding.ActivityCalculatorSettingBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalculatorSettingActivity extends AppCompatActivity {

    ActivityCalculatorSettingBinding binding;
    /**
     * decimals and decimalVaues are parallel arrays. The spinner shows decimals[i] and stores
     * decimalVaues[i]; for example, position 1 shows "2" and stores "##.##".
     */
    String[] decimals = {"1", "2", "3", "4", "5", "6"};
    String[] decimalVaues = {"##.#", "##.##", "##.###", "##.####", "##.#####", "##.######"};
    ArrayAdapter arrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculatorSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUi();
    }


    void initUi() {
        binding.header.tvTitle.setText("Calculator settings");
        binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_OK);
                finish();
            }
        });


        arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, decimals);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.demimalsValue.setAdapter(arrayAdapter);

        List<String> strList = new ArrayList<>(Arrays.asList(decimalVaues));
        // Preselects the spinner from the saved pattern. For example, a stored "##.###" is found
        // at index 2, so "3" is shown.
        binding.demimalsValue.setSelection(strList.indexOf(SessionLogin.getDecimal()));
        System.out.println(strList.indexOf(SessionLogin.getDecimal()));

        // The stored value is the pattern at the same index, not the digit shown in the spinner.
        binding.demimalsValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SessionLogin.saveDecimals(strList.get(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Rates are saved as trimmed text with no numeric check, so an empty field is stored as an
        // empty string.
        binding.saveRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rate1 = getString(binding.gstRate1);
                String rate2 = getString(binding.gstRate2);
                String rate3 = getString(binding.gstRate3);
                String rate4 = getString(binding.gstRate4);
                String rate5 = getString(binding.gstRate5);
                saveRate(rate1, rate2, rate3, rate4, rate5);
                Toast.makeText(getApplicationContext(), "Rates updated successfully", Toast.LENGTH_SHORT).show();

            }
        });

        binding.resetRates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The defaults are written first, then initRates() reads them back from
                // SessionLogin, so the screen shows exactly what was stored.
                saveRate("3", "5", "12", "18", "28");
                initRates();
                Toast.makeText(getApplicationContext(), "Rates reset successful", Toast.LENGTH_SHORT).show();

            }
        });
        // Fills the rate fields from storage when the screen opens.
        initRates();
    }


    String getString(EditText editText) {
        return editText.getText().toString().trim();
    }

    void initRates() {
        binding.gstRate1.setText(SessionLogin.getRate1());
        binding.gstRate2.setText(SessionLogin.getRate2());
        binding.gstRate3.setText(SessionLogin.getRate3());
        binding.gstRate4.setText(SessionLogin.getRate4());
        binding.gstRate5.setText(SessionLogin.getRate5());
    }

    void saveRate(String rate1, String rate2, String rate3, String rate4, String rate5) {
        SessionLogin.saveRate1(rate1);
        SessionLogin.saveRate2(rate2);
        SessionLogin.saveRate3(rate3);
        SessionLogin.saveRate4(rate4);
        SessionLogin.saveRate5(rate5);

    }

    /**
     * Gives the same result as the header back button, so the caller sees RESULT_OK on either
     * path.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    public interface RateChangeInterface {
        void rateUpdated();
    }

}
