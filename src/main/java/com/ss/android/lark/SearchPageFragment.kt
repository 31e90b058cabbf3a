/*
 * Base class for the share screen's search pages. Subclasses supply the request path and a row
 * label. This class sends a search on every edit of the input field and fills the results list
 * with one TextView per returned item. Only the newest request's answer is shown, because each
 * edit disposes the previous subscription, and destroying the view disposes the last one.
 */
package com.ss.android.lark

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bytedance.ee.bear.contract.NetService
import com.bytedance.ee.feishu.docs.R

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A search page of the share screen: what is typed is searched on the doc server, each answer a row.
 */
abstract class SearchPageFragment : Fragment() {
    /**
     * The search in flight, kept so the next edit or the view's destruction can cancel it; it is
     * null before the first edit.
     */
    private var searching: Disposable? = null

    /** The server path and parameters that search for the query. */
    abstract fun searchPath(query: String): Uri.Builder

    /**
     * Gives the text for one result row from one element of the answer's data.items array.
     */
    abstract fun label(item: JSONObject): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.share_search_page, container, false)
        val results = view.findViewById<LinearLayout>(R.id.search_results)
        view.findViewById<EditText>(R.id.search_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The older query is cancelled first so that a slow earlier answer cannot
                // overwrite the rows of a newer one.
                searching?.dispose()
                // Every change sends a request, including emptying the field, which searches with
                // an empty query.
                val request = NetService.Request(searchPath(s.toString()).build().toString())
                // The parser keeps only data.items from the JSON answer, and rows are rebuilt on
                // the main thread where views may be touched. A failure is only logged and leaves
                // the previous rows in place.
                searching = ServiceContext.getService(NetService::class.java)
                        .withParser { JSON.parseObject(it).getJSONObject("data").getJSONArray("items") }
                        .send(request).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ items ->
                            results.removeAllViews()
                            // Old rows are removed first, so the list mirrors this answer alone,
                            // and an empty items array leaves it blank.
                            for (i in 0 until items.size) {
                                results.addView(TextView(context).apply { text = label(items.getJSONObject(i)) })
                            }
                        }, { Logger.error("SearchPageFragment", "search failed", it) })
            }
        })
        return view
    }

    override fun onDestroyView() {
        // Disposing here stops a late answer from adding rows to a view that no longer exists.
        searching?.dispose()
        super.onDestroyView()
    }
}
