/*
 * Parses a JSON response with Code, Message and Result keys into a serializable bean, and OK
 * reports whether Code equals 1.
 */
package com.allen.libraries.views.bean;

import com.allen.libraries.tools.StringUtils;
import com.allen.libraries.views.base.BaseAppException;
import com.allen.libraries.views.base.BaseBean;

import org.json.JSONObject;

public class Result extends BaseBean{
	
	private static final long serialVersionUID = 1L;
	
	public int Code;
	public String Message;
	public String Result;
	
	/**
	 * Any Code other than 1 counts as failure, including the 0 left on an instance that was never
	 * parsed.
	 */
	public boolean OK(){
		return this.Code == 1;
	}

	public static Result parse(String jsonString) throws BaseAppException {
		try {
			JSONObject jObject = new JSONObject(jsonString);
			Result r = new Result();
			// Code is read with getString and then converted to int; getString throws if any of
			// the three keys is missing.
			r.Code = StringUtils.toInt(jObject.getString("Code"));
			r.Message = jObject.getString("Message");
			r.Result = jObject.getString("Result");
			return r;
		} catch (Exception e) {
			if (e instanceof BaseAppException) {
				throw (BaseAppException) e;
			} else {
				throw BaseAppException.json(e);
			}
		}
	}
}
