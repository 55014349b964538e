/*
 * Shows 20 topics, drawn at random without repeats from a fixed table of decoded strings, in a
 * vertical RecyclerView. initView creates the PopularScienceAdapter and attaches it to the list
 * with a layout manager and spacing decoration. initData then fills that adapter, so it must run
 * after initView: it passes its list through a null-safe call, which drops the list when no
 * adapter exists yet.
 */
package com.solvotor.shortvideo.module.fake

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.FragmentPopularScienceBinding
import com.solvotor.shortvideo.module.fake.adapter.PopularScienceAdapter
import com.solvotor.shortvideo.module.fake.adapter.SpaceItemDecoration
import com.obraren.tool.base.fragment.AbstractFragment

import java.util.ArrayList
import java.util.Random

class PopularScienceFrg : AbstractFragment<ViewBinding>() {

    /**
     * Stays null until initView creates it; initData reads it afterwards.
     */
    private var adapter: PopularScienceAdapter? = null

    /**
     * The table has 61 entries, and the draw in initData uses the bound 61, so each drawn index
     * points at one of these entries.
     */
    private val topics = arrayOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun initData() {
        val list = ArrayList<String>()
        var index = 0
        // Indices already drawn, so no topic is chosen twice.
        val indexList = arrayListOf<Int>()
        // pick 20 distinct random topics
        do {
            // Counts draws; the body runs exactly 20 times, so the list ends with 20 entries.
            index++
            val random = Random()
            var randomIndex = random.nextInt(61)
            // Redraws until an unused index comes up, which always ends because at most 19 of the
            // 61 values are taken when a draw starts.
            while (indexList.contains(randomIndex)) {
                randomIndex = random.nextInt(61)
            }
            indexList.add(randomIndex)
            // Checks the index against the table end; with 61 entries and a bound of 61 this
            // always passes.
            if (randomIndex < topics.size) {
                list.add(topics[randomIndex])
                StringDecoder.decode("")
            }
        } while (index < 20)

        // Adds all 20 at once; if initView has not run, adapter is null and nothing is shown.
        adapter?.addItems(list)
    }

    override fun initView() {
        // initData later fills this same adapter instance, so it must exist before that call.
        adapter = PopularScienceAdapter()
        (binding as FragmentPopularScienceBinding).rvPopularScienceList.layoutManager = LinearLayoutManager(context)
        (binding as FragmentPopularScienceBinding).rvPopularScienceList.addItemDecoration(SpaceItemDecoration())
        (binding as FragmentPopularScienceBinding).rvPopularScienceList.adapter = adapter
    }

    /**
     * Inflated without attaching to container; initView casts binding back to this type to reach
     * the list.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentPopularScienceBinding.inflate(inflater, container, false)
}
