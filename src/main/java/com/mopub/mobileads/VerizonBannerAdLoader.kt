/*
 * Loads a Verizon inline banner. loadAd builds request metadata from the mediator, optional ad
 * markup, gender and age, then creates an InlineAdFactory for a single ad size and starts a load,
 * with or without a bid. The factory is stored so invalidate can detach its listener and abort it.
 * invalidate also removes and destroys inlineAdView, which this class never assigns itself. loadAd
 * overwrites the stored factory without aborting the earlier one.
 */
package com.mopub.mobileads

import android.content.Context

import co.`milavia`.bricks.ads.util.VerizonAdSize
import co.`milavia`.bricks.ads.util.VerizonUtils

import com.mopub.common.util.Views
import com.verizon.ads.Bid
import com.verizon.ads.RequestMetadata
import com.verizon.ads.inlineplacement.InlineAdFactory
import com.verizon.ads.inlineplacement.InlineAdView

class VerizonBannerAdLoader {

    var inlineAdView: InlineAdView? = null
    private var adFactory: InlineAdFactory? = null

    /**
     * Detaches the factory listener before aborting. Nulling both fields makes a repeated call do
     * nothing.
     */
    fun invalidate() {
        adFactory?.apply {
            setListener(null)
            abortLoad()
        }
        adFactory = null

        inlineAdView?.let {
            Views.removeFromParent(it)
            it.destroy()
        }
        inlineAdView = null
    }

    fun loadAd(
            context: Context,
            placementId: String,
            bid: Bid?,
            verizonAdSize: VerizonAdSize,
            userSex: String?,
            userAge: Int,
            inlineAdFactoryListener: InlineAdFactory.InlineAdFactoryListener,
            inlineAdListener: InlineAdView.InlineAdListener,
            adm: String? = null
    ) {
        val metadataBuilder = RequestMetadata.Builder()
            .setMediator("mopubsdk")

        // If the ad_markup is present, we need to use 'sideloading' VAS bidding network and put ad_markup into metadata
        if (!adm.isNullOrEmpty()) {
            metadataBuilder.setPlacementData(hashMapOf<String, Any>(
                    "adContent" to adm,
                    "overrideWaterfallProvider" to "waterfallprovider/sideloading"
            ))
        }

        userSex?.let {
            metadataBuilder.setUserGender(VerizonUtils.getVerizonGender(it))
        }
        // An age of zero or below is treated as unknown and is left out of the metadata.
        if (userAge > 0) {
            metadataBuilder.setUserAge(userAge)
        }

        val verizonMetaData = metadataBuilder.build()

        val adFactory = InlineAdFactory(context, placementId, listOf(verizonAdSize.adSize), inlineAdFactoryListener)
            .apply { setRequestMetaData(verizonMetaData) }

        this.adFactory = adFactory

        // A null bid uses the load overload that takes only the listener; otherwise the supplied
        // bid is passed to load.
        if(bid == null) {
            adFactory.load(inlineAdListener)
        } else {
            adFactory.load(bid, inlineAdListener)
        }
    }

}
