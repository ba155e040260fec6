/*
 * Maps a GarlaVel content object to a CommentContent. It copies the scalar fields across and
 * rebuilds the nested size, source and creator as small comment-side types.
 */
@file:JvmName("CommentContentKt")

package mobi.garlavel.comments.models

import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.Thumb
import mobi.garlavel.rest.content.User

/**
 * A null size, source or creator stays null in the result instead of failing.
 */
fun GarlaVel.toCommentContent(): CommentContent {
    return CommentContent(
            id = id,
            type = type,
            isAbused = is_abused,
            bgColor = bg_color,
            shotStatus = shot_status,
            state = state,
            size = size?.run {
                ContentSize(w, h)
            },
            thumbnail = thumb,
            source = source?.run {
                ContentSource(UserBlockedInfo(creator.id, creator.is_blocked))
            },
            creator = creator?.run {
                UserBlockedInfo(id, is_blocked)
            }
    )
}
