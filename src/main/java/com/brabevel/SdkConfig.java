/*
 * The SDK's settings, read once from sdk_config.properties beside the SDK's classes: the backend's
 * address, which is also the default pay domain, and the default referer of pay pages. A pay
 * dialog switches the pay domain to its order's; reset returns to the default.
 */
package com.brabevel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SdkConfig {
    private static final SdkConfig instance = new SdkConfig();
    public final String backend;
    public final String referer;
    public String payDomain;

    private SdkConfig() {
        Properties settings = new Properties();
        try (InputStream in = SdkConfig.class.getResourceAsStream("/com/brabevel/yysdk/sdk_config.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        backend = settings.getProperty("backend");
        referer = settings.getProperty("referer");
        payDomain = backend;
    }

    public static SdkConfig getInstance() {
        return instance;
    }

    public void setPayDomain(String payDomain) {
        this.payDomain = payDomain;
    }

    public void reset() {
        payDomain = backend;
    }
}
