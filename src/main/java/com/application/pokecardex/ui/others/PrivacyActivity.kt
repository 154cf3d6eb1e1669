/*
 * Shows the privacy screen: the current ad consent status, a link to the app's own policy, and a
 * list of links to each ad provider's policy taken from the consent SDK. A button reopens the
 * consent dialog. Either answer stores the matching status in the SDK and in the app's
 * personalized ads flag, then closes the screen. The status label is built only in onCreate from
 * that flag, so it reflects a new choice only once the screen is opened again.
 */
package com.application.pokecardex.ui.others

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.application.pokecardex.R
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.PrivacyLayoutBinding
import com.application.pokecardex.util.Utils
import com.google.ads.consent.AdProvider
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus

import java.lang.ref.WeakReference

class PrivacyActivity : ViewBindingActivity<PrivacyLayoutBinding>() {

    /**
     * Binds each AdProvider to one single-line row that shows its name as a tappable link to its
     * privacy policy URL.
     */
    class PoliciesAdapter(private val myDataset: List<AdProvider>) : androidx.recyclerview.widget.RecyclerView.Adapter<PoliciesAdapter.MyViewHolder>() {

        /**
         * Provide a reference to the type of views that you are using (custom ViewHolder)
         */
        class MyViewHolder(v: TextView) : androidx.recyclerview.widget.RecyclerView.ViewHolder(v) {
            var textView: TextView = v
        }


        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val provider = myDataset[position]
            // Builds an HTML anchor, with href set to the provider URL and text set to its name,
            // so that Html.fromHtml yields a clickable span.
            val text = "<a href=\"" + provider.privacyPolicyUrlString + "\">" + provider.name + "</a>"
            holder.textView.text = Html.fromHtml(text)
            // LinkMovementMethod makes the span react to taps and open the URL; without it the
            // link would only be drawn.
            holder.textView.movementMethod = LinkMovementMethod.getInstance()
        }


        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): PoliciesAdapter.MyViewHolder {
            // create a new view
            val adapterLayout = LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView

            return MyViewHolder(adapterLayout)
        }

        // Return the size of your dataset (invoked by the layout manager)
        override fun getItemCount(): Int {
            return myDataset.size
        }

    }

    /**
     * Both callbacks write the choice to two places, the SDK's ConsentInformation and Utils'
     * personalized ads setting, so the two stay in step. The view argument is not used.
     */
    private fun showConsentDialog(v: View?) {
        Utils.showConsentDialog(WeakReference(this), object: Utils.ConsentInterface {

            override fun onConsentDeclined() {
                val consentInformation = ConsentInformation.getInstance(this@PrivacyActivity)
                consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED)
                Utils.setPersonalizedAds(this@PrivacyActivity, false)
                finish()
            }




            override fun onConsentAccepted() {
                // Provide ad supported experience.
                val consentInformation = ConsentInformation.getInstance(this@PrivacyActivity)
                consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED)
                Utils.setPersonalizedAds(this@PrivacyActivity, true)
                finish()
            }
        })
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        this.setActionBarTitle(getString(R.string.privacy))
        enableHomeButton()


        // The label reads the app's own flag, not the SDK status: true gives the personalized
        // string, false the non-personalized one.
        binding.consentStatus.text = getString(R.string.consent_status,
                if (Utils.arePersonalizedAdsEnabled(this)) getString(R.string.ads_personalized)
                else getString(R.string.ads_non_personalized))

        var text = "<a href=\"https://www.cardapp.example/legal_android\">" + resources.getString(R.string.app_name)+ "</a>"
        binding.appPrivacyPolicy.text = Html.fromHtml(text)
        binding.appPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        val llm = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.partnersPolicies.layoutManager = llm
        // Providers are read from the consent SDK once, here. An empty list just leaves the
        // recycler view blank.
        val adProviders: List<AdProvider> = ConsentInformation.getInstance(this).adProviders

        val mAdapter = PoliciesAdapter(adProviders)

        binding.partnersPolicies.adapter = mAdapter

        binding.changeConsent.setOnClickListener{ v -> showConsentDialog(v) }


    }


    override fun onResume() {
        super.onResume()
    }

    override val bindingInflater: (LayoutInflater) -> PrivacyLayoutBinding
        get() = PrivacyLayoutBinding::inflate
}
