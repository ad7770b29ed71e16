// Stand-in for QuickSDK, an outside SDK not to be had here.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps order fields in an insertion-ordered map; only the cp order ID can be read back, and it is
 * null if never set.
 */
public class OrderInfo {

	private final Map<String, Object> fields = new LinkedHashMap<>();

	public String getCpOrderID() { return (String) fields.get("cpOrderID"); }
	public void setCpOrderID(String value) { fields.put("cpOrderID", value); }
	public void setGoodsName(String value) { fields.put("goodsName", value); }
	public void setCount(int value) { fields.put("count", value); }
	public void setAmount(double value) { fields.put("amount", value); }
	public void setGoodsID(String value) { fields.put("goodsID", value); }
	public void setExtrasParams(String value) { fields.put("extrasParams", value); }

	@Override
	public String toString() {
		return "OrderInfo" + fields;
	}
}
