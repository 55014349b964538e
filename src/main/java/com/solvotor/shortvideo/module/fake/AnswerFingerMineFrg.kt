/*
 * Shows the user's answer stats: a count summed from two stored integers, an accuracy percentage
 * from summed totals and correct counts, a progress bar and a level icon. Every value is read from
 * MmkvStore each time initView runs. initView is run again on onResume and when the fragment
 * becomes visible, but only once the first initView has set isInit, so the screen shows the latest
 * stored numbers. initData does nothing.
 */
package com.solvotor.shortvideo.module.fake

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.obrifen.server.ctsdeceit.R
import com.tools.base.utils.MmkvStore
import com.solvotor.shortvideo.StringDecoder
import com.solvotor.shortvideo.databinding.FragmentAnswerFingerMineBinding
import com.obraren.tool.base.fragment.AbstractFragment
import java.math.BigDecimal
import java.math.RoundingMode

class AnswerFingerMineFrg : AbstractFragment<ViewBinding>() {

    companion object {
        const val INITIAL_COUNT = 0
    }

    /**
     * Stays false until initView has run once, so onResume and setUserVisibleHint only refresh a
     * view that has already been set up.
     */
    private var isInit = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentAnswerFingerMineBinding.inflate(inflater, container, false)

    override fun initView() {
        isInit = true
        val binding = viewBinding as FragmentAnswerFingerMineBinding

        val init = MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT)
        val bonus = MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT)

        val totalCount = init + bonus

        MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT)
        MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT)

        val total = MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT) +
            MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT)
        val correct = MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT) +
            MmkvStore.getInt(StringDecoder.decode(""), INITIAL_COUNT)
        // A total of zero takes fixed text instead of dividing by zero.
        val accuracy = if (total == INITIAL_COUNT) {
            StringDecoder.decode("")
        } else {
            // Example: correct 7 and total 9 give 77.77…, which goes through its string form into
            // BigDecimal, is rounded down to 77 and gets a suffix appended; a ratio of 100 or more
            // takes fixed text instead.
            val accuracyF = (correct.toFloat() / total.toFloat()) * 100
            if (accuracyF >= 100) {
                StringDecoder.decode("")
            } else {
                "${BigDecimal(accuracyF.toString()).setScale(0, RoundingMode.DOWN)}${StringDecoder.decode("")}"
            }
        }

        binding.totalText.text = totalCount.toString()
        binding.percentText.text = accuracy
        // With a max of 200, counts above 200 show as a full bar.
        binding.progressBar.max = 200
        binding.progressBar.progress = totalCount

        // Counts up to 50 (including negatives) get am, 51 to 150 get an, above 150 get ao; for
        // example 120 shows an.
        when {
            totalCount <= 50 -> {
                binding.levelIcon.setImageResource(R.mipmap.am)
            }

            totalCount <= 150 -> {
                binding.levelIcon.setImageResource(R.mipmap.an)
            }

            else -> {
                binding.levelIcon.setImageResource(R.mipmap.ao)
            }
        }

        // Listeners are set again on every refresh, replacing the previous ones.
        binding.ruleButton.setOnClickListener(RuleClickListener(this@AnswerFingerMineFrg))
        binding.inviteButton.setOnClickListener(
            SettingClickListener(
                this@AnswerFingerMineFrg
            )
        )
    }

    override fun onResume() {
        super.onResume()
        if (isInit) {
            initView()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isInit) {
            initView()
        }
    }

    override fun initData() {

    }
}
