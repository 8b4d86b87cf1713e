/*
 * Lists past taxpayer searches, with an empty-state view shown in place of the list when no
 * searches are stored. History is fetched on a worker thread and bound to the adapter on the main
 * thread. Tapping a row opens a two-choice dialog: "Search again" sets HomeActivity.GST_TYPE to
 * "1", returns the row's GSTIN to the caller and finishes; "View history" opens
 * TaxpayerViewActivity with the row's filing table and taxpayer details.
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import ixbebex.in.R;
import ixbebex.in.adapter.SearchHistoryAdapter;
import ixbebex.in.databinding.ActivityGstSearchHistoryBinding;
import ixbebex.in.modal.GstSearchHistoryModal;
import ixbebex.in.viewmodel.GstViewModel;

import java.util.List;

public class GstSearchHistoryActivity extends BaseActivity {
    ActivityGstSearchHistoryBinding binding;
    GstViewModel gstViewModel;
    /**
     * Created when the field is initialised, before onCreate runs, and attached to the list in
     * initUI.
     */
    SearchHistoryAdapter searchHistoryAdapter =new SearchHistoryAdapter();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityGstSearchHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initUI();
    }

    @Override
    public void initUI() {

        // Scoped to this activity through ViewModelProvider.
        gstViewModel=new ViewModelProvider(this).get(GstViewModel.class);
        final LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL,false);
        binding.historyRecycler.setLayoutManager(llm);

        binding.header.tvTitle.setText("Search history");
        binding.header.ivBack.setOnClickListener(v->finish());
        binding.header.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.historyRecycler.setLayoutManager(llm);
        binding.historyRecycler.setAdapter(searchHistoryAdapter);
        // The query runs on AsyncTask's serial executor, off the main thread.
        AsyncTask.execute(()->{
            List<GstSearchHistoryModal> modalList =gstViewModel.getSearchHistory();
            runOnUiThread(() -> { // the list's views are touched on the main thread only
            // The else below belongs to the inner if. An empty list therefore shows the no-data
            // view, while a null list changes neither view.
            if(modalList!=null)
            if(modalList.size()>0){

                // Each row tap builds and shows a new dialog bound to that row's record.
                searchHistoryAdapter.setArray(modalList, modal -> {
                    // Create an alert builder
                    AlertDialog.Builder builder
                            = new AlertDialog.Builder(this);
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
                                // The static type is set before the result is returned, so the
                                // receiving screen can read it while handling the "gst" extra.
                                HomeActivity.GST_TYPE="1";
                                Intent intent = new Intent();
                                intent.putExtra("gst",modal.getGstin());
                                // RESULT_OK followed by finish() hands the GSTIN back to the
                                // activity that started this one.
                                setResult(Activity.RESULT_OK,intent);
                                finish();
                                break;
                            case 1:
                                // The intent variable declared in case 0 is reused here, since
                                // both cases share one switch scope.
                                intent = new Intent(getApplicationContext(), TaxpayerViewActivity.class);
                                intent.putExtra("filingTable",modal.getFiling_table());
                                intent.putExtra("taxpayer",modal.getTaxpayerDetails());
                                startActivity(intent);
                                break;
                        }
                    });

                    // create and show
                    // the alert dialog
                    AlertDialog dialog = builder.create();
                    ListView listView=dialog.getListView();
                    listView.setDivider(new ColorDrawable(Color.GRAY));
                    listView.setDividerHeight(1);
                    listView.setFooterDividersEnabled(false);
                    listView.addFooterView(new View(getApplicationContext()));
                    dialog.show();
                });

                searchHistoryAdapter.notifyDataSetChanged();
                // Only one of the no-data view and the list is visible at a time.
                binding.noData.setVisibility(View.GONE);
                binding.historyRecycler.setVisibility(View.VISIBLE);
            }
            else{
                binding.noData.setVisibility(View.VISIBLE);
                binding.historyRecycler.setVisibility(View.GONE);
            }
            });
        });

    }


    public void showAlertDialogButtonClicked()
    {

        // Create an alert builder
        AlertDialog.Builder builder
                = new AlertDialog.Builder(this);
        TextView title = new TextView(getApplicationContext());
        title.setText("  Select");
        title.setPadding(20, 30, 20, 30);
        title.setTextSize(20F);
        title.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        title.setTextColor(Color.WHITE);

        final String[] items = {"Search again", "View history"};
        builder.setCustomTitle(title).setItems(items, (dialog, which) -> {
        });

        // create and show
        // the alert dialog
        AlertDialog dialog = builder.create();
        ListView listView=dialog.getListView();
        listView.setDivider(new ColorDrawable(Color.GRAY));
        listView.setDividerHeight(1);
        listView.setFooterDividersEnabled(false);
        listView.addFooterView(new View(getApplicationContext()));
        dialog.show();
    }
}
