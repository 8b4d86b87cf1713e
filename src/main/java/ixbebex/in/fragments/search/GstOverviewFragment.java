/*
 * Fills a GST overview screen from data held in SharedClasses: taxpayer fields, a comma-split
 * address, a status colour, and the filing dates of the first GSTR-3 and GSTR-1 entries.
 * onViewCreated calls initUi once the binding from onCreateView exists. The shared data must
 * therefore be set before this fragment's view is created.
 */
package ixbebex.in.fragments.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ixbebex.in.R;
import ixbebex.in.databinding.FragmentGstOverviewBinding;
import ixbebex.in.modal.SharedClasses;
import ixbebex.in.modal.TaxpayerModal;
import ixbebex.in.presenters.CreateCompanyPresenter;

public class GstOverviewFragment extends Fragment {

    FragmentGstOverviewBinding binding;
    CreateCompanyPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGstOverviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUi();
    }

    void initUi() {
        // A null taxpayer record makes the first getter call throw.
        TaxpayerModal taxpayerModal = SharedClasses.getTaxpayerModal();
        binding.businessName.setText(notNull(taxpayerModal.getTradeNam()));
        binding.searchedGst.setText(notNull(taxpayerModal.getGstin()));
        binding.otherOffice.setText(notNull(taxpayerModal.getCtj()));
        StringBuilder stringBuilder = new StringBuilder();
        // getPradr() must not be null; each comma-separated part goes on its own line, the last
        // ending with a period, e.g. "12, Main Road, Pune" becomes "12,", " Main Road," and "
        // Pune.".
        String address = notNull(taxpayerModal.getPradr().getAdr());

        for (int i = 0; i < address.split(",").length; i++) {
            stringBuilder.append(address.split(",")[i]);
            stringBuilder.append(i == address.split(",").length - 1 ? "." : ",");
            stringBuilder.append("\n");
        }
         address = stringBuilder.toString();
        binding.location.setText(notNull(address));
        binding.payerType.setText(notNull(taxpayerModal.getDty()));
        binding.constitution.setText(notNull(taxpayerModal.getCtb()));
        binding.gstStatus.setText(notNull(taxpayerModal.getSts()));

        // Uses the raw status rather than notNull's result, so a null status throws; only an
        // exact, case-sensitive "Active" gives green and "Yes".
        if(taxpayerModal.getSts().equals("Active")) {
            binding.taxEligible.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            binding.gstStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.green));
            binding.taxEligible.setText("Yes");
        } else {
            binding.gstStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            binding.taxEligible.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            binding.taxEligible.setText("No");
        }

        showAdAddress(notNull(taxpayerModal.getStj()));

        // Each list's first element is the one shown; an empty list throws.
        binding.lastFiling.setText(SharedClasses.getGstr3Data().get(0).getDof());
        binding.lastfilingGstrb.setText(SharedClasses.getGstr1Data().get(0).getDof());

    }

    /**
     * Splits on commas onto separate lines, with no punctuation added.
     */
    void showAdAddress(String stj) {
        StringBuilder stringBuilder = new StringBuilder();
        String stjAddress = stj;
        for (int i = 0; i < stjAddress.split(",").length; i++) {
            stringBuilder.append(stjAddress.split(",")[i]);
            stringBuilder.append("\n");
        }
        stjAddress = stringBuilder.toString();
        binding.adOffice.setText(stjAddress);
    }

    /**
     * Maps null or empty to "Not found"; whitespace-only strings pass through unchanged.
     */
    public String notNull(String string) {
        return string == null || string.isEmpty() ? "Not found" : string;
    }
}
