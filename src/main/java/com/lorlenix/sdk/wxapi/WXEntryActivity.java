/*
 * Receives WeChat's callback: onCreate hands the incoming intent to FirstLoginFragment.wxApi,
 * which calls back onReq or onResp.
 */
package com.lorlenix.sdk.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lorlenix.sdk.user.login.first.FirstLoginFragment;
import com.lorlenix.sdk.utils.SharedPrefUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 接收微信的回应: an authorised login's code is stored for the login screen's next resume.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirstLoginFragment.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response to a request marked as sent stores its code; cancelled
        // or denied responses store nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && FirstLoginFragment.wxAuthSent) {
            SharedPrefUtils.getInstance().putString(FirstLoginFragment.wxUserInfoCodeKey, ((SendAuth.Resp) resp).code);
        }
        // Cleared on every response, so a later stray response cannot store a code.
        FirstLoginFragment.wxAuthSent = false;
        finish();
    }
}
