/*
 * Presents a three-page ViewPager intro to maps, with a Next button that steps forward. On the
 * last page it shows the terms text and a button to go to maps. Each page selection is reported to
 * GeoAnalyticsManager as a screen. The go-to-maps button either launches PermissionActivity for
 * fine location or enables location sending and opens the map. The permission result returns in
 * handleActivityResult, which on a grant enables sending, starts a geo check and opens the map.
 * The terms text is built here with bold clickable spans that call LegalInfoInteractor. View
 * references exist only between onViewCreated and onDestroyView.
 */
package mobi.garlavel.map.intro

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import com.gnext.x.R
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.map.GeoSender
import mobi.garlavel.permission.PermissionActivity
import javax.inject.Inject
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.toolbar.ToolbarConfig
import mobi.garlavel.app.Navigator
import pager.MapsPagerAdapter
import mobi.garlavel.map.cache.MapsPrefsCache
import resources.ResourceOptions
import resources.ViewStubs
import mobi.garlavel.messenger.ui.utils.SpannableUtils

class MapsIntroFragment : NewMenuFragment() {
    @Inject
    lateinit var criterion: GeoCriterion

    @Inject
    lateinit var geoSender: GeoSender

    @Inject
    lateinit var mapsPrefsCache: MapsPrefsCache

    @Inject
    lateinit var geoAnalyticsManager: GeoAnalyticsManager

    @Inject
    lateinit var newSectionNamesCriterion: NewSectionNamesCriterion

    @Inject
    lateinit var legalInfoInteractor: LegalInfoInteractor

    /**
     * Bound in onViewCreated and nulled in onDestroyView; each use is null-checked because the
     * page listener and click lambdas can outlive the view.
     */
    private var viewPager: ViewPager? = null
    private var toolbar: Toolbar? = null
    private var nextButton: Button? = null
    private var goToMapsButton: Button? = null
    private var termsView: TextView? = null
    /**
     * Shared by the granted-permission result and the go-to-maps button's no-request path.
     */
    private fun navigateToMap() {
        navigationControllerProxy.processStartIntent(Navigator.navigateToMaps(requireContext(), true))
    }

    private fun onPrivacyClick() {
        legalInfoInteractor.openPrivacyPolicy()
    }

    private fun onTosClick() {
        legalInfoInteractor.openTermsOfService()
    }

    /**
     * Maps pages 0 to 2 to their analytics screen names. Any other position leaves screenName at
     * its initial value and still calls trackScreen, so new pages need a branch here.
     */
    private fun trackPageSelected(position: Int) {
        var screenName = ""
        if (position == 0) {
            screenName = "memes_around_you_1"
        } else if (position == 1) {
            screenName = "meet_new_people_2"
        } else if (position == 2) {
            screenName = "100_anonymous_3"
        }
        geoAnalyticsManager.trackScreen(screenName)
    }

    private fun setupTerms() {
        if (termsView != null) {
            termsView!!.movementMethod = LinkMovementMethod.getInstance()
            termsView!!.text = buildTermsText(
                requireContext(),
                ::onTosClick,
                ::onPrivacyClick
            )
        }
    }

    /**
     * Concatenates accept text, a space, the terms label, the "and" text and the privacy label,
     * making only the two labels clickable and bold. For example, a 10-character accept string
     * gives termsStart 11. A 16-character terms label makes termsEnd 27, and a 5-character "and"
     * puts privacyStart at 32.
     */
    private fun buildTermsText(
        context: Context,
        onTermsClicked: () -> Unit,
        onPrivacyClicked: () -> Unit
    ): CharSequence {
        val acceptString = context.getString(R.string.geo_terms_accept)
        val termsOfServiceString = context.getString(R.string.sign_up_terms_of_service)
        val privacyNoticeString = context.getString(R.string.sign_up_privacy_notice)
        val andString = context.getString(R.string.sign_up_and)
        val spannableStringBuilder = SpannableStringBuilder(acceptString)
        spannableStringBuilder.append(" ")
        // Offsets are taken before appending, so each span covers exactly the label just added.
        // The "and" text follows the terms label with no added space, so any spacing must come
        // from the string resource.
        val termsStart = spannableStringBuilder.length
        val termsEnd = termsStart + termsOfServiceString.length
        spannableStringBuilder.append(termsOfServiceString).append(andString)
        SpannableUtils.setSpans(
            spannableStringBuilder,
            termsStart,
            termsEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTermsClicked()
                }
            },
            StyleSpan(Typeface.BOLD)
        )
        // Measured after the "and" text is appended, so the privacy span starts past it.
        val privacyStart = spannableStringBuilder.length
        val privacyEnd = privacyStart + privacyNoticeString.length
        spannableStringBuilder.append(privacyNoticeString)
        SpannableUtils.setSpans(
            spannableStringBuilder,
            privacyStart,
            privacyEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onPrivacyClicked()
                }
            },
            StyleSpan(Typeface.BOLD)
        )
        return spannableStringBuilder
    }

    /**
     * On grant, location is sent before navigating. Location sending is enabled in the
     * preferences on this path.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this request code with RESULT_OK is treated as a grant.
        if (requestCode == Companion.REQUEST_CODE_LOCATION_PERMISSION && resultCode == Activity.RESULT_OK) {
            geoAnalyticsManager.trackPermissionGranted()
            mapsPrefsCache.setLocationSendingEnabled(true)
            geoSender.tryToStartGeoCheck()
            navigateToMap()
        } else if (requestCode == Companion.REQUEST_CODE_LOCATION_PERMISSION) {
            // A denial only logs; preferences stay unchanged and the user remains on the intro.
            geoAnalyticsManager.trackPermissionDenied()
        } else {
            super.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getToolbarConfig(): ToolbarConfig.ToolbarBuilder {
        // Takes the base toolbar configuration and only overrides its color to white.
        return super.getToolbarConfig().setColor(Color.WHITE)
    }

    override fun getToolbar(): Toolbar? {
        return toolbar
    }

    /**
     * The hamburger toolbar is used with the new section names.
     */
    @get:LayoutRes
    override val toolbarLayoutRes: Int
        get() = if (newSectionNamesCriterion.isNewSectionNamesEnabled) {
            R.layout.menu_toolbar_maps_hamburger_layout
        } else R.layout.menu_toolbar_maps_layout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_map_intro, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        toolbar = null
        termsView = null
        viewPager = null
        nextButton = null
        goToMapsButton = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbar = view.findViewById(R.id.toolbar)
        termsView = view.findViewById(R.id.geoTerms)
        viewPager = view.findViewById(R.id.mapsIntroViewPager)
        nextButton = view.findViewById(R.id.btnNext)
        goToMapsButton = view.findViewById(R.id.btnGoToMaps)
        super.onViewCreated(view, savedInstanceState)
        setupTerms()
        if (viewPager != null) {
            viewPager!!.adapter = MapsPagerAdapter(childFragmentManager)
            // Tied to the page count noted inline; if the adapter gains pages, this and the
            // last-page index below must change with it.
            viewPager!!.offscreenPageLimit = /*pages count*/3
            viewPager!!.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(page: Int) {
                    trackPageSelected(page)
                    // Index 2 is treated as the final page. Next is made INVISIBLE, keeping its
                    // layout space, while go-to-maps uses GONE on the other pages.
                    if (page == /*last page*/2) {
                        if (nextButton != null) {
                            nextButton!!.visibility = View.INVISIBLE
                        }
                        if (termsView != null) {
                            termsView!!.visibility = View.VISIBLE
                        }
                        if (goToMapsButton != null) {
                            goToMapsButton!!.visibility = View.VISIBLE
                        }
                    } else {
                        if (nextButton != null) {
                            nextButton!!.visibility = View.VISIBLE
                        }
                        if (goToMapsButton != null) {
                            goToMapsButton!!.visibility = View.GONE
                        }
                        if (termsView != null) {
                            termsView!!.visibility = View.INVISIBLE
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            // ViewPager does not raise onPageSelected for the page already shown, so page 0 is
            // tracked explicitly just below.
            viewPager!!.setCurrentItem(0, false)
        }
        trackPageSelected(0)
        if (nextButton != null) {
            // Advances by one page. The button is hidden on the last page, so it normally never
            // runs past index 2.
            nextButton!!.setOnClickListener { if (viewPager != null) viewPager!!.currentItem = viewPager!!.currentItem + 1 }
        }
        if (goToMapsButton != null) {
            goToMapsButton!!.setOnClickListener {
                // Permission is requested only when it is missing and the criterion says a request
                // is possible. Otherwise sending is enabled and the map opens without sending a
                // location here.
                if (!criterion.hasGeoPermission() &&
                    criterion.canShowGeoPermission(requireActivity())
                ) {
                    geoAnalyticsManager.trackPermissionRequested()
                    // The result arrives in handleActivityResult under this request code.
                    startActivityForResult(
                        Intent(context, PermissionActivity::class.java)
                            .putExtra("intent.permission", Manifest.permission.ACCESS_FINE_LOCATION),
                        Companion.REQUEST_CODE_LOCATION_PERMISSION
                    )
                } else {
                    mapsPrefsCache.setLocationSendingEnabled(true)
                    navigateToMap()
                }
            }
        }
        ViewStubs.Shared.create()
            .withOptions(ResourceOptions.create(toolbarSpace = true)).applyTo(view)
    }

    companion object {
        /**
         * Same value as MapsGeoStubFragment's code; results are delivered to the fragment that
         * started the request, so the two do not clash.
         */
        private const val REQUEST_CODE_LOCATION_PERMISSION = 18892
    }
}
