/*
 * Saves profile changes and then reloads the user. updatePofile sends the body to auth/updateUser
 * and, on status "200", calls getUser with the given email. The view's success therefore receives
 * the stored record rather than the submitted fields. The progress indicator is first shown inside
 * getUser, not when the update starts.
 */
package ixbebex.in.presenters;

import com.google.gson.JsonObject;

import ixbebex.in.modal.BaseModel;
import ixbebex.in.modal.UserPojo;
import ixbebex.in.network.UserRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileUpdatePresenter {

    public interface ProfileUpdateView {
        void showProgress();

        void hideProgress();

        void showError(String error);

        void success(UserPojo userPojo);
    }

    ProfileUpdateView profileUpdateView;

    public ProfileUpdatePresenter(ProfileUpdateView profileUpdateView) {
        this.profileUpdateView = profileUpdateView;
    }

    /**
     * The email is not part of the update body; it is used only for the follow-up lookup.
     */
    public void updatePofile(JsonObject jsonObject, String email) {
        UserRepository.updateId(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        if (model.getStatus().equals("200")) {
                            getUser(email);
                        } else {
                            // The server's message is shown, and progress is hidden later by
                            // onComplete.
                            profileUpdateView.showError(model.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        profileUpdateView.showError("Try again");
                        profileUpdateView.hideProgress();
                    }

                    @Override
                    public void onComplete() {
                        profileUpdateView.hideProgress();
                    }
                });

    }

    public void getUser(String gmail) {
        profileUpdateView.showProgress();
        UserRepository.getUser(gmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserPojo>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UserPojo model) {
                // Only status "200" reaches success; other statuses just hide the progress.
                if (model.getStatus().equals("200")) {
                    profileUpdateView.success(model);
                }
                profileUpdateView.hideProgress();
            }
            @Override
            public void onError(Throwable e) {
                // Shows the throwable's own message, not a fixed text.
                profileUpdateView.showError(e.getMessage());
            }
            @Override
            public void onComplete() {
                profileUpdateView.hideProgress();
            }
        });
    }

}
