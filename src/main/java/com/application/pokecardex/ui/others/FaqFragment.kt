/*
 * Shows either the FAQ question list or one of three answer pages. The choice comes from the int
 * stored under "QUESTION" in the fragment arguments: 0, 1 and 2 map to the answer layouts, and any
 * other value, such as -1, gives the list. Tapping list row n pushes a new FaqFragment built with
 * n into the activity's fragment_view container and adds it to the back stack, so pressing back
 * returns to the list.
 */
package com.application.pokecardex.ui.others

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView
import com.application.pokecardex.R
import com.application.pokecardex.adapters.FaqListAdapter
import com.application.pokecardex.base.BaseFragment
import com.google.android.gms.analytics.HitBuilders

class FaqFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // requireArguments throws if the fragment has no arguments, so instances must be built
        // through newInstance.
        val fragmentArguments = requireArguments()
        val id = fragmentArguments.getInt("QUESTION")

        when (id) {
            ANSWER1 -> {
                val view = inflater.inflate(R.layout.faq_answer1_layout, container, false)
                val link = view.findViewById<TextView>(R.id.link)
                // Without a movement method, links in this text would show but not respond to
                // taps.
                link.setMovementMethod(LinkMovementMethod.getInstance())
                return view
            }
            ANSWER2 -> return inflater.inflate(R.layout.faq_answer2_layout, container, false)
            ANSWER3 -> return inflater.inflate(R.layout.faq_answer3_layout, container, false)
            else -> {
                val view = inflater.inflate(R.layout.faq_layout, container, false)
                val questions = resources.getStringArray(R.array.faq)
                val subtitles = resources.getStringArray(R.array.faq_subtitles)
                val listAdapter = FaqListAdapter(activity, questions, subtitles)
                val faq = view.findViewById<ListView>(R.id.faq)
                faq.setAdapter(listAdapter)
                // The clicked row's position becomes the question index, so row order in
                // R.array.faq must match the answer constants.
                faq.setOnItemClickListener { AdapterView: AdapterView<*>?, clicked: View?, position: Int, LongArgs: Long ->
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.fragment_view, newInstance(position))
                            .addToBackStack(null)
                            .commit()
                    (activity as FaqActivity?)!!.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                }
                return view
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // tracker may be null, and then no screen view is sent from the fragment.
        tracker?.setScreenName(FaqFragment::class.java.name)
        tracker?.send(HitBuilders.ScreenViewBuilder().build())
    }

    companion object {
        const val ANSWER1 = 0
        const val ANSWER2 = 1
        const val ANSWER3 = 2
        /**
         * Stores the index under the same "QUESTION" key that onCreateView reads.
         */
        fun newInstance(question: Int): FaqFragment {
            val fragment = FaqFragment()
            val args = Bundle()
            args.putInt("QUESTION", question)
            fragment.arguments = args
            return fragment
        }
    }
}
