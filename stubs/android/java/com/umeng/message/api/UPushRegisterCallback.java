// Stand-in for Umeng's UPushRegisterCallback: the Umeng SDK is not served by the registry.
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
