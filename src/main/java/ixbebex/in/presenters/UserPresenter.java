/*
 * Handles sign-in for an email account and the related server calls, reporting to a UserView.
 * getUser fetches the account; on HTTP 400 it calls createUser, which registers this device and
 * then calls getUser again. A found account is shown only if its stored device id equals this
 * device's ANDROID_ID. Otherwise the view gets the account and a mismatch error, and may then call
 * updateId to store this device's id and continue through updateUserAndSignin. getCompanyProfile
 * and updateToken are separate calls that share the same view and context.
 */
package ixbebex.in.presenters;

import android.content.Context;
import android.provider.Settings;

import com.google.gson.JsonObject;

import ixbebex.in.modal.BaseModel;
import ixbebex.in.modal.NewUserPojo;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.network.UserRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class UserPresenter {
    public interface UserView {
        void showProgress();

        void hideProgress();

        void showError(String error);

        void showUser(UserPojo userPojo);

        void updateUserAndSignin();

        void updateUserPojo(UserPojo userPojo);

        void showMismatchDeviceIdError();

        void showCompanyProfile(String body);
    }

    /**
     * Needed only to reach the content resolver when reading ANDROID_ID.
     */
    Context context;
    UserView userView;

    public UserPresenter(UserView userView, Context context) {
        this.userView = userView;
        this.context = context;
    }

    /**
     * Fetches the company profile as raw JSON and forwards it only when its integer status is 200.
     */
    public void getCompanyProfile() {
        userView.showProgress();
        UserRepository.getCompanyProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {

                try {
                    // The raw text is read once and used twice: it is parsed to check the status
                    // and passed unchanged to showCompanyProfile.
                    String res = body.string();
                    JSONObject jsonObject = new JSONObject(res);
                    // A missing or non-numeric status throws JSONException and lands in the catch;
                    // a numeric status other than 200 only hides the progress.
                    int status = jsonObject.getInt("status");
                    if (status == 200) {
                        userView.showCompanyProfile(res);
                    }
                } catch (JSONException | IOException e) {
                    e.printStackTrace();
                    userView.showError("Something went wrong... Try again");
                }
                userView.hideProgress();

            }

            @Override
            public void onError(Throwable e) {
                // A failed request hides the progress without telling the user.
                userView.hideProgress();
            }

            @Override
            public void onComplete() {
                userView.hideProgress();
            }
        });
    }

    /**
     * userName is used only if the account has to be created.
     */
    public void getUser(String gmail, String userName) {
        userView.showProgress();
        UserRepository.getUser(gmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserPojo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserPojo model) {
                if (model.getStatus().equals("200")) {
                    String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    String userDeviceId = model.getResults().getOutput().getDeviceId();
                    // On a match the account is shown. On a mismatch, updateUserPojo runs before
                    // showMismatchDeviceIdError, so the view has the fetched account when the
                    // error appears.
                    if (userDeviceId.equals(deviceId)) {
                        userView.showUser(model);
                    } else {
                        userView.updateUserPojo(model);
                        userView.showMismatchDeviceIdError();
                    }
                }
                userView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                // Retrofit reports non-2xx replies as HttpException, which carries the status code
                // checked below; other throwables, such as connection failures, get the generic
                // message.
                if (e instanceof HttpException) {
                    // 400 means the user does not exist yet
                    if (((HttpException) e).code() == 400) {
                        createUser(gmail, userName);
                    } else {
                        userView.showError("Error in creating user");
                    }
                } else {
                    userView.showError("Something went wrong... Try again");
                }
                userView.hideProgress();
            }

            @Override
            public void onComplete() {
                userView.hideProgress();
            }
        });
    }


    /**
     * Sends {"email": empEmail, "deviceToken": token} and ignores every outcome: all four
     * callbacks are empty, so neither success nor failure reaches the view.
     */
    public void updateToken(String empEmail, String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", empEmail);
        jsonObject.addProperty("deviceToken", token);
        UserRepository.updateToken(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody body) {

            }
            @Override
            public void onError(Throwable e) {
            }
            @Override
            public void onComplete() {
            }
        });

    }

    public void createUser(String gmail, String userName) {
        userView.showProgress();
        JsonObject jsonObject = new JsonObject();
        // The device id sent here is the same value getUser later compares against.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        jsonObject.addProperty("userEmail", gmail);
        jsonObject.addProperty("deviceId", deviceId);
        // The version property is a fixed literal sent with every new account.
        jsonObject.addProperty("version", "1.12");
        jsonObject.addProperty("userName", userName);
        UserRepository.createUser(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewUserPojo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(NewUserPojo userPojo) {
                // On "200" the account is fetched again through getUser, which runs the device
                // check and shows the account.
                if (userPojo.getStatus().equals("200")) {
                    getUser(gmail, userName);
                } else {
                    userView.showError("Error in creating user");
                }
                userView.hideProgress();
            }

            @Override
            public void onError(Throwable e) {
                userView.showError("Error in creating user");
                userView.hideProgress();
            }

            @Override
            public void onComplete() {
                userView.hideProgress();
            }
        });

    }

    /**
     * Binds the account to this device by sending its ANDROID_ID together with the given account
     * id.
     */
    public void updateId(String id) {
        userView.showProgress();
        JsonObject jsonObject = new JsonObject();
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        jsonObject.addProperty("deviceId", deviceId);
        jsonObject.addProperty("id", id);
        UserRepository.updateId(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseModel model) {
                // onNext hides no progress here; that happens in onComplete or onError.
                if (model.getStatus().equals("200")) {
                    userView.updateUserAndSignin();
                } else {
                    userView.showError("Try again");
                }
            }

            @Override
            public void onError(Throwable e) {
                userView.showError("Try again");
                userView.hideProgress();
            }

            @Override
            public void onComplete() {
                userView.hideProgress();
            }
        });
    }
}
