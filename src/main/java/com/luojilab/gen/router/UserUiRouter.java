/*
 * Registers the user-account screens. initMap adds path-to-activity routes to the inherited
 * routeMapper. For FindPasswordActivity, LoginActivity and ModifyPasswordActivity, it also adds a
 * map from extra names to codes in paramsMapper. getHost reports "user".
 */
package com.luojilab.gen.router;

import com.luojilab.component.componentlib.router.ui.BaseCompRouter;
import com.garbezo.xiaoba.life.user.activity.FindPasswordActivity;
import com.garbezo.xiaoba.life.user.activity.ForceModifyPasswordActivity;
import com.garbezo.xiaoba.life.user.activity.LoginActivity;
import com.garbezo.xiaoba.life.user.activity.ModifyPasswordActivity;
import com.garbezo.xiaoba.life.user.activity.PasswordLoginActivity;
import com.garbezo.xiaoba.life.user.activity.RegisterActivity;

import java.util.HashMap;

public class UserUiRouter extends BaseCompRouter {

	@Override
	public void initMap() {
		super.initMap();
		// Three of the six routes (this one, /password/login and /register) register no parameter
		// map.
		routeMapper.put("/old_users_update/password", ForceModifyPasswordActivity.class);
		routeMapper.put("/find/password", FindPasswordActivity.class);
		// parameter names mapped to their type codes
		paramsMapper.put(FindPasswordActivity.class, new HashMap<String, Integer>(){
		{
			put("titleStr", 8);
		}});
		
		routeMapper.put("/password/login", PasswordLoginActivity.class);
		routeMapper.put("/register", RegisterActivity.class);
		routeMapper.put("/account_password/login", LoginActivity.class);
		paramsMapper.put(LoginActivity.class, new HashMap<String, Integer>(){
		{
			put("to_uri", 8);
			// to_bundle is the only extra in these routers with code 9; the extras beside it use 8
			// and 0.
			put("to_bundle", 9);
			put("isFinish", 0);
		}});
		
		routeMapper.put("/modify/password", ModifyPasswordActivity.class);
		paramsMapper.put(ModifyPasswordActivity.class, new HashMap<String, Integer>(){
		{
			put("code", 8);
			put("phone_number", 8);
		}});
		
	}

	@Override
	public String getHost() {
		return "user";
	}

}
