/*
 * Shows saved GSTR-2A history records in a filterable list, loading them from GstViewModel on a
 * worker thread and binding them on the main thread. Tapping a row stores it in modal, looks up
 * its company in the background into company, and only then opens a two-choice dialog that reads
 * both fields. "Search again" either starts WebSearchActivity with the login and search extras,
 * when the launching intent has isNew set to true, or returns the same extras to the caller and
 * finishes. "View history" opens InvoiceActivity for the tapped row.
 */
package ixbebex.in.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ixbebex.in.R;
import ixbebex.in.adapter.Gst2aHistoryAdapter;
import ixbebex.in.databinding.ActivityGst2aHistoryBinding;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.Gst2aModal;
import ixbebex.in.viewmodel.GstViewModel;

import java.util.List;

public class Gst2aHistory extends BaseActivity {



   ActivityGst2aHistoryBinding binding;
   /**
    * Scoped to this activity through ViewModelProvider, so it lives as long as the activity does
    * and serves both the list load and the company lookups.
    */
   private GstViewModel gstViewModel;
   /**
    * The last row tapped, overwritten on every tap and read by the dialog's choice handler.
    */
   Gst2aModal modal;
   /**
    * The tapped row's company, written on a worker thread and then read on the main thread after
    * runOnUiThread; it stays null when the lookup finds nothing.
    */
   Company company=null;
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding =  binding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      gstViewModel= new ViewModelProvider(this).get(GstViewModel.class);
      initUI();
   }

   @Override
   public void initUI() {
      final LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
      Gst2aHistoryAdapter historyAdapter = new Gst2aHistoryAdapter();
      binding.historyRecycler.setLayoutManager(llm);
      binding.historyRecycler.setAdapter(historyAdapter);
      // AsyncTask.execute(Runnable) runs on AsyncTask's serial executor, so the history query
      // stays off the main thread.
      AsyncTask.execute(()->{
         List<Gst2aModal> data = gstViewModel.getGstHistory();
         runOnUiThread(() -> { // the list's views are touched on the main thread only
         // A null or empty list leaves the adapter empty, and no empty-state view is shown here.
         if(data!=null)
         if(data.size()>0){
            // Each row click hands its record to this callback, which starts a fresh company
            // lookup every time a row is tapped.
            historyAdapter.setArray(data, modal -> {
               this.modal = modal;

               AsyncTask.execute(()->{
                  company = gstViewModel.getCompany(modal.getCompanyId());
                  runOnUiThread(this::showAlertDialogButtonClicked); // the choices wait for the row's company
               });
            });
            // setArray only swaps the data, so this call makes the list redraw with the new rows.
            historyAdapter.notifyDataSetChanged();
         }
         });
      });
      binding.back.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      binding.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            finish();
         }
      });
      binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
         @Override
         public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default handling, because
            // filtering already happens on each change.
            return false;
         }

         @Override
         public boolean onQueryTextChange(String newText) {
            // Filtering runs on every keystroke, and an empty string is passed through to the
            // adapter's filter like any other query.
            historyAdapter.getFilter().filter(newText);
            return false;
         }
      });
      binding.viewFiles.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            startActivity(new Intent(getApplicationContext(),FilesActivity.class));
         }
      });
   }


   /**
    * Requires modal and company to be set first, which the row click does before posting this
    * call.
    */
   public void showAlertDialogButtonClicked()
   {

      // Create an alert builder
      AlertDialog.Builder builder
              = new AlertDialog.Builder(this);
      // A plain TextView stands in as the title so that its background and text colour can be set
      // directly.
      TextView title = new TextView(getApplicationContext());
      title.setText("  Select");
      title.setPadding(20, 30, 20, 30);
      title.setTextSize(20F);
      title.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
      title.setTextColor(Color.WHITE);

      final String[] items = {"Search again", "View history"};
      builder.setCustomTitle(title).setItems(items, (dialog, which) -> {
         switch (which) {
            case 0:
               if(company==null){ // the row's company was deleted since
                  showToast("Company not found");
               }
               else if(getIntent().getBooleanExtra("isNew",false)){
                  Intent intent=new Intent(getApplicationContext(), WebSearchActivity.class);
                  intent.putExtra("userName",company.getGstin());
                  intent.putExtra("password",company.getPassword());
                  intent.putExtra("gstin",modal.getGstin());
                  intent.putExtra("returnPeriod",modal.getReturnPeriod());
                  // getYearMonth must hold year and months separated by a space: for "A B",
                  // element 1 gives months "B" and element 0 gives year "A".
                  intent.putExtra("months",modal.getYearMonth().split(" ")[1]);
                  intent.putExtra("supplierName",modal.getSupplierName());
                  intent.putExtra("year",modal.getYearMonth().split(" ")[0]);
                  intent.putExtra("type",modal.getSearchType());
                  intent.putExtra("isHistorySearch",true);
                  Bundle bundle=new Bundle();
                  bundle.putParcelable("company",company);
                  intent.putExtras(bundle);
                  startActivity(intent);
               }
               else {
                  // No target component: this intent only carries data back to the activity that
                  // started this one for a result.
                  Intent intent = new Intent();
                  intent.putExtra("userName",company.getGstin());
                  intent.putExtra("password",company.getPassword());
                  intent.putExtra("companyName",company.getCompanyName());
                  intent.putExtra("companyId",company.getId());
                  intent.putExtra("gstin",modal.getGstin());
                  intent.putExtra("returnPeriod",modal.getReturnPeriod());
                  intent.putExtra("months",modal.getYearMonth().split(" ")[1]);
                  intent.putExtra("supplierName",modal.getSupplierName());
                  intent.putExtra("year",modal.getYearMonth().split(" ")[0]);
                  intent.putExtra("type",modal.getSearchType());
                  intent.putExtra("isHistorySearch",true);
                  // RESULT_OK followed by finish() delivers these extras to the caller's result
                  // callback.
                  setResult(Activity.RESULT_OK,intent);
                  finish();
               }
               break;
            case 1:
               // Here the whole unsplit getYearMonth value is sent as year, months and yearMonths
               // alike.
               Intent intent = new Intent(getApplicationContext(), InvoiceActivity.class);
               intent.putExtra("gstin",modal.getGstin());
               intent.putExtra("supplierName",modal.getSupplierName());
               intent.putExtra("year",modal.getYearMonth());
               intent.putExtra("months",modal.getYearMonth());
               intent.putExtra("invoice",modal.getInvoice());
               intent.putExtra("type",modal.getSearchType());
               intent.putExtra("yearMonths",modal.getYearMonth());
               intent.putExtra("isView",false);
               startActivity(intent);
               break;
         }
      });

      // create and show
      // the alert dialog
      AlertDialog dialog = builder.create();
      // getListView() returns the list that setItems creates once create() has run, which is why
      // the styling follows create().
      ListView listView=dialog.getListView();
      listView.setDivider(new ColorDrawable(Color.GRAY));
      listView.setDividerHeight(1);
      listView.setFooterDividersEnabled(false);
      listView.addFooterView(new View(getApplicationContext()));
      dialog.show();
   }

}
