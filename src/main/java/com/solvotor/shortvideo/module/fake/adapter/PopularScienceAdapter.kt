/*
 * Shows a list of strings, each prefixed with its one-based position. Strings are appended through
 * addItems, which refreshes the whole list.
 */
package com.solvotor.shortvideo.module.fake.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrifen.server.ctsdeceit.R

import java.util.ArrayList

class PopularScienceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<String>()

    inner class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemText: TextView = itemView.findViewById(R.id.auj)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.az, parent, false)
        return viewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as viewHolder
        // Position 0 holding "abc" displays "1.abc".
        vh.itemText.text = "${position + 1}.${items[position]}"
    }

    fun addItems(list: MutableList<String>) {
        // Appends rather than replaces, so earlier items stay and keep their numbers.
        items.addAll(list)
        notifyDataSetChanged()
    }
}
