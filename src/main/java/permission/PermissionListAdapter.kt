/*
 * Supplies IconLabel rows to an AdapterView, reusing recycled rows through a ViewHolder stored in
 * each row's tag. A null item list makes getCount, getItem and getView throw NullPointerException.
 */
package permission

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.resources2.Layout2
import app.resources2.ViewIds

class PermissionListAdapter (activity: Activity?, private val items: ArrayList<IconLabel>?) : BaseAdapter() {
    private val context: Context? = activity

    override fun getCount(): Int {
        return items!!.size
    }

    override fun getItem(position: Int): Any {
        return items?.get(position)!!
    }

    /**
     * The id is just the position, so it changes whenever items shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var rowView = convertView
        // A recycled row already carries its holder, so findViewById runs only when a row is first
        // inflated.
        if (convertView == null) { // inflate the layout
            val inflater = LayoutInflater.from(context)
            holder = ViewHolder()
            rowView = inflater.inflate(Layout2.item_permission_list, null)
            holder.imageView = rowView.findViewById<ImageView>(ViewIds.permission_image)
            holder.textView = rowView.findViewById<TextView>(ViewIds.permission_text)
            rowView.tag = holder // store the holder with the view.
        } else {
            holder = convertView.tag as ViewHolder
        }

        val item = items!![position]

        // VISIBLE is set again because a recycled row may have hidden its icon; INVISIBLE rather
        // than GONE keeps the icon's space so labels stay aligned.
        if (item.icon != null) {
            holder.imageView!!.setImageDrawable(item.icon)
            holder.imageView!!.setVisibility(View.VISIBLE)
        } else
            holder.imageView!!.setVisibility(View.INVISIBLE)

        holder.textView!!.setText(item.label)

        return rowView!!
    }

}
