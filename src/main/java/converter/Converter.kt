package converter

/**
 * Two-way mapping between a local model and its API form. A null input gives null.
 */
interface Converter<Model, Api> {

    fun toApi(from: Model?): Api?

    fun toModel(from: Api?): Model?
}
