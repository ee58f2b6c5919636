/*
 * Sends documents to the system print dialog in two ways. HTML is rendered in an off-screen
 * WebView and printed once the page has loaded. A PDF file is copied unchanged into the print
 * output by a small PrintDocumentAdapter. Both paths get the PrintManager from the given context.
 */
package com.talvitor.carlogbook.utilskotlin

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talvitor.carlogbook.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Hands HTML pages and PDF files to the Android print framework.
 */
object PrintTools {
    /** The WebView of the page being printed, kept until the print framework has taken it. */
    var webView: WebView? = null
        /**
         * Only this object sets it; others can only read it.
         */
        private set

    fun doWebViewPrint(html: String, context: Context) = printHtml(html, context, false)

    /** Like doWebViewPrint, for pages that load app resources (file:///android_res/...). */
    fun doWebViewPrintFileAccess(html: String, context: Context) = printHtml(html, context, true)

    private fun printHtml(html: String, context: Context, fileAccess: Boolean) {
        val view = WebView(context)
        // File access is turned on only for the variant that loads app resources.
        view.settings.allowFileAccess = fileAccess
        view.webViewClient = object : WebViewClient() {
            // Printing starts only after the page has finished loading, so the adapter sees the
            // rendered content.
            override fun onPageFinished(view: WebView, url: String?) {
                val jobName = context.getString(R.string.app_name) + " Document"
                // The adapter comes from the loaded WebView, and the job uses default print
                // attributes; its name is the app name plus " Document".
                printManager(context).print(jobName, view.createPrintDocumentAdapter(jobName), PrintAttributes.Builder().build())
                // The reference is dropped once the print job holds the adapter.
                webView = null
            }
        }
        // With the android_res base URL, relative links such as images resolve to app resources;
        // with null the page has no base URL.
        view.loadDataWithBaseURL(if (fileAccess) "file:///android_res/" else null, html, "text/HTML", "UTF-8", null)
        // Stored once loading has started and cleared in onPageFinished, so the WebView stays
        // referenced while the page loads.
        webView = view
    }

    fun PrintPdf(file: File, context: Context) {
        val adapter = object : PrintDocumentAdapter() {
            override fun onLayout(oldAttributes: PrintAttributes?, newAttributes: PrintAttributes, cancellationSignal: CancellationSignal?,
                                  callback: LayoutResultCallback, extras: Bundle?) {
                // A cancelled layout is reported, and no document info is given.
                if (cancellationSignal?.isCanceled == true) {
                    callback.onLayoutCancelled()
                    return
                }
                // No page count is set; true tells the framework the layout changed, so it goes on
                // to call onWrite.
                callback.onLayoutFinished(PrintDocumentInfo.Builder(file.name)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true)
            }

            override fun onWrite(pages: Array<out PageRange>, destination: ParcelFileDescriptor, cancellationSignal: CancellationSignal?,
                                 callback: WriteResultCallback) {
                try {
                    // The whole file is copied whatever page ranges were asked for, which is why
                    // ALL_PAGES is reported; use closes both streams.
                    FileInputStream(file).use { input ->
                        FileOutputStream(destination.fileDescriptor).use { output -> input.copyTo(output) }
                    }
                } catch (e: IOException) {
                    // A read or write error ends the job with the exception's message.
                    callback.onWriteFailed(e.message)
                    return
                }
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            }
        }
        // Null attributes let the print dialog choose its own defaults.
        printManager(context).print(file.name, adapter, null)
    }

    private fun printManager(context: Context) = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
}
