/*
 * Looks up a GSTIN and reports the outcome to a view that shows progress, results and errors.
 * getGst runs the search call alone and toggles the progress indicator around it. getGstData runs
 * the search and type calls together and hands both replies to the view as one CommonModel. In
 * both, a status code of "1" is the only success, and any other value becomes an error message.
 */
package ixbebex.in.presenters;

import android.util.Log;

import ixbebex.in.modal.CommonModel;
import ixbebex.in.modal.GstModel;
import ixbebex.in.network.GstRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CreateCompanyPresenter {

    public interface CreateCompanyView {
        void showResult(GstModel gstModel);
        void showCommonResult(CommonModel model);

        void showProgress();

        void hideProgress();

        void showError(String message);
    }

    CreateCompanyView createCompanyView;


    public CreateCompanyPresenter(CreateCompanyView createCompanyView) {
        this.createCompanyView = createCompanyView;
    }

    /**
     * After a reply, hideProgress runs in onNext and again in onComplete, so the view must accept
     * a repeated call.
     */
    public void getGst(String gstNumber) {
        createCompanyView.showProgress();
        GstRepository.getGst(gstNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GstModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(GstModel gstModel) {
                        if (gstModel.getStatus_code().equals("1")) {
                            createCompanyView.showResult(gstModel);
                        }else {
                            createCompanyView.showError("Invalid GST number");
                        }
                        createCompanyView.hideProgress();
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.i("TAG", "Network error" + e.toString());
                        createCompanyView.showError("Something went wrong... Try again");
                        createCompanyView.hideProgress();
                    }
                    @Override
                    public void onComplete() {
                        createCompanyView.hideProgress();
                    }
                });

    }

    public void getGstData(String gstNumber) {
        // combineLatest waits until both calls have emitted. Each Retrofit call emits once, so the
        // combiner runs a single time, and an error in either call ends the stream in onError.
        // Both requests get the number upper-cased, so lower-case input is sent in capitals.
        Observable<CommonModel> combined = Observable.combineLatest(GstRepository.getGst(gstNumber.toUpperCase()),
                GstRepository.getValue(gstNumber.toUpperCase()), (gstModel, gstResponse) ->
                {
                    // The body can be read only once, so it is turned into a string here and
                    // stored in the model; an IOException from the read goes to onError.
                    String gstResponseBody = gstResponse.string();
                    return new CommonModel(gstModel,gstResponseBody);
                });
        // This path never shows or hides the progress indicator; only showCommonResult or
        // showError reach the view.
        combined.subscribe(new Observer<CommonModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onNext(CommonModel model) {
                        if (model.getGstModel().getStatus_code().equals("1")) {
                            createCompanyView.showCommonResult(model);
                        }else {
                            createCompanyView.showError("GSTIN not found");
                        }
                        Log.d("RESPONSE", "onNext:======="+model.gstResponse);
                    }
                    @Override
                    public void onError(Throwable e) {
                        createCompanyView.showError("Something went wrong... Try again");
                    }
                    @Override
                    public void onComplete() {
                        Log.d("RESPONSE", "DONE==========");
                    }
                });
    }

}
