/*
 * Builds a serializable user record from a JSON object string, copying each profile field by key
 * and attaching the password and remember flag passed in by the caller, since the JSON does not
 * supply them.
 */
package com.allen.libraries.views.bean;

import com.allen.libraries.tools.JsonUtils;
import com.allen.libraries.tools.StringUtils;
import com.allen.libraries.views.base.BaseAppException;
import com.allen.libraries.views.base.BaseBean;

import java.util.Map;

public class Bean_User extends BaseBean {
	private static final long serialVersionUID = 1L;
	public String username;
	public String password;
	public boolean isremember;
	public int yhxx_id;
	public String yhxx_username;
	public String yhxx_fullname;
	public String yhxx_nickname;
	public String yhxx_sex;
	public String yhxx_birth;
	public String yhxx_img;
	public String yhxx_coordinate;
	public String yhxx_email;
	public String yhxx_message_switch;
	public String yhxx_hdpicture_switch;
	public String yhxx_account_over;
	public String yhxx_coupons_count;
	public String yhxx_area;
	public String yhxx_background_img;
	public String yhxx_qrcode;


	/**
	 * Every key is required: a missing key makes map.get return null, so the following toString
	 * throws, and that exception is wrapped by BaseAppException.json; a key present with a null
	 * value fails the same way.
	 */
	public static Bean_User parse(String json, String password, boolean isremember) throws BaseAppException {
		try {
			Map<String, Object> map = JsonUtils.getJsonToMap(json);
			Bean_User b = new Bean_User();
			// username and yhxx_username are both filled from the same yhxx_username key.
			b.username = map.get("yhxx_username").toString();
			b.password = password;
			b.isremember = isremember;
			// The id is the only field converted to a number; every other field keeps the string
			// form of its value.
			b.yhxx_id = StringUtils.toInt(map.get("yhxx_id"));
			b.yhxx_username = map.get("yhxx_username").toString();
			b.yhxx_fullname = map.get("yhxx_fullname").toString();
			b.yhxx_nickname = map.get("yhxx_nickname").toString();
			b.yhxx_sex = map.get("yhxx_sex").toString();
			b.yhxx_birth = map.get("yhxx_birth").toString();
			b.yhxx_img = map.get("yhxx_img").toString();
			b.yhxx_coordinate = map.get("yhxx_coordinate").toString();
			b.yhxx_email = map.get("yhxx_email").toString();
			b.yhxx_message_switch = map.get("yhxx_message_switch").toString();
			b.yhxx_hdpicture_switch = map.get("yhxx_hdpicture_switch").toString();
			b.yhxx_account_over = map.get("yhxx_account_over").toString();
			b.yhxx_coupons_count = map.get("yhxx_coupons_count").toString();
			b.yhxx_area = map.get("yhxx_area").toString();
			b.yhxx_background_img = map.get("yhxx_background_img").toString();
			b.yhxx_qrcode = map.get("yhxx_qrcode").toString();
			return b;
		} catch (Exception e) {
			// A BaseAppException is rethrown unchanged so an error already in that form is not
			// wrapped twice; any other exception goes through BaseAppException.json.
			if (e instanceof BaseAppException) {
				throw (BaseAppException) e;
			} else {
				throw BaseAppException.json(e);
			}
		}
	}
}
