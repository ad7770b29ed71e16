/*
 * Read-only view of the loaded Properties; getString gives null for a missing key.
 */
package com.bridevan.sdk;

import java.util.Properties;

/**
 * The params of fd_developer_config.properties.
 */
public class SDKParams {

	private Properties properties;

	public SDKParams(Properties properties) {
		this.properties = properties;
	}

	public String getString(String key) {
		return properties.getProperty(key);
	}

	public boolean getBoolean(String key) {
		// Only the exact string "true" counts; "TRUE", "yes" or a missing key give false.
		return "true".equals(getString(key));
	}
}
