package binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.LoadingProgressView;

/**
 * Holds a toolbar, a loading view and a WebView.
 */
public final class WebPageBinding implements ViewBinding {
    public final LinearLayout root;

    public final CommonToolBar toolBar;

    public final LoadingProgressView loadingView;

    public final WebView webView;

    /**
     * Stored as given. getRoot returns the LinearLayout root, not webView.
     */
    public WebPageBinding(LinearLayout root1, CommonToolBar toolBar1, LoadingProgressView loadingView1, WebView webView1) {
        root = root1;
        toolBar = toolBar1;
        loadingView = loadingView1;
        webView = webView1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
