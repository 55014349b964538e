/*
 * Shows a list of beans in rows inflated from a single layout, each row holding a button and a
 * logo view. setData replaces the whole list and redraws it. Binding only attaches a click handler
 * that reports the tap to analytics, and no bean fields are written into the row.
 */
package com.solvotor.shortvideo.module.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrifen.server.ctsdeceit.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.solvotor.shortvideo.module.main.bean.NewUserCashDialogV4Bean

class NewUserCashDialogV4Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<NewUserCashDialogV4Bean>()

    fun setData(list: List<NewUserCashDialogV4Bean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size;
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemHolder

        itemHolder.btnView?.setOnClickListener(View.OnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = ItemHolder(inflater.inflate(R.layout.ay, parent, false))
        return holder
    }

    /**
     * itemView is declared nullable but must not be null, because the !! operator throws on null
     * before any lookup happens.
     */
    class ItemHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val btnView = itemView!!.findViewById<TextView?>(com.xm.ark.kuaishoucore.R.id.tv_btn)
        val logoView = itemView!!.findViewById<ImageView?>(R.id.rc)
    }

}
