// Stand-in for the Polyv foundation SDK's PolyvrResponseCallback: outcome of a Polyv API call.
package com.easefun.polyv.foundationsdk.net;

public abstract class PolyvrResponseCallback<T> {

    public abstract void onSuccess(T result);

    public void onFailure(PolyvResponseBean<T> responseBean) {
    }

    public void onError(Throwable e) {
    }
}
