/*
 * Describes a survey through eight string parameters: id, link, image, description, label, button,
 * type and title. Alongside them is a check that the variant is not A.
 */
package app.experiments2

import mobi.garlavel.app.settings.entities.BaseExperiment

class SurveyWebviewExperiment: BaseExperiment("2024_01_23_pe_survey_webview") {

    val isNotVariantA: Boolean
        get() = !isVariantA()

    val id by parameter("survey_id", "")
    val link by parameter("survey_link", "")
    val imageUrl by parameter("image_link", "")
    val descriptionText by parameter("description_text", "")
    val labelText by parameter("label", "")
    val buttonText by parameter("button_text", "")
    val type by parameter("survey_type", "")
    val titleText by parameter("title", "")
}
