package mobi.garlavel.gallery_new.fixedPositionContent

// Audience a fixed position content targets; matched against FixedPositionContent.cohort.
enum class Cohort(val cohort: String){
    /**
     * Values match exactly. Any other cohort string is filtered out.
     */
    ALL("all"),
    PREMIUM("premium"),
    NONPREMIUM("nonpremium")
    ;
}
