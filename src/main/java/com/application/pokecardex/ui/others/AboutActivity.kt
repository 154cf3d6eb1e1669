/*
 * Shows an about screen where links in both text views can be tapped. The version label is filled
 * from the installed package's version name. The toolbar becomes the action bar with an up arrow.
 */
package com.application.pokecardex.ui.others

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import com.application.pokecardex.base.ViewBindingActivity
import com.application.pokecardex.databinding.AboutFragmentBinding

class AboutActivity : ViewBindingActivity<AboutFragmentBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.aboutText.movementMethod = LinkMovementMethod.getInstance()
        binding.aboutLinks.movementMethod = LinkMovementMethod.getInstance()
        try {
            // Flag 0 asks for no extra package details, since only versionName is read here.
            binding.version.text = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // the version label stays empty
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override val bindingInflater: (LayoutInflater) -> AboutFragmentBinding
        get() = AboutFragmentBinding::inflate
}
