/*
 * Groups the text, image link and deeplink of a birthday promo screen as string parameters of one
 * experiment. It also reports whether the user falls outside cohort A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class BirthdayDeeplinkPromo : BaseExperiment("2024_03_11_deeplink_pe_android") {
    val img by parameter("image_link", "")
    val screenName by parameter("screen_name", "Laughly birthday")
    val link by parameter("deeplink", "")
    val titleText by parameter("title", "Celebrate Laughly’s Birthday like a Boss\u00a0😎")
    val descriptionText by parameter(
            "description_text",
            "April 1st-14th. Leave a comment on what you’d do as a proud owner of Laughly and score <font color='#FFCC00'>weird cool prizes!</font> " +
                    "A roast <font color='#FFCC00'>cameo from a Superstar?</font> A legit <font color='#FFCC00'>Scottish Lord title?</font> " +
                    "Yes and more."
    )
    val btnText by parameter("button_text", "Dip into comments. It’s hot")

    val isNotInVariantA get() = !isVariantA
}
