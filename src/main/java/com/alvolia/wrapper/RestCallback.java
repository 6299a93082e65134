package com.alvolia.wrapper;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Routes a Retrofit answer: any 2xx (209 included) reaches onSuccess with the parsed body, any
 * other code reaches onFailure with the error body. A failed call (no connection, unparseable
 * body) reaches onFailure with a body {"message": ...}.
 */
public abstract class RestCallback<T> implements Callback<T> {

    public abstract void onSuccess(T body, Response response);

    public abstract void onFailure(ResponseBody errorBody);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body(), response);
        } else {
            onFailure(response.errorBody());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        String message = new JSONObject(java.util.Collections.singletonMap("message", String.valueOf(t.getMessage()))).toString();
        onFailure(ResponseBody.create(MediaType.parse("application/json"), message));
    }
}
