/*
 * Binds login-method configs to a row of icon-and-label items of a fixed width, and reports a tap
 * on an icon to a listener. The list and width are set in the constructor and replaced together by
 * updateConfigs. Icons load from the config's image, or else from a bundled drawable per type;
 * label colour comes from the config, or else from the skin.
 */
package com.lorlenix.sdk.user.login.first;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlenix.sdk.net.result.ResultInit.ResultInitConfigAdaptionSkin.ResultInitSkinLogin;
import com.lorlenix.sdk.utils.ImageLoader;
import com.lorlenix.sdk.utils.ResUtils;
import com.lorlenix.sdk.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for dynamic login method list
 */
public class WyLoginAdapter extends RecyclerView.Adapter<WyLoginAdapter.LoginMethodViewHolder> {

    /**
     * Both the allowed types and their display order; FirstLoginFragment filters the cached config
     * through this list.
     */
    public static List<String> loginMethodKeys = Arrays.asList("register", "guest", "mobile", "weixin", "one_click", "box");
    /**
     * Bundled icons by type, used only when a config has no image; "box" shares the visitor icon.
     */
    private static final Map<String, Integer> iconResByType = new HashMap<>();

    private List<ResultInitSkinLogin.ConfigMap> configs;
    private Context context;
    private OnLoginMethodClickListener clickListener;
    /**
     * 0 keeps the width from the item layout; a positive value overrides each item's width.
     */
    private int itemWidth = 0;

    static {
        iconResByType.put("guest", ResUtils.getResId("wy_iv_visitor_login", "drawable"));
        iconResByType.put("register", ResUtils.getResId("wy_iv_account_register", "drawable"));
        iconResByType.put("mobile", ResUtils.getResId("wy_iv_phone_login", "drawable"));
        iconResByType.put("weixin", ResUtils.getResId("wy_iv_wx_login", "drawable"));
        iconResByType.put("one_click", ResUtils.getResId("wy_iv_one_click_login", "drawable"));
        iconResByType.put("box", ResUtils.getResId("wy_iv_visitor_login", "drawable"));
    }

    public interface OnLoginMethodClickListener {
        void onMethodClicked(ResultInitSkinLogin.ConfigMap config);
    }

    public WyLoginAdapter(final List<ResultInitSkinLogin.ConfigMap> configs, Context context, OnLoginMethodClickListener listener, int itemWidth) {
        // Copied, so later changes to the caller's list do not reach the adapter.
        this.configs = new ArrayList<>(configs);
        this.context = context;
        this.clickListener = listener;
        this.itemWidth = itemWidth;
    }

    public static Integer getIconRes(String type) {

        return iconResByType.get(type);
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id follows its place in the list, not the method.
        return position;
    }

    @Override
    public void onBindViewHolder(LoginMethodViewHolder holder, int position) {

        if (itemWidth > 0) {
            // Only the width is changed; the height stays as the item layout sets it.
            ViewGroup.LayoutParams p = holder.itemView.getLayoutParams();
            p.width = itemWidth;
            holder.itemView.setLayoutParams(p);
        }
        final ResultInitSkinLogin.ConfigMap config = configs.get(position);
        holder.labelView.setText(config.text);
        holder.bind(config.type, config.image, config.color);
        // Only the icon handles taps, not the label or the rest of the item.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMethodClicked(config);
                }
            }
        });
    }

    public void updateConfigs(List<ResultInitSkinLogin.ConfigMap> data, int width) {

        // Replaces the list and width together and redraws every item, so the new width reaches
        // existing holders through onBindViewHolder.
        configs.clear();
        configs = new ArrayList<>(data);
        itemWidth = width;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LoginMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(ResUtils.getResId("wy_login_method_item", "layout"), parent, false);

        return new LoginMethodViewHolder(itemView);
    }

    static class LoginMethodViewHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView labelView;

        public LoginMethodViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(ResUtils.getResId("wy_login_method_iv", "id"));
            labelView = itemView.findViewById(ResUtils.getResId("wy_login_method_tv", "id"));
        }

        public void bind(String type, String imageName, String colorString) {

            // A config image always wins. Without one, the bundled icon is used, and an unknown
            // type leaves the icon unchanged, including any image from a recycled holder.
            if (!TextUtils.isEmpty(imageName)) {
                ImageLoader.loadImage(imageName, iconView);
            } else {
                Integer resId = getIconRes(type);
                if (resId != null) {
                    iconView.setImageResource(resId);
                }
            }

            // A colour string is parsed by ResUtils.parseColor; without one the label takes the
            // skin text colour.
            if (!TextUtils.isEmpty(colorString)) {
                labelView.setTextColor(ResUtils.parseColor(colorString));
            } else {
                ViewUtils.applySkinTextColor(labelView);
            }
        }
    }
}
