package com.ixrabex.gym.ui.ac;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixrabex.gym.R;
import com.ixrabex.gym.ui.base.BaseAc;
import com.ixrabex.gym.utlis.eventbus.Event;

/**
 * Shows the web page at the "gym_details_url" extra: an advert or activity of a banner, or the
 * posting and recharge terms. The title is the page's own.
 */
public class GymActivitiesAc extends BaseAc {
    @BindView(R.id.gym_activities_ll)
    LinearLayout gymActivitiesLl;
    @BindView(R.id.layout_head_tv_title)
    TextView layoutHeadTvTitle;

    private WebView webView;

    @Override
    protected int setLayout() {
        return R.layout.ac_gym_activities;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Made here rather than in the layout, so that it can be destroyed with the screen.
        webView = new WebView(this);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page view, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                layoutHeadTvTitle.setText(title);
            }
        });
        gymActivitiesLl.addView(webView);
        String url = getIntent().getStringExtra("gym_details_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Goes back inside the page first, then leaves the screen.
     */
    @OnClick(R.id.layout_head_btn_back)
    public void onViewClicked() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        gymActivitiesLl.removeView(webView);
        webView.destroy();
        super.onDestroy();
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }
}
