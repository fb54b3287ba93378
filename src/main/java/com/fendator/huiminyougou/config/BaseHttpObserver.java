/*
 * RxJava observer that sorts each reply into success or failure by its JSON shape and passes
 * stream errors to onNetworkError.
 */
package com.fendator.huiminyougou.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseHttpObserver<T> implements Observer<T> {
    private static final Gson GSON = new Gson();

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        // The reply is turned into a Gson tree, and a payload that is not a JSON object makes
        // getAsJsonObject throw. A reply whose fields are msg "done" and result [] calls
        // onSuccess("done", t); with result [] and a null msg the message is "ok". A reply with
        // only msg "bad" calls onFailure("bad"). A null result field is dropped by Gson's default
        // serialisation, so it also goes to onFailure.
        JsonObject reply = GSON.toJsonTree(t).getAsJsonObject();
        JsonElement msg = reply.get("msg");
        String text = msg == null || msg.isJsonNull() ? null : msg.getAsString();
        if (reply.has("result")) {
            onSuccess(text == null ? "ok" : text, t);
        } else {
            onFailure(text);
        }
    }

    @Override
    public void onError(Throwable e) {
        onNetworkError(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(String msg, T data);

    public abstract void onFailure(String msg);

    public abstract void onNetworkError(Throwable throwable);
}
