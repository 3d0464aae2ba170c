package com.lorlenix.sdk.net.result;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's init result; the login screen reads its login-method config, stored as JSON under
 * "wyLoginMethod".
 */
public class ResultInit {

    public static class ResultInitConfigAdaptionSkin {

        public static class ResultInitSkinLogin {

            public List<ConfigMap> configs;

            public Map<String, ConfigMap> getAllLoginConfig() {
                Map<String, ConfigMap> map = new LinkedHashMap<>();
                for (ConfigMap config : configs) {
                    map.put(config.type, config);
                }
                return map;
            }

            /** One login method; image (a URL) and color are optional. */
            public static class ConfigMap {
                public String type;
                public String text;
                public String image;
                public String color;
            }
        }
    }
}
