/* Stand-in for the Verizon Ads SDK (com.verizon.ads), which is not served: only the members the code calls. No ad is ever filled. */
package com.verizon.ads

/** What is sent with a request: mediator, placement data and user targeting. */
class RequestMetadata private constructor(
    val mediator: String?,
    val placementData: Map<String, Any>?,
    val userGender: Gender?,
    val userAge: Int?,
) {
    enum class Gender {
        MALE,
        FEMALE,
        UNKNOWN,
    }

    class Builder {
        private var mediator: String? = null
        private var placementData: Map<String, Any>? = null
        private var userGender: Gender? = null
        private var userAge: Int? = null

        fun setMediator(mediator: String?): Builder = apply { this.mediator = mediator }

        fun setPlacementData(placementData: Map<String, Any>?): Builder = apply { this.placementData = placementData }

        fun setUserGender(gender: Gender?): Builder = apply { userGender = gender }

        fun setUserAge(age: Int?): Builder = apply { userAge = age }

        fun build(): RequestMetadata = RequestMetadata(mediator, placementData, userGender, userAge)
    }
}
