/*
 * Flattens a GarlaVel into a content entity, whose nested garlaVelInfo carries nearly every field,
 * plus a separate user entity, and rebuilds the GarlaVel from that pair. Scalars are copied with
 * their names changed between the two naming styles, while each nested structure (thumb, source,
 * video parameters and so on) goes through its own mapper held in a field. map reads the creator
 * from userEntity, and mapBack fills both userEntity and the user id inside garlaVelInfo from the
 * same creator. Subtitles and tags change collection shape on the way.
 */
package mobi.garlavel.data.entity_new.mapper

import mobi.garlavel.data.entity_new.GarlaVelEntity
import mobi.garlavel.data.entity_new.GarlaVelInfo
import mobi.garlavel.data.entity_new.GarlaVelWithUserEntity
import mobi.garlavel.data.entity_new.fromEntity
import mobi.garlavel.domain.mappers.Mapper
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.toEntity

/**
 * Converts a stored content item plus its creator to the REST GarlaVel model and back. Every field
 * except id and the creator lives under garlaVelEntity.garlaVelInfo.
 */
class GarlaVelEntityWithUserMapper : Mapper<GarlaVelWithUserEntity, GarlaVel> {

    /**
     * One instance of each nested mapper is created with this mapper and reused by both
     * directions; none of them is injected.
     */
    private val appMapper: AppParamsEntityMapper = AppParamsEntityMapper()
    private val captionParamsMapper: CaptionParamsEntityMapper = CaptionParamsEntityMapper()
    private val contentSizeMapper: ContentSizeEntityMapper = ContentSizeEntityMapper()
    private val copyrightMapper: CopyrightEntityMapper = CopyrightEntityMapper()
    private val coubParamsMapper: CoubParamsEntityMapper = CoubParamsEntityMapper()
    private val gifParamsMapper: GifParamsEntityMapper = GifParamsEntityMapper()
    private val numMapper: NumEntityMapper = NumEntityMapper()
    private val sourceMapper: SourceEntityMapper = SourceEntityMapper()
    private val thumbMapper: ThumbEntityMapper = ThumbEntityMapper()
    private val userMapper: UserEntityMapper = UserEntityMapper()
    private val vineParamsMapper: VineParamsEntityMapper = VineParamsEntityMapper()
    private val videoParamsMapper: VideoParamsEntityMapper = VideoParamsEntityMapper()
    private val videoClipParamsMapper: VideoClipParamsEntityMapper = VideoClipParamsEntityMapper()

    /**
     * this@run is needed because inside apply, this is the GarlaVel being filled, not the source
     * entity.
     */
    override fun map(from: GarlaVelWithUserEntity?): GarlaVel? {
        return from?.run {
            // GarlaVel is made with its no-argument constructor, so any field not set below keeps
            // whatever default GarlaVel declares.
            GarlaVel().apply {
                // A null argument short-circuits to null. Otherwise garlaVelEntity and garlaVelInfo
                // are dereferenced directly, so both must be present.
                this.is_abused = this@run.garlaVelEntity.garlaVelInfo.isAbused
                // Each nested part goes to its mapper exactly as stored, and whatever that mapper
                // returns is assigned unchanged.
                this.app = appMapper.map(this@run.garlaVelEntity.garlaVelInfo.app)
                this.bottom_label = this@run.garlaVelEntity.garlaVelInfo.bottomLabel
                this.caption = captionParamsMapper.map(this@run.garlaVelEntity.garlaVelInfo.caption)
                this.copyright = copyrightMapper.map(this@run.garlaVelEntity.garlaVelInfo.copyright)
                this.coub = coubParamsMapper.map(this@run.garlaVelEntity.garlaVelInfo.coub)
                // The creator comes from the separate userEntity, not from garlaVelInfo, which only
                // keeps the user id.
                this.creator = userMapper.map(this@run.userEntity)
                // Several names differ between the two models: creationDate is date_create,
                // faststart is fast_start and placeholderColor is bg_color, and mapBack reverses
                // each of these pairs.
                this.date_create = this@run.garlaVelEntity.garlaVelInfo.creationDate
                this.is_featured = this@run.garlaVelEntity.garlaVelInfo.isFeatured
                this.fast_start = this@run.garlaVelEntity.garlaVelInfo.faststart
                this.gif = gifParamsMapper.map(this@run.garlaVelEntity.garlaVelInfo.gif)
                // Only the id sits on garlaVelEntity itself; every other scalar comes from
                // garlaVelInfo.
                this.id = this@run.garlaVelEntity.id
                this.link = this@run.garlaVelEntity.garlaVelInfo.link
                this.trackbackUrl = this@run.garlaVelEntity.garlaVelInfo.trackbackUrl
                this.shareUrl = this@run.garlaVelEntity.garlaVelInfo.shareUrl
                this.canBeBoosted = this@run.garlaVelEntity.garlaVelInfo.canBeBoosted
                this.num = numMapper.map(this@run.garlaVelEntity.garlaVelInfo.num)
                this.size = contentSizeMapper.map(this@run.garlaVelEntity.garlaVelInfo.size)
                this.is_republished = this@run.garlaVelEntity.garlaVelInfo.isRepublished
                this.is_smiled = this@run.garlaVelEntity.garlaVelInfo.isSmiled
                this.is_pinned = this@run.garlaVelEntity.garlaVelInfo.isPinned
                this.source = sourceMapper.map(this@run.garlaVelEntity.garlaVelInfo.source)
                this.state = this@run.garlaVelEntity.garlaVelInfo.state
                this.bg_color = this@run.garlaVelEntity.garlaVelInfo.placeholderColor
                this.title = this@run.garlaVelEntity.garlaVelInfo.title
                this.top_label = this@run.garlaVelEntity.garlaVelInfo.topLabel
                this.type = this@run.garlaVelEntity.garlaVelInfo.type
                this.thumb = thumbMapper.map(this@run.garlaVelEntity.garlaVelInfo.thumb)
                this.is_unsmiled = this@run.garlaVelEntity.garlaVelInfo.isUnsmiled
                this.url = this@run.garlaVelEntity.garlaVelInfo.url
                this.vine = vineParamsMapper.map(this@run.garlaVelEntity.garlaVelInfo.vine)
                this.video = videoParamsMapper.map(this@run.garlaVelEntity.garlaVelInfo.video)
                // Vine, video, video clip, gif and coub parameters each have their own field and
                // mapper, and all of them are mapped whatever the type value is.
                this.video_clip = videoClipParamsMapper.map(this@run.garlaVelEntity.garlaVelInfo.videoClip)
                // Tags are stored as a List but held by GarlaVel as an array. A null list stays
                // null.
                this.tags = this@run.garlaVelEntity.garlaVelInfo.tags?.toTypedArray()
                this.shot_status = this@run.garlaVelEntity.garlaVelInfo.shotStatus
                this.isViewed = this@run.garlaVelEntity.garlaVelInfo.isViewed
                this.visibility = this@run.garlaVelEntity.garlaVelInfo.visibility
                this.publishAt = this@run.garlaVelEntity.garlaVelInfo.publishAt
                this.description = this@run.garlaVelEntity.garlaVelInfo.description
                // lat and lon are copied as they are, with no conversion or range check.
                this.lat = this@run.garlaVelEntity.garlaVelInfo.lat
                this.lon = this@run.garlaVelEntity.garlaVelInfo.lon
                this.engagementRate = this@run.garlaVelEntity.garlaVelInfo.engagementRate
                this.engagementRateExplain = this@run.garlaVelEntity.garlaVelInfo.engagementRateExplain
                // creator is assigned a second time from userEntity, so userMapper.map runs twice
                // per call and this later value is the one the GarlaVel keeps.
                this.creator = userMapper.map(this@run.userEntity)
                // subtitles is read without a null check; mapBack always stores a list here, empty
                // when the GarlaVel has none, and each item is converted with fromEntity.
                this.subtitles = this@run.garlaVelEntity.garlaVelInfo.subtitles.map { it.fromEntity() }

            }
        }
    }

    /**
     * A null GarlaVel gives null. The result of numMapper.mapBack is forced with !!, so a num that
     * it maps to null makes this call throw NullPointerException instead of returning an entity.
     */
    override fun mapBack(from: GarlaVel?): GarlaVelWithUserEntity? {
        // On the way back, map reads the creator only from userEntity, so the id copied into
        // garlaVelInfo.user plays no part when converting back to GarlaVel.
        return from?.run {
            // garlaVelInfo keeps only the creator's userId, or an empty string when there is no
            // creator. The full user goes into userEntity, and userMapper.mapBack runs once for
            // each. Null subtitles become an empty list, and items whose toEntity gives null are
            // dropped. Tags go from array back to List.
            GarlaVelWithUserEntity(
                    garlaVelEntity = GarlaVelEntity(
                            id = this.id,
                            garlaVelInfo = GarlaVelInfo(
                                    type = this.type,
                                    url = this.url,
                                    placeholderColor = this.bg_color,
                                    trackbackUrl = this.trackbackUrl,
                                    creationDate = this.date_create,
                                    link = this.link,
                                    title = this.title,
                                    tags = this.tags?.toList(),
                                    shareUrl = this.shareUrl,
                                    state = this.state,
                                    canBeBoosted = this.canBeBoosted,
                                    isAbused = this.is_abused,
                                    isSmiled = this.is_smiled,
                                    isUnsmiled = this.is_unsmiled,
                                    isPinned = this.is_pinned,
                                    isRepublished = this.is_republished,
                                    isFeatured = this.is_featured,
                                    faststart = this.fast_start,
                                    topLabel = this.top_label,
                                    bottomLabel = this.bottom_label,
                                    shotStatus = this.shot_status,
                                    isViewed = this.isViewed,
                                    visibility = this.visibility,
                                    publishAt = this.publishAt,
                                    description = this.description,
                                    lat = this.lat,
                                    lon = this.lon,
                                    engagementRate = this.engagementRate,
                                    engagementRateExplain = this.engagementRateExplain,
                                    user = userMapper.mapBack(this.creator)?.userId ?: "",
                                    thumb = thumbMapper.mapBack(this.thumb),
                                    num = numMapper.mapBack(this.num)!!,
                                    source = sourceMapper.mapBack(this.source),
                                    subtitles = this.subtitles?.mapNotNull { it.toEntity() } ?: emptyList(),
                                    copyright = copyrightMapper.mapBack(this.copyright),
                                    size = contentSizeMapper.mapBack(this.size),
                                    video = videoParamsMapper.mapBack(this.video),
                                    vine = vineParamsMapper.mapBack(this.vine),
                                    app = appMapper.mapBack(this.app),
                                    caption = captionParamsMapper.mapBack(this.caption),
                                    gif = gifParamsMapper.mapBack(this.gif),
                                    coub = coubParamsMapper.mapBack(this.coub),
                                    videoClip = videoClipParamsMapper.mapBack(this.video_clip)
                            )

                    ),
                    userEntity = userMapper.mapBack(this.creator)
            )
        }
    }

}
