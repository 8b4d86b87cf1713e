/*
 * Shows one GST invoice passed in as a parcelable, filling labelled fields and formatting amounts
 * as rupees with two decimals in the Indian English locale. The intent's "type" string picks one
 * of three layouts: amendments show the revised invoice number and date, credit/debit notes also
 * relabel four headers, and any other type shows dashes for the revised fields. Amounts arrive as
 * strings that may contain thousands separators, so both formatters strip commas before parsing.
 */
package ixbebex.in.activity;

import android.os.Bundle;
import android.view.View;

import ixbebex.in.databinding.ActivityInvoiceDetailsBinding;
import ixbebex.in.modal.InvoicesArray;

import java.text.NumberFormat;
import java.util.Locale;

public class InvoiceDetailsActivity extends BaseActivity {
    ActivityInvoiceDetailsBinding binding;
    InvoicesArray invoicesArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvoiceDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    @Override
    public void initUI() {
        // Without extras nothing is filled, and the back button gets no listener.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Expects the invoice under the key "invoice" and its category under "type".
            invoicesArray = bundle.getParcelable("invoice");
            binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Total tax is the state, integrated and central tax added after removing commas; for
            // example "1,234.50" + "100" + "0" gives 1334.5, shown as "₹ 1,334.50". Any string
            // that is not numeric after stripping makes parseDouble throw.
            double totalTax=Double.parseDouble(invoicesArray.getStateTax().replaceAll(",","")) + Double.parseDouble(invoicesArray.getIntegratedTax().replaceAll(",","")) + Double.parseDouble(invoicesArray.getCentralTax().replaceAll(",",""));
            binding.totalTaxValue.setText(getTotalTax(totalTax));
            // Category matching uses exact, case-sensitive text, so a type that differs in case or
            // spacing falls to the default layout.
            if(bundle.getString("type").equals("Amendments to B2B Invoices")){



                // Only this layout and the credit/debit one show the revised invoice number and
                // date from the invoice.
                binding.revisedInvNumber.setText(invoicesArray.getRevisedInvoiceNumber());
                binding.revisedInvoiceDate.setText(invoicesArray.getRevisedInvoiceDate());

                binding.header.tvTitle.setText("Invoice No : " + invoicesArray.getInvoiceNo());
                binding.integratedTax.setText(getRuppeeSign(invoicesArray.getIntegratedTax()));
                binding.ceneralTax.setText(getRuppeeSign(invoicesArray.getCentralTax()));

                binding.invoiceDate.setText(invoicesArray.getInvoiceDate());
                binding.invoiceNumber.setText(invoicesArray.getInvoiceNo());
                binding.invoicevalue.setText(getRuppeeSign(invoicesArray.getTotalInvoiceValue()));
                binding.taxableValue.setText(getRuppeeSign(invoicesArray.getTotalTaxableValue()));
                binding.stateTax.setText(getRuppeeSign(invoicesArray.getStateTax()));

                binding.invoiceType.setText(invoicesArray.getInvoiceType());
                binding.placeOfSupply.setText(invoicesArray.getPlaceOfSupply());
                binding.supplyAttractedReverse.setText(invoicesArray.getSupplyattractReverseCharge());
                binding.applicablePercentage.setText(invoicesArray.getApplicablePercentage());

                binding.cessValue.setText(getRuppeeSign(invoicesArray.getCESS()));
                binding.taxAmended.setText(invoicesArray.getTaxperiodinwhichamended());

                binding.amemdmentType.setText(invoicesArray.getAmendmentType());
            }
            else if(bundle.getString("type").equals("Credit/Debit Notes")){
                // Credit and debit notes reuse the invoice layout, with four headers renamed to
                // fit notes.
                binding.header5.setText("Note type");
                binding.header6.setText("Pre GST Regime");
                binding.header3.setText("Credit/debit note no.");
                binding.header4.setText("Credit/debit note date");
                binding.invoicevalue.setText("-");
                binding.revisedInvNumber.setText(invoicesArray.getRevisedInvoiceNumber());
                binding.revisedInvoiceDate.setText(invoicesArray.getRevisedInvoiceDate());

                binding.header.tvTitle.setText("Invoice No : " + invoicesArray.getInvoiceNo());
                binding.integratedTax.setText(getRuppeeSign(invoicesArray.getIntegratedTax()));
                binding.ceneralTax.setText(getRuppeeSign(invoicesArray.getCentralTax()));

                binding.invoiceDate.setText(invoicesArray.getInvoiceDate());
                binding.invoiceNumber.setText(invoicesArray.getInvoiceNo());
                binding.invoicevalue.setText(getRuppeeSign(invoicesArray.getTotalInvoiceValue()));
                binding.taxableValue.setText(getRuppeeSign(invoicesArray.getTotalTaxableValue()));
                binding.stateTax.setText(getRuppeeSign(invoicesArray.getStateTax()));

                binding.invoiceType.setText(invoicesArray.getInvoiceType());
                binding.placeOfSupply.setText(invoicesArray.getPlaceOfSupply());
                binding.supplyAttractedReverse.setText(invoicesArray.getSupplyattractReverseCharge());
                binding.applicablePercentage.setText(invoicesArray.getApplicablePercentage());

                binding.cessValue.setText(getRuppeeSign(invoicesArray.getCESS()));
                binding.taxAmended.setText(invoicesArray.getTaxperiodinwhichamended());

                binding.amemdmentType.setText(invoicesArray.getAmendmentType());

            }
            else {
                binding.header.tvTitle.setText("Invoice No : " + invoicesArray.getInvoiceNo());
                binding.integratedTax.setText(getRuppeeSign(invoicesArray.getIntegratedTax()));
                binding.ceneralTax.setText(getRuppeeSign(invoicesArray.getCentralTax()));

                binding.invoiceDate.setText(invoicesArray.getInvoiceDate());
                binding.invoiceNumber.setText(invoicesArray.getInvoiceNo());
                binding.invoicevalue.setText(getRuppeeSign(invoicesArray.getTotalInvoiceValue()));
                binding.taxableValue.setText(getRuppeeSign(invoicesArray.getTotalTaxableValue()));
                binding.stateTax.setText(getRuppeeSign(invoicesArray.getStateTax()));

                binding.invoiceType.setText(invoicesArray.getInvoiceType());
                binding.placeOfSupply.setText(invoicesArray.getPlaceOfSupply());
                binding.supplyAttractedReverse.setText(invoicesArray.getSupplyattractReverseCharge());
                binding.applicablePercentage.setText(invoicesArray.getApplicablePercentage());

                binding.cessValue.setText(getRuppeeSign(invoicesArray.getCESS()));
                binding.taxAmended.setText(invoicesArray.getTaxperiodinwhichamended());

                binding.amemdmentType.setText(invoicesArray.getAmendmentType());

                // Every other invoice type has no revision, so the revised fields show a dash.
                binding.revisedInvNumber.setText("-");
                binding.revisedInvoiceDate.setText("-");
            }

        }
    }
    /**
     * Formats a value that is already numeric with exactly two decimals after a rupee sign and a
     * space, e.g. 1334.5 becomes "₹ 1,334.50".
     */
    public String getTotalTax(double  value) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        return "\u20b9" + " " + numberFormat.format(value);
    }
    /**
     * Same format as getTotalTax for a numeric string, e.g. "50,000" becomes "₹ 50,000.00"; a null
     * or non-numeric value throws rather than returning a placeholder.
     */
    public String getRuppeeSign(String value) {
        NumberFormat numberFormat = NumberFormat.getNumberInstance(new Locale("en", "in"));
        numberFormat.setMinimumFractionDigits(2);
        numberFormat.setMaximumFractionDigits(2);
        // Thousands separators are stripped before parsing, as for the total tax above.
        return "\u20b9" + " " + numberFormat.format(Double.parseDouble(value.replaceAll(",","")));
    }
}
