/*
 * Shows a toolbar titled from the navigation arguments above a web view that loads the URL passed
 * in those arguments. The toolbar's navigation button pops the back stack.
 */
package com.veltelio.uniwell.presentation.web.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import app.ui.binding.WebViewBinding
import app.ui2.inflateView
import app.webview.WebViewFragmentArgs

class WebViewFragment() : BaseFragment() {

    private val navArgs: WebViewFragmentArgs by navArgs()

    /**
     * Set in onViewCreated; reading it before that throws.
     */
    private lateinit var binding: WebViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = container?.inflateView(R.layout.web_view, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = WebViewBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.toolbar.title = navArgs.title
        binding.webView.loadUrl(navArgs.url)
    }
}
