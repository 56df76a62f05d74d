package cardaddition

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

/**
 * The card-addition page's client: [progressBar] shows while a page loads and hides when it has
 * loaded.
 */
class ProgressWebViewClient(private val progressBar: ProgressBar) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Shown on every page start, so each following page also shows progress.
        progressBar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        progressBar.visibility = View.GONE
    }
}
