package mappers

/**
 * Two-way mapping between a stored entity and its domain object. A null input gives null.
 */
interface Converter<Entity, Domain> {

    fun toDomain(from: Entity?): Domain?

    fun toEntity(from: Domain?): Entity?
}
