/*
 * Shows a web page inside a fragment. newInstance stores the URL in the arguments bundle, and
 * onViewCreated reads it back and loads it into the bound WebView. Setting a plain WebViewClient
 * keeps link navigation inside this WebView instead of handing it to another app.
 */
package app.info

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.mivemex.R
import nl.mivemex.databinding.FragmentInformationWebBinding
import userlocation.BaseFragment

class WebInformationFragment : BaseFragment(R.layout.fragment_information_web) {

  private val ui: FragmentInformationWebBinding by viewBinding(CreateMethod.BIND)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ui.webView.setWebViewClient(WebViewClient())
    ui.webView.loadUrl(getUrlArgument())
  }

  private fun getUrlArgument(): String {
    val url = arguments?.getString(INFORMATION_WEB_URL_EXTRA)
    // A fragment created without newInstance has no URL argument, so it fails here as soon as its
    // view is created.
    return url ?: throw IllegalStateException("No url to open in information web fragment available")
  }

  companion object {
    private const val INFORMATION_WEB_URL_EXTRA = "information_web_url_extra"

    fun newInstance(url: String): Fragment = WebInformationFragment().apply {
      arguments = bundleOf(
        INFORMATION_WEB_URL_EXTRA to url
      )
    }
  }
}
