/*
 * Home screen fragment that shows the signed-in user's name, email, photo and subscription state.
 * Its tiles send the user to other screens through FragmentSelectedInterface, and it keeps server
 * and local statistics in step. On view creation, checkDateAndUpdate refreshes the user from the
 * server at most once a day; the presenter answers through showUser, which stores the token and
 * user. showUser then either seeds the server with zero statistics or copies the server counts
 * into statisticsDbModal for UpdateStatisticsDb to sync on a background thread. The same-day path
 * and showUser both end in updateTheApp. SessionLogin must already hold a signed-in user.
 */
package ixbebex.in.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import ixbebex.in.Session.SessionLogin;
import ixbebex.in.activity.PaymentActivity;
import ixbebex.in.activity.ProfileUpdateActivity;
import ixbebex.in.activity.SignInActivity;
import ixbebex.in.databinding.FragmentDashboardBinding;
import ixbebex.in.modal.Company;
import ixbebex.in.modal.StatisticsDbModal;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.presenters.ProfileUpdatePresenter;
import ixbebex.in.presenters.UserPresenter;
import ixbebex.in.utils.Utils;
import ixbebex.in.viewmodel.GstViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the view for two presenters; most callbacks have empty bodies, so only showUser,
 * showMismatchDeviceIdError and showCompanyProfile react to presenter results.
 */
public class Dashboard extends BaseFragment implements UserPresenter.UserView, ProfileUpdatePresenter.ProfileUpdateView {
    FragmentDashboardBinding binding;
    FragmentSelectedInterface fragmentSelectedInterface;
    UserPresenter userPresenter;
    private GstViewModel gstViewModel;
    /**
     * Shared state: showUser fills it from the server counts, and UpdateStatisticsDb inserts it
     * locally when no stored row exists yet.
     */
    StatisticsDbModal statisticsDbModal = new StatisticsDbModal();
    ProfileUpdatePresenter profileUpdatePresenter;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated and the click handlers read its
        // views later.
        binding = FragmentDashboardBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void success(UserPojo pojo) {

    }

    @Override
    public void showUser(UserPojo pojo) {
        // The token is saved already prefixed, so a token abc is stored as "bearer abc".
        SessionLogin.saveToken("bearer "+pojo.getResults().getToken());
        SessionLogin.saveUserPojo(pojo);
        // No statistics on the server means a first sync: the server gets zero for all four counts
        // plus device name, model and SDK level, keyed by the user's id and email.
        if (pojo.getResults().getOutput().getStatistics()==null){
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("id",pojo.getResults().getOutput().get_id());
            JsonObject statistics = new JsonObject();
            statistics.addProperty("companiesCount",0);
            statistics.addProperty("suppliersCount",0);
            statistics.addProperty("invoicesSearchCount",0);
            statistics.addProperty("taxpayerSearchCount",0);
            jsonObject.add("statistics",statistics);

            JsonObject deviceDetails = new JsonObject();
            deviceDetails.addProperty("deviceName", Build.DEVICE);
            deviceDetails.addProperty("deviceModel", Build.MODEL);
            deviceDetails.addProperty("deviceOsVersion", android.os.Build.VERSION.SDK_INT);
            jsonObject.add("deviceDetails",deviceDetails);
            profileUpdatePresenter.updatePofile(jsonObject,pojo.getResults().getOutput().getUserEmail());

        }else {
            // Server counts arrive as strings; Integer.parseInt throws NumberFormatException if
            // either is null or not numeric. Only the two search counts are kept, because company
            // and supplier counts are recomputed from the local database in UpdateStatisticsDb.
            statisticsDbModal.setGstinSearchCount(Integer.parseInt(pojo.getResults().getOutput().getStatistics().getTaxpayerSearchCount()));
            statisticsDbModal.setInviceSearchCount(Integer.parseInt(pojo.getResults().getOutput().getStatistics().getInvoicesSearchCount()));
            statisticsDbModal.setMailId(SessionLogin.getUser().getEmail());
            statisticsDbModal.setDate(Utils.getCurrentDate());
            // The Boolean argument is not read by doInBackground.
            new UpdateStatisticsDb().execute(false);
        }
        // Runs after either branch, so the version check follows every user fetch that reaches
        // this callback.
        updateTheApp();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void updateUserPojo(UserPojo pojo) {

    }

    @Override
    public void showMismatchDeviceIdError() {
        // Built on the hosting activity and made non-cancelable below, so the user must choose Yes
        // or No.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("User already logged in another device. Logout from other device.");
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            // Yes keeps this device: the stored user's id is sent through updateId.
            userPresenter.updateId(SessionLogin.getUserPojo().getResults().getOutput().get_id());
        });

        builder.setNegativeButton("No", (dialog, i) -> {
            // No signs out: the stored user is cleared, the sign-in screen started, the login
            // session cleared and the host finished.
            SessionLogin.saveUserPojo(null);
            dialog.dismiss();
            startActivity(new Intent(getActivity(), SignInActivity.class));
            SessionLogin.clearLoginSession();
            finish();
        });
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void showCompanyProfile(String profile) {
        // The profile string is stored as received; nothing on this screen is redrawn.
        SessionLogin.saveCompanyProfile(profile);

    }

    @Override
    public void updateUserAndSignin() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model and both presenters must exist before checkDateAndUpdate, which calls
        // userPresenter directly and reaches profileUpdatePresenter through showUser.
        gstViewModel = new ViewModelProvider(this).get(GstViewModel.class);
        userPresenter = new UserPresenter(this, getActivity());
        profileUpdatePresenter = new ProfileUpdatePresenter(this);
        checkDateAndUpdate();
        // The company profile is fetched on every view creation; while the first-time flag is
        // still false, the flag is set and the profile is fetched a second time.
        userPresenter.getCompanyProfile();
        if (!SessionLogin.getIsFirstTime()) {
            SessionLogin.saveFirstTime(true);
            userPresenter.getCompanyProfile();
        }
        // SessionLogin.getUser() must be non-null with a non-null image string; an empty image
        // skips the Glide load.
        binding.profileName.setText(SessionLogin.getUser().getName());
        if (!SessionLogin.getUser().getImage().isEmpty()) {
            Glide.with(this).load(SessionLogin.getUser().getImage()).into(binding.ivProfile);
        }
        binding.text1.setText(SessionLogin.getUser().getEmail());
        // Positions: 3 calculator, 1 company, 2 gst2a, 4 taxpayer search, 0 profile. setInterface
        // must be called before any tap, because fragmentSelectedInterface starts null.
        binding.calculator.setOnClickListener(v -> {
            fragmentSelectedInterface.selected(3);
        });
        binding.company.setOnClickListener(v -> {
            fragmentSelectedInterface.selected(1);

        });
        binding.gst2a.setOnClickListener(v -> {
            fragmentSelectedInterface.selected(2);

        });

        binding.searchTaxpayer.setOnClickListener(v -> {
            fragmentSelectedInterface.selected(4);

        });
        binding.showProfile.setOnClickListener(v -> {
            fragmentSelectedInterface.selected(0);
        });
        binding.subscribeButton.setOnClickListener(v -> {
            // A null or empty GSTIN opens ProfileUpdateActivity with forSubscribe set; a non-empty
            // GSTIN leads to PaymentActivity.
            if (SessionLogin.getUserPojo().getResults().getOutput().getGstin() == null || SessionLogin.getUserPojo().getResults().getOutput().getGstin().isEmpty()) {
                Intent intent = new Intent(getActivity(), ProfileUpdateActivity.class);
                intent.putExtra("forSubscribe", true);
                startActivity(intent);
            } else {
                showError("Please update your profile");
                startActivity(new Intent(getActivity(), PaymentActivity.class));
            }
        });
        // expiryInDays is parsed as an int: "1" shows "ends in 1 day" and "5" shows "ends in 5
        // days", while "0" or a negative value takes the expired branch.
        if (Integer.parseInt(SessionLogin.getUserPojo().getResults().getExpiryInDays()) > 0) {
            // proUser is compared as a string: null or "false" means a trial, and any other value
            // means a paid subscription dated by expiryDate.
            if (SessionLogin.getUserPojo().getResults().getOutput().getProUser() == null || SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false")) {
                String freetime = Integer.parseInt(SessionLogin.getUserPojo().getResults().getExpiryInDays()) == 1 ? " day" :" days";
                binding.subscription.setText("Your trial period ends in " + SessionLogin.getUserPojo().getResults().getExpiryInDays()+freetime);
            } else {
                binding.subscription.setText("Your subscription is valid till " + Utils.convertDate(SessionLogin.getUserPojo().getResults().getOutput().getExpiryDate()));

            }
        } else {
            if (SessionLogin.getUserPojo().getResults().getOutput().getProUser() == null || SessionLogin.getUserPojo().getResults().getOutput().getProUser().equals("false")) {
                binding.subscription.setText("Your trial period expired on " + Utils.convertDate(SessionLogin.getUserPojo().getResults().getOutput().getExpiryDate()));

            } else {
                binding.subscription.setText("Your subscription expired on " + Utils.convertDate(SessionLogin.getUserPojo().getResults().getOutput().getExpiryDate()));

            }
        }
        setAds();

    }

    RewardedAd rewardedAd;
    RewardedAdLoadCallback rewardedAdLoadCallback;

    /**
     * Runs the local statistics sync off the main thread, using the outer fragment's gstViewModel,
     * statisticsDbModal and profileUpdatePresenter.
     */
    public class UpdateStatisticsDb extends AsyncTask<Boolean, String, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Boolean... params) {
            // With no stored row, the server counts prepared in showUser become the local baseline
            // and nothing is sent.
            StatisticsDbModal storedStatistics = gstViewModel.getStatisticsUser();
            if (storedStatistics == null) {
                gstViewModel.insertStatistics(statisticsDbModal);
            } else {
                // Otherwise local data is the source. For example, two companies with 2 and 3
                // suppliers send companiesCount 2 and suppliersCount 5, along with the locally
                // stored search counts.
                List<Company> companyList = gstViewModel.getCompanies();
                int supcount = 0;
                for (int i = 0; i < companyList.size(); i++) {
                    supcount = supcount + gstViewModel.getSuppliers(companyList.get(i).getId()).size();
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("id", SessionLogin.getUserPojo().getResults().getOutput().get_id());
                JsonObject statistics = new JsonObject();
                statistics.addProperty("companiesCount", companyList.size());
                statistics.addProperty("suppliersCount", supcount);
                statistics.addProperty("invoicesSearchCount", storedStatistics.getInviceSearchCount());
                statistics.addProperty("taxpayerSearchCount", storedStatistics.getGstinSearchCount());
                jsonObject.add("statistics", statistics);
                JsonObject deviceDetails = new JsonObject();
                // Unlike the first sync in showUser, only the SDK level is sent as device details.
                deviceDetails.addProperty("deviceOsVersion", android.os.Build.VERSION.SDK_INT);
                jsonObject.add("deviceDetails",deviceDetails);
                profileUpdatePresenter.updatePofile(jsonObject, SessionLogin.getUser().getEmail());
            }
            // The result is not used; onPostExecute does nothing beyond the base call.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Limits the user refresh to once per calendar day. The day is stored as "dd-MM-yyyy".
     */
    void checkDateAndUpdate() {
        Date now = Calendar.getInstance().getTime();
        // Today is formatted and later parsed back with the same pattern, so both sides of the
        // difference are midnight of their day in the default time zone.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String today = df.format(now);

        // A missing device token is pushed to the server whatever the date check decides.
        if (SessionLogin.getUserPojo().getResults().getOutput().getDeviceToken() == null)
            updateToken();

        // No stored day means a first run: the user is fetched and today stored, and the version
        // check then comes through showUser.
        if (SessionLogin.getDateforReferesh().isEmpty()) {
            userPresenter.getUser(SessionLogin.getUser().getEmail(), "");
            SessionLogin.saveTodayDate(today);
        } else {
            String storedDate = SessionLogin.getDateforReferesh();
            SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
            try {
                Date storedDay = myFormat.parse(storedDate);

                // diff is in milliseconds. A stored day one day earlier typically gives 86400000
                // and the same day gives 0. A later stored day gives a negative value, which leads
                // only to the version check.
                long diff = myFormat.parse(today).getTime() - storedDay.getTime();

                System.out.println("Current time => " + today + "  " + diff);
                // the stored day differs from today: refresh the user and the token once
                if (diff >= 1) {
                    userPresenter.getUser(SessionLogin.getUser().getEmail(), "");
                    updateToken();
                    SessionLogin.saveTodayDate(today);
                } else {
                    updateTheApp();
                }

            } catch (ParseException e) {
                // A stored day that cannot be parsed is only logged, so no refresh and no version
                // check run.
                e.printStackTrace();
            }
        }
    }

    void setAds() {
    }

    public void updateToken() {
        // The Firebase instance token is fetched asynchronously. On failure it is logged and
        // nothing is sent; on success it goes to the server with the user's email.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.w("TAG", "getInstanceId failed", task.getException());
                return;
            }
            String newToken = task.getResult().getToken();
            userPresenter.updateToken(SessionLogin.getUser().getEmail(), newToken);
            Log.i("TAG", "getInstanceId failed  ");

        });
    }

    void updateTheApp() {
        // "1.12" is the version of this build; a newer server version asks for an update
        if (SessionLogin.getUserPojo().getResults().getOutput().getVersion() != null && Double.parseDouble(SessionLogin.getUserPojo().getResults().getOutput().getVersion()) > Double.parseDouble("1.12")) {
            // The version string is parsed as a double, so "1.2" counts as newer (1.2 > 1.12)
            // while "1.10" does not.
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("New version available !")
                    .setMessage("Please, update app to new version to use the new features.")
                    .setPositiveButton("Update", (dialog, which) -> {

                        redirectStore();
                    })
                    .create();
            // Non-cancelable with only an Update button, so that button is the only way out of the
            // dialog.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    private void redirectStore() {
        userPresenter.getCompanyProfile();
        // Opens the app's store page, started in a new task.
        final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=ixbebex.in"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The host supplies the tile-click receiver; positions are listed in onViewCreated.
     */
    public void setInterface(FragmentSelectedInterface fragmentSelectedInterface) {
        this.fragmentSelectedInterface = fragmentSelectedInterface;
    }

    /**
     * Implemented by the host to switch to the screen for the given position.
     */
    public interface FragmentSelectedInterface {
        void selected(int position);
    }
}
