/*
 * Applies sort choices from the filter bottom sheet to the list on screen (invoicesCopy, which may
 * already be date-filtered), saving each choice on the activity and showing a marker while a sort
 * is active.
 */
package ixbebex.in.activity;

import android.view.View;

import ixbebex.in.dialogues.FilterBottomSheet;

class InvoiceSortListener implements FilterBottomSheet.SortingInterface {
	final InvoiceActivity invoiceActivity;

	InvoiceSortListener(InvoiceActivity invoiceActivity) {
		this.invoiceActivity = invoiceActivity;
	}

	@Override
	public void sortType(int type) {
		invoiceActivity.sortType=type;
		// -1 means no ordering on the other key, so only the chosen sort drives this redraw.
		invoiceActivity.setRecyclerValue(invoiceActivity.invoicesCopy, type, -1);
		invoiceActivity.binding.sortApplied.setVisibility(View.VISIBLE);
	}

	@Override
	public void priceSort(int type) {
		invoiceActivity.priceSort=type;
		invoiceActivity.setRecyclerValue(invoiceActivity.invoicesCopy, -1, type);
		invoiceActivity.binding.sortApplied.setVisibility(View.VISIBLE);
	}

	@Override
	public void clearSort() {
		invoiceActivity.sortType=-1;
		invoiceActivity.priceSort =-1;
		invoiceActivity.setRecyclerValue(invoiceActivity.invoicesCopy, -1, -1);

		invoiceActivity.binding.sortApplied.setVisibility(View.GONE);
	}
}
