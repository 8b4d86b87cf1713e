/*
 * Shows a taxpayer's GSTIN and getLgnm value plus two tabs of GST details, built from JSON passed
 * in the launching intent. initUI parses the "filingTable" and "taxpayer" extras with Gson and
 * splits the filing-status rows by return type. It then stores the split lists and both parsed
 * objects through SharedClasses setters before building the pager. The header text is read back
 * from the stored TaxpayerModal.
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import ixbebex.in.databinding.ActivityTaxpayerViewBinding;
import ixbebex.in.fragments.search.FilingStatusFragment;
import ixbebex.in.fragments.search.GstOverviewFragment;
import ixbebex.in.modal.ReturnTableModal;
import ixbebex.in.modal.SharedClasses;
import ixbebex.in.modal.TaxpayerModal;
import ixbebex.in.utils.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class TaxpayerViewActivity extends BaseActivity {

    ActivityTaxpayerViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaxpayerViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    @Override
    public void initUI() {

        String jsonString = getIntent().getStringExtra("filingTable");
        ReturnTableModal returnTableModal = new Gson().fromJson(jsonString, ReturnTableModal.class);

        String taxPayer = getIntent().getStringExtra("taxpayer");
        TaxpayerModal taxpayerModal = new Gson().fromJson(taxPayer, TaxpayerModal.class);


        // Only the first element of getFilingStatus() is used, and it is copied into an ArrayList.
        List<ReturnTableModal.FilingStatus> filingStatusTables = new ArrayList<>(Arrays.asList(returnTableModal.getFilingStatus()[0]));

        // Matching is exact and case-sensitive: a row is kept only when getRtntype() equals
        // "GSTR3B", or "GSTR1" on the next line, and rows of any other type are left out of both
        // lists.
        List<ReturnTableModal.FilingStatus> returnGstr3b = filingStatusTables.stream().filter(returnStatus -> returnStatus.getRtntype().equals("GSTR3B")).collect(Collectors.toList());
        List<ReturnTableModal.FilingStatus> returnGstr1 = filingStatusTables.stream().filter(returnStatus -> returnStatus.getRtntype().equals("GSTR1")).collect(Collectors.toList());

        SharedClasses.setGstr1Data(returnGstr3b);
        SharedClasses.setGstr3Data(returnGstr1);

        SharedClasses.setTaxpayerModal(taxpayerModal);
        SharedClasses.setReturnTableModal(returnTableModal);

        // Read back from SharedClasses right after being stored, so it is the object parsed above.
        TaxpayerModal taxModal = SharedClasses.getTaxpayerModal();

        binding.taxPayerGstin.setText(notNull(taxModal.getGstin()));
        binding.taxPayerName.setText(notNull(taxModal.getLgnm()));
        binding.gstDetailLayout.setVisibility(View.VISIBLE);

        setupViewPager(binding.gstInfoViewpager);

        binding.header.tvTitle.setText("Taxpayer details");
        binding.header.ivBack.setOnClickListener(view -> {
            finish();
        });


        binding.header.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        // The tabs are linked before the adapter is set; the TabLayout picks up the adapter once
        // setAdapter runs, giving two tabs in the order they were added.
        binding.timelineTab.setupWithViewPager(viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new GstOverviewFragment(), "GSTIN Overview");
        adapter.addFragment(new FilingStatusFragment(), "Filing Status");
        viewPager.setAdapter(adapter);
    }

    /**
     * Returns "Not found" for null or empty input; otherwise returns the value unchanged.
     */
    public String notNull(String value) {
        if (value == null || value.isEmpty()) {
            return "Not found";
        } else {
            return value;
        }
    }


}
