/*
 * Builds the main login screen and routes the user's choice of login method. initViews reads a
 * cached login configuration from shared preferences, keeps every method in loginMethodKeys order,
 * hides "one_click" at first, and after layout fills a horizontal, non-scrolling list with
 * equal-width items. A tap passes the agreement check and a fast-click guard, then goes to the
 * presenter, the WeChat SDK, a one-click helper or the box channel SDK. The agreement flag is
 * shared with SdkConfig, so it survives when this fragment is rebuilt. A WeChat auth code stored
 * in preferences is read once in onResume.
 */
package com.lorlenix.sdk.user.login.first;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorlenix.sdk.api.WyMiddle;
import com.lorlenix.sdk.api.WySDK;
import com.lorlenix.sdk.api.info.UserInfo;
import com.lorlenix.sdk.api.info.WyBoxUserInfo;
import com.lorlenix.sdk.api.listener.CallBackListener;
import com.lorlenix.sdk.base.BaseFragment;
import com.lorlenix.sdk.base.SdkConfig;
import com.lorlenix.sdk.fusion.FusionUtil;
import com.lorlenix.sdk.net.result.ResultInit.ResultInitConfigAdaptionSkin.ResultInitSkinLogin;
import com.lorlenix.sdk.user.login.fast.FastLoginUtils;
import com.lorlenix.sdk.user.login.fast.OneClickUtils;
import com.lorlenix.sdk.user.login.phone.PhoneLoginFragment;
import com.lorlenix.sdk.user.login.phone.PhoneLoginModel;
import com.lorlenix.sdk.user.login.phone.PhoneLoginPresenter;
import com.lorlenix.sdk.user.login.visitor.VisitorRegisterFragment;
import com.lorlenix.sdk.user.login.visitor.VisitorRegisterModel;
import com.lorlenix.sdk.user.login.visitor.VisitorRegisterPresenter;
import com.lorlenix.sdk.user.login.wyaccount.UserAgreementFragment;
import com.lorlenix.sdk.user.login.wyaccount.WyAccountModel;
import com.lorlenix.sdk.user.login.wyaccount.WyAccountPresenter;
import com.lorlenix.sdk.user.login.wyaccount.WyAccountRegisterOrLoginFragment;
import com.lorlenix.sdk.user.login.wyaccount.WyForgetPwd.ForgetPwdFragment;
import com.lorlenix.sdk.utils.AppInfoUtils;
import com.lorlenix.sdk.utils.FragmentUtils;
import com.lorlenix.sdk.utils.ImageLoader;
import com.lorlenix.sdk.utils.LogUtils;
import com.lorlenix.sdk.utils.ResUtils;
import com.lorlenix.sdk.utils.SharedPrefUtils;
import com.lorlenix.sdk.utils.ToastUtils;
import com.lorlenix.sdk.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Main login fragment
 * Provides login interface for all supported login types
 */
public class FirstLoginFragment extends BaseFragment implements FirstLoginView, View.OnClickListener {


    /** 专供微信使用的 */
    public static IWXAPI wxApi;
    /** 微信授权code的持久化key */
    public static String wxUserInfoCodeKey = "wx_user_info_code";
    /** 是否发起了微信授权请求 */
    public static boolean wxAuthSent = false;
    /** 是否阅读协议key */
    public static String readAgreementForLoginKey = "isReadAgreementForLogin";

    /**
     * Set through setPresenter; most login paths check it first with checkPresenterReady.
     */
    private FirstLoginPresenter presenter;
    private TextView contactCustomerText;
    private ImageView logoImage;
    private TextView titleText;
    private RelativeLayout rootLayout;
    private LinearLayout privacyCheckLayout;
    private TextView privacySelectText;
    private TextView userAgreementSelectText;
    private TextView userAgreementHitText;
    private ImageView privacySelectImage;


    private RecyclerView loginMethodList;
    /**
     * Every configured method in loginMethodKeys order; stays null when no login configuration is
     * cached, and then no adapter is ever built.
     */
    private List<ResultInitSkinLogin.ConfigMap> allLoginMethods;
    /**
     * Methods actually shown; starts as allLoginMethods without "one_click", and
     * rebuildLoginMethodList restores the full list once a one-click SDK is ready.
     */
    private List<ResultInitSkinLogin.ConfigMap> visibleLoginMethods;
    private WyLoginAdapter loginMethodAdapter;
    private LinearLayout loginMethodContainer;
    /**
     * Read from the "isSwitchAccount" argument in onActivityCreated.
     */
    private boolean switchAccount = false;


    /** 是否勾选隐私条款 */
    private boolean agreementChecked = false;


    /**
     * 打开忘记密码页面
     */
    private void openForgetPassword() {
        // Request code 1 sets this fragment as the target of the forgot-password page, so that
        // page can address its result here.
        Fragment fragment = ForgetPwdFragment.newInstance();
        fragment.setTargetFragment(this, 1);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    /**
     * 使用微信登录
     */
    private void launchWeChatLogin() {

        // The value from SdkConfig wins; the preference stored under "wxAppId" is only the
        // fallback.
        String wxAppId = getConfigValue("wxAppId", SdkConfig.wxAppId);

        if (!TextUtils.isEmpty(wxAppId)) {
            // The API object is also stored in WySDK.iwxapi. wxAuthSent is set before the request
            // goes out. The auth code comes back through preferences and is handled in onResume.
            wxApi = WXAPIFactory.createWXAPI(ResUtils.getContext(), wxAppId, false);
            wxApi.registerApp(wxAppId);
            WySDK.iwxapi = wxApi;
            if (wxApi.isWXAppInstalled()) {
                wxAuthSent = true;
                final SendAuth.Req req = new SendAuth.Req();
                // This scope asks for access to the user's profile, not only a silent login.
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                wxApi.sendReq(req);
            } else {
                ToastUtils.showLong(ResUtils.getString(ResUtils.getResId("wy_no_install_wx", "string")));//未安装微信
            }
        } else {
            ToastUtils.showLong(ResUtils.getString(ResUtils.getResId("wy_wx_login_parameter_error", "string")));//微信登录参数错误
        }
    }

    private void initViews(View view) {

        loginMethodContainer = view.findViewById(ResUtils.getResId("wy_login_method_rv", "id"));
        // The list is built in code and added to the container with width MATCH_PARENT and
        // height WRAP_CONTENT.
        loginMethodList = new RecyclerView(ResUtils.getContext());
        // A horizontal manager that never scrolls, so every method must fit in one row; the item
        // width is computed later to make that happen.
        NonScrollingLinearLayoutManager manager = new NonScrollingLinearLayoutManager(ResUtils.getContext());
        loginMethodList.setLayoutManager(manager);
        loginMethodContainer.addView(loginMethodList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        rootLayout = view.findViewById(ResUtils.getResId("wy_fragment_fist_login_ly", "id"));

        logoImage = view.findViewById(ResUtils.getResId("wy_logo_iv", "id"));
        titleText = view.findViewById(ResUtils.getResId("wy_title_tv", "id"));
        contactCustomerText = view.findViewById(ResUtils.getResId("wy_contact_customer_tv", "id"));

        privacyCheckLayout = view.findViewById(ResUtils.getResId("wy_user_privacy_select_ll", "id"));
        privacySelectText = view.findViewById(ResUtils.getResId("wy_user_privacy_select_tv", "id"));
        userAgreementSelectText = view.findViewById(ResUtils.getResId("wy_user_agreement_select_tv", "id"));
        privacySelectImage = view.findViewById(ResUtils.getResId("wy_user_privacy_select_iv", "id"));
        userAgreementHitText = view.findViewById(ResUtils.getResId("wy_user_agreement_select_hit_tv", "id"));
        // Restores the checkbox from SdkConfig, which saveAgreementState writes before this
        // fragment is left, so the choice survives a rebuild of the view.
        agreementChecked = SdkConfig.agreementChecked;
        if (agreementChecked) {
            privacySelectImage.setImageResource(ResUtils.getResId("wy_iv_select_true", "drawable"));
        } else {
            privacySelectImage.setImageResource(ResUtils.getResId("wy_iv_select_false", "drawable"));
        }
        contactCustomerText.setOnClickListener(this);
        privacySelectText.setOnClickListener(this);
        userAgreementSelectText.setOnClickListener(this);
        privacySelectImage.setOnClickListener(this);
        userAgreementHitText.setOnClickListener(this);
        titleText.setText(AppInfoUtils.getAppName());

        // When a logo URL is set, the image replaces the app-name title; otherwise the title is
        // shown in the skin text colour.
        String wyLogoImUrl = getConfigValue("wyLogoImUrl", SdkConfig.logoImageUrl);
        if (!TextUtils.isEmpty(wyLogoImUrl)) {
            logoImage.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.GONE);
            ImageLoader.loadImage(wyLogoImUrl, logoImage);
        } else {
            logoImage.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            ViewUtils.applySkinTextColor(titleText);
        }

        SharedPrefUtils utils = SharedPrefUtils.getInstance();

        // When nothing is cached, both method lists stay null, the posted runnable sees a total of
        // 0, and the list stays empty.
        ResultInitSkinLogin loginMethod = utils.getObject("wyLoginMethod", ResultInitSkinLogin.class);

        if (loginMethod != null) {
            Map<String, ResultInitSkinLogin.ConfigMap> retMap = loginMethod.getAllLoginConfig();
            List<ResultInitSkinLogin.ConfigMap> configs = new ArrayList<>();
            // The order comes from loginMethodKeys, not from the map, and keys absent from the map
            // are skipped. Example: a map holding weixin, guest and register gives register,
            // guest, weixin.
            List<String> allowedTypes = WyLoginAdapter.loginMethodKeys;
            for (String key : allowedTypes) {
                ResultInitSkinLogin.ConfigMap config = retMap.get(key);
                if (config != null) {
                    configs.add(config);
                }
            }

            allLoginMethods = new ArrayList<>(configs);
            visibleLoginMethods = new ArrayList<>(allLoginMethods);
            Iterator<ResultInitSkinLogin.ConfigMap> iterator = visibleLoginMethods.iterator();
            while (iterator.hasNext()) {
                // One-click login stays hidden until updateLoginMethodsIfReady finds a one-click
                // SDK initialised.
                if ("one_click".equals(iterator.next().type)) {
                    iterator.remove();
                }
            }
        }

        // Posted so that it runs after layout, when getWidth returns the measured width. Example:
        // 900 px over 3 methods gives 300 px each; 1000 px over 3 gives 333, and integer division
        // drops the remainder.
        loginMethodContainer.post(new Runnable() {
            @Override
            public void run() {
                int loginMethodWidth = loginMethodContainer.getWidth();
                // The field is read when the runnable runs, not when it is posted, so a rebuild
                // that happened earlier in initViews is picked up here.
                int loginMethodTotal = visibleLoginMethods == null ? 0 : visibleLoginMethods.size();
                if (loginMethodTotal > 0) {
                    int width = loginMethodWidth / loginMethodTotal;
                    loginMethodAdapter = new WyLoginAdapter(visibleLoginMethods, ResUtils.getContext(), new WyLoginAdapter.OnLoginMethodClickListener() {
                        @Override
                        public void onMethodClicked(ResultInitSkinLogin.ConfigMap config) {
                            onLoginMethodSelected(config.type);
                        }
                    }, width);
                    loginMethodList.setAdapter(loginMethodAdapter);
                }
            }
        });

        // Called now in case a one-click SDK is already initialised. The adapter does not exist
        // yet, so only visibleLoginMethods changes, and the posted runnable then uses the full
        // list.
        updateLoginMethodsIfReady();

        ViewUtils.applySkin(rootLayout);
        ViewUtils.applySkinTextColor(contactCustomerText);
        ViewUtils.applySkinTextColor(privacySelectText);
        ViewUtils.applySkinTextColor(userAgreementSelectText);
        ViewUtils.applySkin(userAgreementHitText);
        //游客登录
        if (SdkConfig.autoGuestLogin && SdkConfig.autoGuestLoginPending && checkPresenterReady()) {
            rootLayout.setVisibility(View.GONE);
            presenter.loginGuest();
            SdkConfig.autoGuestLoginPending = false;
        }
        // When one-click initialisation reports success, the list is rebuilt to show "one_click";
        // a failure leaves the list as it is.
        WyMiddle.setOneClickLogin(new CallBackListener<String>() {
            @Override
            public void onSuccess(String s) {

                updateLoginMethodsIfReady();
            }

            @Override
            public void onFail(String msg) {

            }
        });

        // The stored preference can only narrow this flag: it is read only while the flag is true,
        // and a missing entry counts as true.
        if (SdkConfig.readAgreementForLogin) {
            SdkConfig.readAgreementForLogin = SharedPrefUtils.getInstance().getBoolean(readAgreementForLoginKey, true);
        }
    }

    /**
     * Returns value when it is non-empty, otherwise the preference string under key, otherwise "".
     * The result is never null.
     */
    private String getConfigValue(String key, String value) {

        if (TextUtils.isEmpty(value)) {
            if (!TextUtils.isEmpty(SharedPrefUtils.getInstance().getString(key))) {
                value = SharedPrefUtils.getInstance().getString(key);
            } else {
                value = "";
            }
        }
        return value;
    }

    private void openUserAgreement(boolean isPrivacy) {

        // Saved first so that initViews restores the same checkbox state when this screen is
        // rebuilt after the agreement page.
        saveAgreementState();
        Fragment fragment = UserAgreementFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUserPrivacy", isPrivacy);
        fragment.setArguments(bundle);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    private void onLoginMethodSelected(String type) {

        // Without consent no login starts. When readAgreementForLogin is set, the user agreement
        // page opens; otherwise the agreement row shakes and a toast asks the user to check it.
        if (!agreementChecked) {
            if (SdkConfig.readAgreementForLogin) {
                this.openUserAgreement(false);
            } else {
                privacyCheckLayout.startAnimation(ResUtils.getShakeAnimation(5));
                ToastUtils.showShort(ResUtils.getString(ResUtils.getResId("wy_please_check_agreement", "string")));
            }
            return;
        }

        // Throttles repeated taps under the "clickLogin" key; a tap that counts as too fast is
        // dropped.
        if (ResUtils.isFastClick("clickLogin")) {
            return;
        }

        switch (type) {
            case "guest":
                if (this.checkPresenterReady()) {
                    presenter.loginGuest();
                }
                break;
            case "register":
                if (this.checkPresenterReady()) {
                    presenter.loginRegister();
                }
                break;
            case "mobile":
                if (this.checkPresenterReady()) {
                    presenter.loginMobile();
                }
                break;
            case "weixin":
                this.launchWeChatLogin();
                break;
            case "one_click":
                // The fast-login key is tried before the one-click key; if both are empty, the tap
                // does nothing.
                if (!TextUtils.isEmpty(SdkConfig.fastLoginKey)) {
                    FastLoginUtils.getInstance().login(getActivity(), this);
                } else if (!TextUtils.isEmpty(SdkConfig.oneClickLoginKey)) {
                    OneClickUtils.getInstance().login(getActivity(), this);
                }
                break;
            case "box":
                String xboxSdk = "com.lorlenix.xbox.sdk.open.XBoxGameSDK";
                // Box login works only when the channel SDK class is present. On success its uid
                // and token go to presenter.loginBox; on failure or an exception a toast shows the
                // message.
                if (FusionUtil.getInstance().isChannelSdk(xboxSdk)) {
                    if (checkPresenterReady()) {
                        try {
                            FusionUtil.getInstance().fusionXboxLogin(getActivity(), new CallBackListener<WyBoxUserInfo>() {
                                @Override
                                public void onSuccess(WyBoxUserInfo info) {
                                    presenter.loginBox(info.getUid(), info.getToken());
                                }
                                @Override
                                public void onFail(String msg) {
                                    ToastUtils.showLong(ResUtils.getString(ResUtils.getResId("wy_login_fail", "string")) + ",msg:" + msg);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showLong(ResUtils.getString(ResUtils.getResId("wy_login_fail", "string")) + ",msg:" + e);
                        }
                    }
                } else {
                    ToastUtils.showLong(ResUtils.getString(ResUtils.getResId("wy_login_fail", "string")) + ",msg:非盒子渠道，请选择其他登录方式！");
                }
                break;
            default:
                break;
        }

        // Reached by every type that passed the agreement and fast-click checks, including failed
        // or unknown ones.
        saveAgreementState();
    }

    private boolean checkPresenterReady() {

        // Logs and toasts the error and returns false, so callers skip the presenter call instead
        // of dereferencing null.
        if (presenter == null) {
            String msg = ResUtils.getString(ResUtils.getResId("wy_parameter_error", "string")) + ",msg :" +
                    FirstLoginFragment.class.getSimpleName() + " mPresenter is null";
            LogUtils.log(msg);
            ToastUtils.showShort(msg);
            return false;
        }
        return true;
    }

    public static FirstLoginFragment newInstance() {
        return new FirstLoginFragment();
    }

    private void saveAgreementState() {
        SdkConfig.agreementChecked = agreementChecked;
    }

    @Override
    public void setPresenter(FirstLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void navigateToWyAccount(boolean isRegister) {
        // The new presenter is constructed with the fragment and model; its reference is not kept
        // here.
        WyAccountRegisterOrLoginFragment fragment = WyAccountRegisterOrLoginFragment.newInstance();
        Bundle bundle = new Bundle();
        // isRegister is stored under the key named by the wy_key_is_login_view string resource.
        bundle.putBoolean(ResUtils.getString(ResUtils.getResId("wy_key_is_login_view", "string")), isRegister);
        fragment.setArguments(bundle);
        WyAccountModel model = new WyAccountModel();
        new WyAccountPresenter(fragment, model);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    @Override
    public void showVisitorRegister(String uid, String token) {

        VisitorRegisterFragment fragment = VisitorRegisterFragment.newInstance();
        Bundle bundle = new Bundle();
        // The box uid and token are passed on so the visitor-register page can bind them.
        bundle.putString("box_login_uid", uid);
        bundle.putString("box_login_token", token);
        fragment.setArguments(bundle);
        VisitorRegisterModel model = new VisitorRegisterModel();
        new VisitorRegisterPresenter(fragment, model);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    @Override
    public void showWxVisitorRegister(String code) {

        VisitorRegisterFragment fragment = VisitorRegisterFragment.newInstance();
        Bundle bundle = new Bundle();
        // The WeChat code is forwarded under "wx_login_code" for the visitor-register page.
        bundle.putString("wx_login_code", code);
        fragment.setArguments(bundle);
        VisitorRegisterModel model = new VisitorRegisterModel();
        new VisitorRegisterPresenter(fragment, model);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    @Override
    public void showVisitorLogin() {

        VisitorRegisterFragment fragment = VisitorRegisterFragment.newInstance();
        // The loop keeps the last account whose login type matches the visitor type. With no
        // match, the page opens without arguments.
        List<UserInfo> list = presenter.getAccountList();
        UserInfo data = null;
        for (UserInfo li : list) {
            if (li.getLoginType().equals(ResUtils.getString(ResUtils.getResId("wy_login_type_visitor", "string")))) {
                data = li;
            }
        }
        if (data != null && data.getLoginType().equals(ResUtils.getString(ResUtils.getResId("wy_login_type_visitor", "string")))) {
            // ResUtils.fillAccountInfo gets null and the matched account before the account is
            // bundled under the wy_key_account_info key.
            ResUtils.fillAccountInfo(null, data);
            Bundle bundle = new Bundle();
            bundle.putParcelable(ResUtils.getString(ResUtils.getResId("wy_key_account_info", "string")), data);
            fragment.setArguments(bundle);
        }
        VisitorRegisterModel model = new VisitorRegisterModel();
        new VisitorRegisterPresenter(fragment, model);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    @Override
    public void showPhoneLogin() {

        PhoneLoginFragment fragment = PhoneLoginFragment.newInstance();
        PhoneLoginModel model = new PhoneLoginModel();
        new PhoneLoginPresenter(fragment, model);
        FragmentUtils.showFragment(getFragmentManager(), fragment, ResUtils.getResId("wy_base_fragment", "id"));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = this.getArguments();
        if (data != null) {
            /* 判断有键名为isSwitchAccount，若有，则显示关闭按钮 */
            this.switchAccount = data.getBoolean("isSwitchAccount");
            if (this.switchAccount) {
                if (closeImage != null) {
                    closeImage.setVisibility(View.VISIBLE);
                    this.switchAccount = false;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ResUtils.getResId("wy_contact_customer_tv", "id")) {
            // The contact-customer text opens the forgot-password page.
            openForgetPassword();
        } else if (view.getId() == ResUtils.getResId("wy_user_privacy_select_iv", "id")
                || view.getId() == ResUtils.getResId("wy_user_agreement_select_hit_tv", "id")) {
            // The image is updated from the old value, then the flag is flipped, so image and flag
            // end up matching.
            if (!agreementChecked) {
                privacySelectImage.setImageResource(ResUtils.getResId("wy_iv_select_true", "drawable"));
            } else {
                privacySelectImage.setImageResource(ResUtils.getResId("wy_iv_select_false", "drawable"));
            }
            agreementChecked = !agreementChecked;
        } else if (view.getId() == ResUtils.getResId("wy_user_privacy_select_tv", "id")) {
            openUserAgreement(true);
        } else if (view.getId() == ResUtils.getResId("wy_user_agreement_select_tv", "id")) {
            openUserAgreement(false);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResUtils.getResId("wy_dialog_main_login", "layout"), container, false);
        view.setOnTouchListener(this);
        // Views are built on each onCreateView, so the checkbox and lists are restored from
        // SdkConfig and preferences every time.
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        /* 设置View获得焦点 */
        this.getView().setFocusableInTouchMode(true);
        /* 获得焦点 */
        this.getView().requestFocus();
        /* 重写onResume里面的getView().setOnKeyListener方法 */
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is reported as handled; every other event,
                // including the back key's press, returns false.
                return event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        // 取出保存的微信授权code
        String code = SharedPrefUtils.getInstance().getString(wxUserInfoCodeKey, "");

        // The stored code is used once: it is handed to the presenter, then cleared to "" so a
        // later resume does not send it again.
        if (!TextUtils.isEmpty(code)) {
            presenter.loginWeChat(code);
            SharedPrefUtils.getInstance().putString(wxUserInfoCodeKey, "");
        }
    }

    public void updateLoginMethodsIfReady() {
        boolean prerequisiteSatisfied = false;
        // Requires one-click to be enabled and at least one SDK that has both a non-empty key and
        // a successful init.
        if (SdkConfig.oneClickLoginEnabled) {
            if ((!TextUtils.isEmpty(SdkConfig.fastLoginKey) && FastLoginUtils.getInstance().isInitSuccess)
                    || (!TextUtils.isEmpty(SdkConfig.oneClickLoginKey) && OneClickUtils.getInstance().isInitSuccess)) {
                prerequisiteSatisfied = true;
            }
        }
        if (prerequisiteSatisfied) {
            if (allLoginMethods != null && allLoginMethods.size() > 0) {
                rebuildLoginMethodList();
            }
        }
    }

    public void rebuildLoginMethodList() {
        if (visibleLoginMethods != null && visibleLoginMethods.size() > 0) {
            // The adapter made its own copy in its constructor, so clearing this list does not
            // change what is on screen.
            visibleLoginMethods.clear();
        }
        visibleLoginMethods = new ArrayList<>(allLoginMethods);
        if (loginMethodAdapter != null) {
            int totalWidth = loginMethodContainer.getWidth();
            int total = visibleLoginMethods.size();
            if (total > 0) {
                // Example: 4 methods in a 1000 px container give 250 px each. If the adapter is
                // still null, only the list changes and the posted runnable uses it.
                int itemWidth = totalWidth / total;
                loginMethodAdapter.updateConfigs(visibleLoginMethods, itemWidth);
            }
        }
    }

    /**
     * 禁止RecyclerView内部滑动的LinearLayoutManager子类
     */
    static class NonScrollingLinearLayoutManager extends LinearLayoutManager {

        public NonScrollingLinearLayoutManager(Context context) {
            // Horizontal and not reversed, so items appear left to right in list order.
            super(context, LinearLayoutManager.HORIZONTAL, false);
        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
