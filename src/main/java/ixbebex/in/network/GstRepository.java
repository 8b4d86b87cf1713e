package ixbebex.in.network;

import ixbebex.in.modal.GstModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

public class GstRepository {

    public static Observable<GstModel> getGst(String gstnumber) {

        Observable<GstModel>unData = ApiClient.getInstance()
                .getApi(MainInterface.class).getGst(getApiKey(),gstnumber)
                .observeOn(AndroidSchedulers.mainThread());
             return unData;
    }

    public static Observable<ResponseBody> getValue(String gstnumber) {

    Observable<ResponseBody>unData = ApiClient.getInstance()
            .getApi(MainInterface.class).getGstType(getApiKey(),gstnumber)
            .observeOn(AndroidSchedulers.mainThread());
    return unData;
}
public static String getApiKey(){
        String key = "YOUR_GST_API_KEY";
        return key;
}


}
