/*
 * Shows the hotel help web page inside a browser fragment, with a translucent status bar over the
 * browser's top bar. It also exposes a JavaScript bridge whose weChat method lets the page open a
 * customer-service chat. Calls on that bridge are posted to the UI thread, where the network is
 * checked, a progress bar is shown and one of two QmUtils start paths is chosen.
 */
package com.garbezo.xiaoba.life.module.hotel;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.moor.imkf.utils.Utils;
import com.garbezo.xiaoba.life.R;
import com.garbezo.xiaoba.life.base.BaseJsBridge;
import com.garbezo.xiaoba.life.base.BrowserFragment;
import com.garbezo.xiaoba.life.common.MyApplication;
import com.garbezo.xiaoba.life.common.StatusBar;
import com.garbezo.xiaoba.life.config.Html5Url;
import com.garbezo.xiaoba.life.module.qmservice.util.QmUtils;

public class HotelHelpFragment extends BrowserFragment{

	@Override
	protected String getUrl() {
		return Html5Url.QUESTION_4_HOTEL;
	}
	
	@Override
	protected String getTitleText() {
		return "酒店问题";
	}
	
	@Override
	protected String getBackText() {
		return "返回";
	}
	
	@Override
	public View initView() {
		View view = super.initView();
		// Runs after super.initView() because the browser_top_bar view only exists once the base
		// layout has been inflated.
		StatusBar.setTranslucentForImageViewInFragment(activity, view.findViewById(R.id.browser_top_bar));
		return view;
	}
	
	@Override
	protected Object getJsBridge() {
		return new MyJsBridge(this);
	}
	
	/**JS交互*/
	private class MyJsBridge extends BaseJsBridge{
		private MyJsBridge(Fragment mFragment) {
			super(mFragment);
		}
		
		@JavascriptInterface
		public void weChat(String arg){
			// Methods marked @JavascriptInterface are called on a WebView background thread, so
			// the view and toast work is posted to the UI thread.
			activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					if(!Utils.isNetWorkConnected(activity)){
						Toast.makeText(activity, "当前没有网络连接", Toast.LENGTH_SHORT).show();
					}else{
						mProgressBar.setVisibility(View.VISIBLE);
						//启动对话
						if(MyApplication.getInstance().isIsKFSDK()){
							mProgressBar.setVisibility(View.GONE);
							QmUtils.getPeers(activity);
						}else{
							QmUtils.startKFService(activity, mProgressBar);
						}
					}
				}
				
			});
		}
	}
	
}
