/*
 * Shows an article's HTML file in a WebView, tells the hosting NewsDetailActivity when loading
 * finishes, and tracks the deepest reading position as a fraction from 0 to 1.
 */
package com.solmelio.gansu.news.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.webkit.*;

import com.solmelio.gansu.dao.model.response.news.ArticleDetailResult;
import com.solmelio.gansu.news.detail.NewsDetailActivity;

public class NewsDetailFragment extends Fragment {
    private WebView web;
    private float scrollProp;

    public static NewsDetailFragment newInstance(ArticleDetailResult detail) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(new Bundle());
        fragment.getArguments().putParcelable("detail", detail);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        web = new WebView(getContext());
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) { ((NewsDetailActivity) view.getContext()).onWebViewPageFinished(); }
        });
        web.getViewTreeObserver().addOnScrollChangedListener(this::getScrollProp);
        web.loadUrl("file://" + ((ArticleDetailResult) getArguments().getParcelable("detail")).getUrl());
        return web;
    }

    public float getScrollProp() {
        Rect seen = new Rect();
        if (web != null && web.getLocalVisibleRect(seen)) {
            // Content height is scaled by display density; e.g. 1000 × 2 = 2000 against a view
            // height of 800 gives a total of 2000.
            float total = Math.max(web.getHeight(), web.getContentHeight() * web.getResources().getDisplayMetrics().density);
            // With visible bottom 600 and scroll 400 the ratio is 1000 / 2000 = 0.5; it is capped
            // at 1 and kept only if larger than before.
            scrollProp = Math.max(scrollProp, Math.min(1, (seen.bottom + web.getScrollY()) / total));
        }
        return scrollProp;
    }
}
