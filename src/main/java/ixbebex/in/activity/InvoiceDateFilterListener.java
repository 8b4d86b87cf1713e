package ixbebex.in.activity;

import android.view.View;

import ixbebex.in.fragments.DateFilterFragment;
import ixbebex.in.modal.InvoicesArray;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Applies the date range from the filter to the invoice list.
 */
class InvoiceDateFilterListener implements DateFilterFragment.DateInterface {
	final InvoiceActivity invoiceActivity;

	InvoiceDateFilterListener(InvoiceActivity invoiceActivity) {
		this.invoiceActivity = invoiceActivity;
	}

	@Override
	public void selectedDate(String from, String to) {
		// Both values are stored even when empty, so the activity can tell that the filter was
		// cleared.
		invoiceActivity.selectedfromDate = from;
		invoiceActivity.selectedtoDate = to;
		// An empty "from" clears the filter, restoring the full list in the active sort.
		if (from.isEmpty()) {
			invoiceActivity.binding.filterLabel.setVisibility(View.GONE);
			// This is the same list object, not a copy, so later sorts run on the full list.
			invoiceActivity.invoicesCopy = invoiceActivity.invoicesArrays;
			invoiceActivity.setRecyclerValue(invoiceActivity.invoicesCopy, invoiceActivity.sortType, invoiceActivity.priceSort);
			invoiceActivity.binding.dateFilterApplied.setVisibility(View.GONE);
		} else {
			invoiceActivity.binding.filterLabel.setVisibility(View.VISIBLE);
			invoiceActivity.binding.filterText.setText(from + " - " + to);


			// Both bounds are inclusive: an invoice dated exactly on "from" or "to" passes. Each
			// range starts from the full list.
			List<InvoicesArray> inRange = invoiceActivity.invoicesArrays.stream().
					filter(invoicesArray -> !(invoiceActivity.getDate(invoicesArray.getInvoiceDate()).before(invoiceActivity.getDate(from))) &&
							!invoiceActivity.getDate(invoicesArray.getInvoiceDate()).
									after(invoiceActivity.getDate(to))).collect(Collectors.toList());

			// The current date/type sort and price sort are both reapplied to the new range.
			invoiceActivity.setRecyclerValue(inRange, invoiceActivity.sortType, invoiceActivity.priceSort);
			// Assigned after the adapter update, so later sorts work on the filtered list.
			invoiceActivity.invoicesCopy = inRange;
			invoiceActivity.binding.dateFilterApplied.setVisibility(View.VISIBLE);

		}

	}
}
