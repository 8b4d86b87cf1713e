/*
 * A dialog fragment that signs in with a GSTIN and password and shows a captcha image. The host
 * activity wires it up through setInterface: the login button sends the typed captcha through
 * SuppilerInterface.sendCaptcha, and picking another company from a popup calls changeCompany.
 * Companies load once in the background into a volatile list that the username popup reads. A
 * progress dialog shows at start and after each request and is dismissed when a captcha image
 * arrives or setInterface runs. Dismissing the dialog finishes the host activity.
 */
package ixbebex.in.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import ixbebex.in.R;
import ixbebex.in.base.BaseDialogue;
import ixbebex.in.databinding.ActivityGstLoginBinding;
import ixbebex.in.dialogues.PopUpClass;
import ixbebex.in.fragments.SupplierBottomSheet;
import ixbebex.in.modal.Company;
import ixbebex.in.viewmodel.GstViewModel;

import java.util.ArrayList;
import java.util.List;

public class GstLoginActivity extends BaseDialogue {

  ActivityGstLoginBinding binding;
  SupplierBottomSheet.SuppilerInterface suppilerInterface;
  Gst2aActivity.Gst2aInterface gst2aInterface;
  ProgressDialog progressDialog;
  /**
   * Written by UpdateAsync's background thread and read by click handlers on the main thread. It
   * stays empty until that load finishes, so an early tap shows "Company not found".
   */
  volatile List<Company> companies=new ArrayList<>();
  GstViewModel gstViewModel;
  Company company;

  public GstLoginActivity() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding=binding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  /**
   * Must be called before the login button or a popup item is used, since both call
   * suppilerInterface. The company is only prefilled into the fields if this runs before
   * onViewCreated.
   */
  public void setInterface(SupplierBottomSheet.SuppilerInterface dataCallback,Company company,Gst2aActivity.Gst2aInterface callback){
    this.suppilerInterface = dataCallback;
    this.gst2aInterface=callback;
    this.company=company;
    // progressDialog is created in onViewCreated, so a call made before that skips the dismiss.
    if (progressDialog!=null){
      dismissProgress();
    }
  }

  /**
   * Fills in the credentials and clears any typed captcha after 200 ms. new Handler() binds to the
   * calling thread's looper, so the caller must be on a looper thread.
   */
  public void setUI(String gstin,String password){

    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        binding.etUserName.setText(gstin);
        binding.etPassword.setText(password);
        binding.etCaptcha.setText("");
        showProgressDialogue();
      }
    },200);

  }

  @Override
  protected void OnDismiss() {
    // Closing this dialog closes the whole host activity too.
    getActivity().finish();
  }
  String catcha;
  /**
   * A null value is ignored and the progress dialog stays up. Otherwise the progress dialog is
   * dismissed and the image is decoded after 500 ms.
   */
  public void setCaptcha(String url){
    if (url!=null) {
      dismissProgress();
      new Handler().postDelayed(() -> {
        // getActivity() is null once the fragment has been detached, and in that case the image
        // update is skipped.
        if (getActivity() != null)
          getActivity().runOnUiThread(() -> {
            // The data-URL prefix is stripped so that only the base64 payload is decoded.
            byte[] decodedString = Base64.decode(url.replace("data:image/png;base64,", ""), Base64.DEFAULT);
            // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null)
            // then clears the image.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            binding.capchaImage.setImageBitmap(decodedByte);
          });
      }, 500);
    }
  }

  public void invalidCaptcha(String message){
    new Handler().postDelayed(() -> {
    showToast(message);
    },400);
  }
  void showToast(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style must be set in onCreate, before the dialog is built, for it to take effect.
    setStyle(STYLE_NORMAL,R.style.DialogFragmentTheme);
  }



  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    progressDialog=new ProgressDialog(getActivity());
    gstViewModel=new ViewModelProvider(this).get(GstViewModel.class);

    binding.header.tvTitle.setText("Login");
    binding.header.trailingIconTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    binding.header.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().finish();
      }
    });
    // The progress dialog appears 300 ms after the view is created and waits for a captcha or a
    // setInterface call to dismiss it.
    new Handler().postDelayed(()->{
      showProgressDialogue();
    },300);
    binding.bLogin.setOnClickListener(v->{
      // An empty password field blocks the request, which is how the check catches that no company
      // has been chosen yet.
      if(binding.etPassword.getText().toString().isEmpty()){
        Toast.makeText(getActivity(),"Select or input the company",Toast.LENGTH_SHORT).show();
        return;
      }
      suppilerInterface.sendCaptcha(binding.etCaptcha.getText().toString());
      showProgressDialogue();
    });

    binding.etUserName.setOnClickListener(v->{
     // Each label has the form "name - gstin". The same form is rebuilt below to find which
     // company the picked item belongs to.
     ArrayList<String> data=new ArrayList<>();
            for (int i=0;i<companies.size();i++){
              data.add(companies.get(i).getCompanyName()+" - "+companies.get(i).getGstin());
            }
            if (data.size()<1){
              showToast("Company not found");
              return;
            }
            PopUpClass puc=new PopUpClass();
            puc.initWindow(binding.relativeUsername);
            puc.setItems(data);
            puc.setInterface((item, position) -> {
        // Every company whose label equals the picked item is applied in turn, so if two labels
        // match, the last one ends up in the fields.
        for (Company company:companies){
          if(item.equals(company.getCompanyName()+" - "+company.getGstin())){
            binding.etUserName.setText(company.getGstin());
            binding.etPassword.setText(company.getPassword());
            suppilerInterface.changeCompany(company);
            showProgressDialogue();
          }
        }
      });
      puc.showPopupWindow(binding.relativeUsername,getActivity(),true);
    });

    if (company!=null){
      binding.etUserName.setText(company.getGstin());
      binding.etPassword.setText(company.getPassword());
    }

    getCompany();
  }
  void getCompany(){
    new UpdateAsync().execute();
  }

  public void loginSuccess() {
  }

  /**
   * A raw AsyncTask whose only work is done in doInBackground; the pre- and post-execute hooks add
   * nothing.
   */
  class UpdateAsync extends AsyncTask {

    @Override
    protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objects) {
      // Swaps in a whole new list reference, and the volatile field makes that swap visible to the
      // main thread.
      companies = gstViewModel.getCompanies();
      return null;
    }

    @Override
    protected void onPostExecute(Object o) {
      super.onPostExecute(o);

    }
  }

}
