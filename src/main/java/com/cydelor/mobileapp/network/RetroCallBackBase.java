package com.cydelor.mobileapp.network;

import com.cydelor.mobileapp.network.model.BaseResponse;
import java.text.ParseException;
import retrofit2.Callback;

/**
 * Declares RetroCallBack's two result methods in Java, so Kotlin overrides may take the response
 * as BaseResponse or BaseResponse?.
 */
public abstract class RetroCallBackBase<T> implements Callback<T> {
    public abstract void sendRequestFail(BaseResponse response);

    public abstract void sendRequestSuccess(BaseResponse receivedData) throws ParseException;
}
