package mobi.garlavel.captcha;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import mobi.garlavel.R;
import mobi.garlavel.app.GarlaVelActivity;

/**
 * Shows the captcha page the server asked for (url in {@link #EXTRA_URL}). Callers start it for a
 * result: the page closing itself means the captcha was passed (RESULT_OK); leaving with back
 * cancels it.
 */
public class CaptchaActivity extends GarlaVelActivity {
	public static final String EXTRA_URL = "intent.url";

	@BindView(R.id.browser) WebView browser;

	private Unbinder unbinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_captcha);
		unbinder = ButterKnife.bind(this);
		setResult(RESULT_CANCELED);

		browser.getSettings().setJavaScriptEnabled(true);
		browser.setWebViewClient(new WebViewClient());
		browser.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onCloseWindow(WebView window) {
				setResult(RESULT_OK);
				finish();
			}
		});

		String url = getIntent().getStringExtra(EXTRA_URL);
		if (url == null) {
			finish();
			return;
		}
		browser.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		if (unbinder != null) {
			unbinder.unbind();
		}
		super.onDestroy();
	}
}
