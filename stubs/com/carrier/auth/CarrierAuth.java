package com.carrier.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Stand-in for the carriers' one-click sign-in service, which can't be had here. It asks the
 * device's SIM, as the service does, and answers later on the main thread.
 */
public class CarrierAuth {

    private static final long ANSWER_DELAY_MS = 300;

    public interface Callback {
        void onResult(boolean success, String result);
    }

    /** Succeeds with the SIM's operator name when a key is given and the SIM is ready */
    public static void init(Context context, String key, Callback callback) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(key)) {
            answer(callback, false, "no app key");
        } else if (telephony.getSimState() != TelephonyManager.SIM_STATE_READY) {
            answer(callback, false, "SIM card not ready");
        } else {
            answer(callback, true, telephony.getSimOperatorName());
        }
    }

    /** Succeeds with a token for the key and the device's phone number */
    public static void login(Context context, String key, Callback callback) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = telephony.getLine1Number();
        if (TextUtils.isEmpty(number)) {
            answer(callback, false, "no phone number on this device");
        } else {
            answer(callback, true, UUID.nameUUIDFromBytes((key + ":" + number).getBytes()).toString());
        }
    }

    private static void answer(final Callback callback, final boolean success, final String result) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onResult(success, result);
            }
        }, ANSWER_DELAY_MS);
    }
}
