/*
 * Filters the adapter's full app list by a search query and shows the result, with an empty-state
 * message when nothing remains. Android's Filter calls performFiltering on a worker thread, then
 * passes its FilterResults to publishResults on the main thread. performFiltering reads allItems
 * and keeps each item whose lowercased label contains the lowercased query, per
 * StringUtil.contains. publishResults writes items and searchText, refreshes the adapter, then
 * reaches the activity through titleHelper to set the no-results text.
 */
package app.notification

import android.text.TextUtils
import android.view.View
import android.widget.Filter
import logging.AppLog
import app.piano.dispatch.CallInfo
import app.resources2.StringIds
import text.StringUtil
import com.samsung.accessory.obsato.module.notification.NewNotificationActivity
import java.util.Locale

class NotificationAppFilter(val adapter: NotificationAppAdapter): Filter() {
    override fun performFiltering(query: CharSequence): FilterResults {
        // An empty query returns the allItems list itself, not a copy, so later items and allItems
        // are the same list.
        val list = adapter.allItems.let { callInfoList ->
            val filteredList = ArrayList<CallInfo?>()
            fun getLabel (callInfo:CallInfo?):String {
                // A null item or null label throws here and aborts the filtering.
                return callInfo!!.label!!.lowercase(Locale.getDefault())
            }
            if (TextUtils.isEmpty(query.toString())) {
                callInfoList
            } else {
                callInfoList!!.forEach { callInfo ->
                    if (StringUtil.contains(getLabel(callInfo), query.toString().lowercase(Locale.getDefault())))
                        filteredList.add(callInfo)
                }
                filteredList
            }
        }

        val results = FilterResults()

        results.values = list
        results.count = list!!.size
        return results
    }

    override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
        adapter.items = filterResults.values as ArrayList<CallInfo?>
        adapter.searchText = charSequence.toString()
        // Both fields are assigned before refresh(), and the empty-view check below reads the new
        // items size.
        adapter.refresh()
        val helper = adapter.titleHelper!!
        val size = adapter.items!!.size
        AppLog.log("Piano_NotificationActivity", "onChangeSearchList()")
        val activity: NewNotificationActivity = helper.activity
        if (size == 0) {
            // An empty search shows "no applications", otherwise "no result found"
            val searchText = activity.searchQuery
            // This reads the activity's searchQuery, not the charSequence just published; a null
            // query falls through to "no result found".
            if (searchText != null && searchText == "") {
                activity.noApplicationText!!.setText(StringIds.no_applications)
            } else {
                activity.noApplicationText!!.setText(StringIds.no_result_found)
            }
            activity.noApplicationText!!.visibility = View.VISIBLE
        } else {
            activity.noApplicationText!!.visibility = View.GONE
        }
    }
}
