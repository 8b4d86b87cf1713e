/*
 * Static entry points for GST lookups. Both calls get the service from ApiClient, pass the key
 * from getApiKey as the apikey query value along with the GSTIN, and deliver results on the
 * Android main thread.
 */
package ixbebex.in.network;

import ixbebex.in.modal.GstModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

public class GstRepository {

    public static Observable<GstModel> getGst(String gstnumber) {

        return ApiClient.getInstance()
                .getApi(MainInterface.class).getGst(getApiKey(),gstnumber)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<ResponseBody> getValue(String gstnumber) {

    return ApiClient.getInstance()
            .getApi(MainInterface.class).getGstType(getApiKey(),gstnumber)
            .observeOn(AndroidSchedulers.mainThread());
}
public static String getApiKey(){
        return "YOUR_GST_API_KEY";
}


}
