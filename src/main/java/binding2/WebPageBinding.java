/*
 * Binds the web_page layout: under a LinearLayout root it holds a CommonToolBar, a
 * LoadingProgressView and a WebView. inflate builds the tree without a parent, and bind resolves
 * the three children by id. bind throws a NullPointerException naming the first missing id.
 */
package binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;

import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.LoadingProgressView;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout root;

    public final CommonToolBar toolBar;

    public final LoadingProgressView loadingView;

    /**
     * A platform WebView found below the root; this binding sets no client or settings on it.
     */
    public final WebView webView;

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

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root's layout_ attributes and leaves the tree unattached.
        return bind(inflater.inflate(R.layout.web_page, null, false));
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Checked in order toolbar, loading view, web view; the message names the first one
            // absent.
            id = R.id.toolBar;
            CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.loadingView;
            LoadingProgressView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all three exist; the root must be a LinearLayout or this cast
            // throws ClassCastException.
            return new WebPageBinding((LinearLayout) rootView, toolBar, loadingView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
